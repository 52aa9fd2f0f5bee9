/* Stand-in for the platform's MaoPmStrategyForReqContext: the PM handler of an MO, tied to its PM portal. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.pmapp.PmAppPortal;

public class MaoPmStrategyForReqContext {

    private final ManagedObject mo;
    private final PmAppPortal portal;

    public MaoPmStrategyForReqContext(ManagedObject mo, PmAppPortal portal) {
        this.mo = mo;
        this.portal = portal;
    }

    ManagedObject getMo() {
        return mo;
    }

    PmAppPortal getPortal() {
        return portal;
    }
}

/*
 * Stand-in for the platform's MaoPmStrategyForReqContext: the PM handler of an MO, tied to its PM
 * portal. It keeps nothing: PmRequestContextImpl reads the PM counters from the MO and the portal's
 * bundles directly.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.pmapp.PmAppPortal;

public class MaoPmStrategyForReqContext {

    public MaoPmStrategyForReqContext(ManagedObject mo, PmAppPortal portal) {
    }
}

/* Plain stand-in for a FastEthernet MO (owned by the IP subsystem) under a GeneralProcessorUnit:
   no attributes; a MediumAccessUnit is refused beside it. */
package standin;

import se.elnolia.cello.equipment.FastEthernetBuildIF;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class FastEthernet extends ForeignMo implements FastEthernetBuildIF {

    private static final Spec[] SPECS = {};

    FastEthernet(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "FastEthernet", name, attrs, c);
    }

    FastEthernet(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }
}

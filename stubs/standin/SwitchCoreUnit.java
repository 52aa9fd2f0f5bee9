/* Plain stand-in for a SwitchCoreUnit MO (owned by the switch subsystem), created under the
   PlugInUnit of an SCU board; the Fans of the subrack reserve it. */
package standin;

import se.elnolia.cello.equipment.SwitchCoreUnitMarker;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class SwitchCoreUnit extends ForeignMo implements SwitchCoreUnitMarker {

    private static final Spec[] SPECS = {reservedBy()};

    SwitchCoreUnit(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "SwitchCoreUnit", name, attrs, c);
    }

    SwitchCoreUnit(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }
}

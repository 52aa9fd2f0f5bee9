/* Plain stand-in for a SwitchModule MO (owned by the switch subsystem): its switchModuleNumber as
   given; the Subracks of transmission type 1 or 2 that refer to it reserve it. */
package standin;

import se.elnolia.cello.equipment.SwitchModuleBuildIF;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class SwitchModule extends ForeignMo implements SwitchModuleBuildIF {

    private static final Spec[] SPECS = {integer("switchModuleNumber", 0), reservedBy()};

    SwitchModule(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "SwitchModule", name, attrs, c);
    }

    SwitchModule(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    public int getSwitchModuleNumber(Coordinator c) throws MoAccessException {
        return intValue("switchModuleNumber", c);
    }
}

/* Plain stand-in for the Program MOs of another subsystem (under a TimingUnit), made by the factory
   that subsystem registers with the ProgramMoFactoryBase service: its userLabel as given. */
package standin;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class ForeignProgram extends ForeignMo {

    private static final Spec[] SPECS = {string("userLabel", "")};

    ForeignProgram(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "Program", name, attrs, c);
    }

    ForeignProgram(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }
}

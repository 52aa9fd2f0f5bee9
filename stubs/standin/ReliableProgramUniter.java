/* Plain stand-in for a ReliableProgramUniter MO (owned by the reliable program subsystem): its
   rpuId as given, the slots it reserves (reservedMos); while it lives it is registered as a
   ReliableProgramUniterAccess service, where the Jvm finds it by rpuId. */
package standin;

import se.elnolia.cello.equipment.ReliableProgramUniterMarker;
import se.elnolia.cello.equipment.intma.ReliableProgramUniterAccess;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;

public class ReliableProgramUniter extends ForeignMo implements ReliableProgramUniterMarker,
        ReliableProgramUniterAccess {

    private static final Spec[] SPECS = {integer("rpuId", 0), sequence("reservedMos", REF, null).reserving()};

    ReliableProgramUniter(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "ReliableProgramUniter", name, attrs, c);
        ServiceLocatorFacade.getRepository().addService(this, ReliableProgramUniterAccess.class, c);
    }

    /** Recovered: takes the place of the object that was registered under the same LDN. */
    ReliableProgramUniter(MoData data) throws MoNameAlreadyTakenException {
        super(data);
        serveAgain(ReliableProgramUniterAccess.class);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    public void delete(Coordinator c) throws MoAccessException {
        super.delete(c);
        ServiceLocatorFacade.getRepository().removeService(this, ReliableProgramUniterAccess.class, c);
    }

    public long getRpuId(Coordinator c) throws MoAccessException {
        return intValue("rpuId", c);
    }
}

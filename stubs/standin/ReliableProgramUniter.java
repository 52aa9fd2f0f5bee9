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
import se.elnolia.cello.transaction.Coordinator;

public class ReliableProgramUniter extends ForeignMo implements ReliableProgramUniterMarker,
        ReliableProgramUniterAccess {

    private static final Spec[] SPECS = {integer("rpuId", 0), sequence("reservedMos", REF, null).reserving()};

    ReliableProgramUniter(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "ReliableProgramUniter", name, attrs, c);
    }

    ReliableProgramUniter(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    protected Class service() {
        return ReliableProgramUniterAccess.class;
    }

    public long getRpuId(Coordinator c) throws MoAccessException {
        return intValue("rpuId", c);
    }
}

/* Plain stand-in for the software management's SwAllocation MO: allocates the software of its
   repertoires (repertoireList; in this stand-in it may name PiuType MOs directly) to the slots,
   fans and Jvm it reserves (reservedMos: reserved while referred to). */
package se.elnolia.cello.swmanagement;

import se.elnolia.cello.equipment.SwAllocationMarker;
import se.elnolia.cello.equipment.intma.SwAllocationAccess;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;
import standin.ForeignMo;

public class SwAllocationMoImpl extends ForeignMo implements SwAllocationMarker, SwAllocationAccess {

    private static final Spec[] SPECS = {
        sequence("repertoireList", REF, null),
        sequence("reservedMos", REF, null).reserving()
    };

    public SwAllocationMoImpl(ManagedObject parent, String name, AttrList attrs, Coordinator c)
            throws MoAccessException {
        super(parent, "SwAllocation", name, attrs, c);
    }

    public SwAllocationMoImpl(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    public ManagedObject[] getRepertoireList(Coordinator c) throws MoAccessException {
        return (ManagedObject[]) getAttribute("repertoireList", c);
    }
}

package se.elnolia.cello.equipment.intma;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This interface represents an access class which can be used to call access
 * methods of MAO classes that InternalHardwareManager is allowed to access
 * (listed in its Capsule annotation ManagedObjectsAccessed) without this being
 * detectable by generation tools.
 * 
 * 
 */
public interface SwAllocationAccess {

    /**
     * Returns the repertoire MOs. These feed findSwAllocationWithPiuType in AutoCreateMosAccess.
     */
    public ManagedObject[] getRepertoireList(Coordinator coordinator)
            throws MoAccessException;
}

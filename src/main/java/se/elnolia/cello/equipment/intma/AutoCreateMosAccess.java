package se.elnolia.cello.equipment.intma;

import se.elnolia.cello.equipment.SlotMoInternal;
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
public interface AutoCreateMosAccess {

    /**
     * Declared to throw Exception, so callers must catch broadly.
     */
    public abstract void create(String productNumber, String productRevision,
            String serialNumber, SlotMoInternal slot) throws Exception;

    /**
     * Picks the entry in aSwAllocations that matches piuType. Read access goes through
     * aCoordinator.
     */
    public ManagedObject findSwAllocationWithPiuType(
            final ManagedObject piuType, final ManagedObject[] aSwAllocations,
            final Coordinator aCoordinator) throws MoAccessException;
}

/* Stand-in for the platform's ReservedBySwAllocationAccess: software-upgrade access to the SwAllocation reserving an MO. */
package se.elnolia.cello.managedelement.suaccess;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ReservedBySwAllocationAccess {

    ManagedObject getReservedSwAllocationMo(Coordinator c) throws MoAccessException;

    Object getReservedBy(Coordinator c) throws MoAccessException;
}

/* Stand-in for the platform's SwAllocationReservable: an MO that a SwAllocation can reserve. */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SwAllocationReservable {

    void reserve(ManagedObject user, Coordinator c) throws MoAccessException;

    void release(ManagedObject user, Coordinator c) throws MoAccessException;
}

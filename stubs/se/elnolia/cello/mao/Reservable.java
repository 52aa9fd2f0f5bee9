/* Stand-in for the platform's Reservable: an MO that other MOs can reserve. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Reservable {

    void reserve(ManagedObject user, Coordinator c) throws MoAccessException;

    void release(ManagedObject user, Coordinator c) throws MoAccessException;
}

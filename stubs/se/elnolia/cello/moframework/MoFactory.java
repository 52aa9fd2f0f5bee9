/* Stand-in for the platform's MoFactory: creates and recovers the MOs of one type. */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface MoFactory {

    ManagedObject createMo(ManagedObject parent, AttrList attrs, String name, ManagedObject ref, Coordinator c)
            throws MoAccessException;

    ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException;
}

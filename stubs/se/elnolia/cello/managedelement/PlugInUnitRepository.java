/* Stand-in for the platform's PlugInUnitRepository: the service mapping FRO ids to PlugInUnit MOs. */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface PlugInUnitRepository {

    void addInstance(int froId, ManagedObject mo) throws MoAccessException;

    void addInstance(int froId, ManagedObject mo, Coordinator c) throws MoAccessException;

    void removeInstance(int froId, Coordinator c) throws MoAccessException;
}

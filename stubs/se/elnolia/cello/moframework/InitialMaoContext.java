/* Stand-in for the platform's InitialMaoContext: the context handed to MOs and factories. */
package se.elnolia.cello.moframework;

import se.elnolia.cello.support.servloc.ServiceProvider;
import se.elnolia.cello.transaction.Coordinator;

public interface InitialMaoContext {

    ServiceProvider getServiceRepository();

    MoRepository getMoAccessor();

    MoData createMoData(String ldn, String type, boolean persistent, Coordinator c) throws MoAccessException;
}

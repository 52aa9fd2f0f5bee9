/* Stand-in for the platform's ServiceLocatorFacade: the one service registry. The platform's own
   MoppletNameStorage service is in it from the start. */
package se.elnolia.cello.support.servloc;

import se.elnolia.cello.moframework.internal.MoppletNameStorage;
import se.elnolia.cello.moframework.internal.MoppletNameStorageImpl;

public class ServiceLocatorFacade {

    private static final ServiceProvider REPOSITORY = new ServiceRegistry();

    static {
        REPOSITORY.addService(new MoppletNameStorageImpl(), MoppletNameStorage.class, null);
    }

    private ServiceLocatorFacade() {
    }

    public static ServiceProvider getRepository() {
        return REPOSITORY;
    }
}

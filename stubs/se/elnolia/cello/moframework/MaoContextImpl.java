/* Stand-in for the platform's MAO context: the service registry, the MO repository and MoData. */
package se.elnolia.cello.moframework;

import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.servloc.ServiceProvider;
import se.elnolia.cello.transaction.Coordinator;

public class MaoContextImpl implements InitialMaoContext {

    private static final MaoContextImpl INSTANCE = new MaoContextImpl();

    private MaoContextImpl() {
    }

    public static MaoContextImpl instance() {
        return INSTANCE;
    }

    public ServiceProvider getServiceRepository() {
        return ServiceLocatorFacade.getRepository();
    }

    public MoRepository getMoAccessor() {
        return MoRepository.instance();
    }

    public MoData createMoData(String ldn, String type, boolean persistent, Coordinator c) throws MoAccessException {
        return new MoData(ldn, type, persistent, c);
    }
}

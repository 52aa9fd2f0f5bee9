/* Stand-in for the platform's indication handler factory: one MaoFroIndicationHandler per generic
 * FRO service. A handler delivers the service's parameter-change indications to the subscriber
 * registered for the indication's froId, and its generic faults to the FRO alarm mappings. */
package se.elnolia.cello.indications.fropxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class MaoFroIndicationHandlerFactoryImpl {

    private static MaoFroIndicationHandlerFactoryImpl instance = null;

    private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();

    private MaoFroIndicationHandlerFactoryImpl() {
    }

    public static synchronized MaoFroIndicationHandlerFactoryImpl instance() {
        if (instance == null) {
            instance = new MaoFroIndicationHandlerFactoryImpl();
        }
        return instance;
    }

    /**
     * The handler of the service a *_mi bundle names (serviceName, froType in hex as the id).
     */
    public MaoFroIndicationHandler create(Class resourceBundleClass) {
        ResourceBundle bundle;
        try {
            bundle = (ResourceBundle) resourceBundleClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a resource bundle class: " + resourceBundleClass, e);
        }
        return create(bundle.getString("serviceName"),
                Integer.parseInt(bundle.getString("froType").trim(), 16));
    }

    /**
     * The handler of that service, made on first use; later calls for the same service name get
     * the same handler.
     */
    public synchronized MaoFroIndicationHandler create(String serviceName, int serviceId) {
        Handler h = handlers.get(serviceName);
        if (h == null) {
            h = new Handler(serviceName, serviceId);
            handlers.put(serviceName, h);
        }
        return h;
    }

    /**
     * Every handler made so far, in the order they were made (used by the device stand-in to find
     * where an MO registered).
     */
    public synchronized List<Handler> handlers() {
        return new ArrayList<Handler>(handlers.values());
    }

    /**
     * The handler of one generic FRO service.
     */
    public static class Handler implements MaoFroIndicationHandler {

        private final String serviceName;
        private final int serviceId;
        private final TransactionalFroIdMap ids = new TransactionalFroIdMap(null);
        private final Map<Integer, Object> subscriptions = ids.map();

        Handler(String serviceName, int serviceId) {
            this.serviceName = serviceName;
            this.serviceId = serviceId;
        }

        public void registerForNotifications(Coordinator c, MaoFroIndicationSubscriber s, int froId) {
            ids.put(froId, s, c);
        }

        public void deregisterForNotifications(Coordinator c, int froId) {
            ids.remove(froId, c);
        }

        public Map getSubscriptions() {
            return subscriptions;
        }

        public String getServiceName() {
            return serviceName;
        }

        /**
         * Delivers a parameter-change indication of this service to the subscriber registered for
         * its froId; with no subscriber it is dropped. A failing subscriber does not stop the
         * sender.
         */
        public void indicate(MaoFroGenericParameterChdInd ind) {
            Object s = subscriptions.get(Integer.valueOf(ind.getFroId()));
            if (s == null) {
                return;
            }
            try {
                ((CelloMao) s).parameterChanged(ind);
            } catch (RuntimeException e) {
                MessageLog.traceError(Handler.class, "parameterChanged failed in " + s, e);
            }
        }

        /**
         * A generic fault (or its ceasing) of the FRO instance froId: raised or ceased through the
         * FRO alarm mapping registered for this service and the fault id, on the subscribed MO.
         */
        public void fault(int froId, int faultId, boolean ceased) {
            Object s = subscriptions.get(Integer.valueOf(froId));
            if (!(s instanceof ManagedObject)) {
                return;
            }
            if (ceased) {
                AlarmHandler.genericFaultCeased(serviceId, faultId, (ManagedObject) s);
            } else {
                AlarmHandler.genericFaultRaised(serviceId, faultId, (ManagedObject) s);
            }
        }

        public String toString() {
            return "MaoFroIndicationHandler[" + serviceName + " (" + serviceId + ")]";
        }
    }
}

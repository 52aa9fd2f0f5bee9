/* Stand-in for the platform's FroProxy (common.fropxy): base of the hand-written FRO proxies.
   It keeps the subscriptions (Integer froId -> MO) that indications are routed by, in a
   TransactionalFroIdMap. */
package se.elnolia.cello.common.fropxy;

import java.util.Map;

import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.sigutil.SignalObserver;
import se.elnolia.cello.transaction.Coordinator;

public abstract class FroProxy implements SignalObserver {
    private final TransactionalFroIdMap ids = new TransactionalFroIdMap(null);
    protected Map subscriptions = ids.map();

    /** Proxies that talk to a service override this; the base has nothing to subscribe to. */
    public void subscribeService() {
    }

    public abstract void serviceAdded();

    public abstract void serviceRemoved();

    /** The subscriptions stay, so the MOs get indications again when the service returns. */
    public void serviceRemoved(String serviceName) {
    }

    public void registerForNotifications(Coordinator c, ManagedObject mo, int froId) {
        ids.put(froId, mo, c);
    }

    public void deregisterForNotifications(Coordinator c, int froId) {
        ids.remove(froId, c);
    }
}

/* Stand-in for the platform's FroProxy (common.fropxy): base of the hand-written FRO proxies.
   It keeps the subscriptions (Integer froId -> MO) that indications are routed by. A registration
   or deregistration made inside a transaction is undone if that transaction rolls back. */
package se.elnolia.cello.common.fropxy;

import java.util.Hashtable;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.sigutil.SignalObserver;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public abstract class FroProxy implements SignalObserver {
    protected Map subscriptions = new Hashtable();

    /** Proxies that talk to a service override this; the base has nothing to subscribe to. */
    public void subscribeService() {
    }

    public abstract void serviceAdded();

    public abstract void serviceRemoved();

    /** The subscriptions stay, so the MOs get indications again when the service returns. */
    public void serviceRemoved(String serviceName) {
    }

    public void registerForNotifications(Coordinator c, ManagedObject mo, int froId) {
        put(c, Integer.valueOf(froId), mo);
    }

    public void deregisterForNotifications(Coordinator c, int froId) {
        put(c, Integer.valueOf(froId), null);
    }

    private void put(Coordinator c, final Integer key, Object mo) {
        final Object before;
        if (mo == null) {
            before = subscriptions.remove(key);
        } else {
            before = subscriptions.put(key, mo);
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                if (before == null) {
                    subscriptions.remove(key);
                } else {
                    subscriptions.put(key, before);
                }
            }
        });
    }
}

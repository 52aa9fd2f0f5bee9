/* Stand-in for the platform's MaoFroIndicationHandler: the subscriptions (FRO instance id ->
 * subscriber) of one generic FRO service, to which that service's indications are delivered. */
package se.elnolia.cello.indications.fropxy;

import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

public interface MaoFroIndicationHandler {

    void registerForNotifications(Coordinator c, MaoFroIndicationSubscriber s, int froId);

    void deregisterForNotifications(Coordinator c, int froId);

    /**
     * Integer froId -> MaoFroIndicationSubscriber.
     */
    Map getSubscriptions();

    String getServiceName();
}

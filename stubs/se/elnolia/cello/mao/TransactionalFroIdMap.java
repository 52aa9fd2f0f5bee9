/*
 * Stand-in for the platform's TransactionalFroIdMap: FRO instance id -> MO (or indication
 * subscriber). Changes made in a transaction are undone when it rolls back. The FRO proxies and
 * indication handlers keep their subscriptions in one.
 */
package se.elnolia.cello.mao;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class TransactionalFroIdMap {

    private final Map<Integer, Object> map = Collections.synchronizedMap(new LinkedHashMap<Integer, Object>());

    public TransactionalFroIdMap(ConcurrentTransactionHandler h) {
    }

    /** Integer froId -> MO, in the order put; iterate it synchronized on it. */
    public Map<Integer, Object> map() {
        return map;
    }

    public void put(int froId, ManagedObject mo) {
        map.put(Integer.valueOf(froId), mo);
    }

    public void put(int froId, Object mo, Coordinator c) {
        final Object previous = map.put(Integer.valueOf(froId), mo);
        CoordinatorImpl.onRollback(c, () -> restore(froId, previous));
    }

    public void remove(int froId, Coordinator c) {
        final Object previous = map.remove(Integer.valueOf(froId));
        if (previous != null) {
            CoordinatorImpl.onRollback(c, () -> restore(froId, previous));
        }
    }

    public ManagedObject get(int froId, Coordinator c) {
        return (ManagedObject) map.get(Integer.valueOf(froId));
    }

    private void restore(int froId, Object previous) {
        if (previous == null) {
            map.remove(Integer.valueOf(froId));
        } else {
            map.put(Integer.valueOf(froId), previous);
        }
    }
}

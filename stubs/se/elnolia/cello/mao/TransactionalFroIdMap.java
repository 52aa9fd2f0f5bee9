/*
 * Stand-in for the platform's TransactionalFroIdMap: FRO instance id -> MO. Changes made in a
 * transaction are undone when it rolls back.
 */
package se.elnolia.cello.mao;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class TransactionalFroIdMap {

    private final Map<Integer, ManagedObject> map = new HashMap<Integer, ManagedObject>();

    public TransactionalFroIdMap(ConcurrentTransactionHandler h) {
    }

    public synchronized void put(int froId, ManagedObject mo) {
        map.put(Integer.valueOf(froId), mo);
    }

    public synchronized void put(int froId, ManagedObject mo, Coordinator c) {
        final ManagedObject previous = map.put(Integer.valueOf(froId), mo);
        CoordinatorImpl.onRollback(c, () -> restore(froId, previous));
    }

    public synchronized void remove(int froId, Coordinator c) {
        final ManagedObject previous = map.remove(Integer.valueOf(froId));
        if (previous != null) {
            CoordinatorImpl.onRollback(c, () -> restore(froId, previous));
        }
    }

    public synchronized ManagedObject get(int froId, Coordinator c) {
        return map.get(Integer.valueOf(froId));
    }

    private synchronized void restore(int froId, ManagedObject previous) {
        if (previous == null) {
            map.remove(Integer.valueOf(froId));
        } else {
            map.put(Integer.valueOf(froId), previous);
        }
    }
}

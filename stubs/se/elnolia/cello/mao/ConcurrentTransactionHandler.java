/*
 * Stand-in for the platform's ConcurrentTransactionHandler: how a transactional structure follows
 * the transactions that change it; a change made in a transaction is undone when it rolls back.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class ConcurrentTransactionHandler {

    public ConcurrentTransactionHandler() {
    }

    /** Runs undo if c rolls back (nothing to undo without a transaction). */
    void onRollback(Coordinator c, Runnable undo) {
        if (c instanceof CoordinatorImpl) {
            ((CoordinatorImpl) c).addUndo(undo);
        }
    }
}

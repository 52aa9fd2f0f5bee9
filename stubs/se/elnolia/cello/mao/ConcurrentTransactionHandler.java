/*
 * Stand-in for the platform's ConcurrentTransactionHandler: how a transactional structure follows
 * the transactions that change it. TransactionalFroIdMap undoes its changes on rollback through
 * CoordinatorImpl.onRollback, so this stand-in holds nothing.
 */
package se.elnolia.cello.mao;

public class ConcurrentTransactionHandler {

    public ConcurrentTransactionHandler() {
    }
}

/*
 * Stand-in for the platform's TransactionHelperImpl: opens and commits an MO's own transactions.
 * A new transaction always starts on the host, so createTransactionWithTimeOut needs no retries.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

public class TransactionHelperImpl {

    private static final TransactionHelperImpl INSTANCE = new TransactionHelperImpl();

    private TransactionHelperImpl() {
    }

    public static TransactionHelperImpl instance() {
        return INSTANCE;
    }

    public void commitTransaction(Control control) {
        control.getTerminator().commit();
    }

    public Control createTransactionWithTimeOut(int retryInterval, int retries, int timeout)
            throws TransactionRolledBackException {
        return TransactionServiceImpl.instance().getTransactionFactory().create(timeout);
    }
}

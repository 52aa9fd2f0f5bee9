/*
 * Stand-in for the platform's TransactionHelperImpl: opens and commits an MO's own transactions.
 * createTransactionWithTimeOut tries up to retries times, retryInterval ms apart.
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
        RuntimeException last = null;
        int attempts = Math.max(retries, 1);
        for (int i = 0; i < attempts; i++) {
            try {
                return TransactionServiceImpl.instance().getTransactionFactory().create(timeout);
            } catch (RuntimeException e) {
                last = e;
            }
            if (i + 1 < attempts && retryInterval > 0) {
                try {
                    Thread.sleep(retryInterval);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        throw new TransactionRolledBackException("no transaction after " + attempts + " attempt(s): " + last);
    }
}

/* Stand-in for the platform's transaction service: creates transactions. */
package se.elnolia.cello.transaction;

public class TransactionServiceImpl {

    private static final TransactionServiceImpl INSTANCE = new TransactionServiceImpl();

    private final TransactionFactory factory = new TransactionFactory();

    private TransactionServiceImpl() {
    }

    public static TransactionServiceImpl instance() {
        return INSTANCE;
    }

    public TransactionServiceImpl.TransactionFactory getTransactionFactory() {
        return factory;
    }

    /** Creates transactions. */
    public static class TransactionFactory {

        private TransactionFactory() {
        }

        /** A new transaction; the timeout (seconds) is not enforced by the stand-in. */
        public Control create(int timeout) {
            return CoordinatorImpl.begin();
        }
    }
}

/* Stand-in for the platform's InactiveTransactionException: the transaction is no longer active. */
package se.elnolia.cello.transaction;

public class InactiveTransactionException extends Exception {

    public InactiveTransactionException(String msg) {
        super(msg);
    }
}

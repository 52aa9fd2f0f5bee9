/* Stand-in for the platform's TransactionRolledBackException: the transaction was rolled back. */
package se.elnolia.cello.transaction;

public class TransactionRolledBackException extends Exception {

    public TransactionRolledBackException(String msg) {
        super(msg);
    }
}

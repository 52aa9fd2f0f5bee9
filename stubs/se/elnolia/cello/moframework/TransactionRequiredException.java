/* Stand-in for the platform's TransactionRequiredException: the operation needs an active transaction. */
package se.elnolia.cello.moframework;

public class TransactionRequiredException extends MoAccessException {

    public TransactionRequiredException(String msg) {
        super(msg);
    }
}

/* Stand-in for the platform's Coordinator: the handle of a transaction. */
package se.elnolia.cello.transaction;

public interface Coordinator {

    int getTransactionID();

    boolean isSameTransaction(Coordinator other);

    int getStatus();

    void registerResource(Resource r) throws InactiveTransactionException;
}

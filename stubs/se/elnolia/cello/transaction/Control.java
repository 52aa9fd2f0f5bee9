/* Stand-in for the platform's transaction Control: gives the coordinator and the terminator. */
package se.elnolia.cello.transaction;

public interface Control {

    Coordinator getCoordinator();

    Control.Terminator getTerminator();

    /** Ends the transaction. */
    interface Terminator {

        void commit();

        void rollback();
    }
}

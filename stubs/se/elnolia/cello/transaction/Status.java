/* Stand-in for the platform's transaction Status constants. */
package se.elnolia.cello.transaction;

public class Status {

    /** The status of a transaction that has ended (committed or rolled back). */
    public static final int NO_TRANSACTION = 6;

    private Status() {
    }
}

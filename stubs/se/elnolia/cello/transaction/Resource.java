/* Stand-in for the platform's transaction Resource: a participant told how the transaction ends. */
package se.elnolia.cello.transaction;

public interface Resource {

    /** Asked before the commit; false makes the transaction roll back. */
    boolean prepare();

    void commit();

    void rollback();
}

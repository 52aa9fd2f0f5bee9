/* Stand-in for the platform's DbAccessException: a database access failed. */
package se.elnolia.cello.persistence;

public class DbAccessException extends Exception {

    public DbAccessException(String msg) {
        super(msg);
    }
}

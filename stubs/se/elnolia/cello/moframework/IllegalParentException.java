/* Stand-in for the platform's IllegalParentException: the parent of a new MO has the wrong type. */
package se.elnolia.cello.moframework;

public class IllegalParentException extends MoAccessException {

    public IllegalParentException(String msg) {
        super(msg);
    }
}

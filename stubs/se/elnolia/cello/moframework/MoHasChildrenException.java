/* Stand-in for the platform's MoHasChildrenException: an MO that still has children can not be deleted. */
package se.elnolia.cello.moframework;

public class MoHasChildrenException extends MoAccessException {

    public MoHasChildrenException(String msg) {
        super(msg);
    }
}

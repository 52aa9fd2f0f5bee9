/* Stand-in for the platform's MoNotFoundException: an MO lookup failed. */
package se.elnolia.cello.moframework;

public class MoNotFoundException extends MoAccessException {

    public MoNotFoundException(String msg) {
        super(msg);
    }
}

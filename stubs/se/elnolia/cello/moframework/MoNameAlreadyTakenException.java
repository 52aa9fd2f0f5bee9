/* Stand-in for the platform's MoNameAlreadyTakenException: an MO with that LDN already exists. */
package se.elnolia.cello.moframework;

public class MoNameAlreadyTakenException extends MoAccessException {

    public MoNameAlreadyTakenException(String msg) {
        super(msg);
    }
}

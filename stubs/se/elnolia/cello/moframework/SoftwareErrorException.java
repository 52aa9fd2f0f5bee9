/* Stand-in for the platform's SoftwareErrorException: wraps an unexpected internal error. */
package se.elnolia.cello.moframework;

public class SoftwareErrorException extends MoAccessException {

    public SoftwareErrorException(Throwable cause) {
        super("Software error");
        initCause(cause);
        addVariableValue("cause", cause);
    }
}

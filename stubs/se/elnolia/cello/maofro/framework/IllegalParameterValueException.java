/* Stand-in for the platform's IllegalParameterValueException: a FRO parameter value that the
 * parameter kind does not allow (out of range, too long, no tag for its name). */
package se.elnolia.cello.maofro.framework;

import se.elnolia.cello.moframework.MoAccessException;

public class IllegalParameterValueException extends MoAccessException {

    public IllegalParameterValueException(String msg) {
        super(msg);
    }
}

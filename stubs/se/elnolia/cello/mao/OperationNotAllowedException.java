/* Stand-in for the platform's OperationNotAllowedException: an operation is not allowed. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class OperationNotAllowedException extends MoAccessException {

    public OperationNotAllowedException(String msg, String moType) {
        super(msg + " (" + moType + ")");
    }
}

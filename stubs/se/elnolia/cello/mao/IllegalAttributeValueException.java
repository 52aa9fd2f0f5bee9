/* Stand-in for the platform's IllegalAttributeValueException: an attribute value is not allowed. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class IllegalAttributeValueException extends MoAccessException {

    public IllegalAttributeValueException(String msg, String moType) {
        super(msg + " (" + moType + ")");
    }

    public IllegalAttributeValueException(String msg, String attr, String moType) {
        super(msg + " (" + moType + "." + attr + ")");
    }
}

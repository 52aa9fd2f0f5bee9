/* Stand-in for the platform's ConfigurationMismatchException: the configuration does not match the hardware. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class ConfigurationMismatchException extends MoAccessException {

    public ConfigurationMismatchException(String msg) {
        super(msg);
    }

    public ConfigurationMismatchException(String msg, String moType) {
        super(msg + " (" + moType + ")");
    }

    public ConfigurationMismatchException(String msg, String moType, String detail) {
        super(msg + " (" + moType + ", " + detail + ")");
    }
}

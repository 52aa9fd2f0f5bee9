/* Stand-in for the platform's FroNotAccessibleException: the FRO process of an MO can not be reached. */
package se.elnolia.cello.moframework;

public class FroNotAccessibleException extends MoAccessException {

    public FroNotAccessibleException(String moType, String msg) {
        super(msg);
        addVariableValue("moType", moType);
    }
}

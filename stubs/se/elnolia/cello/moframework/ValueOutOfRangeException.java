/* Stand-in for the platform's ValueOutOfRangeException: an attribute value is out of range. */
package se.elnolia.cello.moframework;

public class ValueOutOfRangeException extends MoAccessException {

    public ValueOutOfRangeException(String attr, String moType) {
        super("Value out of range");
        addVariableValue("attribute", attr);
        addVariableValue("moType", moType);
    }

    public ValueOutOfRangeException(String attr, String moType, String msg) {
        super(msg);
        addVariableValue("attribute", attr);
        addVariableValue("moType", moType);
    }
}

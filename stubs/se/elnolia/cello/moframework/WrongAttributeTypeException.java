/* Stand-in for the platform's WrongAttributeTypeException: an attribute value has the wrong Java type. */
package se.elnolia.cello.moframework;

public class WrongAttributeTypeException extends MoAccessException {

    public WrongAttributeTypeException(String attr, String moType) {
        super("Wrong attribute type");
        addVariableValue("attribute", attr);
        addVariableValue("moType", moType);
    }
}

/* Stand-in for the platform's NoSuchAttributeException: the MO has no attribute of that name. */
package se.elnolia.cello.moframework;

public class NoSuchAttributeException extends MoAccessException {

    public NoSuchAttributeException(String attr, String moType) {
        super("No such attribute");
        addVariableValue("attribute", attr);
        addVariableValue("moType", moType);
    }
}

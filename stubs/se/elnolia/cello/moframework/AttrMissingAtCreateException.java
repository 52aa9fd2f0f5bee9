/* Stand-in for the platform's AttrMissingAtCreateException: a mandatory attribute is missing at create. */
package se.elnolia.cello.moframework;

public class AttrMissingAtCreateException extends MoAccessException {

    public AttrMissingAtCreateException(String attr, String moType) {
        super("Mandatory attribute missing at create");
        addVariableValue("attribute", attr);
        addVariableValue("moType", moType);
    }
}

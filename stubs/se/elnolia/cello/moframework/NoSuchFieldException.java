/* Stand-in for the platform's NoSuchFieldException: the struct has no field of that name. */
package se.elnolia.cello.moframework;

public class NoSuchFieldException extends MoAccessException {

    public NoSuchFieldException(String field) {
        super("No such field");
        addVariableValue("field", field);
    }
}

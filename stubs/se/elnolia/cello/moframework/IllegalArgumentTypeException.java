/* Stand-in for the platform's IllegalArgumentTypeException: an action argument has the wrong type. */
package se.elnolia.cello.moframework;

public class IllegalArgumentTypeException extends MoAccessException {

    public IllegalArgumentTypeException(ManagedObject mo, String msg) {
        super(msg);
        addVariableValue("mo", mo);
    }
}

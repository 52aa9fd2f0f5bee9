/* Stand-in for the platform's UndeletableMoException: the MO can never be deleted. */
package se.elnolia.cello.moframework;

public class UndeletableMoException extends MoAccessException {

    public UndeletableMoException(ManagedObject mo) {
        super("MO can not be deleted");
        addVariableValue("mo", mo);
    }
}

/* Stand-in for the platform's NotHandledAttributeTypeException: an attribute type the framework does not handle. */
package se.elnolia.cello.moframework;

public class NotHandledAttributeTypeException extends MoAccessException {

    public NotHandledAttributeTypeException() {
        super("Attribute type not handled");
    }
}

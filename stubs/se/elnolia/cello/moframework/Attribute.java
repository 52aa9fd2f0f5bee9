/* Stand-in for the platform's Attribute: base of the typed attributes a MoData holds. */
package se.elnolia.cello.moframework;

public abstract class Attribute {

    private final String name;

    Attribute(String name) {
        this.name = name;
    }

    String name() {
        return name;
    }

    /** The current value as an object (attributes of a sequence or struct as attributes). */
    abstract Object value();

    /** A copy of the current value that restore() can put back; an immutable value is its own copy. */
    Object save() {
        return value();
    }

    abstract void restore(Object saved);

    public String toString() {
        return name + "=" + NotificationSender.format(value());
    }
}

/* Stand-in for the platform's Attribute: base of the typed attributes a MoData holds. */
package se.elnolia.cello.moframework;

import java.util.Objects;

public abstract class Attribute {

    private final String name;
    private final boolean persistent;

    Attribute(String name, boolean persistent) {
        this.name = name;
        this.persistent = persistent;
    }

    String name() {
        return name;
    }

    boolean persistent() {
        return persistent;
    }

    /** The current value as an object (attributes of a sequence or struct as attributes). */
    abstract Object value();

    /** A copy of the current value that restore() can put back. */
    abstract Object save();

    abstract void restore(Object saved);

    /** Same kind and same value; SequenceAttribute.removeElement uses it. */
    boolean sameValue(Attribute other) {
        return other != null && other.getClass() == getClass() && Objects.equals(value(), other.value());
    }

    public String toString() {
        return name + "=" + NotificationSender.format(value());
    }
}

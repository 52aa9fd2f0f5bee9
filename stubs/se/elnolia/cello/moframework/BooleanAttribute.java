/* Stand-in for the platform's BooleanAttribute: a boolean attribute of a MoData. */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class BooleanAttribute extends Attribute {

    private volatile boolean value;

    public BooleanAttribute(String name, boolean persistent, boolean value) {
        super(name);
        this.value = value;
    }

    public boolean getValue(Coordinator c) {
        return value;
    }

    public void setValue(boolean v) {
        value = v;
    }

    Object value() {
        return Boolean.valueOf(value);
    }

    void restore(Object saved) {
        value = ((Boolean) saved).booleanValue();
    }
}

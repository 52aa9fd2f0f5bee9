/* Stand-in for the platform's IntegerAttribute: an int attribute of a MoData. */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class IntegerAttribute extends Attribute {

    private volatile int value;

    public IntegerAttribute(String name, boolean persistent) {
        this(name, persistent, 0);
    }

    public IntegerAttribute(String name, boolean persistent, int value) {
        super(name);
        this.value = value;
    }

    public int getValue(Coordinator c) {
        return value;
    }

    public void setValue(int v) {
        value = v;
    }

    Object value() {
        return Integer.valueOf(value);
    }

    void restore(Object saved) {
        value = ((Integer) saved).intValue();
    }
}

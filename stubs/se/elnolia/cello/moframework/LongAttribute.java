/* Stand-in for the platform's LongAttribute: a long attribute of a MoData. */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class LongAttribute extends Attribute {

    private volatile long value;

    public LongAttribute(String name, boolean persistent) {
        super(name);
    }

    public long getValue(Coordinator c) {
        return value;
    }

    public void setValue(long v) {
        value = v;
    }

    Object value() {
        return Long.valueOf(value);
    }

    void restore(Object saved) {
        value = ((Long) saved).longValue();
    }
}

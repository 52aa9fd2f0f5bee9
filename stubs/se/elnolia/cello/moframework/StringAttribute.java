/* Stand-in for the platform's StringAttribute: a String attribute of a MoData (null until set). */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class StringAttribute extends Attribute {

    private volatile String value;

    public StringAttribute(String name, boolean persistent) {
        this(name, persistent, null);
    }

    public StringAttribute(String name, boolean persistent, String value) {
        super(name);
        this.value = value;
    }

    public String getValue(Coordinator c) {
        return value;
    }

    public void setValue(String v) {
        value = v;
    }

    Object value() {
        return value;
    }

    void restore(Object saved) {
        value = (String) saved;
    }
}

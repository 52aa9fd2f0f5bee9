/* Stand-in for the platform's ReferenceAttribute: a reference to another MO. The reference is
   kept by LDN too, so after a restart it reads the live MO object of that LDN. */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class ReferenceAttribute extends Attribute {

    private ManagedObject value;
    private String ldn;

    public ReferenceAttribute(String name, boolean persistent) {
        this(name, persistent, null);
    }

    public ReferenceAttribute(String name, boolean persistent, ManagedObject value) {
        super(name);
        setValue(value);
    }

    public synchronized ManagedObject getValue(Coordinator c) {
        if (ldn != null) {
            ManagedObject live = MoRepository.instance().lookup(ldn);
            if (live != null) {
                return live;
            }
        }
        return value;
    }

    public synchronized void setValue(ManagedObject v) {
        value = v;
        ldn = v == null ? null : v.getLocalDistinguishedName();
    }

    Object value() {
        return getValue(null);
    }

    synchronized Object save() {
        return new Object[] { value, ldn };
    }

    synchronized void restore(Object saved) {
        Object[] pair = (Object[]) saved;
        value = (ManagedObject) pair[0];
        ldn = (String) pair[1];
    }
}

/* Stand-in for the platform's SequenceAttribute: an ordered sequence of attributes. */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.transaction.Coordinator;

public class SequenceAttribute extends Attribute {

    private final List<Attribute> elements = new ArrayList<Attribute>();

    public SequenceAttribute(String name, boolean persistent) {
        super(name);
    }

    public synchronized Attribute[] getValue(Coordinator c) {
        return elements.toArray(new Attribute[elements.size()]);
    }

    public synchronized void setValue(Attribute[] v) {
        elements.clear();
        if (v != null) {
            for (Attribute a : v) {
                elements.add(a);
            }
        }
    }

    public synchronized void addElement(Attribute a) {
        elements.add(a);
    }

    /** Removes the given element (that very object, as getValue handed it out). */
    public synchronized void removeElement(Attribute a) {
        elements.remove(a);
    }

    public synchronized boolean isEmpty() {
        return elements.isEmpty();
    }

    Object value() {
        return getValue(null);
    }

    synchronized Object save() {
        List<Object[]> saved = new ArrayList<Object[]>();
        for (Attribute a : elements) {
            saved.add(new Object[] { a, a == null ? null : a.save() });
        }
        return saved;
    }

    synchronized void restore(Object saved) {
        elements.clear();
        for (Object o : (List<?>) saved) {
            Object[] pair = (Object[]) o;
            Attribute a = (Attribute) pair[0];
            if (a != null) {
                a.restore(pair[1]);
            }
            elements.add(a);
        }
    }
}

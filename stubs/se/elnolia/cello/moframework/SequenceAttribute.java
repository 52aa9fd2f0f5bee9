/* Stand-in for the platform's SequenceAttribute: an ordered sequence of attributes. */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.transaction.Coordinator;

public class SequenceAttribute extends Attribute {

    private final List<Attribute> elements = new ArrayList<Attribute>();

    public SequenceAttribute(String name, boolean persistent) {
        super(name, persistent);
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

    /**
     * Removes the given element; if it is not itself in the sequence, the first element with the
     * same value (for references: the same MO).
     */
    public synchronized void removeElement(Attribute a) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) == a) {
                elements.remove(i);
                return;
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) != null && elements.get(i).sameValue(a)) {
                elements.remove(i);
                return;
            }
        }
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

    boolean sameValue(Attribute other) {
        if (!(other instanceof SequenceAttribute)) {
            return false;
        }
        Attribute[] mine = getValue(null);
        Attribute[] theirs = ((SequenceAttribute) other).getValue(null);
        if (mine.length != theirs.length) {
            return false;
        }
        for (int i = 0; i < mine.length; i++) {
            if (mine[i] == null ? theirs[i] != null : !mine[i].sameValue(theirs[i])) {
                return false;
            }
        }
        return true;
    }
}

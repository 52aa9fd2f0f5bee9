/* Stand-in for the platform's StructAttribute: a struct of named attributes. */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.transaction.Coordinator;

public class StructAttribute extends Attribute {

    private final List<Attribute> elements = new ArrayList<Attribute>();

    public StructAttribute(String name, boolean persistent) {
        super(name);
    }

    /** Adds a field; a field of the same name is replaced. */
    public synchronized void addElement(Attribute a) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).name().equals(a.name())) {
                elements.set(i, a);
                return;
            }
        }
        elements.add(a);
    }

    public synchronized Attribute getElement(String name, Coordinator c) throws MoAccessException {
        for (Attribute a : elements) {
            if (a.name().equals(name)) {
                return a;
            }
        }
        throw new NoSuchFieldException(name);
    }

    public synchronized boolean isEmpty() {
        return elements.isEmpty();
    }

    /** The fields as a Struct of their values. */
    synchronized Object value() {
        String[] names = new String[elements.size()];
        Object[] values = new Object[elements.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = elements.get(i).name();
            values[i] = elements.get(i).value();
        }
        return new StructImpl(names, values);
    }

    synchronized Object save() {
        List<Object[]> saved = new ArrayList<Object[]>();
        for (Attribute a : elements) {
            saved.add(new Object[] { a, a.save() });
        }
        return saved;
    }

    synchronized void restore(Object saved) {
        elements.clear();
        for (Object o : (List<?>) saved) {
            Object[] pair = (Object[]) o;
            Attribute a = (Attribute) pair[0];
            a.restore(pair[1]);
            elements.add(a);
        }
    }
}

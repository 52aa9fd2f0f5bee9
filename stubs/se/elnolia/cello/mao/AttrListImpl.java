/* Stand-in for the platform's AttrListImpl: the default AttrList, an ordered list of attribute name/value pairs. */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.AttrList;

public class AttrListImpl implements AttrList {

    private final List<String> names;
    private final List<Object> values;

    public AttrListImpl() {
        this(10);
    }

    public AttrListImpl(int capacity) {
        names = new ArrayList<String>(Math.max(capacity, 0));
        values = new ArrayList<Object>(Math.max(capacity, 0));
    }

    public void addElement(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    public int size() {
        return names.size();
    }

    public String getName(int i) {
        return names.get(i);
    }

    public Object getValue(int i) {
        return values.get(i);
    }

    public int indexOf(String name) {
        return names.indexOf(name);
    }

    public void removeElementAt(int i) {
        names.remove(i);
        values.remove(i);
    }

    /** True when every one of the names is in the list. */
    public boolean contains(String[] wanted) {
        if (wanted == null) {
            return false;
        }
        for (int i = 0; i < wanted.length; i++) {
            if (indexOf(wanted[i]) == -1) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                sb.append(';');
            }
            sb.append(names.get(i)).append('=').append(values.get(i));
        }
        return sb.append('}').toString();
    }
}

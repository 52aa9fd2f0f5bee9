/* Stand-in for the platform's StructImpl: the default Struct, fields kept in the given order. */
package se.elnolia.cello.moframework;

public class StructImpl implements Struct {

    private final String[] names;
    private final Object[] values;

    public StructImpl(String[] names, Object[] values) {
        if (names == null || values == null || names.length != values.length) {
            throw new IllegalArgumentException("a struct needs as many values as names");
        }
        this.names = names.clone();
        this.values = values.clone();
    }

    public Object getValue(String name) throws NoSuchFieldException, NotHandledAttributeTypeException,
            MoNotFoundException {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return values[i];
            }
        }
        throw new NoSuchFieldException(name);
    }

    public String[] getNames() {
        return names.clone();
    }

    public Object[] getValues() {
        return values.clone();
    }

    public int size() {
        return names.length;
    }

    public String toString() {
        return NotificationSender.format(this);
    }
}

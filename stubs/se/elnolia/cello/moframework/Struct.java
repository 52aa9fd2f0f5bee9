/* Stand-in for the platform's Struct: a struct value (field names and values). */
package se.elnolia.cello.moframework;

public interface Struct {

    Object getValue(String name) throws NoSuchFieldException, NotHandledAttributeTypeException,
            MoNotFoundException;

    String[] getNames();

    Object[] getValues();

    int size();
}

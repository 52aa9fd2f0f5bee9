/* Stand-in for the platform's AttrList: the attribute name/value list given to an MO create. */
package se.elnolia.cello.moframework;

public interface AttrList {

    int size();

    String getName(int i);

    Object getValue(int i);

    int indexOf(String name);

    void removeElementAt(int i);

    boolean contains(String[] names);
}

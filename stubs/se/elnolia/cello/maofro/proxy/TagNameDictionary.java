/* Stand-in for the platform's TagNameDictionary: the two-way map between the attribute names the
 * MOs use and the numeric tags the FRO service uses on the wire. */
package se.elnolia.cello.maofro.proxy;

public interface TagNameDictionary {

    /**
     * The tag of that attribute name, or -1 when the dictionary has none.
     */
    int getTag(String name);

    /**
     * The attribute name of that tag, or null when the dictionary has none.
     */
    String getName(int tag);
}

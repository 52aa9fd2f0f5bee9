/* Stand-in for the platform's MoIterator: iterates over a selection of managed objects. */
package se.elnolia.cello.moframework;

public interface MoIterator {

    boolean hasMoreElements();

    Object nextElement();

    ManagedObject nextMo();

    int size();
}

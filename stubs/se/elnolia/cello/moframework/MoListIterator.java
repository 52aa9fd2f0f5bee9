/* Stand-in helper for the platform's MoIterator: iterates over a copy taken when it is made. */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

class MoListIterator implements MoIterator {

    private final List<ManagedObject> mos;
    private int next = 0;

    MoListIterator(List<ManagedObject> mos) {
        this.mos = new ArrayList<ManagedObject>(mos);
    }

    public boolean hasMoreElements() {
        return next < mos.size();
    }

    public Object nextElement() {
        return nextMo();
    }

    public ManagedObject nextMo() {
        if (next >= mos.size()) {
            throw new NoSuchElementException("no more managed objects");
        }
        return mos.get(next++);
    }

    public int size() {
        return mos.size();
    }
}

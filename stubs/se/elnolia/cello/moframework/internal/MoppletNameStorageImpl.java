/* Stand-in for the platform's mopplet name table: an in-memory list of names, registered in the
   service registry under MoppletNameStorage; changes in a transaction are undone on rollback. */
package se.elnolia.cello.moframework.internal;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class MoppletNameStorageImpl implements MoppletNameStorage {

    private final List<String> names = new ArrayList<String>();

    public void add(String name, Coordinator c) throws DbAccessException {
        if (name == null) {
            throw new DbAccessException("a mopplet name can not be null");
        }
        change(c);
        synchronized (this) {
            names.add(name);
        }
    }

    public void clear(Coordinator c) throws DbAccessException {
        change(c);
        synchronized (this) {
            names.clear();
        }
    }

    public synchronized String[] getMoppletNames() throws DbAccessException {
        return names.toArray(new String[names.size()]);
    }

    /** Saves the names so that a rollback of c puts them back. */
    private void change(Coordinator c) {
        final List<String> before;
        synchronized (this) {
            before = new ArrayList<String>(names);
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                synchronized (MoppletNameStorageImpl.this) {
                    names.clear();
                    names.addAll(before);
                }
            }
        });
    }
}

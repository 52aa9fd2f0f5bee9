/* Stand-in for the platform's MoData: the stored attributes of one MO. Persistent MoData live in
   an in-memory store keyed by LDN (it outlives the MO objects, so a restart can recover them);
   joining a transaction makes the values restorable on its rollback. */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;
import se.elnolia.cello.transaction.Status;

public class MoData {

    public static final int READ_ACCESS = 1;
    public static final int WRITE_ACCESS = 2;

    /** The store, in creation order. */
    private static final List<MoData> STORE = new ArrayList<MoData>();

    private final String ldn;
    private final String type;
    private final Map<String, Attribute> attributes = new LinkedHashMap<String, Attribute>();
    private int revision;
    private Coordinator joined;

    public MoData(String ldn, String type, boolean persistent, Coordinator c) throws MoAccessException {
        if (ldn == null || type == null) {
            throw new MoAccessException("MoData needs an LDN and a type");
        }
        this.ldn = ldn;
        this.type = type;
        if (persistent) {
            store(c);
        }
    }

    /** The persistent MoData, in creation order. */
    public static List<MoData> stored() {
        synchronized (STORE) {
            return new ArrayList<MoData>(STORE);
        }
    }

    public String getType() {
        return type;
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public synchronized int getRevision() {
        return revision;
    }

    public synchronized void setRevision(int rev) {
        revision = rev;
    }

    public synchronized Attribute getAttribute(String name) {
        return attributes.get(name);
    }

    /** Adds the attribute; one of the same name is replaced. */
    public synchronized void registerPersistentAttr(Attribute a) throws MoAccessException {
        if (a == null || a.name() == null) {
            throw new MoAccessException("An attribute needs a name");
        }
        attributes.put(a.name(), a);
    }

    /**
     * Joins the transaction: the first time in a transaction the current values are saved, and a
     * rollback of that transaction puts them back. Without an active transaction nothing is saved.
     */
    public void handleTransaction(Coordinator c, int access) throws MoAccessException {
        if (access != READ_ACCESS && access != WRITE_ACCESS) {
            throw new MoAccessException("Unknown access mode " + access);
        }
        if (!(c instanceof CoordinatorImpl) || c.getStatus() == Status.NO_TRANSACTION) {
            return;
        }
        final Object[] saved;
        synchronized (this) {
            if (joined == c) {
                return;
            }
            joined = c;
            saved = save();
        }
        ((CoordinatorImpl) c).addUndo(new Runnable() {
            public void run() {
                restore(saved);
            }
        });
    }

    /** Removes the data from the store; undone on rollback of c. */
    public void delete(Coordinator c) throws MoAccessException {
        final int index;
        synchronized (STORE) {
            index = STORE.indexOf(this);
            if (index < 0) {
                return;
            }
            STORE.remove(index);
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                synchronized (STORE) {
                    if (!STORE.contains(MoData.this)) {
                        STORE.add(Math.min(index, STORE.size()), MoData.this);
                    }
                }
            }
        });
    }

    private void store(Coordinator c) {
        final MoData replaced;
        synchronized (STORE) {
            int index = -1;
            for (int i = 0; i < STORE.size(); i++) {
                if (STORE.get(i).ldn.equals(ldn)) {
                    index = i;
                }
            }
            if (index >= 0) {
                replaced = STORE.set(index, this);
            } else {
                replaced = null;
                STORE.add(this);
            }
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                synchronized (STORE) {
                    int index = STORE.indexOf(MoData.this);
                    if (index >= 0 && replaced != null) {
                        STORE.set(index, replaced);
                    } else if (index >= 0) {
                        STORE.remove(index);
                    }
                }
            }
        });
    }

    private synchronized Object[] save() {
        List<Object[]> values = new ArrayList<Object[]>();
        for (Attribute a : attributes.values()) {
            values.add(new Object[] { a, a.save() });
        }
        return new Object[] { Integer.valueOf(revision), values };
    }

    private synchronized void restore(Object[] saved) {
        revision = ((Integer) saved[0]).intValue();
        attributes.clear();
        for (Object o : (List<?>) saved[1]) {
            Object[] pair = (Object[]) o;
            Attribute a = (Attribute) pair[0];
            a.restore(pair[1]);
            attributes.put(a.name(), a);
        }
    }

    public synchronized String toString() {
        return "MoData[" + ldn + " " + type + " revision=" + revision + " " + attributes.values() + "]";
    }
}

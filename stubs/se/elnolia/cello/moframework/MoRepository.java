/* Stand-in for the platform's MoRepository: the live MO objects, by LDN, type and parent. */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class MoRepository {

    private static final MoRepository INSTANCE = new MoRepository();

    /** The live MOs in creation order. */
    private final List<ManagedObject> mos = new ArrayList<ManagedObject>();
    private final Map<String, ManagedObject> byLdn = new HashMap<String, ManagedObject>();
    private final Map<ManagedObject, String> ldnOf = new IdentityHashMap<ManagedObject, String>();

    private MoRepository() {
    }

    public static MoRepository instance() {
        return INSTANCE;
    }

    /** Registers a live MO; registering it again does nothing. */
    public synchronized void register(ManagedObject mo) {
        String ldn = mo.getLocalDistinguishedName();
        ManagedObject old = byLdn.get(ldn);
        if (old == mo) {
            return;
        }
        if (old != null) {
            throw new IllegalStateException("another MO is registered as " + ldn);
        }
        insert(mo, ldn, mos.size());
    }

    public synchronized void unregister(ManagedObject mo) {
        removeAt(indexOf(mo));
    }

    /** The live MOs in creation order. */
    public synchronized List<ManagedObject> all() {
        return new ArrayList<ManagedObject>(mos);
    }

    public synchronized void clear() {
        mos.clear();
        byLdn.clear();
        ldnOf.clear();
    }

    public synchronized ManagedObject lookup(String ldn) {
        return ldn == null ? null : byLdn.get(ldn);
    }

    /** The live MOs of the type; null when there is none (the callers test for null). */
    public MoIterator lookupType(String type) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        for (ManagedObject mo : all()) {
            if (type != null && type.equals(mo.getType())) {
                found.add(mo);
            }
        }
        return found.isEmpty() ? null : new MoListIterator(found);
    }

    /**
     * The MOs below root (children are depth 1; a negative depth means the whole subtree; a null
     * root means every live MO) that the filter accepts, parents before their children.
     */
    public MoIterator select(ManagedObject root, int depth, MoFilter filter) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        for (ManagedObject mo : below(root, depth)) {
            if (filter == null || filter.accept(mo)) {
                found.add(mo);
            }
        }
        return new MoListIterator(found);
    }

    /**
     * As select(root, depth, filter) for the MOs of the given type (null or "" for any type).
     * The filter is empty (every MO) or attr=value, compared with the attribute's value as
     * NotificationSender.format gives it.
     */
    public MoIterator select(ManagedObject root, int depth, Object x, String type, String filter)
            throws FilterSyntaxException {
        String attr = null;
        String value = null;
        if (filter != null && filter.trim().length() > 0) {
            int eq = filter.indexOf('=');
            if (eq <= 0) {
                throw new FilterSyntaxException("Bad filter: " + filter);
            }
            attr = filter.substring(0, eq).trim();
            value = filter.substring(filter.startsWith("==", eq) ? eq + 2 : eq + 1).trim();
            if (attr.length() == 0 || !attr.matches("[A-Za-z_][A-Za-z0-9_]*")) {
                throw new FilterSyntaxException("Bad filter: " + filter);
            }
        }
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        for (ManagedObject mo : below(root, depth)) {
            if (type != null && type.length() > 0 && !type.equals(mo.getType())) {
                continue;
            }
            if (attr != null) {
                try {
                    if (!value.equals(NotificationSender.format(mo.getAttribute(attr, null)))) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
            found.add(mo);
        }
        return new MoListIterator(found);
    }

    /** Registers a new MO; a rollback of c unregisters it. */
    void add(ManagedObject mo, String ldn, Coordinator c) throws MoNameAlreadyTakenException {
        synchronized (this) {
            if (byLdn.containsKey(ldn)) {
                throw new MoNameAlreadyTakenException("MO name already taken: " + ldn);
            }
            insert(mo, ldn, mos.size());
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                unregister(mo);
            }
        });
    }

    /** Unregisters an MO; a rollback of c registers it again at its place. */
    void remove(ManagedObject mo, Coordinator c) {
        final int index;
        final String ldn;
        synchronized (this) {
            index = indexOf(mo);
            if (index < 0) {
                return;
            }
            ldn = ldnOf.get(mo);
            removeAt(index);
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                synchronized (MoRepository.this) {
                    if (!byLdn.containsKey(ldn)) {
                        insert(mo, ldn, Math.min(index, mos.size()));
                    }
                }
            }
        });
    }

    /** The live MOs whose parent is the given MO, in creation order. */
    List<ManagedObject> children(ManagedObject parent) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        for (ManagedObject mo : all()) {
            if (mo != parent && mo.getParent() == parent) {
                found.add(mo);
            }
        }
        return found;
    }

    private List<ManagedObject> below(ManagedObject root, int depth) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        if (root == null) {
            found.addAll(all());
        } else {
            collect(root, depth, found);
        }
        return found;
    }

    private void collect(ManagedObject parent, int depth, List<ManagedObject> found) {
        if (depth == 0) {
            return;
        }
        for (ManagedObject child : children(parent)) {
            found.add(child);
            collect(child, depth - 1, found);
        }
    }

    private int indexOf(ManagedObject mo) {
        for (int i = 0; i < mos.size(); i++) {
            if (mos.get(i) == mo) {
                return i;
            }
        }
        return -1;
    }

    private void insert(ManagedObject mo, String ldn, int index) {
        mos.add(index, mo);
        byLdn.put(ldn, mo);
        ldnOf.put(mo, ldn);
    }

    private void removeAt(int index) {
        if (index < 0) {
            return;
        }
        ManagedObject mo = mos.remove(index);
        byLdn.remove(ldnOf.remove(mo));
    }
}

/* Stand-in for the platform's transaction: one Coordinator per transaction, with undo actions
   (run in reverse order on rollback) and the registered Resources. */
package se.elnolia.cello.transaction;

import java.util.ArrayList;
import java.util.List;

public class CoordinatorImpl implements Coordinator, Control, Control.Terminator {

    private static final int ACTIVE = 0;
    private static int lastId = 0;

    private final int id;
    private int status = ACTIVE;
    private final List<Runnable> undoActions = new ArrayList<Runnable>();
    private final List<Resource> resources = new ArrayList<Resource>();

    private CoordinatorImpl(int id) {
        this.id = id;
    }

    /** A new active transaction with a new id. */
    public static CoordinatorImpl begin() {
        synchronized (CoordinatorImpl.class) {
            return new CoordinatorImpl(++lastId);
        }
    }

    public int getTransactionID() {
        return id;
    }

    public boolean isSameTransaction(Coordinator other) {
        return other != null && other.getTransactionID() == id;
    }

    public synchronized int getStatus() {
        return status;
    }

    public synchronized void registerResource(Resource r) throws InactiveTransactionException {
        if (status != ACTIVE) {
            throw new InactiveTransactionException("transaction " + id + " is not active");
        }
        resources.add(r);
    }

    /** Adds an action that a rollback runs; ignored once the transaction has ended. */
    public synchronized void addUndo(Runnable r) {
        if (status == ACTIVE) {
            undoActions.add(r);
        }
    }

    /** Adds an action that a rollback of c runs; without a transaction there is nothing to undo. */
    public static void onRollback(Coordinator c, Runnable r) {
        if (c instanceof CoordinatorImpl) {
            ((CoordinatorImpl) c).addUndo(r);
        }
    }

    /** Runs r when c commits; at once without a transaction or once c has ended. */
    public static void onCommit(Coordinator c, Runnable r) {
        try {
            if (c != null) {
                c.registerResource(new Resource() {
                    public boolean prepare() {
                        return true;
                    }

                    public void commit() {
                        r.run();
                    }

                    public void rollback() {
                    }
                });
                return;
            }
        } catch (InactiveTransactionException e) {
            // the transaction has ended: run at once
        }
        r.run();
    }

    public Coordinator getCoordinator() {
        return this;
    }

    public Control.Terminator getTerminator() {
        return this;
    }

    /**
     * Asks every resource to prepare, then commits them; a resource that votes no rolls the
     * transaction back instead (IllegalStateException). Committing an ended transaction fails.
     */
    public void commit() {
        List<Resource> told;
        synchronized (this) {
            checkActive();
            told = new ArrayList<Resource>(resources);
        }
        for (Resource r : told) {
            boolean prepared;
            try {
                prepared = r.prepare();
            } catch (RuntimeException e) {
                rollback();
                throw e;
            }
            if (!prepared) {
                rollback();
                throw new IllegalStateException("transaction " + id + " rolled back: a resource did not prepare");
            }
        }
        synchronized (this) {
            checkActive();
            status = Status.NO_TRANSACTION;
            undoActions.clear();
        }
        for (Resource r : told) {
            try {
                r.commit();
            } catch (RuntimeException e) {
                // the transaction is committed; one resource failing does not stop the others
            }
        }
    }

    /** Runs the undo actions in reverse order, then tells the resources. */
    public void rollback() {
        List<Runnable> undo;
        List<Resource> told;
        synchronized (this) {
            checkActive();
            status = Status.NO_TRANSACTION;
            undo = new ArrayList<Runnable>(undoActions);
            undoActions.clear();
            told = new ArrayList<Resource>(resources);
        }
        for (int i = undo.size() - 1; i >= 0; i--) {
            try {
                undo.get(i).run();
            } catch (RuntimeException e) {
                // the other undo actions still run
            }
        }
        for (Resource r : told) {
            try {
                r.rollback();
            } catch (RuntimeException e) {
                // the other resources are still told
            }
        }
    }

    private void checkActive() {
        if (status != ACTIVE) {
            throw new IllegalStateException("transaction " + id + " is not active");
        }
    }

    public String toString() {
        return "Coordinator[" + id + (status == ACTIVE ? "" : " ended") + "]";
    }
}

/*
 * Stand-in for the platform's ProductRepository: the node's hardware inventory, a registry of
 * HardwareProductData. A registration or deregistration made in a transaction is undone when the
 * transaction rolls back.
 */
package se.elnolia.cello.productinventory;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class ProductRepository {

    private static final ProductRepository INSTANCE = new ProductRepository();

    private final List<HardwareProductData> hardware = new ArrayList<HardwareProductData>();

    private ProductRepository() {
    }

    public static ProductRepository instance() {
        return INSTANCE;
    }

    public void registerHw(HardwareProductData hw) {
        add(hw);
    }

    public void registerHw(HardwareProductData hw, Coordinator c) {
        if (add(hw) && c instanceof CoordinatorImpl) {
            ((CoordinatorImpl) c).addUndo(() -> remove(hw));
        }
    }

    public void deregisterHw(HardwareProductData hw, Coordinator c) {
        if (remove(hw) && c instanceof CoordinatorImpl) {
            ((CoordinatorImpl) c).addUndo(() -> add(hw));
        }
    }

    /** The registered hardware, in registration order. */
    public synchronized List<HardwareProductData> all() {
        return new ArrayList<HardwareProductData>(hardware);
    }

    private synchronized boolean add(HardwareProductData hw) {
        if (hw == null || hardware.contains(hw)) {
            return false;
        }
        return hardware.add(hw);
    }

    private synchronized boolean remove(HardwareProductData hw) {
        return hardware.remove(hw);
    }
}

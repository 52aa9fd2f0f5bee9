/*
 * Stand-in for the platform's ProductRepository: the node's hardware inventory, a registry of
 * HardwareProductData. Nothing on the host reads the inventory, so this stand-in keeps no
 * registrations.
 */
package se.elnolia.cello.productinventory;

import se.elnolia.cello.transaction.Coordinator;

public class ProductRepository {

    private static final ProductRepository INSTANCE = new ProductRepository();

    private ProductRepository() {
    }

    public static ProductRepository instance() {
        return INSTANCE;
    }

    public void registerHw(HardwareProductData hw) {
    }

    public void registerHw(HardwareProductData hw, Coordinator c) {
    }

    public void deregisterHw(HardwareProductData hw, Coordinator c) {
    }
}

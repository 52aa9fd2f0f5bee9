/* Stand-in for the platform's HardwareProductData: the hardware product data of an MO, for the node inventory. */
package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface HardwareProductData {

    String getProductName(Coordinator c) throws MoAccessException;

    String getProductNumber(Coordinator c) throws MoAccessException;

    String getRState(Coordinator c) throws MoAccessException;

    String getSerialNumber(Coordinator c) throws MoAccessException;

    String getProductionDate(Coordinator c) throws MoAccessException;
}

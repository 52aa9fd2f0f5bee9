/*
 * Defines the Slot managed-object contract by combining ManagedObject, SlotMaoi and Slot, and adds
 * a getter for integratedHardware that takes a coordinator. The string constants are attribute
 * names: product data, its FRU counterparts, the ASCI port number, integrated hardware, client
 * reference and subrack instance id.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.Slot;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 *         This represent the SlotMo
 */
public interface SlotMo extends ManagedObject, SlotMaoi, Slot {

	public static final String PRODUCT_NUMBER = "productNumber";
	public static final String PRODUCT_REVISION = "productRevision";
	public static final String PRODUCT_NAME = "productName";
	public static final String SERIAL_NUMBER = "serialNumber";
	public static final String PRODUCTION_DATE = "productionDate";
	public static final String FRU_PRODUCT_DATA = "fruProductData";

    public static final String FRU_PRODUCT_NUMBER = "fruProductNumber";
    public static final String FRU_PRODUCT_REVISION = "fruProductRevision";
    public static final String FRU_PRODUCT_NAME = "fruProductName";
    public static final String FRU_SERIAL_NUMBER = "fruSerialNumber";
    public static final String FRU_PRODUCTION_DATE = "fruProductionDate";

	/**
	 * Unlike the other constants, the name is written entirely in lower case.
	 */
	public static final String APN = "asciportnumber";

	public static final String INTEGRATED_HARDWARE = "integratedHardware";

	public static final String CLIENT_REF = "clientRef";

	public static final String SUBRACK_INSTANCE_ID = "srInstanceId";


	public int getIntegratedHardware(Coordinator coordinator) throws MoAccessException;
}

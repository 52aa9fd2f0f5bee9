package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.PiuDevice;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * 
 * Represents PIU Device instance. Defines the operations applicable to
 * PIUDevice instances.
 * 
 */
public interface PiuDeviceMo extends ManagedObject, PiuDevice, PiuDeviceMaoi {

	/**
	 * Attribute name for the holder of an external reservation.
	 */
	static final String RESERVED_BY = "reservedBy";
}

/*
 * Declares the PfmUnit managed-object contract: attribute-name constants plus accessors that take
 * a Coordinator and may throw MoAccessException. The writable attributes are userLabel,
 * administrativeState and piuType. activeSwAllocation, connectedToScx, operationalProductData,
 * position and the state and indicator values can only be read.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface PfmUnit {
	String PFM_UNIT_ID = "PfmUnitId";
	String RESERVED_BY = "reservedBy";
	String USER_LABEL = "userLabel";
	int USER_LABEL_MIN_LENGTH = 0;
	int USER_LABEL_MAX_LENGTH = 128;
	String USER_LABEL_DEFAULT = "";
	String ACTIVE_SW_ALLOCATION = "activeSwAllocation";
	String ADMINISTRATIVE_STATE = "administrativeState";
	int ADMINISTRATIVE_STATE_DEFAULT = 0;
	/**
	 * connectedToScx holds one ManagedObject reference, unlike Fan's connectedToScu, which is an
	 * array of up to two.
	 */
	String CONNECTED_TO_SCX = "connectedToScx";
	String MAINTENANCE_INDICATOR = "maintenanceIndicator";
	/**
	 * As in Fan, operationalProductData comes back as a framework Struct rather than a plain
	 * value.
	 */
	String OPERATIONAL_PRODUCT_DATA = "operationalProductData";
	String OPERATIONAL_STATE = "operationalState";
	String PIU_TYPE = "piuType";
	/**
	 * position is a String rather than a reference, whereas PlugInUnit uses a settable
	 * ManagedObject positionRef.
	 */
	String POSITION = "position";
	String AVAILABILITY_STATUS = "availabilityStatus";
	String TYPE_NAME = "PfmUnit";

	ManagedObject[] getReservedBy(Coordinator coordinator)
			throws MoAccessException;

	String getUserLabel(Coordinator coordinator) throws MoAccessException;

	void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException;

	ManagedObject getActiveSwAllocation(Coordinator coordinator)
			throws MoAccessException;

	int getAdministrativeState(Coordinator coordinator)
			throws MoAccessException;

	void setAdministrativeState(int value, Coordinator coordinator)
			throws MoAccessException;

	ManagedObject getConnectedToScx(Coordinator coordinator)
			throws MoAccessException;

	int getMaintenanceIndicator(Coordinator coordinator)
			throws MoAccessException;

	Struct getOperationalProductData(Coordinator coordinator)
			throws MoAccessException;

	int getOperationalState(Coordinator coordinator) throws MoAccessException;

	ManagedObject getPiuType(Coordinator coordinator) throws MoAccessException;

	void setPiuType(ManagedObject value, Coordinator coordinator)
			throws MoAccessException;

	String getPosition(Coordinator coordinator) throws MoAccessException;

	int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException;

}

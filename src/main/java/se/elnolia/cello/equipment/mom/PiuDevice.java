/*
 * Declares the PiuDevice managed-object contract: state attributes, a userLabel, a read-only
 * deviceId and reservedBy, plus a manual restart action. Every method takes a Coordinator and may
 * throw MoAccessException.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface PiuDevice {
	String ADMINISTRATIVE_STATE = "administrativeState";
	/**
	 * The default administrative state is 1, unlike the 0 used by Fan, InterPiuLink, PfmUnit and
	 * PlugInUnit.
	 */
	int ADMINISTRATIVE_STATE_DEFAULT = 1;
	String AVAILABILITY_STATUS = "availabilityStatus";
	String OPERATIONAL_STATE = "operationalState";
	String USER_LABEL = "userLabel";
	int USER_LABEL_MIN_LENGTH = 0;
	int USER_LABEL_MAX_LENGTH = 128;
	String USER_LABEL_DEFAULT = "";
	String PIU_DEVICE_ID = "PiuDeviceId";
	String DEVICE_ID = "deviceId";
	/**
	 * deviceId spans 1 to 65535 inclusive, so 0 is out of range, and the attribute has only a
	 * getter.
	 */
	int DEVICE_ID_MIN = 1;
	int DEVICE_ID_MAX = 65535;
	String RESERVED_BY = "reservedBy";
	String TYPE_NAME = "PiuDevice";

	int getAdministrativeState(Coordinator coordinator)
			throws MoAccessException;

	void setAdministrativeState(int value, Coordinator coordinator)
			throws MoAccessException;

	int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException;

	int getOperationalState(Coordinator coordinator) throws MoAccessException;

	String getUserLabel(Coordinator coordinator) throws MoAccessException;

	void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException;

	int getDeviceId(Coordinator coordinator) throws MoAccessException;

	ManagedObject[] getReservedBy(Coordinator coordinator)
			throws MoAccessException;

	void actionManualRestart(int restartLevel, int reasonCode,
			String reason, Coordinator coordinator)
			throws MoAccessException;

}

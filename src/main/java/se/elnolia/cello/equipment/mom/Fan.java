/*
 * Declares the Fan managed-object contract. String constants name each attribute, and int
 * constants give the declared length, value or sequence bounds and the defaults that go with them.
 * Every accessor, and the restart action, takes a Coordinator and may throw MoAccessException, so
 * each read, write and action runs under a coordinator the caller supplies. Only userLabel,
 * administrativeState, piuType and the two air-temperature limits have setters; every other
 * attribute with an accessor can only be read through this interface.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface Fan {
	String ACTIVE_SW_ALLOCATION = "activeSwAllocation";
	/**
	 * FanId has a name constant but, unlike the other attribute names, no getter or setter in this
	 * interface.
	 */
	String FAN_ID = "FanId";
	String USER_LABEL = "userLabel";
	/**
	 * These are length bounds of 0 to 128 characters inclusive, so the empty default is within
	 * range.
	 */
	int USER_LABEL_MIN_LENGTH = 0;
	int USER_LABEL_MAX_LENGTH = 128;
	String USER_LABEL_DEFAULT = "";
	String ADMINISTRATIVE_STATE = "administrativeState";
	int ADMINISTRATIVE_STATE_DEFAULT = 0;
	String CONNECTED_TO_SCU = "connectedToScu";
	/**
	 * Bounds the length of the array getConnectedToScu returns to between zero and two references,
	 * so an empty array is within range.
	 */
	int CONNECTED_TO_SCU_SEQ_MIN_LENGTH = 0;
	int CONNECTED_TO_SCU_SEQ_MAX_LENGTH = 2;
	String OPERATIONAL_STATE = "operationalState";
	String PIU_TYPE = "piuType";
	String HDLC_ADDRESS = "hdlcAddress";
	/**
	 * hdlcAddress has a range of 1 to 255 and a default of 7 but only a getter below, so callers
	 * of this interface can read the value but cannot write it.
	 */
	int HDLC_ADDRESS_MIN = 1;
	int HDLC_ADDRESS_MAX = 255;
	int HDLC_ADDRESS_DEFAULT = 7;
	String OPERATIONAL_PRODUCT_DATA = "operationalProductData";
	String RESERVED_BY = "reservedBy";
	String CRITICAL_AIR_TEMP_ALARM_LIMIT = "criticalAirTempAlarmLimit";
	/**
	 * The critical limit spans 35 to 65 with default 57, and the high limit below spans 25 to 55
	 * with default 47. The two ranges overlap from 35 to 55, so these constants alone do not keep
	 * one limit below the other.
	 */
	int CRITICAL_AIR_TEMP_ALARM_LIMIT_MIN = 35;
	int CRITICAL_AIR_TEMP_ALARM_LIMIT_MAX = 65;
	int CRITICAL_AIR_TEMP_ALARM_LIMIT_DEFAULT = 57;
	String YELLOW_LED = "yellowLed";
	String ALARM_LIMITS_SUPPORTED = "alarmLimitsSupported";
	String FAN_NUMBER = "fanNumber";
	int FAN_NUMBER_MIN = 1;
	int FAN_NUMBER_MAX = 10;
	int FAN_NUMBER_DEFAULT = 1;
	String FAN_POSITION = "fanPosition";
	String HIGH_AIR_TEMP_ALARM_LIMIT = "highAirTempAlarmLimit";
	int HIGH_AIR_TEMP_ALARM_LIMIT_MIN = 25;
	int HIGH_AIR_TEMP_ALARM_LIMIT_MAX = 55;
	int HIGH_AIR_TEMP_ALARM_LIMIT_DEFAULT = 47;
	String AVAILABILITY_STATUS = "availabilityStatus";
	String TYPE_NAME = "Fan";

	ManagedObject getActiveSwAllocation(Coordinator coordinator)
			throws MoAccessException;

	String getUserLabel(Coordinator coordinator) throws MoAccessException;

	void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException;

	int getAdministrativeState(Coordinator coordinator)
			throws MoAccessException;

	void setAdministrativeState(int value, Coordinator coordinator)
			throws MoAccessException;

	ManagedObject[] getConnectedToScu(Coordinator coordinator)
			throws MoAccessException;

	int getOperationalState(Coordinator coordinator) throws MoAccessException;

	ManagedObject getPiuType(Coordinator coordinator) throws MoAccessException;

	void setPiuType(ManagedObject value, Coordinator coordinator)
			throws MoAccessException;

	int getHdlcAddress(Coordinator coordinator) throws MoAccessException;

	Struct getOperationalProductData(Coordinator coordinator)
			throws MoAccessException;

	ManagedObject[] getReservedBy(Coordinator coordinator)
			throws MoAccessException;

	int getCriticalAirTempAlarmLimit(Coordinator coordinator)
			throws MoAccessException;

	void setCriticalAirTempAlarmLimit(int value, Coordinator coordinator)
			throws MoAccessException;

	int getYellowLed(Coordinator coordinator) throws MoAccessException;

	boolean getAlarmLimitsSupported(Coordinator coordinator)
			throws MoAccessException;

	int getFanNumber(Coordinator coordinator) throws MoAccessException;

	String getFanPosition(Coordinator coordinator) throws MoAccessException;

	int getHighAirTempAlarmLimit(Coordinator coordinator)
			throws MoAccessException;

	void setHighAirTempAlarmLimit(int value, Coordinator coordinator)
			throws MoAccessException;

	int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException;

	/**
	 * The restart action takes a single int argument, and no constant in this interface bounds its
	 * allowed values.
	 */
	void actionRestartFan(int value, Coordinator coordinator)
			throws MoAccessException;

}

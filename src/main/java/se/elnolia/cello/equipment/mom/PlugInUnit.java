/*
 * Declares the PlugInUnit managed-object contract: attribute-name constants with their length,
 * value and sequence bounds, getters and setters that take a Coordinator, and five actions
 * covering restart, repair delivery notes and program maintenance. The writable attributes are
 * userLabel, administrativeState, piuGroupNumber, allowedSeqRestarts and positionRef. Everything
 * else, including piuType, can only be read here. Each method may throw MoAccessException.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface PlugInUnit {
	String PLUG_IN_UNIT_ID = "PlugInUnitId";
	String USER_LABEL = "userLabel";
	int USER_LABEL_MIN_LENGTH = 0;
	int USER_LABEL_MAX_LENGTH = 128;
	String USER_LABEL_DEFAULT = "";
	String ADMINISTRATIVE_STATE = "administrativeState";
	int ADMINISTRATIVE_STATE_DEFAULT = 0;
	String OPERATIONAL_STATE = "operationalState";
	String PRODUCT_TYPE = "productType";
	String PIU_TYPE = "piuType";
	String PIU_GROUP_NUMBER = "piuGroupNumber";
	int PIU_GROUP_NUMBER_MIN = 0;
	/**
	 * The upper bound, written in hex, is 65536 in decimal, so the declared inclusive range 0 to
	 * 65536 holds 65537 values, and the default 0 is its lower bound.
	 */
	int PIU_GROUP_NUMBER_MAX = 0x10000;
	int PIU_GROUP_NUMBER_DEFAULT = 0;
	String AVAILABILITY_STATUS = "availabilityStatus";
	String RESERVED_BY = "reservedBy";
	String PM_PROCESSOR_LOAD = "pmProcessorLoad";
	String ALLOWED_SEQ_RESTARTS = "allowedSeqRestarts";
	/**
	 * allowedSeqRestarts has a default of 3 but no MIN or MAX constant, so nothing in this
	 * interface limits the value passed to setAllowedSeqRestarts.
	 */
	int ALLOWED_SEQ_RESTARTS_DEFAULT = 3;
	String HW_TEST_RESULT = "hwTestResult";
	String HW_TEST_STATUS = "hwTestStatus";
	String GREEN_LED = "greenLed";
	String RED_LED = "redLed";
	String YELLOW_LED = "yellowLed";
	String UNIT_TYPE = "unitType";
	/**
	 * unitType must be 1 to 12 characters long, so unlike userLabel an empty string falls outside
	 * its declared bounds, and the attribute is read-only.
	 */
	int UNIT_TYPE_MIN_LENGTH = 1;
	int UNIT_TYPE_MAX_LENGTH = 12;
	String MAINTENANCE_INDICATOR = "maintenanceIndicator";
	String FAULT_INDICATOR = "faultIndicator";
	String OPERATIONAL_INDICATOR = "operationalIndicator";
	String STATUS_INDICATOR = "statusIndicator";
	String PM_PROCESSOR_CORE_LOAD = "pmProcessorCoreLoad";
	/**
	 * Bounds the length of the int array getPmProcessorCoreLoad returns to between 0 and 32
	 * entries.
	 */
	int PM_PROCESSOR_CORE_LOAD_SEQ_MIN_LENGTH = 0;
	int PM_PROCESSOR_CORE_LOAD_SEQ_MAX_LENGTH = 32;
	String PM_SWITCH_INGRESS_DISCARDS = "pmSwitchIngressDiscards";
	String PM_SWITCH_INGRESS_LOAD = "pmSwitchIngressLoad";
	String SIGNATURE_VALIDATION_SERVICE = "signatureValidationService";
	String POSITION_REF = "positionRef";
	/**
	 * The default is null rather than a reference, so code reading positionRef must allow for a
	 * null result.
	 */
	ManagedObject POSITION_REF_DEFAULT = null;
	String TYPE_NAME = "PlugInUnit";

	String getUserLabel(Coordinator coordinator) throws MoAccessException;

	void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException;

	int getAdministrativeState(Coordinator coordinator)
			throws MoAccessException;

	void setAdministrativeState(int value, Coordinator coordinator)
			throws MoAccessException;

	int getOperationalState(Coordinator coordinator) throws MoAccessException;

	String getProductType(Coordinator coordinator) throws MoAccessException;

	/**
	 * piuType has only a getter here, although Fan and PfmUnit also declare setPiuType.
	 */
	ManagedObject getPiuType(Coordinator coordinator) throws MoAccessException;

	int getPiuGroupNumber(Coordinator coordinator) throws MoAccessException;

	void setPiuGroupNumber(int value, Coordinator coordinator)
			throws MoAccessException;

	int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException;

	ManagedObject[] getReservedBy(Coordinator coordinator)
			throws MoAccessException;

	int getPmProcessorLoad(Coordinator coordinator)
			throws MoAccessException;

	int getAllowedSeqRestarts(Coordinator coordinator)
			throws MoAccessException;

	void setAllowedSeqRestarts(int value, Coordinator coordinator)
			throws MoAccessException;

	String getHwTestResult(Coordinator coordinator) throws MoAccessException;

	int getHwTestStatus(Coordinator coordinator) throws MoAccessException;

	int getGreenLed(Coordinator coordinator) throws MoAccessException;

	int getRedLed(Coordinator coordinator) throws MoAccessException;

	int getYellowLed(Coordinator coordinator) throws MoAccessException;

	String getUnitType(Coordinator coordinator) throws MoAccessException;

	int getMaintenanceIndicator(Coordinator coordinator)
			throws MoAccessException;

	int getFaultIndicator(Coordinator coordinator) throws MoAccessException;

	int getOperationalIndicator(Coordinator coordinator)
			throws MoAccessException;

	int getStatusIndicator(Coordinator coordinator)
			throws MoAccessException;

	int[] getPmProcessorCoreLoad(Coordinator coordinator)
			throws MoAccessException;

	int getPmSwitchIngressDiscards(Coordinator coordinator)
			throws MoAccessException;

	int getPmSwitchIngressLoad(Coordinator coordinator)
			throws MoAccessException;

	int getSignatureValidationService(Coordinator coordinator)
			throws MoAccessException;

	ManagedObject getPositionRef(Coordinator coordinator)
			throws MoAccessException;

	void setPositionRef(ManagedObject value, Coordinator coordinator)
			throws MoAccessException;

	void actionManualRestart(int restartLevel, int reasonCode,
			String reason, Coordinator coordinator)
			throws MoAccessException;

	/**
	 * The six delivery-note fields, deliveryDate included, are passed as separate Strings with no
	 * declared length or format bounds, while actionReadRepairDelivNote returns a note as a single
	 * Struct.
	 */
	void actionWriteRepairDelivNote(String firstLogicalDeliveryNote,
			String productNumber, String productRevision,
			String serialNumber, String deliveryDate, String deliveredBy,
			Coordinator coordinator) throws MoAccessException;

	Struct actionReadRepairDelivNote(Coordinator coordinator)
			throws MoAccessException;

	/**
	 * The prepare action and the remove action take only the Coordinator and return nothing, so a
	 * caller learns of a failure through MoAccessException rather than through a return value.
	 */
	void actionReconfigureProgramPrepare(Coordinator coordinator)
			throws MoAccessException;

	void actionRemoveDisabledPrograms(Coordinator coordinator)
			throws MoAccessException;

}

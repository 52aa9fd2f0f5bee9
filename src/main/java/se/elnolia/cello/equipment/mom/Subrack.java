/*
 * Declares the Subrack managed-object interface: attribute-name constants with bounds and
 * defaults, accessors that each take a Coordinator and may throw MoAccessException, and two slot
 * actions. Most attributes are read-only here; userLabel, administrativeProductData,
 * subrackPosition, cabinetPosition and numberOfDenibDevices are the five with setters. Structured
 * values such as product data and power measurements are typed as the generic Struct.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface Subrack {
	
	public static final String SUBRACK_ID = "SubrackId";
	public static final String USER_LABEL = "userLabel";
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	/**
	 * switchModule is a ManagedObject reference with a null default and a getter only.
	 */
	public static final String SWITCH_MODULE = "switchModule";
	public static final ManagedObject SWITCH_MODULE_DEFAULT = null;
	public static final String SUBRACK_TYPE = "subrackType";
	public static final String PRODUCT_TYPE = "productType";
	public static final String ADMINISTRATIVE_PRODUCT_DATA = "administrativeProductData";
	/**
	 * The administrativeProductData default is a null Struct, not a Struct with empty elements.
	 */
	public static final Struct ADMINISTRATIVE_PRODUCT_DATA_DEFAULT = null;
	public static final String SUBRACK_POSITION = "subrackPosition";
	public static final String SUBRACK_POSITION_DEFAULT = "";
	public static final String CABINET_POSITION = "cabinetPosition";
	public static final String CABINET_POSITION_DEFAULT = "";
	/**
	 * numberOfSlots runs 1..28 and defaults to its maximum, 28; it has no setter, and the
	 * interface's only slot operations are actionAddSlots and actionRemoveSlots.
	 */
	public static final String NUMBER_OF_SLOTS = "numberOfSlots";
	public static final int NUMBER_OF_SLOTS_MIN = 1;
	public static final int NUMBER_OF_SLOTS_MAX = 28;
	public static final int NUMBER_OF_SLOTS_DEFAULT = 28;
	public static final String OPERATIONAL_PRODUCT_DATA = "operationalProductData";
	public static final String RESERVED_BY = "reservedBy";
	public static final String SUBRACK_PROD_TYPE_REF = "subrackProdTypeRef";
	public static final ManagedObject SUBRACK_PROD_TYPE_REF_DEFAULT = null;
	public static final String SUBRACK_NUMBER = "subrackNumber";
	/**
	 * subrackNumber spans 0..65535, exactly the range of an unsigned 16-bit value (2^16 − 1 =
	 * 65535), while its getter returns a Java int.
	 */
	public static final int SUBRACK_NUMBER_MIN = 0;
	public static final int SUBRACK_NUMBER_MAX = 65535;
	public static final int SUBRACK_NUMBER_DEFAULT = 0;
	public static final String POWER_MEASUREMENTS = "powerMeasurements";
	/**
	 * maxPowerDissipation and powerMeasurements have getters only and no declared bounds on
	 * Subrack.
	 */
	public static final String MAX_POWER_DISSIPATION = "maxPowerDissipation";
	public static final String NUMBER_OF_DENIB_DEVICES = "numberOfDenibDevices";
	/**
	 * numberOfDenibDevices allows -1 below zero and defaults to it, so the range is -1..10 and a
	 * reader must handle a negative value.
	 */
	public static final int NUMBER_OF_DENIB_DEVICES_MIN = -1;
	public static final int NUMBER_OF_DENIB_DEVICES_MAX = 10;
	public static final int NUMBER_OF_DENIB_DEVICES_DEFAULT = -1;
	public static final String TYPE_NAME = "Subrack";
	
	public String getUserLabel(Coordinator coordinator) throws MoAccessException;	
	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;	
	public ManagedObject getSwitchModule(Coordinator coordinator) throws MoAccessException;	
	public int getSubrackType(Coordinator coordinator) throws MoAccessException;	
	public String getProductType(Coordinator coordinator) throws MoAccessException;	
	public Struct getAdministrativeProductData(Coordinator coordinator) throws MoAccessException;	
	public void setAdministrativeProductData(Struct administrativeProductData, Coordinator coordinator) throws MoAccessException;	
	public String getSubrackPosition(Coordinator coordinator) throws MoAccessException;	
	public void setSubrackPosition(String subrackPosition, Coordinator coordinator) throws MoAccessException;	
	public String getCabinetPosition(Coordinator coordinator) throws MoAccessException;	
	public void setCabinetPosition(String cabinetPosition, Coordinator coordinator) throws MoAccessException;	
	public int getNumberOfSlots(Coordinator coordinator) throws MoAccessException;	
	public Struct getOperationalProductData(Coordinator coordinator) throws MoAccessException;	
	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;	
	public ManagedObject getSubrackProdTypeRef(Coordinator coordinator) throws MoAccessException;	
	public int getSubrackNumber(Coordinator coordinator) throws MoAccessException;	
	public Struct getPowerMeasurements(Coordinator coordinator) throws MoAccessException;	
	public int getMaxPowerDissipation(Coordinator coordinator) throws MoAccessException;	
	public int getNumberOfDenibDevices(Coordinator coordinator) throws MoAccessException;	
	public void setNumberOfDenibDevices(int numberOfDenibDevices, Coordinator coordinator) throws MoAccessException;	
	
	/**
	 * Both actions take an int argument and return nothing; no bounds constant is declared for
	 * that argument, though numberOfSlots itself is limited to 1..28.
	 */
	public void actionRemoveSlots(int numberOfSlots, Coordinator coordinator) throws MoAccessException;	
	public void actionAddSlots(int numberOfSlots, Coordinator coordinator) throws MoAccessException;	
	
}

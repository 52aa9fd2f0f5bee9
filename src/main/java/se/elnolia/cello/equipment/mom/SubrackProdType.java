/*
 * Declares the SubrackProdType managed-object interface: attribute-name constants with bounds and
 * defaults, and accessors that each take a Coordinator and may throw MoAccessException. Only
 * userLabel has a setter; every other attribute is read-only through this interface.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface SubrackProdType {
	
	/**
	 * boardPositions is typed as a generic Struct and defaults to null.
	 */
	public static final String BOARD_POSITIONS = "boardPositions";
	public static final Struct BOARD_POSITIONS_DEFAULT = null;
	public static final String DEF_NUMBER_OF_SLOTS = "defNumberOfSlots";
	/**
	 * defNumberOfSlots shares the 1..28 range of numberOfSlots on Subrack but declares no default.
	 */
	public static final int DEF_NUMBER_OF_SLOTS_MIN = 1;
	public static final int DEF_NUMBER_OF_SLOTS_MAX = 28;
	/**
	 * fanConfiguration and transmissionType are returned as int with no declared bounds or
	 * defaults.
	 */
	public static final String FAN_CONFIGURATION = "fanConfiguration";
	/**
	 * The same attribute name, maxPowerDissipation, appears on Subrack without bounds; here it is
	 * bounded 0..100000 with default 0.
	 */
	public static final String MAX_POWER_DISSIPATION = "maxPowerDissipation";
	public static final int MAX_POWER_DISSIPATION_MIN = 0;
	public static final int MAX_POWER_DISSIPATION_MAX = 100000;
	public static final int MAX_POWER_DISSIPATION_DEFAULT = 0;
	public static final String PRODUCT_DATA = "productData";
	public static final String RESERVED_BY = "reservedBy";
	/**
	 * SUBRACK_PROD_TYPE_ID names the identifying attribute and has no accessor.
	 */
	public static final String SUBRACK_PROD_TYPE_ID = "SubrackProdTypeId";
	public static final String TRANSMISSION_TYPE = "transmissionType";
	public static final String USER_LABEL = "userLabel";
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	public static final String TYPE_NAME = "SubrackProdType";
	
	public Struct getBoardPositions(Coordinator coordinator) throws MoAccessException;	
	public int getDefNumberOfSlots(Coordinator coordinator) throws MoAccessException;	
	public int getFanConfiguration(Coordinator coordinator) throws MoAccessException;	
	public int getMaxPowerDissipation(Coordinator coordinator) throws MoAccessException;	
	public Struct getProductData(Coordinator coordinator) throws MoAccessException;	
	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;	
	public int getTransmissionType(Coordinator coordinator) throws MoAccessException;	
	public String getUserLabel(Coordinator coordinator) throws MoAccessException;	
	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;	
	
}

/*
 * Declares the Slot managed-object interface: attribute-name constants with bounds and defaults,
 * read-only and writable accessors, and one action. Each method takes a Coordinator as its last
 * argument and may throw MoAccessException.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface Slot {
	
	public static final String SLOT_ID = "SlotId";
	public static final String USER_LABEL = "userLabel";
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	/**
	 * slotState, slotNumber, reservedBy, productData and activeSwAllocation have getters but no
	 * setters, and none of them declares a default or a bound.
	 */
	public static final String SLOT_STATE = "slotState";
	public static final String SLOT_NUMBER = "slotNumber";
	public static final String RESERVED_BY = "reservedBy";
	/**
	 * productData comes back as a generic Struct rather than a typed class.
	 */
	public static final String PRODUCT_DATA = "productData";
	/**
	 * Besides userLabel, upgradeGroupId and upgradeGroupTypeName are the only writable attributes,
	 * defaulting to 0 and the empty string.
	 */
	public static final String UPGRADE_GROUP_ID = "upgradeGroupId";
	public static final int UPGRADE_GROUP_ID_DEFAULT = 0;
	public static final String UPGRADE_GROUP_TYPE_NAME = "upgradeGroupTypeName";
	public static final String UPGRADE_GROUP_TYPE_NAME_DEFAULT = "";
	public static final String ACTIVE_SW_ALLOCATION = "activeSwAllocation";
	public static final String TYPE_NAME = "Slot";
	
	public String getUserLabel(Coordinator coordinator) throws MoAccessException;	
	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;	
	public int getSlotState(Coordinator coordinator) throws MoAccessException;	
	public int getSlotNumber(Coordinator coordinator) throws MoAccessException;	
	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;	
	public Struct getProductData(Coordinator coordinator) throws MoAccessException;	
	public int getUpgradeGroupId(Coordinator coordinator) throws MoAccessException;	
	public void setUpgradeGroupId(int upgradeGroupId, Coordinator coordinator) throws MoAccessException;	
	public String getUpgradeGroupTypeName(Coordinator coordinator) throws MoAccessException;	
	public void setUpgradeGroupTypeName(String upgradeGroupTypeName, Coordinator coordinator) throws MoAccessException;	
	public ManagedObject getActiveSwAllocation(Coordinator coordinator) throws MoAccessException;	
		
	/**
	 * The action takes no input besides the Coordinator and returns nothing.
	 */
	public void actionUpdateConfiguration(Coordinator coordinator) throws MoAccessException;	
	
}

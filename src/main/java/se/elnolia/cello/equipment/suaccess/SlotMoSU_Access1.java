package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.equipment.MultipleSwAllocationsAllowed;
import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Access interface for the Slot Mo.
 */
public interface SlotMoSU_Access1 extends MultipleSwAllocationsAllowed{
    // Default type name
    public static final String SU_TYPE_NAME = "Slot";
    
    /** 
     * This read method can be used to get the active allocation' MO.
	 * @param crt Transaction local context.
     * @return ManagedObject.
     * @throws MoAccessException
     */
    ManagedObject getActiveSwAllocation(Coordinator crt) throws MoAccessException;

    /**
	 * This read method is used retrieve the Asci port number associated with the slot
	 * @param crt Transaction local context.
     * @return int Returns the Asci port number associated with the slot.
     * @throws MoAccessException
     */
    int getAsciPortNumber(Coordinator crt) throws MoAccessException;
    
    /**
     * This read method shall return the product number for the PIU currently inserted into the slot.
	 * @param crt Transaction local context.
     * @return String Returns the product number for the PIU currently inserted into the slot
     * or an empty String if there is no PIU inserted.
     * @throws MoAccessException
     */
    String getProductNumber(Coordinator crt) throws MoAccessException;

    /**
     * This method is to retrieve the currently reserved by.
	 * @param crt Transaction local context.
     * @return List of ManagedObjects.
     * @throws MoAccessException
     */
    ManagedObject[] getReservedBy(Coordinator crt) throws MoAccessException;

    /**
	 * This read method can be used to get the revision state of the PIU
	 * inserted into the slot.
	 * @param crt Transaction local context.
     * @return String Returns the revision state of the PIU inserted into the slot.
     * @throws MoAccessException
     */
    String getRState(Coordinator crt) throws MoAccessException;

    /**
	 * This read method is used retrieve the slot number associated with this
	 * slot.
	 * @param crt Transaction local context.
	 * @return int Returns the slot number associated with this
	 *         slot.
     * @throws MoAccessException
     */
    int getSlotNumber(Coordinator crt) throws MoAccessException;

    /**
     * This read method can be used to get the state of the slot.
	 * @param crt Transaction local context.
     * @return int Returns the state of the slot. See: PlugInUnit for defined
     * values.
     * @throws MoAccessException
     */
    int getSlotState(Coordinator crt) throws MoAccessException;
    
    /**
     * Helper method to navigate to the parent subrack object
	 * @param crt Transaction local context.
     * @return the parent subrack MO
     * @throws MoAccessException
     */
    SubrackMoSU_Access getSubrackMo(Coordinator crt) throws MoAccessException;
    
    /**
     * This read method can be used to get the currently used allocation' MO.
	 * @param crt Transaction local context.
     * @return the allocation' MO.
     * @throws MoAccessException
     */
	ManagedObject getSwAllocation(Coordinator crt) throws MoAccessException;
	
    /**
     * This read method shall be used to get the UpgradeGroupId
	 * @param crt Transaction local context.
     * @return int Returns the upgrade group id or something else if it is not set
     * @throws MoAccessException
     */

    int getUpgradeGroupId(Coordinator crt) throws MoAccessException;
    
    /**
     * This read method shall be used to get the UpgradeGroupTypeName
	 * @param crt Transaction local context.
     * @return String Returns the upgrade group type name or the empty string if it is not set
     * @throws MoAccessException
     */
    String getUpgradeGroupTypeName(Coordinator crt) throws MoAccessException;
    /**
     * Takes no coordinator and throws no MoAccessException, so the alarm is raised outside the
     * transaction.
     */
    void raiseAutoConfigurationAlarm(AdditionalInfo additionalInfo[]);

}

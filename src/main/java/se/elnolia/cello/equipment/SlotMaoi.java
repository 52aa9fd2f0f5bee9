package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Slot operations beyond the MOM attributes: position, upgrade group and calculated software
 * allocation.
 */
public interface SlotMaoi {

    /**
     * Returns the slot position of the SlotMo.
     *
     * @param context the coordinator
     * @return slot position
     * @throws MoAccessException
     */
    public int getSlotPosition(Coordinator context) throws MoAccessException;

    /**
     * Gets the upgrade group id.
     *
     * @param context the coordinator
     * @return upgrade group ID
     * @throws MoAccessException
     */
    public int getUpgradeGroupId(Coordinator context) throws MoAccessException;

    /**
     * Sets the upgrade group id.
     *
     * @param context the coordinator
     * @throws MoAccessException
     */
    public void setUpgradeGroupId(int upgradeGroupId, Coordinator context) throws MoAccessException;

    /**
     * Gets the upgrade group type name.
     *
     * @param context the coordinator
     * @return upgrade group type name
     * @throws MoAccessException
     */
    public String getUpgradeGroupTypeName(Coordinator context) throws MoAccessException;

    /**
     * Sets the upgrade group type name.
     *
     * @param context the coordinator
     * @throws MoAccessException
     */
    public void setUpgradeGroupTypeName(String upgradeGroupTypeName, Coordinator context) throws MoAccessException;

    /**
     * Returns the calculated sw allocation.
     *
     * @param context the coordinator
     * @return the sw allocation
     * @throws MoAccessException
     */
    public ManagedObject getCalculatedSwAllocation(Coordinator context) throws MoAccessException;

    /**
     * Returns the calculated sw allocation for SU.
     *
     * @param context the coordinator
     * @return the sw allocation
     * @throws MoAccessException
     */
    public ManagedObject getCalculatedSwAllocationForSU(Coordinator context) throws MoAccessException;

}

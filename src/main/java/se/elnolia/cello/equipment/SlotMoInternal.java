package se.elnolia.cello.equipment;

import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.managedelement.SwAllocationReservable;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Package-internal slot operations; a slot is Reservable and can also be reserved for software
 * allocation.
 */
public interface SlotMoInternal extends SlotMo, Reservable,
        SwAllocationReservable {
    /**
     * @param additionalInfo additional information for the alarm
     */
    void raiseAutoConfigurationAlarm(AdditionalInfo[] additionalInfo);

    void clearAutoConfigurationAlarm();
    
    /**
     * Coordinator-based like the other getters, so it is read within the caller's transaction.
     */
    int getAsciPortNumber(Coordinator context)
            throws MoAccessException;        

    String getType();

    /**
     * Returns the SlotMo's attribute Slot Number
     *
     * @param context
     *            The coordinator used.
     * @return The slot number
     * @throws MoAccessException
     *             Any exceptions shall be encapsulated in a MoAccessException
     */
    int getSlotNumber(Coordinator context) throws MoAccessException;

    /**
     * This API does not take a coordinator, hence it is not part of a transaction
     */
    String getPreviousSerialNo();

	/**
	 * The old allocation is passed in so the active one can be updated against it.
	 */
	void updateActiveSwAllocation(ManagedObject oldSwAlloc, Coordinator context) throws MoAccessException;

	ManagedObject[] getSwAllocations(Coordinator context) throws MoAccessException;

	void startAutoConfiguration();
}

package se.elnolia.cello.equipment;

/**
 * Slot occupancy states; the values 0, 1 and 2 are distinct.
 */
public interface SlotState {

    //Slot States
    
    /**
     * Slot State indicating that the slot is free for use.
     */
    int FREE                = 0;
    
    /**
     * Slot State indicating that there is a plugin unit installed in the slot.
     */
    int USED                = 1;
    
    /**
     * Slot State indicating the slot is covered by the plugin unit in another slot.
     */
    int COVERED_BY_PIU      = 2;

}

package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Access interface for the Slot Mo.
 */
public interface SlotMoSU_Access3{
    
	
    /**
     * Integrated hardware category value.
     */
    public static final int TRUE_IH_CATEGORY_1 = 1;
    
    /**
     * Integrated hardware category value.
     */
    public static final int TRUE_IH_CATEGORY_2 = 2;
    
    /**
     * Integrated hardware category value.
     */
    public static final int TRUE_IH_CATEGORY_1_EXTERNAL = 3;

	
	
    /**
     * This read method shall be used to retrieve the integrated hardware category
	 * @param crt Transaction local context.
     * @return int Returns the integrated hardware category or something else if it is not set
     * @throws MoAccessException
     */
    int getIntegratedHardware(Coordinator crt) throws MoAccessException;
}

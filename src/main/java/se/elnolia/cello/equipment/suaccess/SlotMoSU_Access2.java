package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Access interface for the Slot Mo.
 */
public interface SlotMoSU_Access2{
    
    /**
     * This read method shall return the product number for the PIU currently inserted into the slot.
	 * @param crt Transaction local context.
     * @return String Returns the product number for the PIU currently inserted into the slot
     * or an empty String if there is no PIU inserted.
     * @throws MoAccessException
     */
    String getProductNumberOpt(Coordinator crt) throws MoAccessException;
    
    /**
     * This read method can be used to get the RSTATE of the slot. Return Optionally
	 * @param crt Transaction local context.
     * @return String Returns the RSTATE
     * or an empty String if the attribute is not set.
     * @throws MoAccessException
     */
    String getRStateOpt(Coordinator crt) throws MoAccessException;
}

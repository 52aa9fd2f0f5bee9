/*
 * Declares slot and plug-in unit operations: one boolean check on a slot and three updates run
 * under a transaction Coordinator, with all four reporting failure through MO_HandlerException.
 */
package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.equipment.GenericUpgradeablePlugInUnit;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.suaccess.SlotMoSU_Access;
import se.elnolia.cello.managedelement.meaccess.MO_HandlerException;
import se.elnolia.cello.transaction.Coordinator;

public interface PIU_MO_HandlerAccess
{
	boolean isJVM_Slot(SlotMoSU_Access theSlotSU)
            throws MO_HandlerException;

    void updateJVM_PIUs(SlotMoSU_Access oldTheSlotSU, SlotMoSU_Access newTheSlotSU, Coordinator aCoordinator)
            throws MO_HandlerException;

	/**
	 * Of the two overloads, this one works from a unit plus its type and the next works from a
	 * slot alone.
	 */
	void updatePIU_Resource(GenericUpgradeablePlugInUnit piuSU, PiuTypeAccess piuType, Coordinator aCoordinator) throws MO_HandlerException;
    void updatePIU_Resource(SlotMoSU_Access slotMu, Coordinator aCoordinator) throws MO_HandlerException;
}

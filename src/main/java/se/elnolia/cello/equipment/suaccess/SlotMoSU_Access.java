package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Access interface for the Slot Mo.
 */
public interface SlotMoSU_Access extends ManagedObject, SU_Access,SlotMoSU_Access1,SlotMoSU_Access2,SlotMoSU_Access3{
	
}

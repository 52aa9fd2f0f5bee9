package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;

/**
 * Access interface for the Slot Mo Factory.
 */
public interface SlotMoFactorySU_Access extends SU_Access{
    
}

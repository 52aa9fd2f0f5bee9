package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;

/**
 * Access interface for Program Mo Factory
 * 
 */
public interface ProgramMoFactorySU_Access extends SU_Access,ProgramMoFactorySU_Access1{
}

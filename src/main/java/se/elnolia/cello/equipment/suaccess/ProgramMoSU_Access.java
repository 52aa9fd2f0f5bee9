package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Access interface for Program Mo
 * 
 */
public interface ProgramMoSU_Access extends ManagedObject, SU_Access,ProgramMoSU_Access1,ProgramMoSU_Access2,ProgramMoSU_Access3{
    
}

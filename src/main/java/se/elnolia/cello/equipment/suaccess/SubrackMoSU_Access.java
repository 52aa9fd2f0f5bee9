/*
 * Merges ManagedObject, SU_Access and the three SubrackMoSU_Access interfaces into the Subrack
 * access type.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;
import se.elnolia.cello.moframework.ManagedObject;

public interface SubrackMoSU_Access extends ManagedObject, SU_Access,SubrackMoSU_Access1,SubrackMoSU_Access2,SubrackMoSU_Access3{
}

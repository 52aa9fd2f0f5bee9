/*
 * Merges ManagedObject, SU_Access and three SubrackProdTypeMoSU_Access interfaces into one access
 * type.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;
import se.elnolia.cello.moframework.ManagedObject;

public interface SubrackProdTypeMoSU_Access extends ManagedObject, SU_Access, SubrackProdTypeMoSU_Access1,SubrackProdTypeMoSU_Access2,SubrackProdTypeMoSU_Access4 {
}

/*
 * Merges ManagedObject, SU_Access and EquipmentMoSU_Access1 into one type, adding no members of
 * its own.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;
import se.elnolia.cello.moframework.ManagedObject;

public interface EquipmentMoSU_Access extends ManagedObject, SU_Access,EquipmentMoSU_Access1 {
}

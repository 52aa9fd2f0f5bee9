/*
 * Merges ManagedObject, SU_Access and JvmMoSU_Access1 into one access type for the JVM.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;
import se.elnolia.cello.moframework.ManagedObject;

public interface JvmMoSU_Access extends ManagedObject, SU_Access,JvmMoSU_Access1 {
}

/*
 * Merges ManagedObject, SU_Access, SU_ConditionalAccess and FanMoSU_Access1 into the single access
 * type for a fan.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;
import se.elnolia.cello.managedelement.suaccess.SU_ConditionalAccess;
import se.elnolia.cello.moframework.ManagedObject;

public interface FanMoSU_Access extends ManagedObject, SU_Access, SU_ConditionalAccess ,FanMoSU_Access1 {
}

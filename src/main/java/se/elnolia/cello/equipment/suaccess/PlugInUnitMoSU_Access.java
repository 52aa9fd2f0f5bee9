/*
 * Merges ManagedObject, SU_Access, SU_ConditionalAccess and the three PlugInUnitMoSU_Access
 * interfaces into the plug-in unit access type.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;
import se.elnolia.cello.managedelement.suaccess.SU_ConditionalAccess;
import se.elnolia.cello.moframework.ManagedObject;

public interface PlugInUnitMoSU_Access extends ManagedObject, SU_Access ,SU_ConditionalAccess,PlugInUnitMoSU_Access1,PlugInUnitMoSU_Access2,PlugInUnitMoSU_Access3{
}

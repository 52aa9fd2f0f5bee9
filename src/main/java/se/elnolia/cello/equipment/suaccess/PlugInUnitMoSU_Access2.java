/*
 * Declares no members, so extending it adds nothing to PlugInUnitMoSU_Access.
 */
package se.elnolia.cello.equipment.suaccess;

public interface PlugInUnitMoSU_Access2{

}

package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.PlugInUnit;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * This interface defines the MO. PlugInUnitMo Defines the publicly visible
 * constants and actions for the MO.
 */
public interface PlugInUnitMo extends ManagedObject, PlugInUnitMaoi, PlugInUnit
{
}

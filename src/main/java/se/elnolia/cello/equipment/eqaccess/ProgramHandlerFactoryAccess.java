package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.equipment.GenericUpgradeablePlugInUnit;

/**
 * Gives access to the program handler of a plug-in unit.
 */
public interface ProgramHandlerFactoryAccess
{
	/**
	 * Returns the program handler for the given plug-in unit.
	 */
	ProgramHandlerAccess getProgramHandlerAccess(GenericUpgradeablePlugInUnit plugInUnit);
}

/*
 * Single callback receiving a plug-in unit access object and the int state that was just set.
 */
package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.equipment.suaccess.PlugInUnitMoSU_Access;

public interface PIU_OperStateListenerAccessInterface {
	void operStateHasBeenSet(PlugInUnitMoSU_Access instance, int state);
}

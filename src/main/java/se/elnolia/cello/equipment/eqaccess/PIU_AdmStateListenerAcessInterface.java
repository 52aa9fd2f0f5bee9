/*
 * Single callback that receives the upgradeable plug-in unit whose adm state has been set.
 */
package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.equipment.GenericUpgradeablePlugInUnit;

public interface PIU_AdmStateListenerAcessInterface {
	void admStateHasBeenSet(GenericUpgradeablePlugInUnit plugInUnit);
}

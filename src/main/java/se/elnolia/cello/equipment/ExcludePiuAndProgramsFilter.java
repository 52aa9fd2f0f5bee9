package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFilter;

/**
 * Accepts every managed object except plug-in units and programs.
 */
public class ExcludePiuAndProgramsFilter implements MoFilter {

	/**
	 * Rejects GenericProgramBase and PlugInUnitMo instances, including subtypes; every other
	 * object, null included, is accepted.
	 */
	public boolean accept(ManagedObject mo) {
		if (mo instanceof GenericProgramBase
				|| mo instanceof PlugInUnitMo) {
			return false;
		}
		return true;
	}

}

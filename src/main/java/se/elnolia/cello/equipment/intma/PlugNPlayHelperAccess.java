package se.elnolia.cello.equipment.intma;

import se.elnolia.cello.equipment.PlugNPlayListener;

/**
 * This interface represents an access class which can be used to call access
 * methods of MAO classes that InternalHardwareManager is allowed to access
 * (listed in its Capsule annotation ManagedObjectsAccessed) without this being
 * detectable by generation tools.
 * 
 * 
 */
public interface PlugNPlayHelperAccess {

	/**
	 * Registers callback to be told about changes to fType.
	 */
	void supervisePiuType(final PiuTypeAccess fType,
	        final PlugNPlayListener callback);

}

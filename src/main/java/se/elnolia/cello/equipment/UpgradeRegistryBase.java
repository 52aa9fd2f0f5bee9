package se.elnolia.cello.equipment;

/**
 * Registry that collects the MO type names to be treated as plug-in units.
 */
public interface UpgradeRegistryBase {

	/**
	 * @param aMoType the type name of the MO
	 */
	public abstract void addPlugInUnitMoTypeName(final String aMoType);

}

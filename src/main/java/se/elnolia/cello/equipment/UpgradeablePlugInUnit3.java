package se.elnolia.cello.equipment;

/**
 * An upgradeable plug in unit that is able to have multipe SwAllocations
 * 
 * @see SwAllocationMarker
 */
public interface UpgradeablePlugInUnit3 extends GenericUpgradeablePlugInUnit,MultipleSwAllocationsAllowed
{
}

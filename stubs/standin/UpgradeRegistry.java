/* Plain stand-in for the software upgrade's registry service (UpgradeRegistryBase): takes the MO
   type names that are to be upgraded as plug-in units and keeps nothing, as nothing here reads them. */
package standin;

import se.elnolia.cello.equipment.UpgradeRegistryBase;

public class UpgradeRegistry implements UpgradeRegistryBase {

    public void addPlugInUnitMoTypeName(String aMoType) {
    }
}

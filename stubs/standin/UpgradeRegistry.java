/* Plain stand-in for the software upgrade's registry service (UpgradeRegistryBase): keeps the MO
   type names that are to be upgraded as plug-in units. */
package standin;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.equipment.UpgradeRegistryBase;

public class UpgradeRegistry implements UpgradeRegistryBase {

    private final List<String> names = new ArrayList<String>();

    public synchronized void addPlugInUnitMoTypeName(String aMoType) {
        if (aMoType != null && !names.contains(aMoType)) {
            names.add(aMoType);
        }
    }
}

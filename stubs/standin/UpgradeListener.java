/* Plain stand-in for the software upgrade's listeners that a PlugInUnit tells when its
   administrative state has been set and when its operational state changed; Node's `call` hands
   this one in for the argument `listener`. Each callback prints one line:
   "upgrade: admStateHasBeenSet <LDN>", "upgrade: operStateHasBeenSet <LDN> <state>". */
package standin;

import se.elnolia.cello.equipment.GenericUpgradeablePlugInUnit;
import se.elnolia.cello.equipment.eqaccess.PIU_AdmStateListenerAcessInterface;
import se.elnolia.cello.equipment.eqaccess.PIU_OperStateListenerAccessInterface;
import se.elnolia.cello.equipment.suaccess.PlugInUnitMoSU_Access;

public class UpgradeListener implements PIU_AdmStateListenerAcessInterface, PIU_OperStateListenerAccessInterface {

    static final UpgradeListener INSTANCE = new UpgradeListener();

    public void admStateHasBeenSet(GenericUpgradeablePlugInUnit plugInUnit) {
        System.out.println("upgrade: admStateHasBeenSet " + plugInUnit.getLocalDistinguishedName());
    }

    public void operStateHasBeenSet(PlugInUnitMoSU_Access instance, int state) {
        System.out.println("upgrade: operStateHasBeenSet " + instance.getLocalDistinguishedName() + " " + state);
    }
}

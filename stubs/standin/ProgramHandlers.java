/* Plain stand-in for the software management's program handler service
   (ProgramHandlerFactoryAccess): each request on a unit's programs prints
   "program handler: <method> <LDN of the unit>". */
package standin;

import se.elnolia.cello.equipment.GenericUpgradeablePlugInUnit;
import se.elnolia.cello.equipment.eqaccess.ProgramHandlerAccess;
import se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess;
import se.elnolia.cello.transaction.Coordinator;

public class ProgramHandlers implements ProgramHandlerFactoryAccess {

    public ProgramHandlerAccess getProgramHandlerAccess(final GenericUpgradeablePlugInUnit plugInUnit) {
        return new ProgramHandlerAccess() {
            public void removeDisabledPrograms(Coordinator c) {
                print("removeDisabledPrograms", plugInUnit);
            }

            public void reconfigurePrograms(Coordinator c) {
                print("reconfigurePrograms", plugInUnit);
            }
        };
    }

    private static void print(String method, GenericUpgradeablePlugInUnit unit) {
        System.out.println("program handler: " + method + " "
                + (unit == null ? "null" : unit.getLocalDistinguishedName()));
        System.out.flush();
    }
}

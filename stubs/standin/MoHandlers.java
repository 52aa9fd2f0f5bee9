/* Plain stand-in for the software management's MO handler service (MO_HandlerFactoryAccess): each
   request prints "MO handler: <method> <LDN> [<LDN>]"; every product is allowed and no slot is a
   JVM slot. */
package standin;

import se.elnolia.cello.equipment.GenericUpgradeablePlugInUnit;
import se.elnolia.cello.equipment.eqaccess.MO_HandlerFactoryAccess;
import se.elnolia.cello.equipment.eqaccess.PIU_MO_HandlerAccess;
import se.elnolia.cello.equipment.eqaccess.PiuTypeMO_HandlerAccess;
import se.elnolia.cello.equipment.eqaccess.RPU_MO_HandlerAccess;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.suaccess.ProgramMoSU_Access;
import se.elnolia.cello.equipment.suaccess.SlotMoSU_Access;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.transaction.Coordinator;

public class MoHandlers implements MO_HandlerFactoryAccess, PIU_MO_HandlerAccess, RPU_MO_HandlerAccess,
        PiuTypeMO_HandlerAccess {

    public PIU_MO_HandlerAccess getPIU_MO_HandlerAccess() {
        return this;
    }

    public RPU_MO_HandlerAccess getRPU_MO_HandlerAccess() {
        return this;
    }

    public PiuTypeMO_HandlerAccess getPiuTypeMO_HandlerAccess() {
        return this;
    }

    public boolean isJVM_Slot(SlotMoSU_Access slot) {
        return false;
    }

    public void updateJVM_PIUs(SlotMoSU_Access oldSlot, SlotMoSU_Access newSlot, Coordinator c) {
        print("updateJVM_PIUs " + ldn(oldSlot) + " " + ldn(newSlot));
    }

    public void updatePIU_Resource(GenericUpgradeablePlugInUnit piu, PiuTypeAccess piuType, Coordinator c) {
        print("updatePIU_Resource " + (piu == null ? "null" : piu.getLocalDistinguishedName()) + " "
                + ldn(piuType));
    }

    public void updatePIU_Resource(SlotMoSU_Access slot, Coordinator c) {
        print("updatePIU_Resource " + ldn(slot));
    }

    public void reliableProgramCreated(ProgramMoSU_Access program, Coordinator c) {
        print("reliableProgramCreated " + ldn(program));
    }

    public void reliableProgramDeleted(ProgramMoSU_Access program, Coordinator c) {
        print("reliableProgramDeleted " + ldn(program));
    }

    public void verifyThatProductNumberAndRevisionIsAllowed(String productNumber, String productRevision) {
    }

    private static String ldn(ManagedObject mo) {
        return mo == null ? "null" : mo.getLocalDistinguishedName();
    }

    private static void print(String line) {
        System.out.println("MO handler: " + line);
        System.out.flush();
    }
}

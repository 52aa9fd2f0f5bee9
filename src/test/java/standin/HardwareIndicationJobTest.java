/*
 * Tests how device indications reach MOs. Fault and alarm indications, addressed by FRO id or by
 * LDN, raise and cease alarms on a Fan, a PlugInUnit and the Subrack. A slot notify auto-creates a
 * PlugInUnit only while ManagedElementData allows auto configuration, and that also moves
 * Equipment lastHwPiChange. State indications turn into notifications, and unknown codes or ids
 * print nothing.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class HardwareIndicationJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    private static final String SR = EQ + ",Subrack=1";
    private static final String PIU = SR + ",Slot=1,PlugInUnit=1";
    private static final String FAN = SR + ",Fan=1";
    private static final String PIU_TYPE = "ManagedElement=1,PiuType=";

    /**
     * Set once in setup. The "ind <name> <id>" lines address their MO by this FRO id rather than
     * by LDN.
     */
    private static String fanId;
    private static String srId;

    /** A subrack with a board in slot 1 (its switch-core unit) and a fan. */
    @BeforeClass
    public static void subrackBoardAndFan() {
        // Builds a subrack with fan configuration 2, the scb board in slot 1 with its
        // SwitchCoreUnit, and a fan. PiuType gpb's product number, ROJ2, is what the later slot
        // notify names.
        String out = Commands.run(Commands.switchedSubrack(2)) + Commands.run(
                Commands.piuType("scb", "ROJ1"), Commands.piuType("fan", "BFD2"), Commands.piuType("gpb", "ROJ2"),
                "create " + PIU + " piuType=" + PIU_TYPE + "scb",
                "create " + PIU + ",SwitchCoreUnit=1",
                "create " + FAN + " piuType=" + PIU_TYPE + "fan");
        assertFalse(out, out.contains("error:"));
        fanId = Commands.froId(FAN);
        srId = Commands.froId(SR);
    }

    @Test
    public void faultsRaiseAndCeaseAlarmsAndABoardIsConfigured() throws InterruptedException {
        String out = Commands.run(
                "ind OsaXpFaultInd " + fanId + " 2",
                "ind OsaXpFanAlarmInd " + fanId + " 4",
                "ind OsaXpFanAlarmCeasedInd " + fanId + " 4",
                "ind OsaXpFaultCeasedInd " + fanId + " 2",
                "ind " + PIU + " fault=5",
                "ind " + PIU + " ceased=5",
                "ind OsaSrFaultInd " + srId + " 2",
                "ind OsaSrFaultCeasedInd " + srId + " 2");
        // Each raise is followed by a cease of the same code, and the cease prints the same alarm
        // text. The fan's two alarms cease in the reverse order of raising.
        assertEquals("alarm raised: " + FAN + " Auxiliary Unit Processor HW Fault\n"
                + "alarm raised: " + FAN + " Left Fan Stopped\n"
                + "alarm ceased: " + FAN + " Left Fan Stopped\n"
                + "alarm ceased: " + FAN + " Auxiliary Unit Processor HW Fault\n"
                + "alarm raised: " + PIU + " Plug-In Unit HW Failure\n"
                + "alarm ceased: " + PIU + " Plug-In Unit HW Failure\n"
                + "alarm raised: " + SR + " Power Failure Right Slot\n"
                + "alarm ceased: " + SR + " Power Failure Right Slot\n", out);

        String before = Commands.run("get " + EQ + " lastHwPiChange");
        // Lets a second pass so that the later lastHwPiChange stamp can differ.
        Thread.sleep(1100);
        // Auto configuration is switched back off at the end, so the slot notify in the other test
        // is refused whichever test runs first.
        out = Commands.run(
                "set ManagedElement=1,ManagedElementData=1 autoConfigurationAllowed=true",
                "ind OsaSlotNotifyInd " + Commands.froId(SR + ",Slot=5") + " ROJ2 R1A gpb 20200101 S1",
                "set ManagedElement=1,ManagedElementData=1 autoConfigurationAllowed=false",
                "get " + SR + ",Slot=5,PlugInUnit=5 piuType");
        // The notify for Slot=5 names product number ROJ2, which matches PiuType gpb, so
        // PlugInUnit=5 is created with that type.
        assertEquals("notification: ManagedElement=1,ManagedElementData=1 autoConfigurationAllowed=true\n"
                + "auto configuration: created " + SR + ",Slot=5,PlugInUnit=5 piuType=" + PIU_TYPE + "gpb\n"
                + "notification: ManagedElement=1,ManagedElementData=1 autoConfigurationAllowed=false\n"
                + "piuType=" + PIU_TYPE + "gpb\n", out);
        assertNotEquals(before, Commands.run("get " + EQ + " lastHwPiChange"));
    }

    @Test
    public void stateChangesNotifyAndUnmappedOrUnknownFaultsDoNothing() {
        // The four PlugInUnit lines yield exactly four notifications between them.
        // OsaXpAutoLockInd locks the fan, which shows as administrativeState=0.
        String out = Commands.run(
                "ind " + PIU + " operationalState=1 availabilityStatus=0",
                "ind " + PIU + " switchAtLockValue=1 switchAtLockResult=1",
                "ind " + PIU + " switchAtLockValue=0 switchAtLockResult=1",
                "ind " + PIU + " administrativeState=0",
                "ind OsaXpAutoLockInd " + fanId,
                "ind OsaXpFaultInd " + fanId + " 77",
                "ind OsaSrFaultInd 99999 1",
                "ind " + PIU + " fault=77",
                "ind OsaSlotNotifyInd " + Commands.froId(SR + ",Slot=6") + " ROJ2 R1A gpb 20200101 S1",
                "get " + SR + ",Slot=6 reservedBy");
        // Fault 77, the unknown id 99999 and the PlugInUnit fault=77 print nothing. The Slot=6
        // notify is refused while auto configuration is off, so the slot stays unreserved.
        assertEquals("notification: " + PIU + " operationalState=1\n"
                + "notification: " + PIU + " availabilityStatus=0\n"
                + "notification: " + PIU + " administrativeState=0\n"
                + "notification: " + PIU + " administrativeState=1\n"
                + "notification: " + FAN + " administrativeState=0\n"
                + "auto configuration: not allowed " + SR + ",Slot=6\n"
                + "reservedBy=\n", out);
    }
}

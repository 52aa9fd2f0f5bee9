/*
 * Tests Fan MOs on a switched Subrack=1. A fan is linked to the SwitchCoreUnit of slot 1 and
 * reserves both it and its PiuType. One test walks a fan through create, get, set, a piuType
 * change, the RestartFan action and delete, checking each reservation and the device request. The
 * other test checks the rule that critical exceeds high by more than 3, a unique fanNumber, and
 * the restart cause range.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

public class FanJobTest {

    private static final String SR = "ManagedElement=1,Equipment=1,Subrack=1";
    private static final String SCU = SR + ",Slot=1,PlugInUnit=1,SwitchCoreUnit=1";
    private static final String FAN = SR + ",Fan=1";
    private static final String PIU_TYPE = "ManagedElement=1,PiuType=";

    /** A subrack for two fans (fanConfiguration 3) with the switch-core unit of slot 1. */
    @BeforeClass
    public static void subrackWithScu() {
        // Builds a subrack with fan configuration 3 on SwitchModule=1, the PiuTypes scb, fan and
        // fan2, the scb board in slot 1 and its SwitchCoreUnit.
        String out = Commands.run(Commands.switchedSubrack(3)) + Commands.run(
                Commands.piuType("scb", "ROJ1"), Commands.piuType("fan", "BFD2"), Commands.piuType("fan2", "BFD3"),
                "create " + SR + ",Slot=1,PlugInUnit=1 piuType=" + PIU_TYPE + "scb",
                "create " + SCU);
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void createGetSetRestartDelete() {
        String out = Commands.run(
                "create " + FAN + " piuType=" + PIU_TYPE + "fan administrativeState=1 hdlcAddress=9 fanNumber=2"
                        + " highAirTempAlarmLimit=40 criticalAirTempAlarmLimit=50");
        // The FRO id is read after the create because the device request printed by RestartFan
        // names the fan by that id.
        String id = Commands.froId(FAN);
        out += Commands.run(
                "get " + FAN + " administrativeState fanNumber hdlcAddress highAirTempAlarmLimit"
                        + " criticalAirTempAlarmLimit piuType connectedToScu",
                "get " + SCU + " reservedBy",
                "set " + FAN + " administrativeState=0 highAirTempAlarmLimit=45 criticalAirTempAlarmLimit=60",
                "set " + FAN + " piuType=" + PIU_TYPE + "fan2",
                "get " + FAN + " administrativeState highAirTempAlarmLimit criticalAirTempAlarmLimit piuType",
                "get " + PIU_TYPE + "fan reservedBy",
                "action " + FAN + " RestartFan 1",
                "delete " + FAN,
                "get " + SCU + " reservedBy",
                "get " + PIU_TYPE + "fan2 reservedBy");
        // connectedToScu prints the SwitchCoreUnit LDN followed by ";null". Only the three value
        // changes notify, and the piuType set is silent. After the switch to fan2, PiuType fan is
        // released. After the delete, both the SwitchCoreUnit and fan2 read empty reservedBy.
        assertEquals("administrativeState=1\nfanNumber=2\nhdlcAddress=9\nhighAirTempAlarmLimit=40\n"
                + "criticalAirTempAlarmLimit=50\npiuType=" + PIU_TYPE + "fan\nconnectedToScu=" + SCU + ";null\n"
                + "reservedBy=" + FAN + "\n"
                + "notification: " + FAN + " administrativeState=0\n"
                + "notification: " + FAN + " highAirTempAlarmLimit=45\n"
                + "notification: " + FAN + " criticalAirTempAlarmLimit=60\n"
                + "administrativeState=0\nhighAirTempAlarmLimit=45\ncriticalAirTempAlarmLimit=60\n"
                + "piuType=" + PIU_TYPE + "fan2\nreservedBy=\n"
                + "device: OsaXpRestartReq " + id + " cause=1\nreservedBy=\nreservedBy=\n", out);
    }

    @Test
    public void limitsFanNumberAndRestartCauseRefused() {
        // The first Fan=2 create is refused because 53 is not greater than 50 + 3 = 53. The second
        // Fan=2 takes the defaults, fanNumber 1 and critical limit 57. Fan=3 then clashes on
        // fanNumber 1.
        String out = Commands.run(
                "create " + SR + ",Fan=2 piuType=" + PIU_TYPE + "fan highAirTempAlarmLimit=50 criticalAirTempAlarmLimit=53",
                "create " + SR + ",Fan=2 piuType=" + PIU_TYPE + "fan",
                "create " + SR + ",Fan=3 piuType=" + PIU_TYPE + "fan fanNumber=1",
                "set " + SR + ",Fan=2 criticalAirTempAlarmLimit=50",
                "action " + SR + ",Fan=2 RestartFan 3",
                "get " + SR + ",Fan=2 fanNumber criticalAirTempAlarmLimit",
                "get " + PIU_TYPE + "fan reservedBy",
                "delete " + SR + ",Fan=2");
        // The same limit error is expected twice: once from the first create and once from setting
        // criticalAirTempAlarmLimit=50 on Fan=2.
        String limit = "error: IllegalAttributeValueException: criticalAirTempAlarmLimit must be greater than"
                + " highAirTempAlarmLimit + 3 (Fan)\n";
        // RestartFan with cause 3 is out of range. The get shows that the refused set left 57 in
        // place, and the final delete prints nothing.
        assertEquals(limit
                + "error: IllegalAttributeValueException: Fan MO already configured at fanNumber: 1 (Fan.fanNumber)\n"
                + limit
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"Restart cause value\", moType=\"Fan\"\n"
                + "fanNumber=1\ncriticalAirTempAlarmLimit=57\nreservedBy=" + SR + ",Fan=2\n", out);
    }
}

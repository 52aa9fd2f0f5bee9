/*
 * Checks the CaxFanUnit MOs that the node makes on its own when a CAX subrack is created. Both
 * units already exist without any create command and are read, set and changed by a device
 * indication. A user create, a delete, an out-of-range value, a wrong type and a set of a
 * read-only attribute are each answered with a single error line.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

public class CaxFanUnitJobTest {

    private static final String SR = "ManagedElement=1,Equipment=1,Subrack=5";
    private static final String FAN = SR + ",CaxFanUnit=1";

    /** A CAX subrack (fanConfiguration 5) makes the two fan units. */
    @BeforeClass
    public static void subrack() {
        // Product type 5 with transmission type 5 and fan configuration 5. The extra text starts
        // with a space because it is appended directly after subrackType=1.
        String out = Commands.run(Commands.subrack(5, 5, 5, "CAX", " subrackNumber=31"));
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void madeBySubrackGetSetAndDeviceChange() {
        String out = Commands.run(
                "get " + FAN + " administrativeState connectedToBoard position operationalState",
                "get " + SR + ",CaxFanUnit=2 connectedToBoard position",
                "get " + SR + ",Slot=1 reservedBy",
                "set " + FAN + " administrativeState=1 userLabel=fan",
                "get " + FAN + " administrativeState userLabel",
                "ind " + FAN + " administrativeState=2");
        // The units are made with fixed placement: unit 1 at Left on Slot=1 and unit 2 at Right on
        // Slot=4. Unit 1 reserves Slot=1. The ind line prints a notification in the same form as a
        // set does.
        assertEquals("administrativeState=0\nconnectedToBoard=" + SR + ",Slot=1\nposition=Left\noperationalState=0\n"
                + "connectedToBoard=" + SR + ",Slot=4\nposition=Right\n"
                + "reservedBy=" + FAN + "\n"
                + "notification: " + FAN + " administrativeState=1\n"
                + "administrativeState=1\nuserLabel=fan\n"
                + "notification: " + FAN + " administrativeState=2\n", out);
    }

    @Test
    public void createDeleteRefusedAndValuesChecked() {
        String out = Commands.run(
                "create " + SR + ",CaxFanUnit=3",
                "delete " + SR + ",CaxFanUnit=2",
                "set " + SR + ",CaxFanUnit=2 administrativeState=3",
                "set " + SR + ",CaxFanUnit=2 userLabel=3",
                "set " + SR + ",CaxFanUnit=2 position=Left");
        // position can be read by get, but a set of it is answered as no such attribute.
        // administrativeState=3 fails the range [0, 1, 2].
        assertEquals("error: MoCanNotBeCreatedException: CaxFanUnit\n"
                + "error: UndeletableMoException: MO can not be deleted: mo=\"" + SR + ",CaxFanUnit=2\"\n"
                + "error: ValueOutOfRangeException: administrativeState is 3, allowed [0, 1, 2]: attribute=\"administrativeState\", moType=\"CaxFanUnit\"\n"
                + "error: WrongAttributeTypeException: Wrong attribute type: attribute=\"userLabel\", moType=\"CaxFanUnit\"\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"position\", moType=\"CaxFanUnit\"\n", out);
    }
}

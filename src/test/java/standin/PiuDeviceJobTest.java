/*
 * Tests PiuDevice under a PlugInUnit in a CAX subrack. The first test covers create with
 * attributes, set with its notifications, device indications, a manual restart passed to the
 * device, and delete. The second covers the checks that refuse bad values, a wrong parent and
 * deleting a reserved device. Static setup creates subrack 5 and its board, and each test uses its
 * own PiuDevice id, 1 or 2.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class PiuDeviceJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    private static final String PIU = EQ + ",Subrack=5,Slot=1,PlugInUnit=1";

    @BeforeClass
    public static void board() {
        // The two batches are joined so that one assertion checks both for errors.
        String out = Commands.run(Commands.subrack(5, 5, 5, "CAX", " subrackNumber=31")) + Commands.run(
                Commands.piuType("1", "\"ROJ 2\""),
                "create " + PIU + " piuType=ManagedElement=1,PiuType=1");
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void createGetSetRestartDelete() {
        String dev = PIU + ",PiuDevice=1";
        // The number following the device action code changes from run to run, so it is replaced
        // with "id" before comparing.
        String out = Commands.run(
                "create " + dev + " administrativeState=0 userLabel=dev",
                "get " + dev + " administrativeState operationalState availabilityStatus deviceId userLabel",
                "set " + dev + " administrativeState=1",
                "set " + dev + " administrativeState=2",
                "ind " + dev + " operationalState=1 availabilityStatus=3 deviceId=4",
                "get " + dev + " administrativeState operationalState availabilityStatus deviceId",
                "action " + dev + " ManualRestart 1 30 info",
                "delete " + dev,
                "list").replaceAll("(device: \\w+ action \\d+) \\d+", "$1 id");
        String n = "notification: " + dev + " ";
        // set administrativeState=1 notifies 1, but set 2 notifies 0, and the later get reads 0.
        // Only the prefix is compared because list prints every object on the node.
        assertTrue(out, out.startsWith("administrativeState=0\noperationalState=0\navailabilityStatus=0\ndeviceId=0\nuserLabel=dev\n"
                + n + "administrativeState=1\n" + n + "administrativeState=0\n"
                + "administrativeState=0\noperationalState=1\navailabilityStatus=3\ndeviceId=4\n"
                + "device: OsaDeviceResource action 1 id restartRank=1 restartReason=30 restartInfo=\"info\"\nManagedElement=1\n"));
        // After the delete the list holds no line for the device.
        assertFalse(out, out.contains(dev + "\n"));
    }

    @Test
    public void valueChecksParentAndDeleteRefusedWhileReserved() {
        String dev = PIU + ",PiuDevice=2";
        // The create with administrativeState=3 fails, so the plain create that follows gives the
        // default 1. The restart is rejected for reason 4 and for rank 5 under different attribute
        // names. A SwAllocation that lists the device in reservedMos blocks its delete.
        String out = Commands.run(
                "create " + dev + " administrativeState=3",
                "create " + dev + " foo=1",
                "create " + EQ + ",Subrack=5,Slot=2,PiuDevice=2",
                "create " + dev,
                "get " + dev + " administrativeState",
                "set " + dev + " userLabel=7",
                "action " + dev + " ManualRestart 1 4 info",
                "action " + dev + " ManualRestart 5 0 info",
                "create ManagedElement=1,SwAllocation=1 reservedMos=" + dev,
                "delete " + dev);
        assertEquals("error: ValueOutOfRangeException: administrativeState is 3, allowed 0..2: attribute=\"administrativeState\", moType=\"PiuDevice\"\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"foo\", moType=\"PiuDevice\"\n"
                + "error: IllegalParentException: the parent must be of type [PlugInUnit], not " + EQ + ",Subrack=5,Slot=2\n"
                + "administrativeState=1\n"
                + "error: WrongAttributeTypeException: Wrong attribute type: attribute=\"userLabel\", moType=\"PiuDevice\"\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"PiuRestartReasonvalue\", moType=\"PiuDevice\"\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"PiuRestartRankvalue\", moType=\"PiuDevice\"\n"
                + "error: MoReservedNotDeletableException: " + dev + " is reserved and can not be deleted\n", out);
    }
}

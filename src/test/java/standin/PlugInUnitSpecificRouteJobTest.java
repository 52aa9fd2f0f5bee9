/*
 * Runs a PlugInUnit end to end with the device property set to R10A. Indications are sent by name
 * with the board's resourceId, and repair notes read as absent until one is written. A second test
 * calls the proxy adapter directly inside a transaction that is rolled back in every case,
 * expecting the failure message to name setPiuGroupNumber.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.equipment.NonGenericPiuFroProxyAdapter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.transaction.CoordinatorImpl;

/** PlugInUnit on the specific route: the device offers R10A, so OsaPiuMgmntProxy talks to it. */
public class PlugInUnitSpecificRouteJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    private static final String PIU = EQ + ",Subrack=1,Slot=1,PlugInUnit=1";

    @BeforeClass
    public static void deviceOffersR10A() {
        // Set before any command of this class; it is a JVM-wide system property and is not
        // cleared here.
        System.setProperty("device.piu.pv", "R10A");
        String out = Commands.run(Commands.subrack(1, 3, 1, "SR", "")) + Commands.run(Commands.piuType("1", "\"ROJ 2\"") + " role=2");
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void roundTripThroughOsaPiuMgmntProxyWithTheDevicesIndications() {
        String out = Commands.run("create " + PIU + " piuType=ManagedElement=1,PiuType=1 piuGroupNumber=5 allowedSeqRestarts=2",
                "get " + PIU + " resourceId");
        // "resourceId=" is 11 characters, so the trimmed text after it is the id that the ind
        // commands below need.
        String id = out.substring(out.indexOf("resourceId=") + 11).trim();
        // The propagation indication with 1 0 yields operationalState=1 and availabilityStatus=0
        // notifications. OsaPiuAutoLockInd prints no line, yet the later get reads
        // administrativeState 0.
        out = Commands.run(
                "get " + PIU + " piuGroupNumber allowedSeqRestarts administrativeState",
                "set " + PIU + " administrativeState=1",
                "ind OsaPiu2OperStatePropagation " + id + " 1 0",
                "set " + PIU + " administrativeState=2",
                "ind OsaPiuAutoLockInd " + id,
                "set " + PIU + " piuGroupNumber=9",
                "get " + PIU + " administrativeState operationalState piuGroupNumber",
                "action " + PIU + " ReadRepairDelivNote",
                "action " + PIU + " WriteRepairDelivNote me SE T fault TR1 ref",
                "action " + PIU + " ReadRepairDelivNote",
                "delete " + PIU,
                "list");
        String n = "notification: " + PIU + " ";
        // The first ReadRepairDelivNote fails because no note exists yet; WriteRepairDelivNote
        // prints nothing on this route, and the second read returns the note.
        assertTrue(out, out.startsWith("piuGroupNumber=5\nallowedSeqRestarts=2\nadministrativeState=0\n"
                + n + "administrativeState=1\n"
                + n + "operationalState=1\n" + n + "availabilityStatus=0\n"
                + n + "administrativeState=2\n"
                + n + "piuGroupNumber=9\n"
                + "administrativeState=0\noperationalState=1\npiuGroupNumber=9\n"
                + "error: RepairDeliveryNoteDoesNotExistException: RepairDeliveryNoteDoesNotExist: msg=\"Repair Delivery Note Not Exists\"\n"
                + "{preparedBy=me;countryCode=SE;stateCode=T;descriptionOfFault=fault;trNumber=TR1;reference=ref;timeDate=null}\n"));
        assertFalse(out, out.contains(PIU + "\n"));
    }

    @Test
    public void failedGroupNumberSetNamesTheGroupNumber() throws Exception {
        Commands.run("list");
        CoordinatorImpl c = CoordinatorImpl.begin();
        try {
            // This call must throw FroRequestFailedException; any other exception propagates and
            // fails the test.
            NonGenericPiuFroProxyAdapter.instance(null, null).setAttribute(c, 999999, new SignedIntParameter("piuGroupNumber", 1));
        } catch (FroRequestFailedException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("setPiuGroupNumber"));
            return;
        } finally {
            // Rollback runs on the early return and on any exception alike, so the transaction
            // begun above never stays open.
            c.rollback();
        }
        // Reached only when the call returned normally.
        throw new AssertionError("no FroRequestFailedException");
    }
}

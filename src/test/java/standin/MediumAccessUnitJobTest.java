/*
 * Checks creation, attribute access, notifications and deletion rules of MediumAccessUnit under a
 * GeneralProcessorUnit, using the slot prefix and board setup of GeneralProcessorUnitJobTest. Each
 * test builds its GeneralProcessorUnits in slot numbers of its own. The tests therefore share node
 * state only through the count of MediumAccessUnits, which decides whether a delete is refused.
 * Results are compared as the exact text of errors, notifications and get output.
 */
package standin;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Deleting the last MediumAccessUnit of the node is refused: the operator's test runs first, on a node without one. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MediumAccessUnitJobTest {

    /**
     * A slot number is appended directly to this prefix, as in SLOT + "1".
     */
    private static final String SLOT = GeneralProcessorUnitJobTest.SLOT;

    @BeforeClass
    public static void setUp() {
        // Board setup is reused from the other test class, so the GeneralProcessorUnits below have
        // boards to be created on.
        GeneralProcessorUnitJobTest.boards();
    }

    @Test
    public void createGetSetNotifyAndDelete() {
        String gpu = SLOT + "1,PlugInUnit=1,GeneralProcessorUnit=1";
        String mau = gpu + ",MediumAccessUnit=1";
        String other = SLOT + "3,PlugInUnit=1,GeneralProcessorUnit=1,MediumAccessUnit=1";
        // The values sent with ind come back unchanged from get; attributes never indicated read
        // their defaults, an empty macAddress and 0 FCS errors.
        String out = Commands.run(
                "create " + gpu,
                "create " + mau + " userLabel=mau connectorLabel=eth0",
                "ind " + mau + " operationalState=1 availabilityStatus=0 linkSpeed=1000 duplexMode=1 operationalMode=2"
                        + " pmNoOfDot3StatsLateCollisions=3",
                "get " + mau + " userLabel connectorLabel operationalState availabilityStatus linkSpeed duplexMode"
                        + " operationalMode macAddress pmNoOfDot3StatsLateCollisions pmNoOfDot3StatsFCSErrors",
                "set " + mau + " userLabel=mau2",
                "ind " + mau + " macAddress=00:11:22:33:44:55",
                "get " + mau + " userLabel macAddress",
                "create " + SLOT + "3,PlugInUnit=1,GeneralProcessorUnit=1",
                "create " + other,
                "delete " + mau,
                "delete " + other);
        // Each GeneralProcessorUnit create emits minimumHdVolumeDFreespace=20. Creating the unit
        // and setting userLabel emit nothing, whereas the indicated macAddress does. Deleting mau
        // succeeds while other exists, and deleting other is then refused as the last one.
        assertEquals("notification: " + gpu + " minimumHdVolumeDFreespace=20\n"
                + "userLabel=mau\nconnectorLabel=eth0\noperationalState=1\navailabilityStatus=0\nlinkSpeed=1000\n"
                + "duplexMode=1\noperationalMode=2\nmacAddress=\npmNoOfDot3StatsLateCollisions=3\npmNoOfDot3StatsFCSErrors=0\n"
                + "notification: " + mau + " macAddress=00:11:22:33:44:55\nuserLabel=mau2\nmacAddress=00:11:22:33:44:55\n"
                + "notification: " + SLOT + "3,PlugInUnit=1,GeneralProcessorUnit=1 minimumHdVolumeDFreespace=20\n"
                + "error: MoCanNotBeDeletedException: The last MediumAccessUnit cannot be deleted\n", out);
    }

    @Test
    public void parentSiblingAndAttributeRules() {
        String gpu = SLOT + "4,PlugInUnit=1,GeneralProcessorUnit=1";
        // The batch tries, in order: a parent that is a PlugInUnit, a 129-character userLabel
        // against the 0..128 limit, and linkSpeed, which is not allowed at create. Only the third
        // create succeeds.
        String out = Commands.run(
                "create " + gpu,
                "create " + SLOT + "4,PlugInUnit=1,MediumAccessUnit=1",
                "create " + gpu + ",MediumAccessUnit=1 userLabel=" + "x".repeat(129),
                "create " + gpu + ",MediumAccessUnit=1 linkSpeed=10",
                "create " + gpu + ",MediumAccessUnit=1",
                "create " + gpu + ",MediumAccessUnit=2",
                "set " + gpu + ",MediumAccessUnit=1 connectorLabel=eth1",
                "get " + gpu + ",MediumAccessUnit=1 connectorLabel");
        // Only one MediumAccessUnit is allowed per GeneralProcessorUnit, so =2 is refused.
        // connectorLabel is refused on set but can still be read, and it reads Eth because create
        // gave none.
        assertEquals("notification: " + gpu + " minimumHdVolumeDFreespace=20\n"
                + "error: IllegalParentException: the parent must be of type [GeneralProcessorUnit], not " + SLOT + "4,PlugInUnit=1\n"
                + "error: ValueOutOfRangeException: length of userLabel is 129, allowed 0..128: attribute=\"userLabel\","
                + " moType=\"MediumAccessUnit\"\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"linkSpeed\", moType=\"MediumAccessUnit\"\n"
                + "error: MoCanNotBeCreatedException: at most 1 MediumAccessUnit MO(s) allowed under " + gpu + "\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"connectorLabel\", moType=\"MediumAccessUnit\"\n"
                + "connectorLabel=Eth\n", out);
    }

    @Test
    public void refusedBesideAFastEthernet() {
        String gpu = SLOT + "5,PlugInUnit=1,GeneralProcessorUnit=1";
        // The PlugInUnit and FastEthernet creates print nothing; the MediumAccessUnit beside the
        // FastEthernet is then refused with a range error whose attribute text carries the reason.
        String out = Commands.run(
                "create " + SLOT + "5,PlugInUnit=1 piuType=ManagedElement=1,PiuType=gpb",
                "create " + gpu,
                "create " + gpu + ",FastEthernet=1",
                "create " + gpu + ",MediumAccessUnit=1");
        assertEquals("notification: " + gpu + " minimumHdVolumeDFreespace=20\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"Not possible to configure both"
                + " MediumAccessUnit and FastEthernet under the same GeneralProcessorUnit\", moType=\"MediumAccessUnit\"\n", out);
    }
}

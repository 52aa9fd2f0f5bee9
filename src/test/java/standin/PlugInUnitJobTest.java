/*
 * Tests PlugInUnit on the generic route. The first test covers create with piuType reservation,
 * set and indicated states, manual restart, repair delivery notes, program-handler actions and
 * delete. The others cover positionRef reservation of a Shelf, value and create checks, delete
 * refusals, and the listener calls made for software upgrade. Static setup makes an Ethernet-cable
 * subrack 3, a CAX subrack 5, PiuType 1 with role=1 and PiuType 2 without a role. Each test uses
 * its own slot, so boards from one test do not collide with another's, and results are compared as
 * exact text.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

/** PlugInUnit on the generic FRO route (the device offers R11A). */
public class PlugInUnitJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    private static final String MP = "ManagedElement=1,PiuType=1";
    private static final String ET = "ManagedElement=1,PiuType=2";

    /** An Ethernet-cable subrack (type 3), a CAX one (type 5), an MP board type and an ET one. */
    @BeforeClass
    public static void subracksAndTypes() {
        String out = Commands.run(Commands.subrack(3, 3, 1, "SR", ""))
                + Commands.run(Commands.subrack(5, 5, 5, "CAX", " subrackNumber=31")) + Commands.run(
                Commands.piuType("1", "\"ROJ 2\"") + " role=1", Commands.piuType("2", "\"ROJ 4\""));
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void createLockUnlockRestartRepairNoteProgramsDelete() {
        String piu = EQ + ",Subrack=5,Slot=1,PlugInUnit=1";
        String out = Commands.run(
                "create " + piu + " piuType=" + MP + " administrativeState=0 userLabel=board piuGroupNumber=5"
                        + " allowedSeqRestarts=2 shutDownTimer=10");
        // The board's id, which appears in every device action line, is read only after the create
        // above.
        String id = Commands.froId(piu);
        // Expected restart line: rank 2 and reason 0 come from the ManualRestart arguments, and
        // the quoted info is passed on as is.
        String restart = "device: CelloPlugInUnit action 60 " + id + " restartRank=2 restartReason=0 restartInfo=\"by operator\"\n";
        out += Commands.run(
                "get " + MP + " reservedBy",
                "get " + piu + " userLabel piuGroupNumber allowedSeqRestarts shutDownTimer administrativeState"
                        + " operationalState availabilityStatus greenLed faultIndicator hwTestStatus hwTestResult",
                "ind " + piu + " pmProcessorLoad=42",
                "get " + piu + " pmProcessorLoad pmSwitchIngressDiscards pmSwitchIngressLoad",
                "set " + piu + " administrativeState=1",
                "set " + piu + " administrativeState=2",
                "ind " + piu + " administrativeState=0",
                "ind " + piu + " operationalState=1 availabilityStatus=0",
                "set " + piu + " piuGroupNumber=7 allowedSeqRestarts=1 userLabel=mp",
                "get " + piu + " administrativeState operationalState piuGroupNumber allowedSeqRestarts userLabel");
        // The restart goes through runUntil together with the line it should produce, and its
        // output is appended like any other batch.
        out += Commands.runUntil(restart, "action " + piu + " ManualRestart 2 0 \"by operator\"");
        // The second note has an empty trNumber, which reaches the device as a single space.
        out += Commands.run(
                "action " + piu + " WriteRepairDelivNote me SE R \"fan broken\" TR1 ref",
                "action " + piu + " ReadRepairDelivNote",
                "action " + piu + " WriteRepairDelivNote me SE R fan \"\" ref",
                "action " + piu + " ReadRepairDelivNote",
                "action " + piu + " ReconfigureProgramPrepare",
                "action " + piu + " RemoveDisabledPrograms",
                "delete " + piu,
                "get " + MP + " reservedBy");
        String n = "notification: " + piu + " ";
        // The set calls notify 1 and then 2, but the indicated administrativeState=0 emits nothing
        // and is what the later get reads. Of the last set, only piuGroupNumber and
        // allowedSeqRestarts notify, not userLabel. Counters never indicated read -2. The written
        // note fields are joined with ';' and read back with timeDate null. Deleting the board
        // clears MP's reservedBy.
        assertEquals("reservedBy=" + piu + "\n"
                + "userLabel=board\npiuGroupNumber=5\nallowedSeqRestarts=2\nshutDownTimer=10\nadministrativeState=0\n"
                + "operationalState=0\navailabilityStatus=0\ngreenLed=0\nfaultIndicator=0\nhwTestStatus=0\nhwTestResult=\n"
                + "pmProcessorLoad=42\npmSwitchIngressDiscards=-2\npmSwitchIngressLoad=-2\n"
                + n + "administrativeState=1\n" + n + "administrativeState=2\n"
                + n + "operationalState=1\n" + n + "availabilityStatus=0\n"
                + n + "piuGroupNumber=7\n" + n + "allowedSeqRestarts=1\n"
                + "administrativeState=0\noperationalState=1\npiuGroupNumber=7\nallowedSeqRestarts=1\nuserLabel=mp\n" + restart
                + "device: CelloPlugInUnit action 61 " + id + " deliveryNote=\"me;SE;R;fan broken;TR1;ref\"\n"
                + "device: CelloPlugInUnit action 62 " + id + "\n"
                + "{preparedBy=me;countryCode=SE;stateCode=R;descriptionOfFault=fan broken;trNumber=TR1;reference=ref;timeDate=null}\n"
                + "device: CelloPlugInUnit action 61 " + id + " deliveryNote=\"me;SE;R;fan; ;ref\"\n"
                + "device: CelloPlugInUnit action 62 " + id + "\n"
                + "{preparedBy=me;countryCode=SE;stateCode=R;descriptionOfFault=fan;trNumber= ;reference=ref;timeDate=null}\n"
                + "program handler: reconfigurePrograms " + piu + "\n"
                + "program handler: removeDisabledPrograms " + piu + "\n"
                + "reservedBy=\n", out);
    }

    @Test
    public void createWithPositionRefReservesTheShelfNullReleasesIt() {
        String piu = EQ + ",Subrack=5,Slot=3,PlugInUnit=3";
        String shelf = EQ + ",Shelf=1";
        String out = Commands.run("create " + shelf,
                "create " + piu + " piuType=" + ET + " positionRef=" + shelf,
                "get " + piu + " positionRef",
                "get " + shelf + " reservedBy",
                "set " + piu + " positionRef=null",
                "get " + shelf + " reservedBy");
        // positionRef reserves the Shelf, and setting it to null releases it, as the two
        // reservedBy reads show.
        assertEquals("positionRef=" + shelf + "\nreservedBy=" + piu + "\nreservedBy=\n", out);
    }

    @Test
    public void createRulesValueChecksAndDeleteRefusedWhileReservedOrUnlocked() {
        String piu = EQ + ",Subrack=5,Slot=2,PlugInUnit=1";
        // The first five creates fail, so ET stays unreserved. A second board in Slot=2 is
        // refused, and the board in Subrack=3 is refused by the Ethernet-cable rule quoted in the
        // expected text.
        String out = Commands.run(
                "create " + piu,
                "create " + piu + " piuType=" + EQ + ",Subrack=5",
                "create " + piu + " piuType=" + ET + " piuGroupNumber=65537",
                "create " + piu + " piuType=" + ET + " shutDownTimer=-1",
                "create " + piu + " piuType=" + ET + " foo=1",
                "get " + ET + " reservedBy",
                "create " + piu + " piuType=" + ET,
                "create " + EQ + ",Subrack=5,Slot=2,PlugInUnit=2 piuType=" + ET,
                "create " + EQ + ",Subrack=3,Slot=1,PlugInUnit=1 piuType=" + ET,
                "get " + piu + " allowedSeqRestarts",
                "set " + piu + " piuGroupNumber=65537",
                "set " + piu + " allowedSeqRestarts=256",
                "set " + piu + " administrativeState=3",
                "action " + piu + " ManualRestart 0 4 x",
                "action " + piu + " ManualRestart 4 0 x",
                "action " + piu + " ManualRestart 0 30 " + "x".repeat(81),
                "action " + piu + " ReadRepairDelivNote",
                "create ManagedElement=1,SwAllocation=1 reservedMos=" + piu,
                "delete " + piu,
                "delete ManagedElement=1,SwAllocation=1",
                "set " + piu + " administrativeState=1",
                "delete " + piu,
                "set " + piu + " administrativeState=0",
                "delete " + piu,
                "get " + ET + " reservedBy");
        // Common prefix of the range errors. The restart arguments are rejected for reason 4, then
        // rank 4, then an 81-character info.
        String range = "error: ValueOutOfRangeException: Value out of range: attribute=";
        String n = "notification: " + piu + " ";
        // allowedSeqRestarts defaults to 3. ReadRepairDelivNote is refused because PiuType=2 has
        // no MP/BP role. Delete fails while the SwAllocation reserves the board and again while it
        // is unlocked at administrativeState=1. Once it is locked with 0, delete succeeds and ET's
        // reservedBy clears. Deleting the SwAllocation prints nothing.
        assertEquals("error: AttrMissingAtCreateException: Mandatory attribute missing at create: attribute=\"piuType\", moType=\"PlugInUnit\"\n"
                + "error: WrongAttributeTypeException: Wrong attribute type: attribute=\"piuType\", moType=\"PlugInUnit\"\n"
                + range + "\"piuGroupNumber\", moType=\"PlugInUnit\"\n"
                + range + "\"shutDownTimer\", moType=\"PlugInUnit\"\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"foo\", moType=\"PlugInUnit\"\n"
                + "reservedBy=\n"
                + "error: MoCanNotBeCreatedException: PlugInUnit\n"
                + "error: OperationNotAllowedException: The PlugInUnit can not be created.  When transmissionType is"
                + " ETHERNET_CABLE and there is no InterPiuLink MO on the node, only one PlugInUnit MO is allowed. (PlugInUnit)\n"
                + "allowedSeqRestarts=3\n"
                + range + "\"piuGroupNumber\", moType=\"PlugInUnit\"\n"
                + range + "\"allowedSeqRestarts\", moType=\"PlugInUnit\"\n"
                + range + "\"administrativeState\", moType=\"PlugInUnit\"\n"
                + range + "\"PiuRestartReasonvalue\", moType=\"PlugInUnit\"\n"
                + range + "\"PiuRestartRankvalue\", moType=\"PlugInUnit\"\n"
                + range + "\"PiuRestartInfo\", moType=\"PlugInUnit\"\n"
                + "error: ActionNotAllowedException: This Action is supported for MP/BP role based boards only (PlugInUnit)\n"
                + "error: MoReservedNotDeletableException: PlugInUnit is reserved and can not be deleted\n"
                + n + "administrativeState=1\n"
                + "error: EquipException: Equipment: msg=\"Not possible to delete unlocked PlugInUnit\"\n"
                + n + "administrativeState=0\n"
                + "reservedBy=\n", out);
    }

    /** The software upgrade's listener is told of an operational-state change and of a lock the device confirmed. */
    @Test
    public void upgradeListenerToldOfOperStateAndOfTheSetAdministrativeState() {
        String piu = EQ + ",Subrack=5,Slot=4,PlugInUnit=1";
        // The listener is subscribed before the indication, so operStateHasBeenSet comes before
        // the state notifications. setAdministrativeStateUpgrade reports admStateHasBeenSet before
        // its own notification.
        String out = Commands.run("create " + piu + " piuType=" + ET + " administrativeState=1",
                "call " + piu + " subscribeForOperStateAVCs listener",
                "ind " + piu + " operationalState=1 availabilityStatus=0",
                "call " + piu + " setAdministrativeStateUpgrade 0 listener",
                "delete " + piu);
        String n = "notification: " + piu + " ";
        assertEquals("upgrade: operStateHasBeenSet " + piu + " 1\n" + n + "operationalState=1\n" + n + "availabilityStatus=0\n"
                + "upgrade: admStateHasBeenSet " + piu + "\n" + n + "administrativeState=0\n", out);
    }
}

/*
 * Checks that MOs come back after the restart command: each test writes with Commands.run,
 * restarts, and reads the same attributes again. The methods run in name order and share one node.
 * a_ makes and removes an EVO subrack first, and b_ builds NODE, snapshots GETS and demands
 * identical answers after restart plus working handlers afterwards. c_ reuses the Fan that b_ made
 * to show a recovery failure for stored data missing an attribute. Renaming a method changes this
 * order.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import se.elnolia.cello.moframework.MoData;

/** An EVO subrack (PfmUnits) cannot stand beside the others: it comes and goes first. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RestartJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    private static final String PIU = EQ + ",Subrack=1,Slot=1,PlugInUnit=1";
    private static final String FAN = EQ + ",Subrack=1,Fan=1";
    /**
     * Tail of a productData struct; callers open the struct with productNumber, and this tail
     * closes its brace.
     */
    private static final String PRODUCT = ";productRevision=R1A;productName=P;productInfo=x;productionDate=\"20200101\"}";

    /**
     * NODE splits the commands for subracks 3 and 5: element 0 of each goes in before Subrack=1,
     * element 1 after it.
     */
    private static final String[] SR3 = Commands.subrack(3, 3, 1, "P", "");
    private static final String[] SR5 = Commands.subrack(5, 5, 5, "P", " subrackNumber=31");

    /** One MO of each kind the jobs make (and the foreign ones they need). */
    private static final String[] NODE = {
        "create " + EQ + ",Shelf=1 userLabel=shelf",
        "create ManagedElement=1,SwitchModule=1 switchModuleNumber=0",
        "create " + EQ + ",SubrackProdType=1 transmissionType=1 defNumberOfSlots=28 fanConfiguration=2"
                + " productData={productNumber=BFD1" + PRODUCT,
        SR3[0], SR5[0],
        "create " + EQ + ",Subrack=1 subrackType=0 subrackProdTypeRef=" + EQ + ",SubrackProdType=1"
                + " switchModule=ManagedElement=1,SwitchModule=1 userLabel=sr1",
        SR3[1], SR5[1],
        Commands.piuType("gpb", "ROJ1") + " role=1", Commands.piuType("fan", "BFD2"),
        "create ManagedElement=1,LoadModule=1 productData={productNumber=CXC1" + PRODUCT,
        "create " + PIU + " piuType=ManagedElement=1,PiuType=gpb userLabel=piu",
        "create " + PIU + ",SwitchCoreUnit=1",
        "create " + FAN + " piuType=ManagedElement=1,PiuType=fan hdlcAddress=9",
        "create " + PIU + ",Program=1 loadModule=ManagedElement=1,LoadModule=1 startState=1",
        "create " + PIU + ",GeneralProcessorUnit=1 minimumHdVolumeDFreespace=30",
        "create " + PIU + ",GeneralProcessorUnit=1,MediumAccessUnit=1 userLabel=mau",
        "create " + PIU + ",PiuDevice=1 userLabel=dev",
        "create " + EQ + ",Subrack=1,Slot=2,PlugInUnit=1 piuType=ManagedElement=1,PiuType=gpb",
        "create " + EQ + ",Subrack=1,Slot=2,PlugInUnit=1,Cbu=1 userLabel=cbu",
        "create " + EQ + ",InterPiuLink=1 primaryPiuSlot=" + EQ + ",Subrack=3,Slot=1 secondaryPiuSlot="
                + EQ + ",Subrack=3,Slot=2 userLabel=link",
        "create " + EQ + ",Subrack=3,AppUnit=1 connectedToScx=" + EQ + ",Subrack=3,Slot=1 userLabel=app",
    };

    /**
     * Reads back every MO in NODE plus MOs that NODE does not create itself, such as Jvm=1, Slot=1
     * and CaxFanUnit=1. list comes first, so a missing or extra MO after restart also changes the
     * text.
     */
    private static final String[] GETS = {
        "list",
        "get " + EQ + " userLabel lastHwPiChange",
        "get " + EQ + ",Jvm=1 activePiuId",
        "get " + EQ + ",Shelf=1 userLabel",
        "get " + EQ + ",SubrackProdType=1 productData reservedBy",
        "get " + EQ + ",Subrack=1 userLabel subrackProdTypeRef switchModule numberOfSlots",
        "get " + EQ + ",Subrack=1,Slot=1 slotNumber",
        "get " + EQ + ",Subrack=5,CaxFanUnit=1 connectedToBoard position",
        "get " + PIU + " piuType userLabel administrativeState",
        "get " + FAN + " piuType hdlcAddress fanNumber connectedToScu",
        "get " + PIU + ",Program=1 loadModule startState",
        "get " + PIU + ",GeneralProcessorUnit=1 minimumHdVolumeDFreespace",
        "get " + PIU + ",GeneralProcessorUnit=1,MediumAccessUnit=1 userLabel",
        "get " + PIU + ",PiuDevice=1 userLabel administrativeState",
        "get " + EQ + ",Subrack=1,Slot=2,PlugInUnit=1,Cbu=1 userLabel operationalState",
        "get " + EQ + ",InterPiuLink=1 userLabel primaryPiuSlot secondaryPiuSlot",
        "get " + EQ + ",Subrack=3,AppUnit=1 userLabel connectedToScx",
    };

    @BeforeClass
    public static void start() {
        Commands.run();
    }

    @Test
    public void a_pfmUnitsComeBackWithTheirSubrack() {
        String pfm = EQ + ",Subrack=4,PfmUnit=1";
        // PfmUnit=1 must come back after the restart with the label set before it and a position
        // of LOWER. Deleting Subrack=4 and SubrackProdType=4 clears the EVO subrack before b_
        // builds NODE.
        String out = Commands.run(Commands.subrack(4, 4, 4, "P", "")) + Commands.run(
                "set " + pfm + " userLabel=pfm",
                "restart",
                "get " + pfm + " userLabel position",
                "delete " + EQ + ",Subrack=4",
                "delete " + EQ + ",SubrackProdType=4");
        assertEquals("userLabel=pfm\nposition=LOWER\n", out);
    }

    @Test
    public void b_everyKindComesBackAndAnswersAsBefore() {
        String out = Commands.run(NODE);
        // An error while building NODE would leave the later reads comparing the wrong state, so
        // it fails here first.
        assertFalse(out, out.contains("error:"));
        String before = Commands.run(GETS);
        assertFalse(before, before.contains("error:"));
        // restart must print nothing, and the GETS text, list included, must match character for
        // character.
        assertEquals(before, Commands.run("restart") + Commands.run(GETS));
        // froId gives the identifier by which the ind command addresses the subrack.
        String sr = Commands.froId(EQ + ",Subrack=1");
        // After restart the fault indication must still raise an alarm. The set on the Fan prints
        // no notification and the delete prints nothing, so only the alarm and the get show.
        out = Commands.run(
                "ind OsaSrFaultInd " + sr + " 1",
                "set " + FAN + " userLabel=fan",
                "delete " + PIU + ",PiuDevice=1",
                "get " + FAN + " userLabel");
        assertEquals("alarm raised: " + EQ + ",Subrack=1 Power Failure Left Slot\nuserLabel=fan\n", out);
    }

    /** The stored data of the Fan is replaced by one without hdlcAddress, as a store could hold it. */
    @Test
    public void c_storedDataWithoutAnAttributeFailsRecovery() throws Exception {
        // Picks the stored MoData whose LDN is the Fan made in b_. With no such entry, fan stays
        // null and getRevision below throws.
        MoData fan = null;
        for (MoData data : MoData.stored()) {
            if (data.getLocalDistinguishedName().equals(FAN)) {
                fan = data;
            }
        }
        MoData lacking = new MoData(FAN, "Fan", true, null);
        lacking.setRevision(fan.getRevision());
        // The new MoData keeps the Fan's LDN, type and stored revision, but hdlcAddress is not
        // among the attributes copied over.
        for (String name : new String[] {"userLabel", "connectedToScu", "piuType", "resourceId", "reservedBy"}) {
            lacking.registerPersistentAttr(fan.getAttribute(name));
        }
        // The restart reports the Fan's failed recovery as an IllegalStateException, and the Fan
        // is then absent. The PIU still answers, so one failed MO does not stop the others from
        // coming back.
        String out = Commands.run("restart", "get " + FAN + " userLabel", "get " + PIU + " userLabel");
        assertEquals("error: IllegalStateException: " + FAN + ": recovery of " + FAN
                + " failed: stored data lacks attribute hdlcAddress\n"
                + "error: MoNotFoundException: " + FAN + "\nuserLabel=piu\n", out);
    }
}

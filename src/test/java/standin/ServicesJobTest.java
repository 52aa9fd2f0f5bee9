/*
 * Exercises what happens on PIU creation, piuType change, restart and upgrade calls, all through
 * Commands.run and its printed output. The setup makes one subrack, a plain board in slot 1 and
 * five PiuTypes whose moConfiguration lists decide which subordinate MOs a PlugInUnit gets, then
 * turns auto configuration on. The tests use separate slots, so they leave one another alone.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.equipment.PiuMoExtend;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;

public class ServicesJobTest {

    private static final String SR = "ManagedElement=1,Equipment=1,Subrack=1";
    private static final String PIU_TYPE = "ManagedElement=1,PiuType=";

    /**
     * Appends extra create attributes after the command Commands.piuType builds; an empty more
     * adds only a trailing space.
     */
    private static String piuType(String name, String number, String more) {
        return Commands.piuType(name, number) + " " + more;
    }

    /**
     * One moConfiguration entry, holding identity 1, the hardware MO type to make and an empty
     * sub-parent LDN.
     */
    private static String config(String type) {
        return "{moIdentity=1;hardwareMoTypeName=" + type + ";hardwaresSubParentLDN=}";
    }

    @BeforeClass
    public static void subrackAndPiuTypes() {
        // gpb and gpb2 have role=1, and scb asks for a GeneralProcessorUnit without a role. odd
        // names an unknown type and a SwitchCoreUnit under X=1. gpb2's product number ROJ2 is what
        // the slot indication in the next test matches.
        String out = Commands.run(Commands.switchedSubrack(2)) + Commands.run(
                piuType("plain", "ROJ0", ""),
                "create " + SR + ",Slot=1,PlugInUnit=1 piuType=" + PIU_TYPE + "plain",
                piuType("gpb", "ROJ1", "role=1 moConfiguration=" + config("GeneralProcessorUnit")),
                piuType("gpb2", "ROJ2", "role=1 moConfiguration=" + config("GeneralProcessorUnit") + ";"
                        + config("SwitchCoreUnit")),
                piuType("scb", "ROJ3", "moConfiguration=" + config("GeneralProcessorUnit")),
                piuType("odd", "ROJ4", "moConfiguration=" + config("NoSuchType")
                        + ";{moIdentity=1;hardwareMoTypeName=SwitchCoreUnit;hardwaresSubParentLDN=X=1}"),
                "set ManagedElement=1,ManagedElementData=1 autoConfigurationAllowed=true");
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void subordinatesFollowThePiuTypeAndJvmFindsItsBoard() {
        // The locator must hand back a PiuMoExtend for that class.
        assertTrue(ServiceLocatorFacade.getRepository().getService(PiuMoExtend.class) instanceof PiuMoExtend);
        String piu = SR + ",Slot=5,PlugInUnit=5";
        String out = Commands.run(
                "create " + piu + " piuType=" + PIU_TYPE + "gpb",
                "ind OsaSlotNotifyInd " + Commands.froId(SR + ",Slot=5")
                        + " ROJ2 R1A gpb2 20200101 S1",
                "get " + piu + ",GeneralProcessorUnit=1 minimumHdVolumeDFreespace",
                "get " + piu + ",SwitchCoreUnit=1 reservedBy",
                "get ManagedElement=1,Equipment=1,Jvm=1 activePiuId");
        // Creating a gpb board makes GeneralProcessorUnit=1 and notifies its
        // minimumHdVolumeDFreespace of 20. The slot indication naming ROJ2 switches the board to
        // gpb2, which calls the MO and program handlers, reports the auto configuration and adds
        // SwitchCoreUnit=1. The existing GeneralProcessorUnit keeps its value, and activePiuId
        // names the slot 1 board.
        assertEquals("notification: " + piu + ",GeneralProcessorUnit=1 minimumHdVolumeDFreespace=20\n"
                + "MO handler: updatePIU_Resource " + piu + " " + PIU_TYPE + "gpb2\n"
                + "program handler: reconfigurePrograms " + piu + "\n"
                + "auto configuration: changed " + piu + " piuType=" + PIU_TYPE + "gpb2\n"
                + "minimumHdVolumeDFreespace=20\nreservedBy=\nactivePiuId=" + SR + ",Slot=1,PlugInUnit=1\n", out);
    }

    @Test
    public void subordinatesThatCannotBeMadeFailOrAreSkipped() {
        String out = Commands.run(
                "create " + SR + ",Slot=6,PlugInUnit=6 piuType=" + PIU_TYPE + "scb",
                "get " + PIU_TYPE + "scb reservedBy",
                "create " + SR + ",Slot=6,PlugInUnit=6 piuType=" + PIU_TYPE + "odd",
                "get " + SR + ",Slot=6,PlugInUnit=6 piuType");
        // scb's GeneralProcessorUnit is refused over its parent, so that create fails and scb is
        // left unreserved. With odd, the unknown type and the X=1 entry are skipped and the board
        // is created.
        assertEquals("error: IllegalParentException: GeneralProcessorUnit\nreservedBy=\npiuType=" + PIU_TYPE + "odd\n",
                out);
    }

    @Test
    public void aProgramFactoryRegisteredForAParentTypeMakesAndRecoversItsPrograms() {
        // TimingUnit=1 is the parent type here; the Program made under it must keep its label
        // across restart.
        String program = "ManagedElement=1,TimingUnit=1,Program=1";
        String out = Commands.run(
                "create ManagedElement=1,TimingUnit=1",
                "create " + program + " userLabel=tu",
                "restart",
                "get " + program + " userLabel");
        assertEquals("userLabel=tu\n", out);
    }

    @Test
    public void upgradeCallsOnAnMoAndOnAFactorySetWhatGetAnswers() {
        String piu = SR + ",Slot=1,PlugInUnit=1";
        String out = Commands.run(
                "call " + piu + " setPiuAttributes 1 ROJ9 R2A name 20210101 S9 3 4 1",
                "get " + piu + " administrativeState piuGroupNumber allowedSeqRestarts",
                "call SubrackProdType createMoAtUpgrade2 ManagedElement=1,Equipment=1 7 \"ROJ 7\" R1A seven 4 4",
                "get ManagedElement=1,Equipment=1,SubrackProdType=7 userLabel");
        // setPiuAttributes, called directly on the board, must show in later gets.
        // createMoAtUpgrade2 on the SubrackProdType factory prints the new MO's LDN, and that MO's
        // userLabel reads back as the name argument seven.
        assertEquals("administrativeState=1\npiuGroupNumber=3\nallowedSeqRestarts=4\n"
                + "ManagedElement=1,Equipment=1,SubrackProdType=7\nuserLabel=seven\n", out);
    }
}

/*
 * Tests Slot MOs, which subracks make for themselves. It covers default reads, operator sets,
 * hardware indications, the UpdateConfiguration action that starts an auto configuration scan,
 * operations refused on slots, and a reserved slot surviving RemoveSlots. The setup's Ethernet
 * Subrack=1 has 3 slots and its CAX Subrack=2 has four. The tests touch different slots, so their
 * order does not matter.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class SlotJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    /**
     * Slot 2 of the Ethernet subrack, used only by the first test.
     */
    private static final String SLOT = EQ + ",Subrack=1,Slot=2";

    /** An Ethernet subrack with 3 slots, and a CAX subrack whose slots 1 and 4 its CaxFanUnits reserve. */
    @BeforeClass
    public static void subracks() {
        String out = Commands.run("create " + EQ + ",SubrackProdType=1 transmissionType=3 defNumberOfSlots=3 fanConfiguration=2"
                + " productData={productNumber=ROJ1;productRevision=R1A;productName=SR}",
                "create " + EQ + ",Subrack=1 subrackType=0 subrackProdTypeRef=" + EQ + ",SubrackProdType=1",
                "create " + EQ + ",SubrackProdType=2 transmissionType=5 defNumberOfSlots=4 fanConfiguration=5"
                + " productData={productNumber=CAX1;productRevision=R1A;productName=CAX}",
                "create " + EQ + ",Subrack=2 subrackType=1 subrackNumber=15 subrackProdTypeRef=" + EQ + ",SubrackProdType=2");
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void getSetAndUpdateConfiguration() {
        String out = Commands.run(
                "get " + SLOT + " slotNumber slotState productData userLabel upgradeGroupId upgradeGroupTypeName reservedBy",
                "set " + SLOT + " userLabel=\"slot two\" upgradeGroupId=7 upgradeGroupTypeName=grp",
                "get " + SLOT + " userLabel upgradeGroupId upgradeGroupTypeName",
                "ind " + SLOT + " slotState=2 productData={productName=DUW3001;productNumber=\"KDU 137 1122\";productRevision=R2A}",
                "get " + SLOT + " slotState productData");
        // Defaults are 0 or empty, with an all-empty productData. After the ind the slot reports
        // slotState 1 and the product name as DUW 30 01. The other given fields appear as sent,
        // and serial number and production date stay empty.
        assertEquals("slotNumber=2\nslotState=0\n"
                + "productData={productName=;productNumber=;productRevision=;serialNumber=;productionDate=}\n"
                + "userLabel=\nupgradeGroupId=0\nupgradeGroupTypeName=\nreservedBy=\n"
                + "userLabel=slot two\nupgradeGroupId=7\nupgradeGroupTypeName=grp\n"
                + "slotState=1\nproductData={productName=DUW 30 01;productNumber=KDU 137 1122;productRevision=R2A;serialNumber=;productionDate=}\n",
                out);

        // the scan runs on its own thread after the commit and prints there
        String alarm = "alarm raised: " + SLOT + " Auto-Configuration of Board Not Possible\n";
        // runUntil is given the alarm line to wait for, because the scan prints from its own
        // thread. Auto configuration must be allowed before the action.
        out = Commands.runUntil(alarm, "set ManagedElement=1,ManagedElementData=1 autoConfigurationAllowed=true",
                "action " + SLOT + " UpdateConfiguration");
        // No PiuType in this class has product KDU 137 1122 R2A, so the scan logs that and raises
        // the alarm.
        assertTrue(out, out.endsWith("auto configuration: no PiuType for KDU 137 1122 R2A in " + SLOT + "\n" + alarm));
    }

    @Test
    public void operatorCannotCreateDeleteOrSetReadOnly() {
        String slot3 = EQ + ",Subrack=1,Slot=3";
        // 129 'x' characters exceed userLabel's 0..128. slotNumber is not settable, so set calls
        // it no such attribute. The final get shows slot 3 after the ind.
        String out = Commands.run("create " + EQ + ",Subrack=1,Slot=4",
                "delete " + slot3,
                "set " + slot3 + " slotNumber=5",
                "set " + slot3 + " userLabel=" + new String(new char[129]).replace('\0', 'x'),
                "ind " + slot3 + " slotState=3 productData={productName=X}",
                "get " + slot3 + " slotState productData");
        assertEquals("error: MoCanNotBeCreatedException: Slot\n"
                + "error: UndeletableMoException: MO can not be deleted: mo=\"" + slot3 + "\"\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"slotNumber\", moType=\"Slot\"\n"
                + "error: ValueOutOfRangeException: length of userLabel is 129, allowed 0..128: attribute=\"userLabel\", moType=\"Slot\"\n"
                + "slotState=2\nproductData={productName=;productNumber=;productRevision=;serialNumber=;productionDate=}\n", out);
    }

    /** A slot that a CaxFanUnit reserves can't be removed. */
    @Test
    public void reservedSlotStays() {
        // RemoveSlots 1 would take Slot=4, which CaxFanUnit=2 reserves, so the action is refused
        // and numberOfSlots stays 4.
        String out = Commands.run("get " + EQ + ",Subrack=2,Slot=4 reservedBy",
                "action " + EQ + ",Subrack=2 RemoveSlots 1",
                "get " + EQ + ",Subrack=2 numberOfSlots");
        assertEquals("reservedBy=" + EQ + ",Subrack=2,CaxFanUnit=2\n"
                + "error: MoReservedNotDeletableException: " + EQ + ",Subrack=2,Slot=4 is reserved by " + EQ
                + ",Subrack=2,CaxFanUnit=2 and can not be deleted\n"
                + "numberOfSlots=4\n", out);
    }
}

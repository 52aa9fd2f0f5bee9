/*
 * Tests InterPiuLink, which ties a primary Slot to a secondary Slot in another subrack and
 * reserves both. One test runs create, get, set, a device indication and delete. The other checks
 * the rules: the two slots must differ, both subracks need the same transmission type,
 * secondaryPiuSlot is mandatory, and at most one link may exist. It also checks that a failed set
 * changes nothing and that delete is refused while the secondary slot holds a PlugInUnit.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class InterPiuLinkJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    private static final String LINK = EQ + ",InterPiuLink=1";
    private static final String S1 = EQ + ",Subrack=1,Slot=";
    private static final String S2 = EQ + ",Subrack=2,Slot=";

    /** Two Ethernet-cable subracks (transmission type 3) and a CAX one (type 5). */
    @BeforeClass
    public static void subracks() {
        // Only the SubrackProdType=3 create is taken from subrack(3, ...), so two subracks with
        // ids 1 and 2 can be made of that type. CAX Subrack=5 (transmission type 5) supplies a
        // mismatched slot.
        String out = Commands.run(Commands.subrack(3, 3, 1, "SR", "")[0],
                "create " + EQ + ",Subrack=1 subrackType=1 subrackProdTypeRef=" + EQ + ",SubrackProdType=3",
                "create " + EQ + ",Subrack=2 subrackType=1 subrackProdTypeRef=" + EQ + ",SubrackProdType=3")
                + Commands.run(Commands.subrack(5, 5, 5, "CAX", " subrackNumber=31"));
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void createGetSetDeleteThroughTheDevice() {
        // Unlike AppUnit, the set of two attributes notifies only administrativeState. The ind of
        // operationalState prints nothing, but get then shows it.
        String out = Commands.run(
                "create " + LINK + " primaryPiuSlot=" + S1 + "1 secondaryPiuSlot=" + S2 + "1 userLabel=link administrativeState=1",
                "get " + LINK + " operationalState availabilityStatus administrativeState userLabel",
                "get " + S1 + "1 reservedBy", "get " + S2 + "1 reservedBy",
                "set " + LINK + " administrativeState=2 userLabel=new",
                "ind " + LINK + " operationalState=1",
                "get " + LINK + " administrativeState userLabel operationalState",
                "delete " + LINK,
                "get " + S1 + "1 reservedBy", "get " + S2 + "1 reservedBy");
        // Both slots name the link in reservedBy while it exists, and both read empty after the
        // delete.
        assertEquals("operationalState=0\navailabilityStatus=0\nadministrativeState=1\nuserLabel=link\n"
                + "reservedBy=" + LINK + "\nreservedBy=" + LINK + "\n"
                + "notification: " + LINK + " administrativeState=2\n"
                + "administrativeState=2\nuserLabel=new\noperationalState=1\n"
                + "reservedBy=\nreservedBy=\n", out);
    }

    @Test
    public void slotRulesAtMostOneAndDeleteRefusedWithABoardInTheSecondarySlot() {
        // The create that has only a primary slot fails, so the get that follows expects Slot=3 to
        // be unreserved. The S1/S2 slot 3 create then succeeds, and InterPiuLink=2 is refused as a
        // second link.
        String out = Commands.run(
                "create " + LINK + " primaryPiuSlot=" + S1 + "3 secondaryPiuSlot=" + S1 + "3",
                "create " + LINK + " primaryPiuSlot=" + S1 + "3 secondaryPiuSlot=" + EQ + ",Subrack=5,Slot=3",
                "create " + LINK + " primaryPiuSlot=" + S1 + "3",
                "get " + S1 + "3 reservedBy",
                "create " + LINK + " primaryPiuSlot=" + S1 + "3 secondaryPiuSlot=" + S2 + "3",
                "create " + EQ + ",InterPiuLink=2 primaryPiuSlot=" + S1 + "4 secondaryPiuSlot=" + S2 + "4");
        // The error texts go on past the checked part, so only prefixes and fragments are
        // compared.
        assertTrue(out, out.startsWith("error: OperationNotAllowedException: PrimaryPiuSlot and SecondaryPiuSlot can not refer to the same Slot"));
        assertTrue(out, out.contains("error: OperationNotAllowedException: TransmissionType for the subracks"));
        assertTrue(out, out.contains("error: AttrMissingAtCreateException: Mandatory attribute missing at create: attribute=\"secondaryPiuSlot\""));
        assertTrue(out, out.contains("reservedBy=\nerror: MoCanNotBeCreatedException: at most 1 InterPiuLink"));

        // The set with administrativeState=3 is refused as a whole, so userLabel keeps "kept"
        // rather than taking "lost". userLabel=5 is a wrong type, and administrativeState still
        // reads its value 0 from create.
        out = Commands.run(
                "set " + LINK + " userLabel=kept",
                "set " + LINK + " userLabel=lost administrativeState=3",
                "set " + LINK + " userLabel=5",
                "get " + LINK + " userLabel administrativeState",
                Commands.piuType("1", "\"KDU 1\""),
                "create " + S2 + "3,PlugInUnit=1 piuType=ManagedElement=1,PiuType=1",
                "delete " + LINK,
                "delete " + S2 + "3,PlugInUnit=1",
                "delete " + LINK,
                "list");
        assertTrue(out, out.startsWith("error: ValueOutOfRangeException: administrativeState is 3"));
        assertTrue(out, out.contains("error: WrongAttributeTypeException: Wrong attribute type: attribute=\"userLabel\", moType=\"InterPiuLink\"\n"
                + "userLabel=kept\nadministrativeState=0\n"
                + "error: OperationNotAllowedException: The InterPiuLink can not be deleted when secondaryPiuSlot has a PlugInUnit"));
        // The final list must no longer contain the link.
        assertFalse(out, out.contains("InterPiuLink=1\n"));
    }
}

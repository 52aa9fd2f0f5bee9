/*
 * Drives AppUnit MOs under Subrack=1 through command lines sent with Commands and compares the
 * text the node prints. Setup creates the subrack once. One test follows a single AppUnit through
 * create, get, set and delete, together with the reservation it places on its Slot. The other test
 * checks the rules for connectedToScx, the per-subrack limit and attribute types. The node is
 * started once per JVM and keeps its MOs between tests, so only parts of the second test's output
 * are asserted.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppUnitJobTest {

    private static final String SR = "ManagedElement=1,Equipment=1,Subrack=1";
    /**
     * Slot LDNs are completed by appending the number; for example, SLOT + "1" gives
     * ManagedElement=1,Equipment=1,Subrack=1,Slot=1.
     */
    private static final String SLOT = SR + ",Slot=";

    @BeforeClass
    public static void subrack() {
        // Creates SubrackProdType=1 (transmission type 3, fan configuration 1, 28 slots) and then
        // Subrack=1 of that type. Any "error:" line fails the setup, and the whole output is used
        // as the failure message.
        String out = Commands.run(Commands.subrack(1, 3, 1, "SR", ""));
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void createGetSetDeleteThroughTheDevice() {
        String app = SR + ",AppUnit=1";
        String out = Commands.run(
                "create " + app + " connectedToScx=" + SLOT + "1 administrativeState=1 userLabel=app",
                "get " + app + " AppUnitId userLabel administrativeState connectedToScx operationalState",
                "get " + SLOT + "1 reservedBy",
                "set " + app + " administrativeState=2 userLabel=new",
                "get " + app + " administrativeState userLabel",
                "delete " + app,
                "get " + SLOT + "1 reservedBy");
        // Create prints nothing, and a set of two attributes prints one notification per
        // attribute, in command order. Slot=1 reservedBy holds the AppUnit while the AppUnit
        // exists and reads empty after the delete.
        assertEquals("AppUnitId=1\nuserLabel=app\nadministrativeState=1\nconnectedToScx=" + SLOT + "1\noperationalState=0\n"
                + "reservedBy=" + app + "\n"
                + "notification: " + app + " administrativeState=2\nnotification: " + app + " userLabel=new\n"
                + "administrativeState=2\nuserLabel=new\nreservedBy=\n", out);
    }

    @Test
    public void connectedToScxRulesSiblingsAndAttributeTypes() {
        // The output contains the full MO list printed by "list", which depends on what other
        // tests left in the node. For that reason only its start, end and some fragments are
        // checked.
        String out = Commands.run(
                "create " + SR + ",AppUnit=2 connectedToScx=" + SLOT + "2",
                "create " + SR + ",AppUnit=2",
                "list",
                "create " + SR + ",AppUnit=2 connectedToScx=" + SLOT + "27",
                "create " + SR + ",AppUnit=3 connectedToScx=" + SLOT + "27",
                "create " + SR + ",AppUnit=3 connectedToScx=" + SLOT + "1",
                "create " + SR + ",AppUnit=4 connectedToScx=" + SLOT + "1",
                "set " + SR + ",AppUnit=2 userLabel=5",
                "set " + SR + ",AppUnit=2 administrativeState=x",
                "set " + SR + ",AppUnit=2 administrativeState=7",
                "delete " + SR + ",AppUnit=2", "delete " + SR + ",AppUnit=3");
        // The expected text rejects Slot=2 as an invalid reference. A create without
        // connectedToScx is refused because that attribute is mandatory.
        assertTrue(out, out.startsWith("error: InvalidReferenceException: invalid reference for Slot: " + SLOT + "2\n"
                + "error: AttrMissingAtCreateException: Mandatory attribute missing at create: attribute=\"connectedToScx\", moType=\"AppUnit\"\n"));
        // Neither refused create may leave AppUnit=2 behind in the list.
        assertFalse(out, out.contains(SR + ",AppUnit=2\n"));
        // AppUnit=2 is created on Slot=27. AppUnit=3 on the same Slot=27 is then refused, because
        // only one AppUnit may be configured per Slot.
        assertTrue(out, out.contains("error: IllegalAttributeValueException: AppUnit MO already configured for Slot MO connectedToScx: " + SR + ",AppUnit=2"));
        assertTrue(out, out.contains("error: MoCanNotBeCreatedException: at most 2 AppUnit MO(s) allowed under " + SR));
        // userLabel=5 and administrativeState=x are rejected as wrong types, and 7 is outside [0,
        // 1, 2]. The two deletes print nothing, so these three errors end the output.
        assertTrue(out, out.endsWith("error: WrongAttributeTypeException: Wrong attribute type: attribute=\"userLabel\", moType=\"AppUnit\"\n"
                + "error: WrongAttributeTypeException: Wrong attribute type: attribute=\"administrativeState\", moType=\"AppUnit\"\n"
                + "error: ValueOutOfRangeException: administrativeState is 7, allowed [0, 1, 2]: attribute=\"administrativeState\", moType=\"AppUnit\"\n"));
    }
}

/*
 * Tests Cbu MOs under a PlugInUnit together with their child units, on the boards built by
 * GeneralProcessorUnitJobTest.boards(). In the first test, the Cbu's operationalState goes up only
 * once its board reports enabled, and drops when a child is disabled; deleting the Cbu also
 * removes its children. In the second test, the Cbu must sit under a PlugInUnit, its
 * GeneralProcessorUnit child can't be deleted alone, and the delete is refused while a grandchild
 * exists.
 */
package standin;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class CbuJobTest {

    private static final String SLOT = GeneralProcessorUnitJobTest.SLOT;

    @BeforeClass
    public static void setUp() {
        // Sets up slots 1, 3 and 4 with role 1 boards and slot 2 with a role 3 board.
        GeneralProcessorUnitJobTest.boards();
    }

    @Test
    public void stateFromTheChildrenAndDeleteWithThem() {
        String piu = SLOT + "1,PlugInUnit=1";
        String cbu = piu + ",Cbu=1";
        // Only two lines print notifications. The GeneralProcessorUnit create reports
        // minimumHdVolumeDFreespace=30, and the set on ExchangeTerminal reports its change.
        // Creates, the ind and the delete print nothing.
        String out = Commands.run(
                "create " + cbu + " userLabel=cbu",
                "get " + cbu + " userLabel operationalState",
                "create " + cbu + ",GeneralProcessorUnit=1 minimumHdVolumeDFreespace=30",
                "create " + cbu + ",TimingUnit=1 operationalState=1",
                "create " + cbu + ",ExchangeTerminal=1 operationalState=1",
                "get " + cbu + " operationalState",
                "ind " + piu + " operationalState=1",
                "get " + cbu + " operationalState",
                "set " + cbu + ",ExchangeTerminal=1 operationalState=0",
                "get " + cbu + " operationalState",
                "delete " + cbu,
                "get " + cbu + ",GeneralProcessorUnit=1 userLabel",
                "get " + cbu + ",TimingUnit=1 operationalState");
        // Trace of the Cbu state: it is 0 after create and still 0 with three enabled children. It
        // becomes 1 once the PlugInUnit indicates 1, and returns to 0 when ExchangeTerminal is set
        // to 0. After the delete, both children answer MoNotFoundException.
        assertEquals("userLabel=cbu\noperationalState=0\n"
                + "notification: " + cbu + ",GeneralProcessorUnit=1 minimumHdVolumeDFreespace=30\n"
                + "operationalState=0\noperationalState=1\n"
                + "notification: " + cbu + ",ExchangeTerminal=1 operationalState=0\noperationalState=0\n"
                + "error: MoNotFoundException: " + cbu + ",GeneralProcessorUnit=1\n"
                + "error: MoNotFoundException: " + cbu + ",TimingUnit=1\n", out);
    }

    @Test
    public void parentRoleAndDeleteOnlyWithTheCbu() {
        String cbu = SLOT + "3,PlugInUnit=1,Cbu=1";
        // The Cbu on slot 2 is created without error, but a GeneralProcessorUnit under it is
        // refused because slot 2 holds the role 3 board.
        String out = Commands.run(
                "create " + SLOT + "3,Cbu=1",
                "create " + SLOT + "2,PlugInUnit=1,Cbu=1",
                "create " + SLOT + "2,PlugInUnit=1,Cbu=1,GeneralProcessorUnit=1",
                "create " + cbu,
                "create " + cbu + ",GeneralProcessorUnit=1",
                "delete " + cbu + ",GeneralProcessorUnit=1",
                "create " + cbu + ",GeneralProcessorUnit=1,MediumAccessUnit=1",
                "delete " + cbu,
                "get " + cbu + ",GeneralProcessorUnit=1,MediumAccessUnit=1 MediumAccessUnitId");
        // Without a value, the GeneralProcessorUnit on slot 3 reports the default 20. Deleting it
        // alone is refused. The Cbu delete is then refused because of the MediumAccessUnit
        // grandchild, so the final get still finds it.
        assertEquals("error: IllegalParentException: the parent must be of type [PlugInUnit], not " + SLOT + "3\n"
                + "error: IllegalParentException: GeneralProcessorUnit\n"
                + "notification: " + cbu + ",GeneralProcessorUnit=1 minimumHdVolumeDFreespace=20\n"
                + "error: MoCanNotBeDeletedException: GeneralProcessorUnit. Delete of this MO under Cbu is possible by"
                + " deleting Cbu MO.\n"
                + "error: MoHasChildrenException: MO has children: mo=\"" + cbu + ",GeneralProcessorUnit=1\", child=\""
                + cbu + ",GeneralProcessorUnit=1,MediumAccessUnit=1\"\n"
                + "MediumAccessUnitId=1\n", out);
    }
}

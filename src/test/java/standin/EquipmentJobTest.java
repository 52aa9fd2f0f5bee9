/*
 * Checks the one Equipment MO. It covers the lastHwPiChange stamp and how the
 * TriggerLastHwPiChange action moves it, the 128-character limit on userLabel, and the refusal of
 * any create or delete of Equipment.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class EquipmentJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";

    @BeforeClass
    public static void start() {
        // Sends no commands; this only starts the node if no earlier test has done so.
        Commands.run();
    }

    @Test
    public void getSetAndTriggerLastHwPiChange() throws InterruptedException {
        String before = Commands.run("get " + EQ + " lastHwPiChange");
        // The stamp has the form six digits, a dash, then six digits.
        assertTrue(before, before.matches("lastHwPiChange=\\d{6}-\\d{6}\n"));
        // Waiting just over a second lets the clock move on, so the stamp taken after the action
        // can differ from the one before.
        Thread.sleep(1100);
        String out = Commands.run("set " + EQ + " userLabel=\"main rack\"",
                "get " + EQ + " userLabel equipmentId",
                "action " + EQ + " TriggerLastHwPiChange",
                "get " + EQ + " lastHwPiChange");
        // The quotes around "main rack" are not part of the stored value.
        assertTrue(out, out.startsWith("userLabel=main rack\nequipmentId=1\nlastHwPiChange="));
        String after = out.substring(out.indexOf("lastHwPiChange="));
        assertTrue(after, after.matches("lastHwPiChange=\\d{6}-\\d{6}\n"));
        assertNotEquals(before, after);
    }

    @Test
    public void userLabelUpTo128AndNoCreateOrDelete() {
        // Builds a string of 128 'x' characters.
        String label128 = new String(new char[128]).replace('\0', 'x');
        String out = Commands.run("set " + EQ + " userLabel=" + label128,
                "set " + EQ + " userLabel=" + label128 + "y",
                "get " + EQ + " userLabel",
                "create " + EQ.replace("=1,Equipment=1", "=1,Equipment=2"),
                "delete " + EQ,
                "list");
        // The 129-character value is refused and the earlier 128-character label is kept. The list
        // then expects only the four MOs the node starts with.
        assertEquals("error: ValueOutOfRangeException: length of userLabel is 129, allowed 0..128: "
                + "attribute=\"userLabel\", moType=\"Equipment\"\n"
                + "userLabel=" + label128 + "\n"
                + "error: MoCanNotBeCreatedException: Equipment\n"
                + "error: UndeletableMoException: MO can not be deleted: mo=\"" + EQ + "\"\n"
                + "ManagedElement=1\nManagedElement=1,ManagedElementData=1\n" + EQ + "\n" + EQ + ",Jvm=1\n", out);
    }
}

/*
 * Checks that right after start a list and a read of Equipment give no errors, show
 * ManagedElement, Equipment and Jvm=1, and that lastHwPiChange is two six-digit groups joined by a
 * dash.
 */
package standin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoppletStartTest {
    @Test
    public void startCreatesEquipmentAndJvmAndAnswers() {
        String out = Commands.run("list", "get ManagedElement=1,Equipment=1 userLabel lastHwPiChange");
        assertFalse(out, out.contains("error:"));
        assertTrue(out, out.contains("ManagedElement=1\n"));
        assertTrue(out, out.contains("ManagedElement=1,Equipment=1\n"));
        assertTrue(out, out.contains("ManagedElement=1,Equipment=1,Jvm=1\n"));
        assertTrue(out, out.contains("userLabel=\n"));
        assertTrue(out, out.matches("(?s).*lastHwPiChange=\\d{6}-\\d{6}\n.*"));
    }
}

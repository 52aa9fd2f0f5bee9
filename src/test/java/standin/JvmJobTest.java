/*
 * Drives the node's single Jvm managed object through command strings and compares the joined
 * output of each batch with exact text, including errors and notifications. The two tests share
 * node state. The first creates LoadModules a and b and sets the administrative attributes. The
 * second changes admMain again and expects main to follow after a ForcedRestart. Effects of
 * restart actions are read through await, which polls, because they only show up some time after
 * the action returns.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Jvm is one for the node: the operator's test runs first and sees it untouched. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JvmJobTest {

    /**
     * Only Jvm=1 exists: the second test shows that creating Jvm=2 and deleting this one are both
     * refused.
     */
    private static final String JVM = "ManagedElement=1,Equipment=1,Jvm=1";

    @BeforeClass
    public static void start() {
        Commands.run();
    }

    /** The restart actions send the reload from a thread after a short delay: waits for its effect. */
    private static String await(String command, String expected) throws InterruptedException {
        // Starts empty, so when expected is itself empty the loop never runs and "" is returned at
        // once.
        String out = "";
        // Polls every 100 ms up to 50 times, about 5 seconds, then returns the last output even on
        // a mismatch, so the caller's assertEquals shows what was actually seen.
        for (int i = 0; i < 50 && !out.equals(expected); i++) {
            Thread.sleep(100);
            out = Commands.run(command);
        }
        return out;
    }

    @Test
    public void getSetActionsAndRestartThroughTheDevice() throws InterruptedException {
        // LoadModule b ends its mopplet list with a semicolon, yet mopplets later reads
        // se.A;se.B;se.C, so the empty trailing entry is dropped.
        String out = Commands.run(
                "create ManagedElement=1,LoadModule=a loadModuleFilePathSU=/c/a.jar moppletEntries=se.A;se.B",
                "create ManagedElement=1,LoadModule=b loadModuleFilePathSU=/c/b.jar moppletEntries=se.C;",
                "get " + JVM + " userLabel admClasspath classpath options main admOptions admMain mopplets",
                "set " + JVM + " admClasspath=ManagedElement=1,LoadModule=a;ManagedElement=1,LoadModule=b",
                "set " + JVM + " admOptions=Xmx64m;-verbose admMain=se.Main",
                "get " + JVM + " admClasspath mopplets admOptions admMain classpath options main",
                "action " + JVM + " SetProperty jvm.job \"a b\"",
                "action " + JVM + " GarbageCollect");
        // A fresh Jvm reads every attribute empty. Setting admClasspath emits no notification
        // while admMain does, and Xmx64m gains a leading dash. classpath, options and main stay
        // empty until a restart, and SetProperty and GarbageCollect print nothing.
        assertEquals("userLabel=\nadmClasspath=\nclasspath=\noptions=\nmain=\nadmOptions=\nadmMain=\nmopplets=\n"
                + "notification: " + JVM + " admMain=se.Main\n"
                + "admClasspath=ManagedElement=1,LoadModule=a;ManagedElement=1,LoadModule=b\nmopplets=se.A;se.B;se.C\n"
                + "admOptions=-Xmx64m;-verbose\nadmMain=se.Main\nclasspath=\noptions=\nmain=\n", out);
        // properties holds the value set above wrapped in semicolons, here ";jvm.job=a b;"; the
        // memory figures are only checked to be digits.
        out = Commands.run("get " + JVM + " properties freeMemory totalMemory", "action " + JVM + " Restart");
        assertTrue(out, out.contains(";jvm.job=a b;") && out.matches("(?s).*\nfreeMemory=\\d+\ntotalMemory=\\d+\n"));
        // After Restart the LoadModule references become file paths joined by ':', options are
        // joined by spaces with a trailing space, and main takes admMain.
        assertEquals("classpath=/c/a.jar:/c/b.jar\noptions=-Xmx64m -verbose \nmain=se.Main\n",
                await("get " + JVM + " classpath options main", "classpath=/c/a.jar:/c/b.jar\noptions=-Xmx64m -verbose \nmain=se.Main\n"));
    }

    @Test
    public void refusedCreateDeleteClasspathAndRestartDuringUpgrade() throws InterruptedException {
        // The second admClasspath set fails as a whole because ManagedElement=1 is not a
        // LoadModule, so the earlier value with only c remains.
        String out = Commands.run(
                "create ManagedElement=1,Equipment=1,Jvm=2",
                "delete " + JVM,
                "create ManagedElement=1,LoadModule=c loadModuleFilePathSU=/c/c.jar",
                "set " + JVM + " admClasspath=ManagedElement=1,LoadModule=c",
                "set " + JVM + " admClasspath=ManagedElement=1,LoadModule=c;ManagedElement=1",
                "get " + JVM + " admClasspath",
                "set " + JVM + " admMain=se.Forced",
                "action " + JVM + " SetProperty node.serviceInProgress SystemUpgrade/Upgrade",
                "action " + JVM + " Restart",
                "action " + JVM + " ForcedRestart",
                "action " + JVM + " SetProperty node.serviceInProgress \"\"");
        // Restart is refused while node.serviceInProgress names an upgrade, but ForcedRestart
        // prints nothing, and clearing the property prints nothing either.
        assertEquals("error: MoCanNotBeCreatedException: Jvm\n"
                + "error: UndeletableMoException: MO can not be deleted: mo=\"" + JVM + "\"\n"
                + "error: IllegalArgumentTypeException: admClasspath: mo=\"" + JVM + "\"\n"
                + "admClasspath=ManagedElement=1,LoadModule=c\n"
                + "notification: " + JVM + " admMain=se.Forced\n"
                + "error: ActionNotAllowedException: Restart of Jvm is not allowed due to either a backup/restore"
                + " or an upgrade is ongoing\n\tService: SystemUpgrade\n\tSubFunction: Upgrade (Jvm)\n", out);
        // The forced restart applies admMain=se.Forced; this is polled because it lands later.
        assertEquals("main=se.Forced\n", await("get " + JVM + " main", "main=se.Forced\n"));
    }
}

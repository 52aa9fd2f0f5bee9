/*
 * Drives Program MOs through Commands.run and compares the printed output: a full lifecycle on a
 * PlugInUnit, the checks made on create and set, and the same kind of MO on a PfmUnit where some
 * actions are refused. One setup builds two subracks, a PiuType, an installed LoadModule=1, a
 * LoadModule=2 with fileState=0 and the PlugInUnit that parents the programs. Each test deletes
 * the Program it made, so no test depends on another test's leftovers.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProgramJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    /**
     * The board under the CAX Subrack=5 that every Program in the first two tests sits under.
     */
    private static final String PIU = EQ + ",Subrack=5,Slot=1,PlugInUnit=1";
    private static final String LM = "ManagedElement=1,LoadModule=1";

    /** A board in a CAX subrack, an EVO subrack (its PfmUnits), an installed load module and one that is not. */
    @BeforeClass
    public static void boardsAndLoadModules() {
        // Heap 100 and pool 200 on LoadModule=1 are what a Program created without heapSize or
        // poolSize reads back in the second test. LoadModule=2, with fileState=0, is the one that
        // test's create reports as not installed.
        String out = Commands.run(Commands.subrack(5, 5, 5, "CAX", " subrackNumber=31"))
                + Commands.run(Commands.subrack(4, 4, 4, "X", "")) + Commands.run(Commands.piuType("1", "\"ROJ 2\""),
                "create " + LM + " oseProgramHeapSize=100 oseProgramPoolSize=200 productData={productNumber=\"CXC 1\";"
                        + "productRevision=R1A;productName=X;productInfo=x;productionDate=\"20200101\"}",
                "create ManagedElement=1,LoadModule=2 fileState=0",
                "create " + PIU + " piuType=ManagedElement=1,PiuType=1");
        // The whole output is the failure message, so a broken setup shows which command failed.
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void createGetSetActionsDeleteThroughOsaPgmMgmntProxy() {
        String pgm = PIU + ",Program=1";
        // The regex masks the number after each device signal name, so "device: OsaPgmRestartReq
        // 42" becomes "device: OsaPgmRestartReq id". The expected text then need not know that
        // number.
        String out = Commands.run(
                "create " + pgm + " loadModule=" + LM + " startState=1 heapSize=1000 poolSize=2000 restartTimer=30"
                        + " restartCounterLimit=5 programInstances={instanceId=1;distribution=2;restartGroup=3};",
                "get " + pgm + " loadModule startState operationalState heapSize poolSize restartTimer restartCounterLimit programInstances",
                "set " + pgm + " startState=1",
                "set " + pgm + " startState=0",
                "set " + pgm + " heapSize=3000 restartTimer=40 userLabel=p",
                "get " + pgm + " startState heapSize restartTimer userLabel",
                "action " + pgm + " Restart",
                "action " + pgm + " StopImmediate",
                "action " + pgm + " StartImmediate",
                "delete " + pgm,
                "list").replaceAll("(device: \\w+) \\d+", "$1 id");
        String n = "notification: " + pgm + " ";
        // Setting startState to 1 while it is already 1 still yields a notification. Of the three
        // attributes set together, only heapSize and restartTimer notify and userLabel does not.
        // Each of the three actions prints one device line, and the text then runs into the first
        // line of list.
        assertTrue(out, out.startsWith("loadModule=" + LM + "\nstartState=1\noperationalState=0\nheapSize=1000\npoolSize=2000\n"
                + "restartTimer=30\nrestartCounterLimit=5\nprogramInstances={instanceId=1;distribution=2;restartGroup=3}\n"
                + n + "startState=1\n" + n + "startState=0\n" + n + "heapSize=3000\n" + n + "restartTimer=40\n"
                + "startState=0\nheapSize=3000\nrestartTimer=40\nuserLabel=p\n"
                + "device: OsaPgmRestartReq id\ndevice: OsaPgmStopImmediateReq id\n"
                + "device: OsaPgmStartImmediateReq id\nManagedElement=1\n"));
        // The trailing newline restricts the match to the Program's own line, so a longer LDN that
        // merely starts with it would not count.
        assertFalse(out, out.contains(pgm + "\n"));
    }

    @Test
    public void createRulesDefaultsOneEnabledProgramPerLoadModuleAndValueChecks() {
        String pgm = PIU + ",Program=3";
        // Each of the first seven creates is refused for one reason, in this order: no loadModule,
        // LoadModule=2 not installed, a reference to a PiuType, loaderType 3, restartTimer -2
        // below -1, instance ids 0 and 1 in the same distribution, and a Subrack as parent. The
        // eighth create succeeds and prints nothing.
        String out = Commands.run(
                "create " + pgm,
                "create " + pgm + " loadModule=ManagedElement=1,LoadModule=2",
                "create " + pgm + " loadModule=ManagedElement=1,PiuType=1",
                "create " + pgm + " loadModule=" + LM + " loaderType=3",
                "create " + pgm + " loadModule=" + LM + " restartTimer=-2",
                "create " + pgm + " loadModule=" + LM + " programInstances={instanceId=0;distribution=0;restartGroup=0};"
                        + "{instanceId=1;distribution=0;restartGroup=0};",
                "create " + EQ + ",Subrack=5,Program=1 loadModule=" + LM,
                "create " + pgm + " loadModule=" + LM,
                "get " + pgm + " heapSize poolSize startState restartTimer restartCounterLimit",
                "set " + pgm + " startState=1",
                "create " + PIU + ",Program=4 loadModule=" + LM + " startState=1",
                "set " + pgm + " startState=2",
                "set " + pgm + " heapSize=-1",
                "delete " + pgm);
        String range = "error: ValueOutOfRangeException: ";
        // heapSize 100 and poolSize 200 match LoadModule=1's oseProgramHeapSize and
        // oseProgramPoolSize, while startState 0, restartTimer 60 and restartCounterLimit 3 are
        // defaults. Once Program=3 is enabled, Program=4 with startState=1 under the same PIU is
        // refused. The delete prints nothing.
        assertEquals("error: AttrMissingAtCreateException: Mandatory attribute missing at create: attribute=\"loadModule\", moType=\"Program\"\n"
                + "error: OperationNotAllowedException: Configuration of the program is not possible as LoadModule is not installed (Program)\n"
                + "error: InvalidReferenceException: invalid reference for loadModule: ManagedElement=1,PiuType=1\n"
                + range + "Value out of range: attribute=\"loaderType\", moType=\"Program\"\n"
                + range + "restartTimer is -2, allowed -1..65535: attribute=\"restartTimer\", moType=\"Program\"\n"
                + "error: OperationNotAllowedException: Instance Id can't be set to both zero and non-zero within the same distribution (Program)\n"
                + "error: IllegalParentException: the parent must be of type [PlugInUnit, Fan, PfmUnit], not " + EQ + ",Subrack=5\n"
                + "heapSize=100\npoolSize=200\nstartState=0\nrestartTimer=60\nrestartCounterLimit=3\n"
                + "notification: " + pgm + " startState=1\n"
                + range + "A program with startState enabled already exist under PIU: " + PIU
                + ": attribute=\"startState\", moType=\"Program\"\n"
                + range + "Value out of range: attribute=\"startState\", moType=\"Program\"\n"
                + range + "Value out of range: attribute=\"heapSize\", moType=\"Program\"\n", out);
    }

    @Test
    public void onAPfmUnitThroughTheFanProgramProxy() {
        // A PfmUnit under the setup's Subrack=4; the device line OsaFanPgmRestartReq shows that
        // these actions go through the fan program path.
        String pgm = EQ + ",Subrack=4,PfmUnit=1,Program=1";
        String out = Commands.run(
                "create " + pgm + " loadModule=" + LM + " startState=1 heapSize=7",
                "get " + pgm + " startState heapSize programInstances",
                "set " + pgm + " startState=0",
                "action " + pgm + " Restart",
                "action " + pgm + " StartImmediate",
                "delete " + pgm,
                "list").replaceAll("(device: \\w+) \\d+", "$1 id");
        // heapSize=7 from the create reads back as 0, and programInstances reads back as empty.
        // Restart sends a device request but StartImmediate is refused for PfmUnit boards.
        // startsWith leaves the rest of the list to the assertFalse below.
        assertTrue(out, out.startsWith("startState=1\nheapSize=0\nprogramInstances=\n"
                + "notification: " + pgm + " startState=0\ndevice: OsaFanPgmRestartReq id\n"
                + "error: ActionNotAllowedException: This action is not valid for programs on this board: PfmUnit (Program)\n"));
        assertFalse(out, out.contains(pgm + "\n"));
    }
}

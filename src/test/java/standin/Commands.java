package standin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Drives the host start's command handling for the tests: the node is started once per test JVM,
 * and each call answers what the given command lines printed. Also builds the setup commands that
 * several tests share.
 */
public final class Commands {

    /**
     * Set once and never reset. Node.start() runs only on the first call, so all test classes in
     * one JVM share a single node and the MOs earlier tests left.
     */
    private static boolean started;

    private Commands() {
    }

    public static String run(String... lines) {
        return runUntil(null, lines);
    }

    /** As run, then goes on listening (at most 5 s) until the output ends with end: for a line that a
        thread of the node prints after the command. */
    public static synchronized String runUntil(String end, String... lines) {
        // Synchronized because System.out is one global stream; two runs at once would mix their
        // output.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            if (!started) {
                started = true;
                // Started inside the redirect, so whatever the node prints at start lands in the
                // first caller's output.
                Node.start();
            }
            for (String line : lines) {
                Node.execute(line);
            }
            // 100 tries of 50 ms give the 5 s bound. With end null the loop never runs. On timeout
            // the output is returned as it stands, with no failure.
            for (int i = 0; i < 100 && end != null && !out.toString().endsWith(end); i++) {
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            // Keeps the interrupt flag and returns what was gathered so far.
            Thread.currentThread().interrupt();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    /** The FRO id of an MO, as its resourceId answers. */
    static String froId(String ldn) {
        // Expects the get to print one line "resourceId=<id>": trim drops the line break and the
        // prefix is cut off.
        return run("get " + ldn + " resourceId").trim().substring("resourceId=".length());
    }

    /**
     * The create commands of SubrackProdType=<type> (28 slots; product "ROJ <type>" named name) and of
     * Subrack=<type> of that product type (subrackType 1, then the extra attributes).
     */
    static String[] subrack(int type, int transmissionType, int fanConfiguration, String name, String extra) {
        // For example, type 3 gives SubrackProdType=3 and Subrack=3. A caller wanting other
        // Subrack ids takes only element [0] and writes its own Subrack creates.
        String prodType = "ManagedElement=1,Equipment=1,SubrackProdType=" + type;
        return new String[] {
            "create " + prodType + " transmissionType=" + transmissionType + " defNumberOfSlots=28 fanConfiguration="
                    + fanConfiguration + " productData={productNumber=\"ROJ " + type + "\";productRevision=R1A;productName="
                    + name + ";productInfo=x;productionDate=\"20200101\"}",
            "create ManagedElement=1,Equipment=1,Subrack=" + type + " subrackType=1" + extra + " subrackProdTypeRef=" + prodType
        };
    }

    /**
     * The create commands of SwitchModule=1, of SubrackProdType=1 (transmission type 1, 28 slots) and of
     * the hub Subrack=1 of that product type on that switch module.
     */
    static String[] switchedSubrack(int fanConfiguration) {
        // Run in this order: the Subrack refers to both the SwitchModule and the SubrackProdType
        // created before it.
        return new String[] {
            "create ManagedElement=1,SwitchModule=1 switchModuleNumber=0",
            "create ManagedElement=1,Equipment=1,SubrackProdType=1 transmissionType=1 defNumberOfSlots=28"
                    + " fanConfiguration=" + fanConfiguration + " productData={productNumber=BFD1;productRevision=R1A;productName=SR}",
            "create ManagedElement=1,Equipment=1,Subrack=1 subrackType=0 subrackProdTypeRef=ManagedElement=1,Equipment=1,SubrackProdType=1"
                    + " switchModule=ManagedElement=1,SwitchModule=1"
        };
    }

    /** The create command of ManagedElement=1,PiuType=<name> with that product number (and productName). */
    static String piuType(String name, String number) {
        // number goes in as is, so a number with a space must come quoted, as the callers pass
        // "\"ROJ 1\"".
        return "create ManagedElement=1,PiuType=" + name + " productData={productNumber=" + number
                + ";productRevision=R1A;productName=" + name + ";productInfo=x;productionDate=\"20200101\"}";
    }
}

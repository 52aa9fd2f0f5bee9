package standin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Drives the host start's command handling for the tests: the node is started once per test JVM,
 * and each call answers what the given command lines printed.
 */
public final class Commands {

    private static boolean started;

    private Commands() {
    }

    public static synchronized String run(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            if (!started) {
                started = true;
                Node.start();
            }
            for (String line : lines) {
                Node.execute(line);
            }
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }
}

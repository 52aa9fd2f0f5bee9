/* Stand-in for the platform's UpgradeTrace: the trace facade; this stand-in prints nothing. */
package se.elnolia.cello.mao;

public class UpgradeTrace {

    private UpgradeTrace() {
    }

    public static boolean valid(Class c, int level) {
        return false;
    }

    public static void debug(Class c, int level, String method) {
    }

    public static void debug(Class c, int level, String method, String msg) {
    }

    public static void info(Class c, String method, String msg) {
    }

    public static void warning(Class c, String method, String msg) {
    }

    public static void error(Class c, String method, String msg) {
    }

    public static void error(Class c, String method, String msg, Throwable t) {
    }

    public static void log1(Class c, String method, String msg) {
    }
}

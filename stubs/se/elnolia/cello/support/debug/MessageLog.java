/* Stand-in for the platform's MessageLog: the trace and error log. The stand-in prints nothing. */
package se.elnolia.cello.support.debug;

public class MessageLog {

    private MessageLog() {
    }

    public static void trace(int level, Class c, String msg) {
    }

    public static void info(Class c, String msg) {
    }

    public static void traceError(Class c, String msg) {
    }

    public static void traceError(Class c, String msg, Throwable t) {
    }
}

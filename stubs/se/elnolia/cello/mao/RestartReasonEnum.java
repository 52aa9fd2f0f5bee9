/* Stand-in for the platform's RestartReasonEnum: the allowed values of a restart reason. */
package se.elnolia.cello.mao;

public class RestartReasonEnum {

    /** Operator reasons: planned reconfiguration 0 up to unplanned O&amp;M issue 3. */
    private static final int MANUAL_MIN = 0;
    private static final int MANUAL_MAX = 3;
    /** Reasons the system itself gives: the operator ones and the internal ones up to 29. */
    private static final int SYSTEM_MIN = 0;
    private static final int SYSTEM_MAX = 29;

    private RestartReasonEnum() {
    }

    public static boolean inManualRange(int v) {
        return v >= MANUAL_MIN && v <= MANUAL_MAX;
    }

    public static boolean inSystemRange(int v) {
        return v >= SYSTEM_MIN && v <= SYSTEM_MAX;
    }
}

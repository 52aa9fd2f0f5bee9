/* Stand-in for the platform's RestartRankEnum: the allowed values of a restart rank. */
package se.elnolia.cello.mao;

public class RestartRankEnum {

    private static final int RESTART_WARM = 0;
    private static final int RESTART_REFRESH = 1;
    private static final int RESTART_COLD = 2;
    private static final int RESTART_COLD_WITH_TEST = 3;

    private RestartRankEnum() {
    }

    /** warm 0, refresh 1, cold 2, cold with test 3. */
    public static boolean inRange(int v) {
        return v >= RESTART_WARM && v <= RESTART_COLD_WITH_TEST;
    }
}

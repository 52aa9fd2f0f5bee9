/* Stand-in for the platform's SeqRestartsEnum: the allowed values of allowedSeqRestarts. */
package se.elnolia.cello.mao;

public class SeqRestartsEnum {

    private static final int MIN = 0;
    private static final int MAX = 255;

    private SeqRestartsEnum() {
    }

    public static boolean inRange(int v) {
        return v >= MIN && v <= MAX;
    }
}

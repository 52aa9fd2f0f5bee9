/* Stand-in for the platform's EnumAdmState: the values of administrativeState. */
package se.elnolia.cello.mom.commondefinitions;

public class EnumAdmState {

    /** Locked 0, unlocked 1, shutting down 2. */
    public static final int[] VALUES_ARRAY = new int[] {0, 1, 2};

    private EnumAdmState() {
    }
}

/* Stand-in for the platform's EnumAdmStateCheck: the values of administrativeState (locked, unlocked, shutting down), for checks. */
package se.elnolia.cello.mom.commondefinitions;

public class EnumAdmStateCheck {

    public static final int[] VALUES_ARRAY = EnumAdmState.VALUES_ARRAY;

    private EnumAdmStateCheck() {
    }
}

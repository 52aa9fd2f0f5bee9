/* Stand-in for the platform's EnumAdmState: the values of administrativeState. */
package se.elnolia.cello.mom.commondefinitions;

public class EnumAdmState {

    public static final int LOCKED = 0;
    public static final int UNLOCKED = 1;
    public static final int SHUTTING_DOWN = 2;

    public static final int[] VALUES_ARRAY = new int[] {LOCKED, UNLOCKED, SHUTTING_DOWN};

    private EnumAdmState() {
    }
}

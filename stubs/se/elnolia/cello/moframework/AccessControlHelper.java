/* Stand-in for the platform's AccessControlHelper: the access check before protected actions. */
package se.elnolia.cello.moframework;

public class AccessControlHelper {

    private AccessControlHelper() {
    }

    /**
     * The host has a single operator with every right, so the check always passes.
     */
    public static void performAccessControl() throws MoAccessException {
    }
}

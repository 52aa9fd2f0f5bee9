/*
 * Stand-in for the platform's MoDataRecoveryHelper: checks the MoData an MO is recovered from.
 * Recovery fails (IllegalStateException) when the stored data has another revision than the code
 * expects or lacks an attribute the code needs.
 */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoData;

public class MoDataRecoveryHelper {

    private final MoData data;

    public MoDataRecoveryHelper(MoData data, ManagedObject mo) {
        this.data = data;
    }

    public void assertMoDataRevision(int rev) {
        int stored = data.getRevision();
        if (stored != rev) {
            throw new IllegalStateException("recovery of " + name() + " failed: stored data has revision "
                    + stored + ", expected " + rev);
        }
    }

    public void assertAttribute(String name) {
        if (data.getAttribute(name) == null) {
            throw new IllegalStateException("recovery of " + name() + " failed: stored data lacks attribute "
                    + name);
        }
    }

    private String name() {
        return data.getLocalDistinguishedName();
    }
}

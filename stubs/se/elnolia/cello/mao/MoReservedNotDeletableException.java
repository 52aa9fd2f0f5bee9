/* Stand-in for the platform's MoReservedNotDeletableException: a reserved MO can not be deleted. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;

public class MoReservedNotDeletableException extends MoAccessException {

    public MoReservedNotDeletableException(String moType) {
        super(moType + " is reserved and can not be deleted");
    }

    public MoReservedNotDeletableException(ManagedObject mo) {
        super(ldn(mo) + " is reserved and can not be deleted");
    }

    public MoReservedNotDeletableException(ManagedObject mo, ManagedObject reserver) {
        super(ldn(mo) + " is reserved by " + ldn(reserver) + " and can not be deleted");
    }

    private static String ldn(ManagedObject mo) {
        return mo == null ? "null" : mo.getLocalDistinguishedName();
    }
}

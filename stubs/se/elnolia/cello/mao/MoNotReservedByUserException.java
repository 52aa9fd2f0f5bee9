/* Stand-in for the platform's MoNotReservedByUserException: a release by an MO that holds no reservation. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class MoNotReservedByUserException extends MoAccessException {

    public MoNotReservedByUserException(String msg) {
        super(msg);
    }
}

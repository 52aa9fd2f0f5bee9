/* Stand-in for the platform's MoReservedByOtherUserException: the MO is already reserved by another MO. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class MoReservedByOtherUserException extends MoAccessException {

    public MoReservedByOtherUserException(String reserverType, String moType) {
        super(moType + " is reserved by another MO; it can not be reserved by " + reserverType);
    }
}

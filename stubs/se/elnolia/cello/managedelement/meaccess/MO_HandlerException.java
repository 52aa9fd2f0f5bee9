/* Stand-in for the platform's MO_HandlerException: a failure of an MO handler. */
package se.elnolia.cello.managedelement.meaccess;

import se.elnolia.cello.moframework.MoAccessException;

public class MO_HandlerException extends MoAccessException {

    public MO_HandlerException(String msg) {
        super(msg);
    }
}

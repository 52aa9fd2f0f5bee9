/* Stand-in for the platform's ActionNotAllowedException: an MO action is rejected in the current state. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class ActionNotAllowedException extends MoAccessException {

    public ActionNotAllowedException(String moType, String msg) {
        super(msg + " (" + moType + ")");
    }
}

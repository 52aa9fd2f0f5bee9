/* Stand-in for the platform's MoCanNotBeDeletedException: a delete is rejected. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class MoCanNotBeDeletedException extends MoAccessException {

    public MoCanNotBeDeletedException(String msg) {
        super(msg);
    }
}

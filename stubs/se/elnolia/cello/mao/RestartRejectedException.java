/* Stand-in for the platform's RestartRejectedException: a restart request is rejected. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class RestartRejectedException extends MoAccessException {

    public RestartRejectedException(String msg) {
        super(msg);
    }
}

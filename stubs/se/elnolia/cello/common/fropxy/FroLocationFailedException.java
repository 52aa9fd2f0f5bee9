/* Stand-in for the platform's FroLocationFailedException: the FRO process could not be located. */
package se.elnolia.cello.common.fropxy;

import se.elnolia.cello.moframework.FroNotAccessibleException;

public class FroLocationFailedException extends FroNotAccessibleException {

    public FroLocationFailedException(String msg) {
        super(null, msg);
    }
}

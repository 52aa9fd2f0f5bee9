/* Stand-in for the platform's FroShutdownException: the FRO unpublished itself while a reply was
   awaited. */
package se.elnolia.cello.common.fropxy;

import se.elnolia.cello.moframework.FroNotAccessibleException;

public class FroShutdownException extends FroNotAccessibleException {

    public FroShutdownException(String msg) {
        super(null, msg);
    }
}

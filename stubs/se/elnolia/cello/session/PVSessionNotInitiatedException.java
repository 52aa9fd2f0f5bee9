/* Stand-in for the platform's PVSessionNotInitiatedException: a protocol-version session was used
   before it was set up. */
package se.elnolia.cello.session;

import se.elnolia.cello.moframework.FroNotAccessibleException;

public class PVSessionNotInitiatedException extends FroNotAccessibleException {

    public PVSessionNotInitiatedException(String moType, String service, String msg) {
        super(moType, msg + " (service " + service + ")");
    }
}

/* Stand-in for the platform's PortManager: owns the default SignalPort, whose process is the
   Java platform's own (the sender of the requests and subscriptions). */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;

public class PortManager {
    private static final OseProcess OWN_PROCESS = new OseProcess(0x10000);

    private static final SignalPort PORT = new SignalPort() {
        public OseProcess getOseProcess() {
            return OWN_PROCESS;
        }
    };

    public static SignalPort instance() {
        return PORT;
    }
}

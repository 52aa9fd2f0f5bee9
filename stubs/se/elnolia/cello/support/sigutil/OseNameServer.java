/* Stand-in for the platform's OseNameServer: finds the process registered under a name, here a
   service of the stand-in device. */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;

import standin.Device;

public class OseNameServer {

    /** The device's process for that service, or null when the device does not offer it. */
    public static OseProcess lookup(String name) {
        return Device.instance().process(name);
    }
}

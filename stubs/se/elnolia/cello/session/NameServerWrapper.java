/* Stand-in for the platform's NameServerWrapper: hunts for a service name and tells the proxy
   serviceAdded() once the stand-in device offers that service. */
package se.elnolia.cello.session;

import se.elnolia.cello.common.fropxy.FroProxy;

import standin.Device;

public class NameServerWrapper {

    public NameServerWrapper(String serviceName, FroProxy proxy) {
        if (Device.instance().process(serviceName) != null) {
            proxy.serviceAdded();
        }
    }
}

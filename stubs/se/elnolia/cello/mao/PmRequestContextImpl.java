/*
 * Stand-in for the platform's PmRequestContextImpl: reads a PM counter of an MO. The counter is
 * looked up in the PM bundles PmAppPortal registered for the MO's type (the bundle names the PM
 * service and lists the counters); the FRO instance is the MO's own (FroInfo.getFroId: the
 * proxyFroIds maps the project hands in stay empty); the value comes from the device
 * (standin.Device.pmCounter). INTEGER_PM_TYPE gives an Integer, INTEGER_ARRAY_PM_TYPE an
 * Integer[] (one element per counter instance; the device keeps one).
 */
package se.elnolia.cello.mao;

import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;
import standin.Device;

public class PmRequestContextImpl implements PmRequestContext {

    private final ManagedObject mo;
    private final Coordinator coordinator;

    public PmRequestContextImpl(ManagedObject mo, Map proxyFroIds, Coordinator c) {
        this.mo = mo;
        this.coordinator = c;
    }

    public Object getPmAttribute(String name, int type) throws MoAccessException {
        List<ResourceBundle> bundles = PmAppPortalImpl.bundlesFor(mo.getType());
        for (ResourceBundle b : bundles) {
            if (!b.containsKey(name)) {
                continue;
            }
            long value = Device.instance().pmCounter(b.getString("serviceName"),
                    ((FroInfo) mo).getFroId(coordinator), name);
            if (type == CelloMao.INTEGER_ARRAY_PM_TYPE) {
                return new Integer[] {Integer.valueOf((int) value)};
            }
            return Integer.valueOf((int) value);
        }
        throw new NoSuchAttributeException(name, mo.getType());
    }
}

/* Stand-in for the platform's generic FRO proxy factory: one MaoFroGenericProxy per *_mi bundle
 * class and MO type. */
package se.elnolia.cello.maofro.proxy;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.maofro.framework.FroProxy;

public class FroProxyFactoryImpl {

    private static final Map<String, MaoFroGenericProxy> PROXIES = new HashMap<String, MaoFroGenericProxy>();

    private FroProxyFactoryImpl() {
    }

    /**
     * The bundle class must be a ResourceBundle with a public no-argument constructor and the
     * entries serviceName, froType (hex) and pvFirstWanted...
     */
    public static synchronized FroProxy getProxy(Class resourceBundleClass, String moType) {
        String key = resourceBundleClass.getName() + "/" + moType;
        MaoFroGenericProxy proxy = PROXIES.get(key);
        if (proxy == null) {
            proxy = new MaoFroGenericProxy(newBundle(resourceBundleClass), moType);
            PROXIES.put(key, proxy);
        }
        return proxy;
    }

    static ResourceBundle newBundle(Class resourceBundleClass) {
        try {
            return (ResourceBundle) resourceBundleClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a resource bundle class: " + resourceBundleClass, e);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Not a resource bundle class: " + resourceBundleClass, e);
        }
    }
}

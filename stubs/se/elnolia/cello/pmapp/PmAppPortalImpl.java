/*
 * Stand-in for the platform's PmAppPortalImpl: the PM portal. startProxy loads the PM resource
 * bundles of an MO type (each names its PM service under "serviceName" and lists the counters);
 * all portals share one registry, which bundlesFor reads (PmRequestContextImpl).
 */
package se.elnolia.cello.pmapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class PmAppPortalImpl implements PmAppPortal {

    private static final Map<String, List<ResourceBundle>> BUNDLES = new LinkedHashMap<String, List<ResourceBundle>>();

    private PmAppPortalImpl() {
    }

    public static PmAppPortal create() {
        return new PmAppPortalImpl();
    }

    /** Fails with IllegalArgumentException for a class that is not a PM bundle. */
    public void startProxy(String moType, String[] interfaces) {
        List<ResourceBundle> loaded = new ArrayList<ResourceBundle>();
        for (int i = 0; interfaces != null && i < interfaces.length; i++) {
            ResourceBundle b;
            try {
                b = (ResourceBundle) Class.forName(interfaces[i]).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("no PM bundle " + interfaces[i] + " for " + moType, e);
            }
            if (!b.containsKey("serviceName")) {
                throw new IllegalArgumentException("PM bundle " + interfaces[i] + " names no serviceName");
            }
            loaded.add(b);
        }
        synchronized (BUNDLES) {
            List<ResourceBundle> list = BUNDLES.get(moType);
            if (list == null) {
                list = new ArrayList<ResourceBundle>();
                BUNDLES.put(moType, list);
            }
            for (ResourceBundle b : loaded) {
                if (!containsClass(list, b.getClass())) {
                    list.add(b);
                }
            }
        }
    }

    /** The PM bundles started for an MO type, in start order (empty if none). */
    public static List<ResourceBundle> bundlesFor(String moType) {
        synchronized (BUNDLES) {
            List<ResourceBundle> list = BUNDLES.get(moType);
            return list == null ? Collections.<ResourceBundle>emptyList()
                    : Collections.unmodifiableList(new ArrayList<ResourceBundle>(list));
        }
    }

    private static boolean containsClass(List<ResourceBundle> list, Class c) {
        for (ResourceBundle b : list) {
            if (b.getClass() == c) {
                return true;
            }
        }
        return false;
    }
}

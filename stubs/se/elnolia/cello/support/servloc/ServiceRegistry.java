/* Stand-in helper for the platform's service registry: the services under each class, in the
   order they were added; adds and removes in a transaction are undone on its rollback. */
package se.elnolia.cello.support.servloc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

class ServiceRegistry implements ServiceProvider {

    private final Map<Class, List<Object>> services = new HashMap<Class, List<Object>>();

    /** The first service added under c, or null. */
    public synchronized Object getService(Class c) {
        List<Object> list = services.get(c);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public synchronized Iterator getServices(Class c) {
        List<Object> list = services.get(c);
        return list == null ? new ArrayList<Object>().iterator() : new ArrayList<Object>(list).iterator();
    }

    public void addService(final Object service, final Class serviceClass, Coordinator c) {
        if (service == null || serviceClass == null) {
            throw new IllegalArgumentException("a service needs an object and a class");
        }
        synchronized (this) {
            List<Object> list = services.get(serviceClass);
            if (list == null) {
                list = new ArrayList<Object>();
                services.put(serviceClass, list);
            }
            if (indexOf(list, service) >= 0) {
                return;
            }
            list.add(service);
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                remove(service, serviceClass);
            }
        });
    }

    public void removeService(final Object service, final Class serviceClass, Coordinator c) {
        final int index = remove(service, serviceClass);
        if (index < 0) {
            return;
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                synchronized (ServiceRegistry.this) {
                    List<Object> list = services.get(serviceClass);
                    if (list == null) {
                        list = new ArrayList<Object>();
                        services.put(serviceClass, list);
                    }
                    if (indexOf(list, service) < 0) {
                        list.add(Math.min(index, list.size()), service);
                    }
                }
            }
        });
    }

    private synchronized int remove(Object service, Class c) {
        List<Object> list = services.get(c);
        int index = list == null ? -1 : indexOf(list, service);
        if (index >= 0) {
            list.remove(index);
        }
        return index;
    }

    private static int indexOf(List<Object> list, Object service) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == service) {
                return i;
            }
        }
        return -1;
    }
}

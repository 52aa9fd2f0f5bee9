/* Stand-in for the platform's ServiceProvider: services registered and looked up by class. */
package se.elnolia.cello.support.servloc;

import java.util.Iterator;

import se.elnolia.cello.transaction.Coordinator;

public interface ServiceProvider {

    Object getService(Class c);

    Iterator getServices(Class c);

    void addService(Object service, Class serviceClass, Coordinator c);

    void removeService(Object service, Class serviceClass, Coordinator c);
}

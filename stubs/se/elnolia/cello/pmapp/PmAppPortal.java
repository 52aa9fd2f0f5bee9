/* Stand-in for the platform's PmAppPortal: the performance-management application portal. */
package se.elnolia.cello.pmapp;

public interface PmAppPortal {

    /** Starts the PM proxies of an MO type; interfaces are the class names of its PM resource bundles. */
    void startProxy(String moType, String[] interfaces);
}

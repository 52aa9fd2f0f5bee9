/* Stand-in for the platform's ManagedObject: one managed object of the MO tree. */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface ManagedObject {

    String getType();

    ManagedObject getParent();

    MoIterator getChildren();

    String getLocalDistinguishedName();

    String getFullDistinguishedName();

    String getNamingAttributeValue();

    Object getAttribute(String name, Coordinator c) throws MoAccessException;

    void delete(Coordinator c) throws MoAccessException;
}

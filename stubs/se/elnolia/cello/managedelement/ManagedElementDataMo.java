/* Stand-in for the platform's ManagedElementDataMo: the ManagedElementData MO. */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ManagedElementDataMo extends ManagedObject {

    boolean getAutoConfigurationAllowed(Coordinator c) throws MoAccessException;
}

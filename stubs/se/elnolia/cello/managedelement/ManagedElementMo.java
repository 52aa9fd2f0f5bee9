/* Stand-in for the platform's ManagedElementMo: the ManagedElement MO. */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ManagedElementMo extends ManagedObject {

    boolean isIDL1_IDL2(Coordinator c) throws MoAccessException;
}

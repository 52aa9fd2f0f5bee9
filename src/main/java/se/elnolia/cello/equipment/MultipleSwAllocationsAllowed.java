package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Implemented by MOs that may have more than one software allocation.
 */
public interface MultipleSwAllocationsAllowed extends ManagedObject {

	/**
	 * May return more than one allocation, which is the point of this interface.
	 */
	public ManagedObject[] getSwAllocations(Coordinator coordinator) throws MoAccessException;

	public String getLocalDistinguishedName();

}

package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Creates the PfmUnit objects under a given parent.
 */
public interface PfmUnitFactoryCreate 
{	
	/**
	 * Creates PfmUnit instances
	 * @param parent 
	 * @param subrackNumber
	 * @throws MoAccessException if unable to create
	 */
	void createPfmUnits(ManagedObject parent,int subrackNumber,Coordinator coord) 
			throws MoAccessException;
}

package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Implementations create Fan MOs automatically and look up the software allocation for a piuType.
 * The create method may throw any exception when creation fails.
 */
public interface AutoCreateFanMoAccess
{
	/**
	 * Create method to create a new Fan ManagedObject.
	 * 
	 * @param barcode the barcode
	 * @param moName the MO name
	 * @param piuTypeMoId the PIU type id
	 * @param fanTrayMo the FanTray ManagedObject
	 * @throws Exception this exception is thrown when create fails
	 */
	public void create(final String barcode, final String moName, final String piuTypeMoId, FanMoInternal fanTrayMo)
			throws Exception;

	/**
	 * Finds a ManagedObject matching the piuType of the given parent among the children.
	 * 
	 * @param parent the Subrack parent
	 * @param children the Fan children
	 * @param coordinator the coordinator
	 * @return ManagedObject
	 * @throws MoAccessException when access to the MO fails
	 */
	public ManagedObject findSwAllocationWithPiuType(ManagedObject parent, ManagedObject[] children,
			Coordinator coordinator) throws MoAccessException;
}

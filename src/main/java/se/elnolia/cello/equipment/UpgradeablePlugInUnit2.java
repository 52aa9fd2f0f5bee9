package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * An interface that is used for board restart in  
 * <ul>
 * <li>{@link #actionManualRestart(int, int, String, Coordinator)}</li>
 * <li>{@link #systemInitiatedRestart(int, int, String, Coordinator)}</li>
 * </ul>
 */
public interface UpgradeablePlugInUnit2 extends GenericUpgradeablePlugInUnit
{
	/**
	 * Method for operation actionManualRestart
	 *
	 * @param 	aRestartType:                   Internal CELLO type
	 * @param 	aRestartReason:                 Internal CELLO type
	 * @param 	aRestartCause:                  Any string
	 * @param 	aCoordinator:                   Coordinator
	 * @exception MoAccessException             Invalid parameter
	 */            
	public void actionManualRestart(int aRestartType,
	                                int aRestartReason,
	                                String aRestartCause,
	                                Coordinator aCoordinator)
	        throws MoAccessException;

	/**
	 * Board restart initiated by the system
	 * 
	 * @param 	aRestartType       	 	Internal CELLO type
	 * @param 	aRestartReason      	Internal CELLO type
	 * @param 	aRestartCause        	Any string
	 * @param 	aCoordinator        	Coordinator
	 * @exception MoAccessException  	Invalid parameter
	 */
	public void systemInitiatedRestart(int aRestartType,
	                                   int aRestartReason,
	                                   String aRestartCause,
	                                   Coordinator aCoordinator)
	        throws MoAccessException;
}

/*
 * Declares two program operations, each run under a transaction Coordinator and reporting failure
 * as MO_HandlerException.
 */
package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.managedelement.meaccess.MO_HandlerException;
import se.elnolia.cello.transaction.Coordinator;

public interface ProgramHandlerAccess
{
	void removeDisabledPrograms(Coordinator aCoordinator) throws MO_HandlerException;
	void reconfigurePrograms(Coordinator aCoordinator) throws MO_HandlerException;
}

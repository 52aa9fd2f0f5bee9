/*
 * Declares paired notifications, one for when a program access object is created and one for when
 * it is deleted, both carried out within a Coordinator and failing with MO_HandlerException.
 */
package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.equipment.suaccess.ProgramMoSU_Access;
import se.elnolia.cello.managedelement.meaccess.MO_HandlerException;
import se.elnolia.cello.transaction.Coordinator;

public interface RPU_MO_HandlerAccess
{
	void reliableProgramCreated(ProgramMoSU_Access programMoSU, Coordinator aCoordinator) throws MO_HandlerException;
	void reliableProgramDeleted(ProgramMoSU_Access programMoSU, Coordinator aCoordinator) throws MO_HandlerException;
}

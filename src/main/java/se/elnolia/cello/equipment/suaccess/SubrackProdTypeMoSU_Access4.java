/*
 * Declares more operations on the subrack product type object, each taking a Coordinator and able
 * to throw MoAccessException, plus one string key constant.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SubrackProdTypeMoSU_Access4 {

	public static final String SU_DOM_KEY = "SU_DOM_KEY";

	/**
	 * These Opt getters have the same signatures as the getProductNumber and getProductRevision
	 * methods of the other access interface.
	 */
	String getProductNumberOpt(Coordinator theTxCoordinator)
			throws MoAccessException;

	String getProductRevisionOpt(Coordinator theTxCoordinator)
			throws MoAccessException;

	/**
	 * Returns an array of managed objects rather than a single one.
	 */
	ManagedObject[] getReservedBy(Coordinator theTxCoordinator)
			throws MoAccessException;

	boolean getSU_DOM_Required(Coordinator theTxCoordinator)
			throws MoAccessException;

	void activateSubrackrackProdTypeMo(String theProdNo, String theProdRev,
			Coordinator theTxCoordinator) throws MoAccessException;
}

/*
 * One method that returns the active PIU as a ManagedObject, read within a transaction.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface JvmMaoi {
	public ManagedObject getActivePiuId(Coordinator trans) throws MoAccessException;
}

/*
 * Declares subrack lookups of the resource id and FRO id, each read under a transaction
 * coordinator, on top of external reservation.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SubrackMaoi extends ExternallyReservable
{
    public Integer getResourceId(Coordinator coordinator) throws MoAccessException;
	public int getFroId(Coordinator coordinator) throws MoAccessException; 
}

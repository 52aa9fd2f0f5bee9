/*
 * Adds switch module number and main-subrack queries to SubrackMo and brings in the ProdDataConst
 * constants.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SubrackMoInternal extends SubrackMo, ProdDataConst
{
	public int getSwitchModuleNumber(final Coordinator coordinator) throws MoAccessException;
	public boolean isMainSubrack(final Coordinator coordinator) throws MoAccessException;
}

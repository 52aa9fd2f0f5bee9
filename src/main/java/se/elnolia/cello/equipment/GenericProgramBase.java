/*
 * Declares what a program managed object offers: its start and operational state, its load module,
 * immediate stop and start actions, and a flag for surviving upgrades. Every method runs inside
 * the caller's Coordinator transaction and may fail with MoAccessException.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface GenericProgramBase {
	public static final String LOAD_MODULE = "loadModule";
	/**
	 * Start state and operational state both use 0 for disabled and 1 for enabled, so the two
	 * constant pairs hold equal values but describe different attributes.
	 */
	public static final int STARTSTATE_DISABLED = 0;
	public static final int STARTSTATE_ENABLED = 1;

	public static final int OP_STATE_DISABLED = 0;
	public static final int OP_STATE_ENABLED = 1;

	public int getStartState(Coordinator transaction) throws MoAccessException;

	public int getOperationalState(Coordinator transaction)
			throws MoAccessException;

	public void setStartState(int startState, Coordinator transaction)
			throws MoAccessException;

	public ManagedObject getLoadModule(Coordinator transaction)
			throws MoAccessException;

	public void actionStopImmediate(Coordinator transaction)
			throws MoAccessException;

	public void actionStartImmediate(Coordinator transaction)
			throws MoAccessException;

	public boolean getIsUpgradePersistent(Coordinator transaction)
			throws MoAccessException;

	public void setIsUpgradePersistent(boolean b, Coordinator transaction)
			throws MoAccessException;
}

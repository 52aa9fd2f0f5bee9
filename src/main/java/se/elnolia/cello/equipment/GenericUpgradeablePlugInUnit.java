/*
 * Declares what an upgradeable plug-in unit exposes: its type and software allocation,
 * administrative and operational state, a shutdown timer, program-reconfiguration actions, and its
 * place in the managed-object tree. State and attribute methods run inside the caller's
 * Coordinator transaction and may throw MoAccessException, whereas getChildren,
 * getLocalDistinguishedName and getParent take no transaction and declare no exception.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.transaction.Coordinator;

public interface GenericUpgradeablePlugInUnit {
	public ManagedObject getPiuType(Coordinator transactionContext)
			throws MoAccessException;

	/**
	 * Takes the type as a ManagedObject, the same kind getPiuType returns.
	 */
	public void setPiuTypeForSwUpgrade(ManagedObject piuType,
			Coordinator transactionContext) throws MoAccessException;

	public int getAdministrativeState(Coordinator transaction)
			throws MoAccessException;

	public void setAdministrativeState(int administrativeState,
			Coordinator transaction) throws MoAccessException;

	public int getOperationalState(Coordinator transaction)
			throws MoAccessException;

	/**
	 * Unlike setAdministrativeState, this takes the operational state alongside the administrative
	 * one in the same call.
	 */
	public void setAdministrativeStateSwitch(int administrativeState,
			int operationalState, Coordinator transaction)
			throws MoAccessException;

	public int getShutDownTimer(Coordinator transaction)
			throws MoAccessException;

	public void setShutDownTimer(int duration, Coordinator transaction)
			throws MoAccessException;

	public void actionReconfigureProgramPrepare(Coordinator transaction)
			throws MoAccessException;

	public void actionRemoveDisabledPrograms(Coordinator transaction)
			throws MoAccessException;

	public MoIterator getChildren();

	public String getLocalDistinguishedName();

	public ManagedObject getParent();

	public int getResourceId(Coordinator transactionContext)
			throws MoAccessException;

	public String toString();

	public ManagedObject getSwAllocation(Coordinator transactionContext)
			throws MoAccessException;
}

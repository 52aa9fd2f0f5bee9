package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Reservable module that exposes a switch module number; reading it may throw MoAccessException
 * when the attribute cannot be accessed.
 */
public interface SwitchModuleBuildIF extends Reservable {
	/**
	 * Implemented by modules that have a SwitchModuleNumber.
	 * 
	 * @param  aCoordinator		Reference to a Coordinator object 
	 * @return                  The SwitchModuleNumber
	 */
	public int	getSwitchModuleNumber( final Coordinator aCoordinator) throws MoAccessException;
}

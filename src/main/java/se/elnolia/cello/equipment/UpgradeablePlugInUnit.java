package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * An extension to {@link GenericUpgradeablePlugInUnit} that is used for plugged in 
 * units that does not support 
 * <li>{@link UpgradeablePlugInUnit2#actionManualRestart(int, int, String, Coordinator)}</li> 
 * 
 *@see UpgradeablePlugInUnit2
 */
public interface UpgradeablePlugInUnit extends GenericUpgradeablePlugInUnit
{
    /**
     * Restart operation for units without manual or system-initiated restart; those units
     * implement UpgradeablePlugInUnit2 instead.
     */
    public void actionRestart(int aRestartType, int aRestartReason, Coordinator aCoordinator)
        throws MoAccessException;
}

package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Extension hook for a PIU MO to create, delete and reconfigure its subordinate MOs. Each method
 * receives the transaction coordinator and the owning upgradeable PIU, and may throw
 * MoAccessException on system interface errors.
 */
public interface PiuMoExtend
{
    /**
     * Create all subordinate MOs.
     * 
     * @param context
     *            The context.
     * @param thisPiu
     *            The current PIU.
     * @param listener
     *            The plug and play listener.
     * @throws MoAccessException
     *             for system interface errors.
     */
    public void createSubordinates(Coordinator context, GenericUpgradeablePlugInUnit thisPiu,
            PlugNPlayListener listener) throws MoAccessException;

    /**
     * Delete all subordinate MOs.
     * 
     * @param context
     *            The context.
     * @param thisPiu
     *            the current piu.
     * @throws MoAccessException
     *             for system interface errors.
     */
    public void deleteSubordinates(Coordinator context, GenericUpgradeablePlugInUnit thisPiu)
            throws MoAccessException;

    /**
     * Update MO configuration
     * 
     * @param context
     * @param piuType
     * @param thisPiu
     * @throws MoAccessException
     *             for system interface errors.
     */
    public void updateMoConfiguration(Coordinator context, ManagedObject piuType,
            GenericUpgradeablePlugInUnit thisPiu) throws MoAccessException;

    /**
     * Update MO which have a configuration depending on the actual PIU type.
     * 
     * @param context
     * @param newPiuType
     * @param oldPiuType
     * @param thisPiu
     * @throws MoAccessException
     *             for system interface errors.
     */
    public void updatePiuType(Coordinator context, ManagedObject newPiuType, ManagedObject oldPiuType,
            GenericUpgradeablePlugInUnit thisPiu) throws MoAccessException;
}

package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Secondary, internal interface for PlugInUnit. It may only be used by the
 * equipment function, and should never be part of the public export interface
 * of the class (PlugInUnit).
 */

public interface PlugInUnitMoInternal extends PlugInUnitMo,
        PlugInUnitMoInternalConstants
{
    /**
     * Interrupt-state codes for a PIU restart, running from -1 to 4; they are used with
     * setInterruptState and getInterruptState.
     */
    public static final int INITIAL_CONFIGURED = -1;

    public static final int CONFIGURATION_MISMATCH = 0;

    public static final int PIUTYPE_UPDATED = 1;

    public static final int RESTARTED = 2;

    public static final int PGM_DELETED = 3;

    public static final int COMPLETED = 4;

    /**
     * Delete old programs.
     * 
     * 
     * @param context
     * @param oldPiuType
     * @throws MoAccessException
     *             for system interface errors.
     */
    public void deleteOldPrograms(Coordinator context, ManagedObject oldPiuType)
            throws MoAccessException;

    /**
     * Try to auto config subordinate MOs.
     * 
     * @param context
     * @throws MoAccessException
     *             for system interface errors.
     */
    public void updateMoConfiguration(Coordinator context) throws MoAccessException;

    /**
     * Set internal restart Interrupt State of PlugInUnit
     * 
     * @param restart
     * @param context
     * @throws MoAccessException
     */
    public void setInterruptState(int restart, Coordinator context)
            throws MoAccessException;

    /**
     * get internal restart interrupt State of PlugInUnit
     * 
     * @param context
     * @return int
     * @throws MoAccessException
     */
    public int getInterruptState(Coordinator context) throws MoAccessException;

    /**
     * Checks the compliance of the Plug-In Unit type.
     * 
     * @param context
     * 
     * @throws MoAccessException
     *             for system interface errors.
     */
    public void checkPiuTypeCompliance(Coordinator context) throws MoAccessException;
}

package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * MAO ( Management Application Object ) interface for MO. MAO interface must
 * only be accesable by other MAO:s. MAO interface may only be used by MAO
 * objects.
 */
public interface PlugInUnitMaoi extends ExternallyReservable, FroInfo
{
    /**
     * Get the resource identity of the plug in unit.
     * 
     * @param context
     * @return the resource Id
     * @throws MoAccessException
     *             for system interface errors.
     */
    public int getResourceId(Coordinator context) throws MoAccessException;

    /**
     * Reconfigure programs
     *
     * @param context
     * 
     * @throws MoAccessException
     *            for system interface errors.
     */
    public void actionReconfigureProgramPrepare(Coordinator context)
            throws MoAccessException;

    /**
     * Remove disabled programs.
     * 
     * @param context
     * 
     * @throws MoAccessException
     *            for system interface errors.
     */
    public void actionRemoveDisabledPrograms(Coordinator context)
            throws MoAccessException;

    /**
     * Disable persistence.
     * 
     * @param context
     * 
     * @throws MoAccessException
     *            for system interface errors.
     */
    public void actionDisablePersistent(Coordinator context)
            throws MoAccessException;

    /**
     * Method to get the Piu Role.
     * 
     * @param context
     * @return the Piu Role
     * @throws MoAccessException
     *            for system interface errors.
     */
    public abstract int getRole(Coordinator context) throws MoAccessException;

    /**
     * This method is to initiate system initiated Restart Emergency/controlled
     * through HW-Mgmt.
     * 
     * @param emergencyRestartCode
     * @param restartCause
     * @param restartPoint
     * @param context
     * 
     * @throws MoAccessException
     *            for system interface errors.
     */
    public abstract void systemInitiatedRestart(int emergencyRestartCode,
            int restartCause, String restartPoint, Coordinator context)
            throws MoAccessException;

    /**
     * Change the PIU type.
     * 
     * @param newPiuType
     * @param aContext
     * @throws MoAccessException
     *            for system interface errors.
     */
    public void changePiuType(ManagedObject newPiuType, Coordinator aContext)
            throws MoAccessException;

}

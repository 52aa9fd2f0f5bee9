package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.debug.MessageLog;

public class PiuUtils
{
    /**
     * Find the nearest PIU MO, starting at the given object and walking up
     * through its parents.
     * 
     * @param mo
     *            the MO to start the search from.
     * @return the PIU MO, or null if none is found.
     */
    public static ManagedObject findPiuParent(ManagedObject mo)
    {
        // Walks up the parent chain and returns the first PIU device or PlugInUnit MO, which may
        // be the starting object itself. A null start, or a chain with no PIU, returns null.
        while (mo != null) {
            if (mo instanceof PiuDeviceMo || mo instanceof PlugInUnitMo) {
                return mo;
            } else {
                mo = mo.getParent();
            }
        }
        return null;
    }

    /**
     * Find the froId of the parent Piu
     * 
     * @param mo
     *            the MO to start the search from.
     * @exception MoAccessException
     *                for system interface errors.
     * @return froId
     */
    public static int findPiuParentFroId(ManagedObject mo) throws MoAccessException
    {
        // Returns 0 when no PIU ancestor exists, so 0 means "no parent PIU".
        int froId = 0;
        ManagedObject piuMo = findPiuParent(mo);
        if (piuMo != null) {
            try {
                // The FroId is read with a null coordinator.
                froId = ((FroInfo) piuMo).getFroId(null);
            }
            catch (ClassCastException e) {
                MessageLog.traceError(PiuUtils.class, piuMo.getLocalDistinguishedName()
                        + " doesn't implement FroInfo!", e);
                // Logs the failed cast and then rethrows it, so a PIU MO that does not implement
                // FroInfo fails the caller instead of yielding 0.
                throw e;
            }
        }
        return froId;
    }

}

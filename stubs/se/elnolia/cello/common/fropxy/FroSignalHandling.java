/* Stand-in for the platform's FroSignalHandling: dispatches FRO indications to the MO subscribed
   under the indication's froId. A fault raises and a ceasing ceases the alarm mapped to
   (signal number, fault id) through AlarmHandler; a lock indication goes to the MO's
   parameterChanged(FroLockInd, String); an event indication to a MoEventable MO. */
package se.elnolia.cello.common.fropxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import enea.ose.system.InSignal;

import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.moframework.ManagedObject;

public class FroSignalHandling {

    public static void run(InSignal signal, Map subscriptions, Class caller) {
        if (signal instanceof FroFault) {
            FroFault ind = (FroFault) signal;
            Object mo = subscriptions.get(Integer.valueOf(ind.getFroId()));
            if (mo instanceof ManagedObject) {
                if (ind.ceased) {
                    AlarmHandler.faultCeased(ind.getSignalNumber(), ind.getFaultId(), (ManagedObject) mo);
                } else {
                    AlarmHandler.faultRaised(ind.getSignalNumber(), ind.getFaultId(), (ManagedObject) mo);
                }
            }
        } else if (signal instanceof FroLockInd) {
            FroLockInd ind = (FroLockInd) signal;
            Object mo = subscriptions.get(Integer.valueOf(ind.getFroId()));
            if (mo != null) {
                lockIndication(ind, mo, caller.getName());
            }
        } else if (signal instanceof FroEventInd) {
            FroEventInd ind = (FroEventInd) signal;
            Object mo = subscriptions.get(Integer.valueOf(ind.froId));
            if (mo instanceof MoEventable) {
                ((MoEventable) mo).eventRaised(ind, caller.getName());
            }
        }
    }

    /** Calls the MO's public parameterChanged(FroLockInd, String), if it has one. */
    private static void lockIndication(FroLockInd ind, Object mo, String from) {
        Method m;
        try {
            m = mo.getClass().getMethod("parameterChanged", FroLockInd.class, String.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            m.invoke(mo, ind, from);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}

/* Stand-in for the platform's FroSignalHandling: dispatches FRO indications to the MO subscribed
   under the indication's froId. A fault raises and a ceasing ceases the alarm mapped to
   (signal number, fault id) through AlarmHandler; a lock indication goes to the MO's
   parameterChanged(FroLockInd, String); an event indication to a MoEventable MO. */
package se.elnolia.cello.common.fropxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import enea.ose.system.InSignal;
import enea.ose.system.UnlinkedSignal;

import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.moframework.ManagedObject;

public class FroSignalHandling {

    public static void run(InSignal signal, Map subscriptions, Class caller) {
        if (signal instanceof FroFault) {
            FroFault ind = (FroFault) signal;
            if (ind.ceased) {
                cease(ind, ind.getFroId(), ind.getFaultId(), subscriptions);
            } else {
                raise(ind, ind.getFroId(), ind.getFaultId(), subscriptions);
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

    private static void raise(UnlinkedSignal ind, int froId, int faultId, Map subscriptions) {
        Object mo = subscriptions.get(Integer.valueOf(froId));
        if (mo instanceof ManagedObject) {
            AlarmHandler.faultRaised(ind.getSignalNumber(), faultId, (ManagedObject) mo);
        }
    }

    private static void cease(UnlinkedSignal ind, int froId, int faultId, Map subscriptions) {
        Object mo = subscriptions.get(Integer.valueOf(froId));
        if (mo instanceof ManagedObject) {
            AlarmHandler.faultCeased(ind.getSignalNumber(), faultId, (ManagedObject) mo);
        }
    }

    /** Calls the MO's most specific public parameterChanged(<lock indication>, String). */
    private static void lockIndication(FroLockInd ind, Object mo, String from) {
        Method best = null;
        for (Method m : mo.getClass().getMethods()) {
            Class[] p = m.getParameterTypes();
            if (m.getName().equals("parameterChanged") && p.length == 2 && p[0].isInstance(ind)
                    && p[1] == String.class
                    && (best == null || best.getParameterTypes()[0].isAssignableFrom(p[0]))) {
                best = m;
            }
        }
        if (best == null) {
            return;
        }
        try {
            best.invoke(mo, ind, from);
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

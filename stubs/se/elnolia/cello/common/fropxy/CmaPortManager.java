/* Stand-in for the platform's CmaPortManager: owns the one CmaSignalPort. A signal from the
   device reaches every observer registered for a class the signal is an instance of. */
package se.elnolia.cello.common.fropxy;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import enea.ose.system.InSignal;

import se.elnolia.cello.support.sigutil.SignalObserver;

public class CmaPortManager {
    private static final Port PORT = new Port();

    public static CmaSignalPort instance() {
        return PORT;
    }

    /** Glue: the device delivers a signal to the observers of its class. */
    public static void deliver(InSignal signal) {
        PORT.deliver(signal);
    }

    /** PnpSignalPortManager's port extends this one with its queue. */
    static class Port implements CmaSignalPort {
        private final List<Object[]> observers = new ArrayList<Object[]>();

        public synchronized void addSignalObserver(SignalObserver observer, Class signalClass) {
            observers.add(new Object[] { observer, signalClass });
        }

        void deliver(InSignal signal) {
            Set<SignalObserver> targets = new LinkedHashSet<SignalObserver>();
            synchronized (this) {
                for (Object[] o : observers) {
                    if (((Class) o[1]).isInstance(signal)) {
                        targets.add((SignalObserver) o[0]);
                    }
                }
            }
            RuntimeException first = null;
            for (SignalObserver observer : targets) {
                try {
                    observer.signalReceived(signal);
                } catch (RuntimeException e) {
                    if (first == null) {
                        first = e;
                    }
                }
            }
            if (first != null) {
                throw first;
            }
        }
    }
}

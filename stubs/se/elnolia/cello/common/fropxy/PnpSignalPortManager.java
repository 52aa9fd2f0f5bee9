/* Stand-in for the platform's PnpSignalPortManager: owns the one PnpSignalPort. Queued signals
   are delivered in order, on the queueing thread, to every observer (external or internal)
   registered for a class the signal is an instance of. A signal queued while the queue is being
   delivered waits until the signal in hand has been handled. */
package se.elnolia.cello.common.fropxy;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import enea.ose.system.InSignal;

import se.elnolia.cello.support.sigutil.SignalObserver;

public class PnpSignalPortManager {
    private static final Port PORT = new Port();

    public static PnpSignalPort instance() {
        return PORT;
    }

    private static class Port implements PnpSignalPort {
        private final List<Object[]> observers = new ArrayList<Object[]>();
        private final LinkedList<InSignal> queue = new LinkedList<InSignal>();
        private boolean delivering;

        public synchronized void addSignalObserver(SignalObserver observer, Class signalClass) {
            observers.add(new Object[] { observer, signalClass });
        }

        public synchronized void addInternalSignalObserver(SignalObserver observer, Class signalClass) {
            observers.add(new Object[] { observer, signalClass });
        }

        public void addSignalToQueue(InSignal signal) {
            synchronized (this) {
                queue.add(signal);
                if (delivering) {
                    return;
                }
                delivering = true;
            }
            RuntimeException first = null;
            try {
                while (true) {
                    InSignal next;
                    Set<SignalObserver> targets = new LinkedHashSet<SignalObserver>();
                    synchronized (this) {
                        next = queue.poll();
                        if (next == null) {
                            break;
                        }
                        for (Object[] o : observers) {
                            if (((Class) o[1]).isInstance(next)) {
                                targets.add((SignalObserver) o[0]);
                            }
                        }
                    }
                    for (SignalObserver observer : targets) {
                        try {
                            observer.signalReceived(next);
                        } catch (RuntimeException e) {
                            if (first == null) {
                                first = e;
                            }
                        }
                    }
                }
            } finally {
                synchronized (this) {
                    delivering = false;
                }
            }
            if (first != null) {
                throw first;
            }
        }
    }
}

/* Stand-in for the platform's PnpSignalPortManager: owns the one PnpSignalPort. Queued signals
   are delivered in order, on the queueing thread, to every observer (external or internal)
   registered for a class the signal is an instance of. A signal queued while the queue is being
   delivered waits until the signal in hand has been handled. */
package se.elnolia.cello.common.fropxy;

import java.util.LinkedList;

import enea.ose.system.InSignal;

import se.elnolia.cello.support.sigutil.SignalObserver;

public class PnpSignalPortManager {
    private static final Port PORT = new Port();

    public static PnpSignalPort instance() {
        return PORT;
    }

    private static class Port extends CmaPortManager.Port implements PnpSignalPort {
        private final LinkedList<InSignal> queue = new LinkedList<InSignal>();
        private boolean delivering;

        public void addInternalSignalObserver(SignalObserver observer, Class signalClass) {
            addSignalObserver(observer, signalClass);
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
                    synchronized (this) {
                        next = queue.poll();
                        if (next == null) {
                            break;
                        }
                    }
                    try {
                        deliver(next);
                    } catch (RuntimeException e) {
                        if (first == null) {
                            first = e;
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

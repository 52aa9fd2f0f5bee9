/* Stand-in for the platform's PnpSignalPort: the signal port for plug-and-play signals, with a
   queue that signals can be put on from inside the node. */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.support.sigutil.SignalObserver;

public interface PnpSignalPort {

    void addSignalObserver(SignalObserver observer, Class signalClass);

    void addInternalSignalObserver(SignalObserver observer, Class signalClass);

    void addSignalToQueue(InSignal signal);
}

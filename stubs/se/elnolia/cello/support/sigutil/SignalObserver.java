/* Stand-in for the platform's SignalObserver: receives signals from a signal port. */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.InSignal;

public interface SignalObserver {

    void signalReceived(InSignal signal);
}

/* Stand-in for the platform's CmaSignalPort: the signal port of the CMA framework, on which
   proxies observe the FRO indications. */
package se.elnolia.cello.common.fropxy;

import se.elnolia.cello.support.sigutil.SignalObserver;

public interface CmaSignalPort {

    void addSignalObserver(SignalObserver observer, Class signalClass);
}

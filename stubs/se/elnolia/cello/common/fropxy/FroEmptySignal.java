/* Stand-in for the platform's FroEmptySignal: a request signal without payload. */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.UnlinkedSignal;

public class FroEmptySignal extends UnlinkedSignal {

    public FroEmptySignal(int sigNo) {
        super(sigNo);
    }
}

/* Stand-in for the platform's FroEventInd: a FRO event indication. Subclasses decode the
   payload and set froId, the instance it is about, themselves. */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.UnlinkedSignal;

public class FroEventInd extends UnlinkedSignal {
    protected int froId;

    public FroEventInd(int sigNo) {
        super(sigNo);
    }
}

/* Stand-in for the platform's FroEventInd: a FRO event indication. Its payload starts with
   U32 froId; subclasses decode the rest and set froId themselves. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.system.UnlinkedSignal;

public class FroEventInd extends UnlinkedSignal {
    protected int froId;

    public FroEventInd(int sigNo) {
        super(sigNo);
    }

    public void initReceive() {
        try {
            froId = (int) getSignalInputStream().readU32();
        } catch (IOException e) {
        }
    }
}

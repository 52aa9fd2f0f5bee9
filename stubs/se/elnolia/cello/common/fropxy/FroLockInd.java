/* Stand-in for the platform's FroLockInd: a FRO auto-lock indication whose payload is U32 froId. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

public class FroLockInd extends UnlinkedSignal {
    private int froId;

    public FroLockInd(int sigNo) {
        super(sigNo);
    }

    public int getFroId() {
        return froId;
    }

    public void initReceive() {
        SignalInputStream is = getSignalInputStream();
        try {
            froId = (int) is.readU32();
        } catch (IOException e) {
        }
    }
}

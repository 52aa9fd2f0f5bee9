/* Stand-in for the platform's FroLockInd: a FRO auto-lock indication whose payload is U32 froId. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

public class FroLockInd extends UnlinkedSignal {
    private int froId;

    public FroLockInd(int sigNo) {
        super(sigNo);
    }

    public int getFroId() {
        return froId;
    }

    public void initSend() {
        SignalOutputStream os = getSignalOutputStream();
        try {
            os.writeU32(froId & 0xFFFFFFFFL);
        } catch (IOException e) {
        }
    }

    public void initReceive() {
        SignalInputStream is = getSignalInputStream();
        try {
            froId = (int) is.readU32();
        } catch (IOException e) {
        }
    }
}

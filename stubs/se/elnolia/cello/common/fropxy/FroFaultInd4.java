/* Stand-in for the platform's FroFaultInd4: a FRO fault indication. Payload (the same for all
   four fault bases): U32 froId, U32 faultId. FroSignalHandling routes it by froId. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

public class FroFaultInd4 extends UnlinkedSignal {
    private int froId;
    private int faultId;

    public FroFaultInd4(int sigNo) {
        super(sigNo);
    }

    int getFroId() {
        return froId;
    }

    int getFaultId() {
        return faultId;
    }

    public void initSend() {
        SignalOutputStream os = getSignalOutputStream();
        try {
            os.writeU32(froId & 0xFFFFFFFFL);
            os.writeU32(faultId & 0xFFFFFFFFL);
        } catch (IOException e) {
        }
    }

    public void initReceive() {
        SignalInputStream is = getSignalInputStream();
        try {
            froId = (int) is.readU32();
            faultId = (int) is.readU32();
        } catch (IOException e) {
        }
    }
}

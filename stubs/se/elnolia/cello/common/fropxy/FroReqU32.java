/* Stand-in for the platform's FroReqU32: a request signal whose payload is one U32. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

public class FroReqU32 extends UnlinkedSignal {
    private final int v1;

    public FroReqU32(int sigNo, int v1) {
        super(sigNo);
        this.v1 = v1;
    }

    public void initSend() {
        SignalOutputStream os = getSignalOutputStream();
        try {
            os.writeU32(v1 & 0xFFFFFFFFL);
        } catch (IOException e) {
        }
    }
}

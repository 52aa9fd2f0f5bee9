/* Stand-in for the platform's FroReqU32U32: a request signal whose payload is U32, U32. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

public class FroReqU32U32 extends UnlinkedSignal {
    private final int v1;
    private final int v2;

    public FroReqU32U32(int sigNo, int v1, int v2) {
        super(sigNo);
        this.v1 = v1;
        this.v2 = v2;
    }

    public void initSend() {
        SignalOutputStream os = getSignalOutputStream();
        try {
            os.writeU32(v1 & 0xFFFFFFFFL);
            os.writeU32(v2 & 0xFFFFFFFFL);
        } catch (IOException e) {
        }
    }
}

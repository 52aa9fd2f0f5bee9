/* Stand-in for the platform's FroReqU32U32U16: a request signal whose payload is U32, U32, U16. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

public class FroReqU32U32U16 extends UnlinkedSignal {
    private final int v1;
    private final int v2;
    private final int v3;

    public FroReqU32U32U16(int sigNo, int v1, int v2, int v3) {
        super(sigNo);
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    public void initSend() {
        SignalOutputStream os = getSignalOutputStream();
        try {
            os.writeU32(v1 & 0xFFFFFFFFL);
            os.writeU32(v2 & 0xFFFFFFFFL);
            os.writeU16(v3);
        } catch (IOException e) {
        }
    }
}

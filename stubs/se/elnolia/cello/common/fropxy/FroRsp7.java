/* Stand-in for the platform's FroRsp7: a FRO reply whose payload is U32 txId, U16 result,
   U32 froId (used by the create confirms). */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

public class FroRsp7 extends UnlinkedSignal {
    protected int result;
    private int txId;
    private int froId;

    /** The second argument (0 in the callers) does not change the layout. */
    public FroRsp7(int sigNo, int variant) {
        super(sigNo);
    }

    public int getTxId() {
        return txId;
    }

    public int getResult() {
        return result;
    }

    public int getFroId() {
        return froId;
    }

    public void initReceive() {
        SignalInputStream is = getSignalInputStream();
        try {
            txId = (int) is.readU32();
            result = is.readU16();
            froId = (int) is.readU32();
        } catch (IOException e) {
        }
    }
}

/* Stand-in for the platform's FroRsp: a FRO reply whose payload is U16 result, U32 froId
   (the instance the request was about, or the new one for a create). */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

public class FroRsp extends UnlinkedSignal {
    private int result;
    private int froId;

    /** The second argument (0 or 1 in the callers) does not change the layout. */
    public FroRsp(int sigNo, int variant) {
        super(sigNo);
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
            result = is.readU16();
            froId = (int) is.readU32();
        } catch (IOException e) {
        }
    }
}

/* Stand-in for the platform's FroRsp2: a FRO reply whose payload is U16 result. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

public class FroRsp2 extends UnlinkedSignal {
    private int result;

    /** The second argument (0 in the callers) does not change the layout. */
    public FroRsp2(int sigNo, int variant) {
        super(sigNo);
    }

    public int getResult() {
        return result;
    }

    public void initReceive() {
        SignalInputStream is = getSignalInputStream();
        try {
            result = is.readU16();
        } catch (IOException e) {
        }
    }
}

/* Stand-in for the platform's FRO fault signals: the payload the four fault bases share (U32 froId,
   U32 faultId) and whether the signal tells of a fault or of its ceasing. */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

abstract class FroFault extends UnlinkedSignal {
    final boolean ceased;
    private int froId;
    private int faultId;

    FroFault(int sigNo, boolean ceased) {
        super(sigNo);
        this.ceased = ceased;
    }

    int getFroId() {
        return froId;
    }

    int getFaultId() {
        return faultId;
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

/*
 * Confirmation signal for a pool size change, used as the typed reply of the proxy's pool size
 * request. On receipt it reads a 16-bit result and then a 32-bit program instance id; nothing is
 * written when it is sent.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPgmSetPoolSizeCfm
extends UnlinkedSignal {
    public static final int SIGNO = 67361;
    private int result;
    private long pgmInstanceId;

    @Override
    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPgmSetPoolSizeCfm() {
        super(SIGNO);
    }

    public int getResult() {
        return this.result;
    }

    public long getPgmInstanceId() {
        return this.pgmInstanceId;
    }

    @Override
    public void initReceive() {
        SignalInputStream signalInputStream = this.getSignalInputStream();
        try {
            // Same layout as the heap size confirmation; a failed read is caught and ignored, and
            // the unread fields stay zero.
            this.result = signalInputStream.readU16();
            this.pgmInstanceId = signalInputStream.readU32();
        }
        catch (IOException iOException) {
        }
    }

    @Override
    public void initSend() {
    }
}

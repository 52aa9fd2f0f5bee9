/*
 * Decodes a restart response into a 16-bit result, a 32-bit PIU instance id and a 16-bit restart
 * cause, read in that order. Read failures are ignored silently.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuRestartRsp extends UnlinkedSignal {
    private int result;
    private int piuInstanceId;
    private int restartCause;

    public final static int SIGNO = 0x000106F8;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuRestartRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public int getRestartCause() {
        return restartCause;
    }

    public int getPiuInstanceId() {
        return piuInstanceId;
    }

    @Override
    public void initReceive() {
        SignalInputStream sis = getSignalInputStream();
        try {
            result = sis.readU16();
            // The unsigned 32-bit id is narrowed to int, so ids above 2147483647 turn negative;
            // 0xFFFFFFFF becomes -1.
            piuInstanceId = (int)sis.readU32();
            restartCause = sis.readU16();
        }
        catch (IOException e) {
        }
    }

    @Override
    public void initSend() {

    }
}

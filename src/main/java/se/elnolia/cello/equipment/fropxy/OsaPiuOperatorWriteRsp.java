/*
 * Decodes a response whose whole payload is a one-byte result code, read by initReceive and
 * returned by getResult.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuOperatorWriteRsp extends UnlinkedSignal {
    private int result;
    public final static int SIGNO = 0x000108E3;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuOperatorWriteRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    @Override
    public void initReceive() {
        SignalInputStream sis = getSignalInputStream();
        try {
            // If the read fails, the exception is ignored and result stays 0, which is none of the
            // 1 to 27 result codes.
            result = sis.readU8();
        }
        catch (IOException e) {
        }
    }

    @Override
    public void initSend() {

    }
}

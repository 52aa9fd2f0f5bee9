/*
 * Builds a request carrying a transaction id, a PIU instance id and a group number, stored by the
 * constructor and encoded by initSend.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuSetGroupNumberReq extends UnlinkedSignal {
    private long txId;
    private long piuInstanceId;
    private int piuGroupNumber;

    private static final int SIGNO = 0x000103EB;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuSetGroupNumberReq(long transactionId, long pIuInstanceId, int PiuGroupNumber) {
        super(SIGNO);
        txId = transactionId;
        piuInstanceId = pIuInstanceId;
        piuGroupNumber = PiuGroupNumber;
    }

    @Override
    public void initReceive() {

    }

    @Override
    public void initSend() {

        SignalOutputStream sos = getSignalOutputStream();
        try {
            // The layout is U32, U32, U16, ten bytes in all. The order must stay as written, and
            // an IOException is ignored.
            sos.writeU32(txId);
            sos.writeU32(piuInstanceId);
            sos.writeU16(piuGroupNumber);
            sos.flush();
        }
        catch (IOException e) {
        }
    }
}

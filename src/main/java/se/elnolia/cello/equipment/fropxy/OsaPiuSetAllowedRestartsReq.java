/*
 * Builds a request carrying a transaction id, a PIU instance id and an allowed-restarts count,
 * stored by the constructor and encoded by initSend.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuSetAllowedRestartsReq extends UnlinkedSignal {
    private long txId;
    private long piuInstanceId;
    private int allowedRestarts;

    private static final int SIGNO = 0x00010525;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuSetAllowedRestartsReq(long transactionId, long pIuInstanceId, int AllowedRestarts) {
        super(SIGNO);
        txId = transactionId;
        piuInstanceId = pIuInstanceId;
        allowedRestarts = AllowedRestarts;
    }

    @Override
    public void initReceive() {

    }

    @Override
    public void initSend() {

        SignalOutputStream sos = getSignalOutputStream();
        try {
            // All three fields go out as 32-bit values, 12 bytes in all, even though
            // allowedRestarts is an int; an IOException is ignored.
            sos.writeU32(txId);
            sos.writeU32(piuInstanceId);
            sos.writeU32(allowedRestarts);
            sos.flush();
        }
        catch (IOException e) {
        }
    }
}

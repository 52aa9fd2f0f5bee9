/*
 * Builds a request carrying a transaction id, a PIU instance id, an admin state, a shutdown timer
 * and a switch-at-lock value; the constructor stores them and initSend encodes them.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuSetAdmStateReq extends UnlinkedSignal {
    private long txId;
    private long piuInstanceId;
    private int admState;
    private long shutDownTimer;
    private int switchAtLock;

    private static final int SIGNO = 0x00010155;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuSetAdmStateReq(long transactionId, long pIuInstanceId, int AdmState,
            long ShutDownTimer, int SwitchAtLock) {
        super(SIGNO);
        txId = transactionId;
        piuInstanceId = pIuInstanceId;
        admState = AdmState;
        shutDownTimer = ShutDownTimer;
        switchAtLock = SwitchAtLock;
    }

    @Override
    public void initReceive() {

    }

    @Override
    public void initSend() {

        SignalOutputStream sos = getSignalOutputStream();
        try {
            // The layout is U32, U32, U16, U32, U16, 16 bytes in all. The receiver reads by
            // position, so the order must stay as written; an IOException is ignored.
            sos.writeU32(txId);
            sos.writeU32(piuInstanceId);
            sos.writeU16(admState);
            sos.writeU32(shutDownTimer);
            sos.writeU16(switchAtLock);

            sos.flush();
        }
        catch (IOException e) {
        }
    }
}

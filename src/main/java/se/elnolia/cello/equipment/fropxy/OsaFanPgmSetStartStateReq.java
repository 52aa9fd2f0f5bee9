/*
 * Builds the request that sets a fan program's start state. The constructor only stores the three
 * values, and initSend writes them to the signal output stream in the layout noted below.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaFanPgmSetStartStateReq extends UnlinkedSignal {

    private static final int SIGNO = 0x1054C;

    /*
     * txId (U32), fanPgmInstanceId (U32), startState (U16)
     */

    private long txId;
    private long fanPgmInstanceId;
    private int startState;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaFanPgmSetStartStateReq(long txId, long fanPgmInstanceId,
            int startState) {
        super(SIGNO);
        this.txId = txId;
        this.fanPgmInstanceId = fanPgmInstanceId;
        this.startState = startState;
    }

    /**
     * Empty because this signal is only sent.
     */
    public void initReceive() {
    }

    public void initSend() {
        SignalOutputStream out = getSignalOutputStream();

        // An IOException is swallowed, so a failed write leaves the signal partly filled and
        // nothing is reported.
        try {
            out.writeU32(txId);
            out.writeU32(fanPgmInstanceId);
            out.writeU16(startState);
            // Flushing pushes the written values into the signal.
            out.flush();
        } catch (IOException e) {
        }
    }

}

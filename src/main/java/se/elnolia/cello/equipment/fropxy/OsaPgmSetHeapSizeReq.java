/*
 * Request signal that asks the program service to change a program's heap size. It holds the
 * transaction id, the program instance id and the heap size, and writes them out when sent;
 * nothing is read on receipt.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPgmSetHeapSizeReq
extends UnlinkedSignal {
    public static final int SIGNO = 67358;
    private long txId;
    private long pgmInstanceId;
    private int heapSize;

    @Override
    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPgmSetHeapSizeReq(long txId, long pgmInstanceId, int heapSize) {
        super(SIGNO);
        this.txId = txId;
        this.pgmInstanceId = pgmInstanceId;
        this.heapSize = heapSize;
    }

    @Override
    public void initReceive() {
    }

    @Override
    public void initSend() {
        SignalOutputStream signalOutputStream = this.getSignalOutputStream();
        try {
            // Written as three unsigned 32-bit words in this order, which the receiving side must
            // match; flush then pushes them into the signal.
            signalOutputStream.writeU32(this.txId);
            signalOutputStream.writeU32(this.pgmInstanceId);
            signalOutputStream.writeU32(this.heapSize);
            signalOutputStream.flush();
        }
        catch (IOException iOException) {
        }
    }
}

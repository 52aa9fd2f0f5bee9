/*
 * Builds a disk limit request carrying a PIU instance id, a transaction id and a free-volume
 * limit, all ints, encoded by initSend.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuSetDiskLimitReq extends UnlinkedSignal {
    private int txId;
    private int piuInstanceId;
    private int dVolFreeLim;

    private static final int SIGNO = 0x000108AB;


    @Override
    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuSetDiskLimitReq(int transactionId, int pIuInstanceId, int DvolFreeLim) {
        super(SIGNO);
        txId = transactionId;
        piuInstanceId = pIuInstanceId;
        dVolFreeLim = DvolFreeLim;
    }

    @Override
    public void initReceive() {

    }

    @Override
    public void initSend() {
        SignalOutputStream sos = getSignalOutputStream();


        try {
            // The instance id is written before the transaction id, the reverse of the constructor
            // and of the other requests here. Each field takes four bytes, and an IOException is
            // ignored.
            sos.writeU32( piuInstanceId );
            sos.writeU32( txId );

            sos.writeU32( dVolFreeLim );

            sos.flush();
        }
        catch (IOException ex) {
        }
    }

}

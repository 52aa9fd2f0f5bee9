/*
 * Builds a request signal whose only payload is a 32-bit PIU instance id; the constructor stores
 * it and initSend writes and flushes it.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuOperatorReadReq extends UnlinkedSignal {
    private long piuInstanceId;
    private final static int SIGNO = 0x000108E4;

    @Override
    public int getSignalNumber() {
        return SIGNO;
    }

    /**
     * Instantiates a new osa piu operator read req.
     *
     * @param piuInstanceIdVal the pIu instance id
     */
    public OsaPiuOperatorReadReq(long piuInstanceIdVal) {
        super(SIGNO);
        piuInstanceId = piuInstanceIdVal;
    }

    @Override
    public void initReceive() {
    }

    @Override
    public void initSend() {
        SignalOutputStream sos = getSignalOutputStream();
        try {
            // An IOException here is ignored, so a failed write is not reported to the sender.
            sos.writeU32(piuInstanceId);
            sos.flush();
        }
        catch (IOException ex) {
        }
    }
}

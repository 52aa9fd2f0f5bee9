/*
 * Builds a request that carries a PIU instance id and a delivery note string; the constructor
 * stores both and initSend encodes them.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuOperatorWriteReq extends UnlinkedSignal {
    private String deliveryNote;
    private long piuInstanceId;
    private final static int SIGNO = 0x000108E2;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuOperatorWriteReq(String deliveryNoteVal, long piuInstanceIdVal) {
        super(SIGNO);
        deliveryNote = deliveryNoteVal;
        piuInstanceId = piuInstanceIdVal;
    }

    @Override
    public void initReceive() {

    }

    @Override
    public void initSend() {

        SignalOutputStream sos = getSignalOutputStream();
        try {
            // The id is written before the note, the reverse of the constructor's argument order;
            // an IOException is ignored.
            sos.writeU32(piuInstanceId);
            sos.writeString(deliveryNote);
            sos.flush();
        }
        catch (IOException e) {
        }
    }

}

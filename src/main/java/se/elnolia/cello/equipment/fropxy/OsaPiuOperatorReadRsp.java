/*
 * Decodes a response holding a result code and a delivery note string, read in that order by
 * initReceive and exposed through the getters.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuOperatorReadRsp extends UnlinkedSignal {
    private int result;
    private String deliveryNote;
    public final static int SIGNO = 0x000108E5;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuOperatorReadRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    @Override
    public void initReceive() {
        SignalInputStream sis = getSignalInputStream();
        try {
            // The result is a single byte here, unlike the 16-bit result read by several other
            // responses in this package. Any IOException is ignored, leaving deliveryNote null.
            result = sis.readU8();
            deliveryNote = sis.readString();
        }
        catch (IOException e) {
        }
    }
    @Override
    public void initSend() {

    }
}

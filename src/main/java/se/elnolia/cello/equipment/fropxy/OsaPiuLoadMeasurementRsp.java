/*
 * Decodes a load measurement response into a 16-bit result, a 32-bit PIU instance id and a 32-bit
 * load value, read in that order by initReceive.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuLoadMeasurementRsp extends UnlinkedSignal {
    private int result;
    private long piuInstanceId;
    private long load;
    private final static int SIGNO = 0x000104E0;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuLoadMeasurementRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public long getPiuInstanceId() {
        return piuInstanceId;
    }

    public long getLoad() {
        return load;
    }

    @Override
    public void initReceive() {
        SignalInputStream sis = getSignalInputStream();
        try {
            // An IOException is ignored without tracing, so any field not yet read keeps its
            // default of zero.
            result = sis.readU16();
            piuInstanceId = sis.readU32();
            load = sis.readU32();
        }
        catch (IOException e) {
        }
    }

    @Override
    public void initSend() {

    }

}

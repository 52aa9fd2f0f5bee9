/*
 * Decodes a response signal carrying a result code and a list of PIU resource ids; initReceive
 * reads the payload once into fields that the getters then return. Each list entry takes 12 bytes:
 * a 4-byte id followed by 8 bytes that are skipped, and a short skip is only traced through
 * checkSkippedBytes.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaPiuGetResourceIdListRsp extends UnlinkedSignal {
    private int result;
    private long numberOfResources;
    private long[] piuResourceIdList;
    private final static int SIGNO = 0x00010144;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuGetResourceIdListRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public long getNumberOfResources() {
        return numberOfResources;
    }

    public long[] getPiuResourceIdList() {
        return piuResourceIdList;

    }

    @Override
    public void initReceive() {
        SignalInputStream sis = getSignalInputStream();
        try {
            result = sis.readU16();
            numberOfResources = sis.readU32();
            // Rejects a count whose entries would not fit in the bytes left; with 40 bytes left, 3
            // entries need 36 and pass, while 4 need 48 and fail.
            if (numberOfResources < 0 || numberOfResources * 12 > sis.available()) {
                throw new IOException("Resource count " + numberOfResources + " exceeds signal size");
            }
            piuResourceIdList = new long[(int) numberOfResources];

            for (int i = 0; i < numberOfResources; i++) {
                piuResourceIdList[i] = sis.readU32();
                checkSkippedBytes(sis.skip(8), 8);
            }
        }
        catch (IOException e) {
            // A failure is only traced. Fields read before it keep their values, and the list
            // stays null if the count check threw.
            MessageLog.traceError(this.getClass(), "IO exception in initReceive()!", e);
        }
    }

    @Override
    public void initSend() {

    }

    private void checkSkippedBytes(long skippedBytes, long expectedSkipValue) {
        if (skippedBytes != expectedSkipValue) {
            MessageLog.traceError(this.getClass(), "An error occured when skipping over bytes !");
        }
    }
}

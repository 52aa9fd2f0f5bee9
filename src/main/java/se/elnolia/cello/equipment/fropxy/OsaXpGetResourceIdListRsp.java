/*
 * Incoming response signal that lists resource ids. initReceive reads a result code and a count.
 * It then reads one 32-bit id per entry, skipping 8 bytes after each, and finally copies the
 * collected ids into the array that getXpResourceIdList returns. initSend is empty.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaXpGetResourceIdListRsp extends UnlinkedSignal {

    public final static int SIGNO = 66833;

    public int getSignalNumber() {
        return OsaXpGetResourceIdListRsp.SIGNO;
    }

    private int result;

    private long numberOfResources;

    private long[] xpResourceIdList;

    public OsaXpGetResourceIdListRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public long getNumberOfResources() {
        return numberOfResources;
    }

    public long[] getXpResourceIdList() {
        return xpResourceIdList;
    }

    public void initReceive() {
        SignalInputStream sis = getSignalInputStream();
        // ids stays null only if reading the result or the count fails, and then xpResourceIdList
        // stays null. A later failure keeps the ids read so far, so the array can be shorter than
        // numberOfResources.
        List<Long> ids = null;
        try {
            result = sis.readU16();

            numberOfResources = sis.readU32();

            ids = new ArrayList<Long>();

            for (long i = 0; i < numberOfResources; i++) {
                ids.add(Long.valueOf(sis.readU32()));
                // Each entry therefore spans 4 + 8 = 12 bytes, and a short skip is only logged.
                checkSkippedBytes(sis.skip(8L), 8L);
            }
        } catch (IOException ioe) {
            // Read failures are ignored.
        }
        if (ids != null) {
            xpResourceIdList = new long[ids.size()];
            for (int i = 0; i < xpResourceIdList.length; i++) {
                xpResourceIdList[i] = ids.get(i).longValue();
            }
        }
    }

    private void checkSkippedBytes(long skipped, long expected) {
        if (skipped != expected) {
            MessageLog.traceError(getClass(), "An error occured when skipping over bytes !");
        }
    }

    public void initSend() {
    }
}

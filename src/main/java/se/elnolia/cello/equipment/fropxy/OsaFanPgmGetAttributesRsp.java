/*
 * Decodes a fan program attributes response. initReceive reads, in wire order, a 16-bit result,
 * two 32-bit instance ids and two 16-bit states from the signal input stream, and the getters
 * return what was stored. Every attribute after operState gets a fixed value rather than a value
 * from the stream.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaFanPgmGetAttributesRsp extends UnlinkedSignal {

    /**
     * Signal number given to the superclass and returned by getSignalNumber.
     */
    private static final int SIGNO = 0x1054B;

    /**
     * Result code read with readU16; OsaFanPgmMgmntProxy.getResultMsg turns such codes into their
     * constant names.
     */
    private int result; // 16 bit
    private long fanPgmInstanceId;
    private long piuInstanceId;
    private int startState;
    private int operState;
    private long heapSize;
    private long poolSize;
    private int restartTimer;
    private int restartCounterLimit;
    private String productNumber;
    private String productRevision;
    private int loadClass;

    public int getSignalNumber() {

        return SIGNO;
    }

    public OsaFanPgmGetAttributesRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public long getFanPgmInstanceId() {
        return fanPgmInstanceId;
    }

    public long getPiuInstanceId() {
        return piuInstanceId;
    }

    public int getStartState() {
        return startState;
    }

    public int getOperState() {
        return operState;
    }

    public String getProductRevision() {
        return productRevision;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public long getHeapSize() {
        return heapSize;
    }

    public long getPoolSize() {
        return poolSize;
    }

    public int getRestartTimer() {
        return restartTimer;
    }

    public int getRestartCounterLimit() {
        return restartCounterLimit;
    }

    public int getLoadClass() {
        return loadClass;
    }

    public void initReceive() {
        SignalInputStream in = getSignalInputStream();

        // On IOException the read stops without a report, so every later field keeps its prior
        // value; on a fresh object the two strings would stay null rather than empty.
        try {
            result = in.readU16();
            // The PIU id comes before the program id on the wire, which is the reverse of the
            // field order, so swapping these two reads would mix up the ids.
            piuInstanceId = in.readU32();
            fanPgmInstanceId = in.readU32();
            startState = in.readU16();
            operState = in.readU16();

            // The remaining attributes are not read from the signal
            heapSize = 0;
            poolSize = 0;
            restartTimer = 0;
            restartCounterLimit = 0;
            productNumber = "";
            productRevision = "";
            loadClass = 0;
        } catch (IOException ioe) {
        }
    }

    /**
     * Nothing is written because this signal is only received.
     */
    public void initSend() {
    }

}

/*
 * Decodes a JVM attributes response. Fixed header fields come first, followed by three offsets
 * that locate the classpath, option and main strings in the trailing data. The stream is marked
 * right after the offsets, and each string is reached by resetting to that mark and skipping its
 * offset, so the strings can be read whatever their stored order.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaJvmGetAttributesRsp  extends UnlinkedSignal {
    private static final int SIGNO = 0x10439;

    private int piuId;
    private int rpuId;
    private int result;
    private String classpath;
    private String main;
    private String option;

    /**
     * The read-ahead limit passed to mark; everything read between the mark and the last reset
     * falls under it.
     */
    private final static int READLIMIT = 4000;

    public OsaJvmGetAttributesRsp() {
        super(SIGNO);
    }

    public int getSignalNumber() {
        return SIGNO;
    }

    public int getResult() {
        return result;
    }

    public int getPiuId() {
        return piuId;
    }

    public int getRpuId() {
        return rpuId;
    }

    public String getClasspath() {
        return classpath;
    }

    public String getOption() {
        return option;
    }

    public String getMain() {
        return main;
    }

 /*
  * result (U16), piuId (U32), rpuId (U32), then the offsets (U32) of the
  * classpath, option and main strings, counted from the end of the offsets.
  * */

    @Override
    public void initReceive() {
        SignalInputStream is = getSignalInputStream();

        try {
            result = is.readU16();
            piuId = (int) is.readU32();
            rpuId = (int) is.readU32();

            int cpLimit = (int) is.readU32();
            int oLimit = (int) is.readU32();
            int mLimit = (int) is.readU32();

            // The mark sits where the offsets are counted from; with oLimit 37, option is read
            // after a reset followed by a skip of 37 bytes.
            is.mark(READLIMIT);
            checkSkippedBytes(is.skipBytes(cpLimit), cpLimit);
            classpath = is.readString();

            // Returning to the mark makes the option offset count from the same base instead of
            // from the end of the classpath.
            is.reset();
            checkSkippedBytes(is.skipBytes(oLimit), oLimit);
            option = is.readString();

            is.reset();
            checkSkippedBytes(is.skipBytes(mLimit), mLimit);
            main = is.readString();

        } catch (IOException ioe) {
            // Strings read before the failure are kept, and the later ones stay null.
            MessageLog.traceError(getClass(), "IO exception when reading parameter from OSA!", ioe);
        }
    }

    /**
     * A mismatch is only logged, and the following readString still starts wherever skipping
     * stopped.
     */
    private void checkSkippedBytes(int numOfSkippedBytes, int numOfBytes) {
        if (numOfSkippedBytes != numOfBytes) {
            MessageLog.traceError(getClass(), "An error occured when skipping over bytes !");
        }
    }

    @Override
    public void initSend() {
    }
 }

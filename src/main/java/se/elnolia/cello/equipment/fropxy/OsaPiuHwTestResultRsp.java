/*
 * Decodes a hardware test result response: a 16-bit result, a 32-bit PIU instance id, then a
 * length-prefixed run of bytes that MaoFroFormatConvert turns into the hwTestResult string.
 * initReceive fills the fields that the getters return.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.common.fropxy.MaoFroFormatConvert;
import se.elnolia.cello.support.debug.MessageLog;

public class OsaPiuHwTestResultRsp extends UnlinkedSignal {
    private int result;
    private long piuInstanceId;
    private String hwTestResult;

    private final static int SIGNO = 0x00010780;

    @Override
    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuHwTestResultRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public long getPiuInstanceId() {
        return piuInstanceId;
    }

    public String getHwTestResult() {
        return hwTestResult;
    }

    @Override
    public void initReceive() {
        SignalInputStream sis = getSignalInputStream();
        try {
            result = sis.readU16();
            piuInstanceId = sis.readU32();
            long len = sis.readU32();
            // The length prefix must not exceed the bytes still available; otherwise an
            // IOException is raised and only traced, leaving hwTestResult null.
            if (len < 0 || len > sis.available()) {
                throw new IOException("Test result length " + len + " exceeds signal size");
            }
            // Each byte is read into its own int array element.
            int[] data = sis.readU8Array((int) len);
            hwTestResult = MaoFroFormatConvert.intArray2String(data);
        }
        catch (IOException ex) {
            MessageLog.traceError(this.getClass(), "Not able to read signal from stream", ex);
        }
    }

    @Override
    public void initSend() {

    }
}

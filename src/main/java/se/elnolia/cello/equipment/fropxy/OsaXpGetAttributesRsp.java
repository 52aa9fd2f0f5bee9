/*
 * Incoming response signal that holds the attributes of one fan unit. initReceive decodes the
 * payload in a fixed order: a result code, three 32-bit instance ids and ten text fields, each
 * followed by skipped padding. After those come the address, three states, the fan number, two
 * temperature limits, an LED byte and a trailing position string. The getters only return decoded
 * values, so they are meaningful only after initReceive has run, and initSend is empty. An
 * IOException stops decoding and leaves the remaining fields at 0 or null.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaXpGetAttributesRsp extends UnlinkedSignal {

    public final static int SIGNO = 66841;

    public int getSignalNumber() {
        return OsaXpGetAttributesRsp.SIGNO;
    }

    private int result;

    private long xpInstanceId;

    private long scuInstanceId;

    private long optionalScuInstanceId;

    private String admProductNumber;

    private String admProductRevision;

    private String admProductName;

    private String admProductType;

    private String opProductNumber;

    private String opProductRevision;

    private String opProductName;

    private String opProductDate;

    private String opSerialNumber;

    private String opProductType;

    private long hdlcAddress;

    private int administrativeState;

    private int operationalState;

    private int availStatus;

    private int fanNumber;

    private int highTempLimit;

    private int criticalTempLimit;

    private int yellowLed;

    private String position;

    public OsaXpGetAttributesRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public long getXpInstanceId() {
        return xpInstanceId;
    }

    public long getScuInstanceId() {
        return scuInstanceId;
    }

    public long getOptionalScuInstanceId() {
        return optionalScuInstanceId;
    }

    public int getAdministrativeState() {
        return administrativeState;
    }

    /**
     * Package-private, so code in this package can overwrite the decoded administrative state.
     */
    void setAdministrativeState(int administrativeState) {
        this.administrativeState = administrativeState;
    }

    public int getOperationalState() {
        return operationalState;
    }

    /**
     * The unsigned 32-bit address is narrowed to int, so values above 2147483647 come back
     * negative.
     */
    public int getHdlcAddress() {
        return (int) hdlcAddress;
    }

    public String getAdmProductNumber() {
        return admProductNumber;
    }

    public String getAdmProductRevision() {
        return admProductRevision;
    }

    public String getAdmProductName() {
        return admProductName;
    }

    /**
     * Returns the admProductType field, which is read from the 5-byte type slot.
     */
    public String getAdmProductDate() {
        return admProductType;
    }

    public String getOpProductNumber() {
        return opProductNumber;
    }

    public String getOpProductRevision() {
        return opProductRevision;
    }

    public String getOpProductName() {
        return opProductName;
    }

    public String getOpProductDate() {
        return opProductDate;
    }

    public String getOpSerialNumber() {
        return opSerialNumber;
    }

    public int getAvailStatus() {
        return availStatus;
    }

    public int getFanNumber() {
        return fanNumber;
    }

    public int getHighAirTempAlarmLimit() {
        return highTempLimit;
    }

    public int getCriticalAirTempAlarmLimit() {
        return criticalTempLimit;
    }

    public int getYellowLed() {
        return yellowLed;
    }

    public String getFanPosition() {
        return position;
    }

    public void initReceive() {
        SignalInputStream sis = getSignalInputStream();
        try {
            // The result code is the first field on the wire and is 16 bits wide.
            result = sis.readU16();
            xpInstanceId = sis.readU32();
            scuInstanceId = sis.readU32();
            optionalScuInstanceId = sis.readU32();
            admProductNumber = sis.readString();
            // Skips the rest of the fixed 25-byte slot; for a 10-character number that is 25 - 10
            // - 1 = 14 bytes. The count is computed twice: once for skip and once as the expected
            // value for the check.
            checkSkippedBytes(sis.skip(25 - admProductNumber.length() - 1), 25 - admProductNumber.length() - 1);
            admProductRevision = sis.readString();
            checkSkippedBytes(sis.skip(8 - admProductRevision.length() - 1), 8 - admProductRevision.length() - 1);
            admProductName = sis.readString();
            checkSkippedBytes(sis.skip(13 - admProductName.length() - 1), 13 - admProductName.length() - 1);
            admProductType = sis.readString();
            checkSkippedBytes(sis.skip(5 - admProductType.length() - 1), 5 - admProductType.length() - 1);

            // The operational fields reuse the administrative slot widths of 25, 8, 13 and 5. The
            // date and serial number that follow have their own slots of 9 and 14.
            opProductNumber = sis.readString();
            checkSkippedBytes(sis.skip(25 - opProductNumber.length() - 1), 25 - opProductNumber.length() - 1);
            opProductRevision = sis.readString();
            checkSkippedBytes(sis.skip(8 - opProductRevision.length() - 1), 8 - opProductRevision.length() - 1);
            opProductName = sis.readString();
            checkSkippedBytes(sis.skip(13 - opProductName.length() - 1), 13 - opProductName.length() - 1);
            opProductType = sis.readString();
            checkSkippedBytes(sis.skip(5 - opProductType.length() - 1), 5 - opProductType.length() - 1);
            opProductDate = sis.readString();
            checkSkippedBytes(sis.skip(9 - opProductDate.length() - 1), 9 - opProductDate.length() - 1);
            opSerialNumber = sis.readString();
            checkSkippedBytes(sis.skip(14 - opSerialNumber.length() - 1), 14 - opSerialNumber.length() - 1);

            hdlcAddress = sis.readU32();
            administrativeState = sis.readU16();
            operationalState = sis.readU16();
            availStatus = sis.readU16();
            // The unsigned 32-bit value is narrowed to int, so values above 2147483647 become
            // negative.
            fanNumber = (int) sis.readU32();
            highTempLimit = sis.readS16();
            criticalTempLimit = sis.readS16();
            yellowLed = sis.readU8();
            // No padding is skipped after the position string because it is the last field read.
            position = sis.readString();
        } catch (IOException ioe) {
            // Read failures are ignored.
        }
    }

    /**
     * Only logs a trace error when skip moved a different number of bytes than expected. Decoding
     * carries on, so the fields after a short skip are read from shifted offsets.
     */
    private void checkSkippedBytes(long skipped, long expected) {
        if (skipped != expected) {
            MessageLog.traceError(getClass(), "An error occured when skipping over bytes !");
        }
    }

    public void initSend() {
    }
}

/*
 * Decodes the notification signal number 67605 that OsaXpMgmntProxy registers for on its
 * plug-and-play port; the proxy's signalReceived passes it to the MO subscribed under the signal's
 * instance id cast to int. initReceive fills the fields from the wire: a 32-bit instance id
 * followed by six strings, each in a fixed-width field whose size comes from the proxy's
 * OSA_XPMI_P_* constants. After each string it skips the unused padding so the next read starts at
 * the next field.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * OSA XP signal.
 * XP_NOTIFY_IND
 */

public class OsaXpNotifyInd extends UnlinkedSignal
{
    public static final int SIGNO = 67605;

    private long xpInstanceId;
    private String opProductNumber;
    private String opProductRevision;
    private String opProductName;
    private String opProductDate;
    private String opSerialNumber;
    private String opProductType;

    public int getSignalNumber()
    {
        return OsaXpNotifyInd.SIGNO;
    }

    public OsaXpNotifyInd()
    {
        super(OsaXpNotifyInd.SIGNO);
    }

    /**
     * opProductType is not a parameter here, so a signal built with this constructor returns null
     * from getOpProductType.
     */
    public OsaXpNotifyInd(
        final long xpInstanceId,
        final String opProductNumber,
        final String opProductRevision,
        final String opProductName,
        final String opProductDate,
        final String opSerialNumber
    )
    {
        super(OsaXpNotifyInd.SIGNO);
        this.xpInstanceId = xpInstanceId;
        this.opProductNumber = opProductNumber;
        this.opProductRevision = opProductRevision;
        this.opProductName = opProductName;
        this.opProductDate = opProductDate;
        this.opSerialNumber = opSerialNumber;
    }

    public long getXpInstanceId()
    {
        return this.xpInstanceId;
    }

    public String getOpProductNumber()
    {
        return this.opProductNumber;
    }

    public String getOpProductRevision()
    {
        return this.opProductRevision;
    }

    public String getOpProductName()
    {
        return this.opProductName;
    }

    public String getOpProductType()
    {
        return this.opProductType;
    }

    public String getOpProductDate()
    {
        return this.opProductDate;
    }

    public String getOpSerialNumber()
    {
        return this.opSerialNumber;
    }

    /**
     * Wire order differs from the constructor's parameter order: product type is read between name
     * and date. The IOException handler is empty, so if a read fails, every later field keeps its
     * default (0 or null).
     */
    public void initReceive()
    {
        SignalInputStream sis = this.getSignalInputStream();

        try {
            long skipped = 0;

            this.xpInstanceId = sis.readU32();

            this.opProductNumber = sis.readString();
            // Padding to skip is the field width minus the string length minus one more byte. For
            // example, a 6-character product number in the 25-byte field gives 25 - 6 - 1 = 18
            // bytes skipped, which puts the stream at the revision field.
            skipped = sis.skip(
                OsaXpMgmntProxy.OSA_XPMI_P_ID_LENGTH_2 -
                this.opProductNumber.length() - 1
            );
            this.checkSkippedBytes(
                skipped, 
                OsaXpMgmntProxy.OSA_XPMI_P_ID_LENGTH_2 - this.opProductNumber.length() - 1
            );

            this.opProductRevision = sis.readString();
            skipped = sis.skip(
                OsaXpMgmntProxy.OSA_XPMI_P_REV_LENGTH -
                this.opProductRevision.length() - 1
            );
            this.checkSkippedBytes(
                skipped, 
                OsaXpMgmntProxy.OSA_XPMI_P_REV_LENGTH - this.opProductRevision.length() - 1
            );

            this.opProductName = sis.readString();
            skipped = sis.skip(
                OsaXpMgmntProxy.OSA_XPMI_P_NAME_LENGTH -
                this.opProductName.length() - 1
            );
            this.checkSkippedBytes(
                skipped, 
                OsaXpMgmntProxy.OSA_XPMI_P_NAME_LENGTH - this.opProductName.length() - 1
            );

            this.opProductType = sis.readString();
            skipped = sis.skip(
                OsaXpMgmntProxy.OSA_XPMI_P_TYPE_LENGTH -
                this.opProductType.length() - 1
            );
            this.checkSkippedBytes(
                skipped, 
                OsaXpMgmntProxy.OSA_XPMI_P_TYPE_LENGTH - this.opProductType.length() - 1
            );

            this.opProductDate = sis.readString();
            skipped = sis.skip(
                OsaXpMgmntProxy.OSA_XPMI_P_DATE_LENGTH -
                this.opProductDate.length() - 1
            );
            this.checkSkippedBytes(
                skipped, 
                OsaXpMgmntProxy.OSA_XPMI_P_DATE_LENGTH - this.opProductDate.length() - 1
            );

            this.opSerialNumber = sis.readString();
            skipped = sis.skip(
                OsaXpMgmntProxy.OSA_XPMI_P_SERIAL_LENGTH -
                this.opSerialNumber.length() - 1
            );
            this.checkSkippedBytes(
                skipped, 
                OsaXpMgmntProxy.OSA_XPMI_P_SERIAL_LENGTH - this.opSerialNumber.length() - 1
            );
        }
        catch (IOException ex) {
        }
    }

    /**
     * Empty, so nothing is written when sending; values given to the constructor never go out on
     * the wire.
     */
    public void initSend()
    {
    }

    /**
     * Only logs a mismatch and does not stop decoding. A short skip leaves the stream off its
     * field boundary, so the following strings are read from a shifted offset.
     */
    private void checkSkippedBytes(long skipped, long expected)
    {
        if (skipped != expected) {
            MessageLog.traceError(
                this.getClass(),
                "An error occured when skipping over bytes !"
            );
        }
    }
}

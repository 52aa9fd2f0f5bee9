/*
 * Outgoing request signal that carries the creation data for one fan unit. The constructor stores
 * the values. initSend then writes them to the signal's output stream in a fixed order: four
 * 32-bit ids, four zero-padded text fields, the address, the state and two signed 16-bit
 * temperature limits. initReceive is empty, so this class is only ever sent.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaXpCreateReq extends UnlinkedSignal {

    public final static int SIGNO = 66834;

    public int getSignalNumber() {
        return OsaXpCreateReq.SIGNO;
    }

    private long txId;

    private int fanNumber;

    private long scuId;

    private long optionalScuId;

    private String admProductNumber;

    private String admProductRevision;

    private String admProductName;

    private String admProductType;

    private long hdlcAddress;

    private int admState;

    private int highTempLimit;

    private int criticalTempLimit;

    /**
     * admProductType is always set to "HW" whatever productType holds, and productDate is not
     * stored.
     */
    public OsaXpCreateReq(long txId, int fanNumber, long scuId, long optionalScuId, String admProductNumber, String admProductRevision, String admProductName, String productType,
            String productDate, int hdlcAddress, int admState, int highTempLimit, int criticalTempLimit) {
        super(SIGNO);
        this.txId = txId;
        this.fanNumber = fanNumber;
        this.scuId = scuId;
        this.optionalScuId = optionalScuId;
        this.admProductNumber = admProductNumber;
        this.admProductRevision = admProductRevision;
        this.admProductName = admProductName;
        this.hdlcAddress = hdlcAddress;
        this.admState = admState;
        this.highTempLimit = highTempLimit;
        this.criticalTempLimit = criticalTempLimit;
        this.admProductType = "HW";
    }

    public void initReceive() {
    }

    public void initSend() {
        SignalOutputStream sos = getSignalOutputStream();
        try {
            // The write order and widths below form the wire layout, so the receiver must read the
            // fields in exactly this sequence.
            sos.writeU32(txId);
            sos.writeU32(fanNumber);
            sos.writeU32(scuId);
            sos.writeU32(optionalScuId);
            sos.writeString(admProductNumber);
            // Pads the field with 25 - length - 1 bytes, which are zero because new int[] is
            // zero-filled; a 10-character number gives 14 bytes. A number of 25 or more characters
            // makes the size negative and throws NegativeArraySizeException, which the IOException
            // handler does not catch.
            sos.writeU8Array(new int[25 - admProductNumber.length() - 1]);
            sos.writeString(admProductRevision);
            sos.writeU8Array(new int[8 - admProductRevision.length() - 1]);
            sos.writeString(admProductName);
            sos.writeU8Array(new int[13 - admProductName.length() - 1]);
            sos.writeString(admProductType);
            // With the fixed "HW" type this writes 5 - 2 - 1 = 2 zero bytes.
            sos.writeU8Array(new int[5 - admProductType.length() - 1]);
            sos.writeU32(hdlcAddress);
            sos.writeU16(admState);
            // The casts keep only the low 16 bits, so limits must lie within -32768..32767 to
            // arrive unchanged.
            sos.writeS16((short) highTempLimit);
            sos.writeS16((short) criticalTempLimit);
            sos.flush();

        } catch (IOException ioe) {
            // Write failures are ignored.
        }
    }
}

/*
 * Builds a request that sets PIU attributes in one signal: transaction and instance ids, admin
 * state, five product and serial strings, group number, allowed sequential restarts and role. The
 * constructor only stores the values. initSend lays them out in a fixed order, with each string
 * followed by zero padding up to its field size.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuSetAttributesReq extends UnlinkedSignal {
    private long txId;
    private long piuInstanceId;
    private int admState;
    private String admProductNumber;
    private String admProductRevision;
    private String admProductName;
    private String admProductDate;
    private String admSerialNumber;
    private int piuGroupNumber;
    private int allowedSeqRestarts;
    private int piuRole;

    private static final int SIGNO = 0x00010485;

    public int getSignalNumber() {
        return SIGNO;
    }

    public OsaPiuSetAttributesReq(long transactionId, long pIuInstanceId, int AdmState, String AdmProductNumber,
            String AdmProductRevision, String AdmProductName, String AdmProductDate,
            String AdmSerialNumber, int PiuGroupNumber, int AllowedSeqRestarts, int PuPiuRole) {
        super(SIGNO);
        txId = transactionId;
        piuInstanceId = pIuInstanceId;
        admState = AdmState;
        admProductNumber = AdmProductNumber;
        admProductRevision = AdmProductRevision;
        admProductName = AdmProductName;
        admProductDate = AdmProductDate;
        admSerialNumber = AdmSerialNumber;
        piuGroupNumber = PiuGroupNumber;
        allowedSeqRestarts = AllowedSeqRestarts;
        piuRole = PuPiuRole;
    }

    @Override
    public void initReceive() {

    }

    @Override
    public void initSend() {

        SignalOutputStream sos = getSignalOutputStream();
        try {
            // An IOException anywhere below skips the remaining writes and the flush, without
            // being reported.
            sos.writeU32(txId);
            sos.writeU32(piuInstanceId);
            sos.writeU16(admState);

            // Each string fills a fixed-size field; the remainder is zero padded
            sos.writeString(admProductNumber);
            // The padding is the field size minus the string length minus one, so a 10-character
            // product number in the 25-byte field gets 14 padding bytes.
            int[] padding_admProductNumber = new int[25 - admProductNumber.length() - 1];
            sos.writeU8Array(padding_admProductNumber);

            sos.writeString(admProductRevision);
            // Each string must be shorter than its field. An 8-character revision gives new
            // int[-1], and the resulting NegativeArraySizeException is not caught by the
            // IOException handler.
            int[] padding_admProductRevision = new int[8 - admProductRevision.length() - 1];
            sos.writeU8Array(padding_admProductRevision);

            sos.writeString(admProductName);
            int[] padding_admProductName = new int[13 - admProductName.length() - 1];
            sos.writeU8Array(padding_admProductName);

            sos.writeString(admProductDate);
            int[] padding_admProductDate = new int[9 - admProductDate.length() - 1];
            sos.writeU8Array(padding_admProductDate);

            sos.writeString(admSerialNumber);
            int[] padding_admSerialNumber = new int[14 - admSerialNumber.length() - 1];
            sos.writeU8Array(padding_admSerialNumber);

            // The trailing numbers use U16, U32 and U16, so allowedSeqRestarts takes four bytes
            // while group number and role take two each.
            sos.writeU16(piuGroupNumber);
            sos.writeU32(allowedSeqRestarts);
            sos.writeU16(piuRole);
            sos.flush();
        }
        catch (IOException e) {
        }
    }
}

/*
 * Builds an outgoing request to create a plug-in unit. On send it writes three ids and two 16-bit
 * values, then five text fields, each padded with zero bytes to a fixed width. Last come a group
 * number and the allowed number of restarts. The field widths match those that the attribute
 * responses skip over when they decode.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuCreateReq extends UnlinkedSignal {
	private long clientRef;
	private long txId;
	private long slotId;
	private int admState;
	private int role;
	private String admProductNumber;
	private String admProductRevision;
	private String admProductName;
	private String admProductDate;
	private String admSerialNumber;
	private int piuGroupNumber;
	private int allowedSeqRestarts;

	private static final int SIGNO = 0x1014D;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPiuCreateReq(long clientRef, long txId, long slotId,
			int admState, int role,
			String admProductNumber, String admProductRevision,
			String admProductName, String admProductDate, String admSerialNumber,
			int piuGroupNumber, int allowedSeqRestarts) {
		super(SIGNO);
		this.clientRef = clientRef;
		this.txId = txId;
		this.slotId = slotId;
		this.admState = admState;
		this.role = role;
		this.admProductNumber = admProductNumber;
		this.admProductRevision = admProductRevision;
		this.admProductName = admProductName;
		this.admProductDate = admProductDate;
		this.admSerialNumber = admSerialNumber;
		this.piuGroupNumber = piuGroupNumber;
		this.allowedSeqRestarts = allowedSeqRestarts;
	}
	@Override
	public void initReceive() {
	}

	@Override
	public void initSend() {
		SignalOutputStream os = getSignalOutputStream();

		// Reused for each text field; a new int array starts filled with zeros, so it works as the
		// padding.
		int[] skip = null;
		try {
			os.writeU32(clientRef);
			os.writeU32(txId);
			os.writeU32(slotId);
			os.writeU16(admState);
			os.writeU16(role);
			os.writeString(admProductNumber);
			// Pads the field to 25 bytes, counting the characters plus one more byte as already
			// written. A 10-character product number gets 25-10-1 = 14 zero bytes, and a
			// 24-character one gets none.
			skip = new int[25-admProductNumber.length()-1];
			os.writeU8Array(skip);
			os.writeString(admProductRevision);
			// The same rule at widths of 8, 13, 9 and 14; for example, a 5-character date gets
			// 9-5-1 = 3 zero bytes.
			skip = new int[8-admProductRevision.length()-1];
			os.writeU8Array(skip);
			os.writeString(admProductName);
			skip = new int[13-admProductName.length()-1];
			os.writeU8Array(skip);
			os.writeString(admProductDate);
			skip = new int[9-admProductDate.length()-1];
			os.writeU8Array(skip);
			os.writeString(admSerialNumber);
			skip = new int[14-admSerialNumber.length()-1];
			os.writeU8Array(skip);
			// A 16-bit group number is followed by a 32-bit restart count, in this order.
			os.writeU16(piuGroupNumber);
			os.writeU32(allowedSeqRestarts);
			os.flush();

		} catch (IOException e) {
		}
	}
}

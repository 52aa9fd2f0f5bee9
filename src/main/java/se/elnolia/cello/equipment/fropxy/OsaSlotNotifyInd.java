/*
 * Decodes an incoming OSE signal, number 66703, that reports a slot instance and the product data
 * of what sits in it. initReceive reads a U32 instance id and then five strings, skipping after
 * each the unused rest of its fixed-size field. checkSkippedBytes logs a trace error whenever the
 * skip count differs from what was asked. The getters return the decoded values, so they are
 * meaningful only after initReceive has run; initSend does nothing.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaSlotNotifyInd extends UnlinkedSignal {

	/**
	 * The getters return these zero and empty-string defaults for any field not reached before a
	 * read failure.
	 */
	private long slotInstanceId = 0;
	private String productNumber = "";
	private String productRevision = "";
	private String productName = "";
	private String serialNumber = "";
	private String productDate = "";

	public final static int SIGNO = 66703;

	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaSlotNotifyInd() {
		super(SIGNO);
	}

	// =============================================
	// Getters
	// =============================================

	public long getSlotInstanceId() {
		return slotInstanceId;
	}

	public String getProductNumber() {
		return productNumber;

	}

	public String getProductRevision() {
		return productRevision;
	}

	public String getProductName() {
		return productName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getProductDate() {
		return productDate;
	}

	// =============================================
	// Init methods
	// =============================================
	public void initSend() {

	}

	public void initReceive() {
		SignalInputStream in = getSignalInputStream();
		try {
			// Each string sits in a fixed-size field; skip the padding after it
			slotInstanceId = in.readU32();
			productNumber = in.readString();
			// Field widths are 25, 8, 13, 9 and 14 bytes; for a 7-character product number this
			// skips 25 - 7 - 1 = 17 bytes.
			long skipped = in.skip(25
					- productNumber.length() - 1);
			checkSkippedBytes(skipped, 25
					- productNumber.length() - 1);
			productRevision = in.readString();
			skipped = in.skip(8
					- productRevision.length() - 1);
			checkSkippedBytes(skipped, 8
					- productRevision.length() - 1);
			productName = in.readString();
			skipped = in.skip(13
					- productName.length() - 1);
			checkSkippedBytes(skipped, 13
					- productName.length() - 1);
			productDate = in.readString();
			skipped = in.skip(9
					- productDate.length() - 1);
			checkSkippedBytes(skipped, 9
					- productDate.length() - 1);
			serialNumber = in.readString();
			skipped = in.skip(14
					- serialNumber.length() - 1);
			checkSkippedBytes(skipped, 14
					- serialNumber.length() - 1);

		} catch (IOException e) {
			// Decoding stops at the first IOException; fields read before it keep their new
			// values.
			MessageLog.info(this.getClass(), "initReceive failed: " + e);
		}
	}

	/**
	 * Only logs a mismatch; decoding goes on from wherever the stream now stands.
	 */
	private void checkSkippedBytes(long skipped, long expected) {

		if (skipped != expected) {
			MessageLog.traceError(this.getClass(),
					"An error occured when skipping over bytes !");
		}

	}
}

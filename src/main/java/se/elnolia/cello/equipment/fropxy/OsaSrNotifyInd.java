/*
 * Decodes a subrack notify indication, signal number 0x10B52: a 32-bit instance id followed by
 * five fixed-width product strings, each read and then padded past with skip. The instance id is
 * also stored in the inherited froId.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;

import java.io.IOException;

import se.elnolia.cello.common.fropxy.FroEventInd;
import se.elnolia.cello.support.debug.MessageLog;

public class OsaSrNotifyInd extends FroEventInd {
	public final static int SIGNO = 0x10B52;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaSrNotifyInd() {
		super(SIGNO);
	}

	/**
	 * Defaults of zero and empty strings remain for any field not reached when a read fails.
	 */
	private long srInstanceId = 0;
	private String productNumber = "";
	private String productRevision = "";
	private String productName = "";
	private String serialNumber = "";
	private String productDate = "";

	public long getSrInstanceId() {
		return srInstanceId;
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

	@Override
	public void initSend() {
	}

	@Override
	public void initReceive() {
		SignalInputStream sis = getSignalInputStream();
		try {
			srInstanceId = sis.readU32();
			// The FRO id is the SR instance id
			super.froId = (int) srInstanceId;
			productNumber = sis.readString();
			// Widths here are 25, 8, 13, 9 and 14, with the date before the serial number; for a
			// revision "R4A" the later skip is 8 - 3 - 1 = 4 bytes.
			checkSkippedBytes(sis.skip(25 - productNumber.length() - 1), 25 - productNumber.length() - 1);
			productRevision = sis.readString();
			checkSkippedBytes(sis.skip(8 - productRevision.length() - 1), 8 - productRevision.length() - 1);
			productName = sis.readString();
			checkSkippedBytes(sis.skip(13 - productName.length() - 1), 13 - productName.length() - 1);
			productDate = sis.readString();
			checkSkippedBytes(sis.skip(9 - productDate.length() - 1), 9 - productDate.length() - 1);
			serialNumber = sis.readString();
			checkSkippedBytes(sis.skip(14 - serialNumber.length() - 1), 14 - serialNumber.length() - 1);
		} catch (IOException e) {
			// A failed read is logged at info level, and the signal keeps the fields decoded so
			// far.
			MessageLog.info(this.getClass(), "initReceive failed: " + e);
		}
	}

	/**
	 * Only traces a skip mismatch; decoding continues afterwards.
	 */
	private void checkSkippedBytes(long numberOfSkippedBytes, long expectedNumber) {
		if (numberOfSkippedBytes != expectedNumber) {
			MessageLog.traceError(this.getClass(), "An error occured when skipping over bytes !");
		}
	}

}

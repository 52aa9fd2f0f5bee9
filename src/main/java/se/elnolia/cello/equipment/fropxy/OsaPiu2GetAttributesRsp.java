/*
 * Decodes an attributes response for a plug-in unit. On receipt it reads the result code and ids,
 * five fixed-width text fields, the state and status words, and three LED bytes, all from one
 * input stream. The stream is kept in a protected field, and the protected constructor takes a
 * signal number. Together these let subclasses call this decoding first and then read their own
 * extra fields from where it stopped. Size mismatches while skipping padding, and IO errors, are
 * reported to the message log.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaPiu2GetAttributesRsp extends UnlinkedSignal {

	private int result;
	private long piuInstanceId;
	private long slotInstanceId;
	private int role;
	private String admProductNumber;
	private String admProductRevision;
	private String admProductName;
	private String admProductDate;
	private String admSerialNumber;
	private int admState;
	private int operState;
	private int allowedSeqRestarts;
	private int piuGroupNumber;
	private int availStatus;
	private int hwTestStatus;
	private int dVolFreeLim;
	private int greenLed;
	private int yellowLed;
	private int redLed;
	/**
	 * Set in initReceive and left positioned after the last LED byte, so a subclass can keep
	 * reading the same stream after calling super.initReceive().
	 */
	protected SignalInputStream sis;

	/**
	 * Lets a subclass give its own signal number and still reuse this class's decoding.
	 */
	protected OsaPiu2GetAttributesRsp(int signo) {
		super(signo);
	}
	public OsaPiu2GetAttributesRsp() {
		super(0x10782);
	}

	public int getResult() {
		return result;
	}
	public long getPiuInstanceId() {
		return piuInstanceId;
	}
	public long getSlotInstanceId() {
		return slotInstanceId;
	}
	public int getRole() {
		return role;
	}
	public int getAdmState() {
		return admState;
	}
	public int getOperState() {
		return operState;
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
	public String getAdmProductDate() {
		return admProductDate;
	}
	public String getAdmSerialNumber() {
		return admSerialNumber;
	}
	public int getPiuGroupNumber() {
		return piuGroupNumber;
	}
	public int getAvailStatus() {
		return availStatus;
	}
	public int getAllowedSeqRestarts() {
		return allowedSeqRestarts;
	}
	public int getHwTestStatus() {
		return hwTestStatus;
	}
	public int getDVolFreeLim() {
		return dVolFreeLim;
	}
	public int getGreenLed() {
		return greenLed;
	}
	public int getYellowLed() {
		return yellowLed;
	}
	public int getRedLed() {
		return redLed;
	}

	@Override
	public void initReceive() {
		// The stream is stored before any read, so a subclass still has it even if the reads below
		// stop early.
		sis = getSignalInputStream();
		try {
			long skipped;
			result = sis.readU16();
			piuInstanceId = sis.readU32();
			slotInstanceId = sis.readU32();
			role = sis.readU16();
			admProductNumber = sis.readString();
			// Each text field occupies a fixed width on the wire; the arithmetic counts the
			// characters plus one more byte as already read. With a 10-character product number,
			// 25-10-1 = 14 bytes are skipped, so the next field starts 25 bytes after this one
			// began.
			skipped = sis.skip(25-admProductNumber.length()-1);
			checkSkippedBytes(skipped, 25-admProductNumber.length()-1);
			
			admProductRevision = sis.readString();
			// The same padding rule with widths of 8, 13, 9 and 14 bytes; for example, a
			// 3-character revision leaves 8-3-1 = 4 bytes to skip.
			skipped = sis.skip(8-admProductRevision.length()-1);
			checkSkippedBytes(skipped, 8-admProductRevision.length()-1);
			admProductName = sis.readString();
			skipped = sis.skip(13-admProductName.length()-1);
			checkSkippedBytes(skipped, 13-admProductName.length()-1);
			admProductDate = sis.readString();
			skipped = sis.skip(9-admProductDate.length()-1);
			checkSkippedBytes(skipped, 9-admProductDate.length()-1);
			admSerialNumber = sis.readString();
			skipped = sis.skip(14-admSerialNumber.length()-1);
			checkSkippedBytes(skipped, 14-admSerialNumber.length()-1);
			admState = sis.readU16();
			operState = sis.readU16();
			piuGroupNumber = sis.readU16();
			availStatus = sis.readU16();
			// These arrive as unsigned 32-bit values and are cast to int, so a wire value of
			// 0x80000000 or above becomes negative in Java.
			allowedSeqRestarts=(int)sis.readU32();
			hwTestStatus=(int)sis.readU32();
			dVolFreeLim=(int)sis.readU32();
			// Each LED state takes a single unsigned byte, which gives 0..255.
			greenLed=sis.readU8();
			yellowLed=sis.readU8();
			redLed=sis.readU8();
			
		} catch (IOException e) {
			MessageLog.traceError(getClass(), "IO exception in initReceive()!", e);
		}
		
	}
	
	/**
	 * Only logs when fewer or more bytes were skipped than the fixed width requires; decoding
	 * continues either way, so the fields after a mismatch are read from a shifted position.
	 */
	private void checkSkippedBytes(long skipped, long expected){
		if (skipped != expected){
			MessageLog.traceError(getClass(), "An error occured when skipping over bytes !");
		}
	}


	@Override
	public void initSend() {
	}
}

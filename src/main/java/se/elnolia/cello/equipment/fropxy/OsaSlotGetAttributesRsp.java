package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaSlotGetAttributesRsp extends UnlinkedSignal {

	/**
	 * Result of the operation.
	 */
	private int result;

	/**
	 * Identity of the instance performing the action.
	 */
	private long slotInstanceId;

	/**
	 * Id of the owning subrack.
	 */
	private long srInstanceId;

	/**
	 * Slot number.
	 */
	private int slotNumber;

	/**
	 * Indicates if the slot is used.
	 */
	private long used; // enum

	/**
	 * Slot product number.
	 */
	private String productNumber;

	/**
	 * Slot product revision.
	 */
	private String productRevision;

	/**
	 * Slot product name.
	 */
	private String productName;

	/**
	 * Slot product date.
	 */
	private String productDate;

	/**
	 * Slot Serial number.
	 */
	private String serialNumber;

	private static final int SIGNO = 66040;

	/** {@inheritDoc} */
	public int getSignalNumber() {
		return SIGNO;
	}

	/**
	 * Constructor for the OsaSlotGetAttributesRsp Signal.
	 */
	public OsaSlotGetAttributesRsp() {
		super(SIGNO);
	}

	/**
	 * Return the result of the operation.
	 * 
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Return the identity of the instance performing the action.
	 * 
	 */
	public long getSlotInstanceId() {
		return slotInstanceId;
	}

	/**
	 * Return the id of the owning subrack.
	 * 
	 */
	public long getSrInstanceId() {
		return srInstanceId;
	}

	/**
	 * Return the slot number
	 * 
	 */
	public int getSlotNumber() {
		return slotNumber;
	}

	/**
	 * Return the indicator if the slot is used.
	 * 
	 */
	public long getUsed() {
		return used;
	}

	/**
	 * Return the Product number of the slot.
	 * 
	 */
	public String getProductNumber() {
		return productNumber;
	}

	/**
	 * Return the Product revision of the slot.
	 * 
	 */
	public String getProductRevision() {
		return productRevision;
	}

	/**
	 * Return the Product name of the slot.
	 * 
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Return the Production date of the slot.
	 * 
	 */
	public String getProductDate() {
		return productDate;
	}

	/**
	 * Return the serial number of the slot.
	 * 
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * Parse the OsaSlotGetAttributesRsp, read data from the stream. Each string
	 * is stored in a fixed-size field, so the padding after it is skipped.
	 */
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		try {
			// Holds the byte count actually skipped for each string, which checkSkippedBytes
			// compares with the expected padding.
			long skipped = 0;
			result = is.readU16();
			slotInstanceId = is.readU32();
			srInstanceId = is.readU32();
			slotNumber = is.readU16();
			used = is.readU32(); // enum as 32 bits unsigned integer

			// Each string sits in a fixed-size field: 25, 8, 13, 9 and 14 bytes, including its
			// terminator. After reading, the rest of the field is skipped so the next field starts
			// at its fixed offset. For example, a 10-character product number in the 25-byte field
			// skips 25 - 10 - 1 = 14 bytes.
			productNumber = is.readString();
			// The trailing -1 assumes readString has already consumed the terminator byte.
			skipped = is.skip(25 - productNumber.length() - 1);
			checkSkippedBytes(skipped, 25 - productNumber.length() - 1);
			productRevision = is.readString();
			skipped = is.skip(8 - productRevision.length() - 1);
			checkSkippedBytes(skipped, 8 - productRevision.length() - 1);
			productName = is.readString();
			skipped = is.skip(13 - productName.length() - 1);
			checkSkippedBytes(skipped, 13 - productName.length() - 1);
			productDate = is.readString();
			skipped = is.skip(9 - productDate.length() - 1);
			checkSkippedBytes(skipped, 9 - productDate.length() - 1);
			serialNumber = is.readString();
			skipped = is.skip(14 - serialNumber.length() - 1);
			checkSkippedBytes(skipped, 14 - serialNumber.length() - 1);

		} catch (IOException e) {
			MessageLog.traceError(getClass(), "IO exception in initReceive()!", e);
		}
	}

	/**
	 * This method is to check if skipped bytes are equal to the expected bytes
	 * to skip.
	 */
	private void checkSkippedBytes(long skipped, long expected) {
		// A short skip is only logged and parsing goes on, so the fields after it may be read from
		// the wrong offset.
		if (skipped != expected) {
			MessageLog.traceError(getClass(), "An error occured when skipping over bytes !");
		}
	}

	/** {@inheritDoc} */
	public void initSend() {
	}

}

package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaSlotGetResourceIdListRsp extends UnlinkedSignal {

	public static final int SIGNO = 66034;

	/**
	 * Result of the action.
	 */
	private int result;

	/**
	 * Number of object instance ids in the list.
	 */
	private long numberOfResources;

	/**
	 * Returned object instance id list.
	 */
	private long slotResourceIdList[];

	/** {@inheritDoc} */
	public int getSignalNumber() {
		return SIGNO;
	}

	/**
	 * Constructor for the OsaSlotGetResourceIdListRsp Signal.
	 */
	public OsaSlotGetResourceIdListRsp() {
		super(SIGNO);
	}

	/**
	 * Return the result of the action.
	 * 
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Return the number of objects.
	 * 
	 */
	public long getNumberOfResources() {
		return numberOfResources;
	}

	/**
	 * Return the list slots instance identities.
	 * 
	 */
	public long[] getSlotResourceIdList() {
		return slotResourceIdList;
	}

	/**
	 * Parse the OsaSlotGetResourceIdListRsp, read data from the stream.
	 */
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		try {
			result = is.readU16();
			long count = is.readU32();
			// Each id takes 4 bytes, so a count larger than the remaining bytes / 4 cannot be
			// satisfied. Rejecting it first keeps a bad count from driving a huge array
			// allocation.
			if (count > is.available() / 4) {
				throw new IOException("Number of resources exceeds signal size: " + count);
			}
			numberOfResources = count;
			// The check above bounds the count by the signal size, so the int cast cannot overflow
			// here.
			slotResourceIdList = new long[(int) numberOfResources];
			for (int i = 0; i < numberOfResources; i++) {
				slotResourceIdList[i] = is.readU32();
			}
		} catch (IOException e) {
		}
	}

	/** {@inheritDoc} */
	public void initSend() {
	}

}

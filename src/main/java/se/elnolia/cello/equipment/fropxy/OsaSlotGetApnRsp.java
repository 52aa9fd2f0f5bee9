package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaSlotGetApnRsp extends UnlinkedSignal {

	/**
	 * Result of the operation.
	 */
	private int result;

	/**
	 * Instance id of the slot.
	 */
	private long slotInstanceId;

	/**
	 * APN (Physical address on bus).
	 */
	private int apn;

	private static final int SIGNO = 68304;

	/** {@inheritDoc} */
	public int getSignalNumber() {
		return SIGNO;
	}

	/**
	 * Constructor for the OsaSlotGetApnRsp Signal.
	 */
	public OsaSlotGetApnRsp() {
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
	 * Return the instance id of the slot.
	 * 
	 */
	public long getSlotInstanceId() {
		return slotInstanceId;
	}

	/**
	 * Return the APN (Physical address on bus).
	 * 
	 */
	public int getApn() {
		return apn;
	}

	/**
	 * Parse the OsaSlotGetApnRsp, read data from the stream.
	 */
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		try {
			// Reads follow the wire layout U16 result, U32 slot id, U16 APN. slotInstanceId stays
			// a long, so the unsigned value is kept without sign loss.
			result = is.readU16();
			slotInstanceId = is.readU32();
			apn = is.readU16();
		} catch (IOException e) {
			// After a logged failure the fields not yet read keep their defaults, and the caller
			// still receives the object.
			MessageLog.traceError(getClass(), "Not able to read signal from stream", e);
		}
	}

	/** {@inheritDoc} */
	public void initSend() {
	}

}

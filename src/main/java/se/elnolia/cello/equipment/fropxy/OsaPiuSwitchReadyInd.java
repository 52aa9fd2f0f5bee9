package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuSwitchReadyInd extends UnlinkedSignal {

	/**
	 * Result of the action.
	 */
	private int result;

	/**
	 * The identity of the instance performing the action
	 */
	private int piuInstanceId;

	/**
	 * The PIU switch at lock from Cello.
	 */
	private int celloPiuSwitchAtLock;

	/**
	 * The signal number of OsaPiuSwitchReadyInd.
	 */
	private static final int SIGNO = 0x10701;

	/** {@inheritDoc} */
	public int getSignalNumber() {
		return SIGNO;
	}

	/**
	 * Constructor for the OsaPiuSwitchReadyInd Signal.
	 */
	public OsaPiuSwitchReadyInd() {
		super(SIGNO);
	}

	/**
	 * @return the piuInstanceId
	 */
	public int getPiuInstanceId() {
		return piuInstanceId;
	}

	/**
	 * Return the result of the action.
	 * 
	 * @return result
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Return the PIU switch at lock from Cello.
	 * 
	 * @return celloPiuSwitchAtLock
	 */
	public int getPiuSwitchAtLock() {
		return celloPiuSwitchAtLock;
	}

	/** {@inheritDoc} */
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		// On a read failure the exception is dropped and unread fields keep their default of zero.
		try {
			// Fields are read in wire order: U16 result, U32 instance id, U16 switch value.
			// Reordering these reads would misparse every later field.
			result = is.readU16();
			// The unsigned 32-bit value is narrowed to int, so ids above 0x7FFFFFFF come out
			// negative.
			piuInstanceId = (int) is.readU32();
			celloPiuSwitchAtLock = is.readU16();
		} catch (IOException e) {
		}
	}

	/** {@inheritDoc} */
	public void initSend() {
	}

}

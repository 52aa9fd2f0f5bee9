/*
 * Decodes an unsolicited signal that reports a plug-in unit's new operational state. On receipt it
 * reads the unit id, the operational state and the availability status, which callers then read
 * through the getters.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiu2OperStatePropagation extends UnlinkedSignal {
	
	private long piuInstanceId;
	private int operState;
	private int availStatus;

	private static final int SIGNO = 0x1077E;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}
	
	public OsaPiu2OperStatePropagation() {
		super(SIGNO);
	}
	
	public long getPiuInstanceId() {
		return piuInstanceId;
	}
	public int getOperState() {
		return operState;
	}
	public int getAvailStatus() {
		return availStatus;
	}

	/**
	 * Wire order is a 32-bit id followed by two 16-bit values; fields that were not read stay
	 * zero.
	 */
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		
		try {
			this.piuInstanceId=is.readU32();
			this.operState=is.readU16();
			this.availStatus=is.readU16();
		} catch (IOException e) {
		}
	}
	public void initSend() {
	}
}

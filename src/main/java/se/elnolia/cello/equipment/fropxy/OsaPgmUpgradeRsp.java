/*
 * Decodes an incoming upgrade response: on receipt it reads a result code and an old and a new
 * program instance id, and callers then read these through the getters.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPgmUpgradeRsp extends UnlinkedSignal {

	public static final int SIGNO = 0x10553;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}
	
	private int result;
	private long oldPgmInstanceId;
	private long newPgmInstanceId;
	
	public OsaPgmUpgradeRsp() {
		super(SIGNO);
	}
	
	public int getResult() {
		return result;
	}
	public long getOldPgmInstanceId() {
		return oldPgmInstanceId;
	}
	public long getNewPgmInstanceId() {
		return newPgmInstanceId;
	}

	/**
	 * Reads in wire order: a 16-bit result, then two 32-bit ids; any field that was not read keeps
	 * its default of zero.
	 */
	@Override
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		try {
			result = is.readU16();
			oldPgmInstanceId = is.readU32();
			newPgmInstanceId = is.readU32();
		} catch (IOException e) {
		}
		
	}

	@Override
	public void initSend() {
	}
}

/*
 * Decodes signal 0x101c6, a 16-bit result and then a 32-bit count followed by that many 32-bit
 * resource ids, each stored as a long.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

/**
 * A FRO response.
 *
 */
public class OsaPgmGetResourceIdListRsp extends UnlinkedSignal {
	private int result;

	private long[] pgmResourceIdList;

	private static final int SIGNO = 0x101c6; /* Fro Program Response */

	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPgmGetResourceIdListRsp() {
		super(SIGNO);
	}

	public int getResult() {
		return result;
	}
	
	public long[] getPgmResourceIdList(){
		return pgmResourceIdList;
	}
	
	@Override
	public void initReceive() {
		SignalInputStream in = getSignalInputStream();
		// An IOException is swallowed with no log, so the list may be null or only partly filled.
		try {
			result = in.readU16();
			int count = (int) in.readU32();
			pgmResourceIdList = new long[count];
			for (int i = 0; i < count; i++) {
				pgmResourceIdList[i] = in.readU32();
			}
		} catch (IOException ioe) {
		}
	}

	public void initSend() {
	}
}

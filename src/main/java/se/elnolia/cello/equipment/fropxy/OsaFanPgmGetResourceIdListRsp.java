/*
 * Decodes the list of fan program resource ids. The stream holds a 16-bit result and a 32-bit
 * count, followed by that many 32-bit ids, which are stored in the array the getter returns.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaFanPgmGetResourceIdListRsp extends UnlinkedSignal {

	private static final int SIGNO = 0x10545;

	private int result; // 16 bit
	private long[] fanPgmResourceIdList;

	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaFanPgmGetResourceIdListRsp() {
		super(SIGNO);
	}

	public int getResult() {
		return result;
	}

	public long[] getPgmResourceIdList() {
		return fanPgmResourceIdList;
	}

	public void initReceive() {
		SignalInputStream in = getSignalInputStream();

		try {
			result = in.readU16();

			// A count of 3 allocates three slots and reads three ids; if the stream fails, the
			// array stays null or ends in zeros.
			int count = (int) in.readU32();
			fanPgmResourceIdList = new long[count];

			for (int i = 0; i < count; i++)
				fanPgmResourceIdList[i] = in.readU32();
		} catch (IOException ioe) {
		}
	}

	public void initSend() {
	}

}

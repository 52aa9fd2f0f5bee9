/*
 * Decodes a resource id list response: a 16-bit result, a 32-bit count and that many 32-bit ids.
 * The ids are gathered into a list and then copied into a long array.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OsaSrGetResourceIdListRsp extends UnlinkedSignal {

	public final static int SIGNO = 0x101FA;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaSrGetResourceIdListRsp() {
		super(SIGNO);
	}

	private int result;
	private long numberOfResources;
	private long srResourceIdList[];

	public int getResult() {
		return result;
	}

	public long getNumberOfResources() {
		return numberOfResources;
	}

	public long[] getSrResourceIdList() {
		return srResourceIdList;
	}

	@Override
	public void initSend() {
	}

	@Override
	public void initReceive() {
		SignalInputStream sis = getSignalInputStream();
		List<Long> ids = null;
		try {
			result = sis.readU16();
			numberOfResources = sis.readU32();
			ids = new ArrayList<Long>();

			// The index is long because the count is an unsigned 32-bit value that can exceed int
			// range.
			for (long i = 0; i < numberOfResources; i++) {
				ids.add(Long.valueOf(sis.readU32()));
			}
		} catch (IOException e) {
		}
		// ids is null only when a read failed before the count was known, and then the array stays
		// null. A failure inside the loop keeps the ids read so far, so the array can be shorter
		// than getNumberOfResources().
		if (ids != null) {
			srResourceIdList = new long[ids.size()];
			for (int i = 0; i < srResourceIdList.length; i++) {
				srResourceIdList[i] = ids.get(i).longValue();
			}
		}
	}

}

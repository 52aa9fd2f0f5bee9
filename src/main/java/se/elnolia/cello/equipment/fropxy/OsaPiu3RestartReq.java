/*
 * Builds an outgoing restart request that carries a unit id, a rank, a reason and free text. It
 * writes these to the signal stream on send, with the text turned into a fixed-size array of
 * unsigned bytes.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.common.fropxy.MaoFroFormatConvert;

public class OsaPiu3RestartReq extends UnlinkedSignal {

	private long piuInstanceId;
	private int restartRank;
	private int restartReason;
	private String restartInfo;

	/**
	 * The largest number of text characters; the array passed on the wire is one element longer
	 * than this.
	 */
	public static final int CELLO_MAX_RESTART_INFO_LENGTH=80;
	
	private static final int SIGNO = 0x108B3;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPiu3RestartReq(long piuInstanceId, int restartRank, int restartReason, String restartInfo) {
		super(SIGNO);
		this.piuInstanceId = piuInstanceId;
		this.restartRank = restartRank;
		this.restartReason = restartReason;
		this.restartInfo = restartInfo;	
	}


	@Override
	public void initReceive() {
	}

	@Override
	public void initSend() {
		SignalOutputStream os = getSignalOutputStream();

		try {	
			os.writeU32(piuInstanceId);
			// The wire order is reason (16 bits) and then rank (32 bits), the reverse of the
			// constructor's rank-then-reason order.
			os.writeU16(restartReason);
			os.writeU32(restartRank);
			// The text is converted with a target length of 80 + 1 = 81, and each array element is
			// then written as one unsigned byte.
			int[] restartInfoAsIntArray = MaoFroFormatConvert.string2intArray(restartInfo,
					(CELLO_MAX_RESTART_INFO_LENGTH + 1));
			os.writeU8Array(restartInfoAsIntArray);
			os.flush();

		} catch (IOException e) {
		}
	}
}

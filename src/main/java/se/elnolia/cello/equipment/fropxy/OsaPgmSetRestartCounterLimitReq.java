/*
 * Builds an outgoing request that carries a transaction id, a program instance id and a restart
 * counter limit, and writes them to the signal stream when the signal is sent.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPgmSetRestartCounterLimitReq extends UnlinkedSignal {
	private long txId;
	private long pgmInstanceId;
	private int restartCounterLimit;

	private static final int SIGNO = 0x103F7;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPgmSetRestartCounterLimitReq(long txId, long pgmInstanceId, int restartCounterLimit) {
		super(SIGNO);
		this.txId = txId;
		this.pgmInstanceId = pgmInstanceId;
		this.restartCounterLimit = restartCounterLimit;
	}

	@Override
	public void initReceive() {
	}

	@Override
	public void initSend() {
		SignalOutputStream os = getSignalOutputStream();

		try {
			os.writeU32(txId);
			os.writeU32(pgmInstanceId);
			// Unlike the two ids, the limit is written as a signed 32-bit field, so a negative int
			// such as -1 is encoded as a signed value rather than as an unsigned count.
			os.writeS32(restartCounterLimit);
			os.flush();

		} catch (IOException e) {
		}
	}
}

/*
 * Builds an outgoing request that carries a transaction id, a program instance id and a restart
 * timer value, and writes them to the signal stream on send.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPgmSetRestartTimerReq extends UnlinkedSignal {
	private long txId;
	private long pgmInstanceId;
	private int restartTimer;

	private static final int SIGNO = 0x103F5;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPgmSetRestartTimerReq(long txId, long pgmInstanceId, int restartTimer) {
		super(SIGNO);
		this.txId = txId;
		this.pgmInstanceId = pgmInstanceId;
		this.restartTimer = restartTimer;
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
			// The timer is written as a signed 32-bit field, while the two ids before it are
			// unsigned; the receiver depends on this order and these widths.
			os.writeS32(restartTimer);
			os.flush();

		} catch (IOException e) {
		}
	}
}

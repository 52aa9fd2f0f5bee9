/*
 * Builds an outgoing request that carries a transaction id, a program instance id and a start
 * state, and writes them to the signal stream on send.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPgmSetStartStateReq extends UnlinkedSignal {
	private long txId;
	private long pgmInstanceId;
	private int startState;

	private static final int SIGNO = 0x10226;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPgmSetStartStateReq(long txId, long pgmInstanceId, int startState) {
		super(SIGNO);
		this.txId = txId;
		this.pgmInstanceId = pgmInstanceId;
		this.startState = startState;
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
			// The start state takes a 16-bit field, narrower than the two 32-bit ids before it, so
			// its value is expected to fit in 0..65535.
			os.writeU16(startState);
			os.flush();

		} catch (IOException e) {
		}
	}
}

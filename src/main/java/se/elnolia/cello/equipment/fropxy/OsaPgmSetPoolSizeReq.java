/*
 * Builds an outgoing request that carries a transaction id, a program instance id and a pool size,
 * and writes them to the signal stream when the signal is sent.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPgmSetPoolSizeReq extends UnlinkedSignal{
	
	public static final int SIGNO= 0x10720;
	
	private long txId;
	private long pgmInstanceId;
	private int poolSize;
	
	@Override
	public int getSignalNumber() {
		return SIGNO;
	}
	
	public OsaPgmSetPoolSizeReq(long txId, long pgmInstanceId, int poolSize) {
		super(SIGNO);
		this.txId = txId;
		this.pgmInstanceId = pgmInstanceId;
		this.poolSize = poolSize;
	}
	@Override
	public void initReceive() {
	}

	@Override
	public void initSend() {
		SignalOutputStream os = getSignalOutputStream();
		try {
			// All three values go out as 32-bit unsigned fields in this fixed order, and the
			// receiver decodes them by position.
			os.writeU32(txId);
			os.writeU32(pgmInstanceId);
			os.writeU32(poolSize);
			
			os.flush();

		} catch (IOException e) {
		}
	}	
}

/*
 * Builds an outgoing restart request for a plug-in unit and writes the unit id, restart cause and
 * restart rank to the signal stream on send.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiu2RestartReq extends UnlinkedSignal {

	private long piuInstanceId;
	private int restartCause;
	private int restartRank;

	private static final int SIGNO = 0x105E0;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPiu2RestartReq(long piuInstanceId, int restartCause, int restartRank) {
		super(SIGNO);
		this.piuInstanceId = piuInstanceId;
		this.restartCause = restartCause;
		this.restartRank = restartRank;
	}


	@Override
	public void initReceive() {
	}

	@Override
	public void initSend() {
		SignalOutputStream os = getSignalOutputStream();

		try {
			os.writeU32(piuInstanceId);
			// On the wire the cause comes before the rank, and the cause is 16 bits while the rank
			// is 32 bits, so the widths do not follow the order of the constructor parameters.
			os.writeU16(restartCause);
			os.writeU32(restartRank);
			
			os.flush();

		} catch (IOException e) {
		}
	}
}

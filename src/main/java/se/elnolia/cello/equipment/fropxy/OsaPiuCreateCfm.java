/*
 * Builds an outgoing create confirmation that writes the transaction id, result and object id from
 * its base class to the signal stream. Any failure while writing is logged rather than thrown.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;

import se.elnolia.cello.common.fropxy.FroRsp7;
import se.elnolia.cello.support.debug.MessageLog;

public class OsaPiuCreateCfm extends FroRsp7 {

	public OsaPiuCreateCfm() {
		super(0x1014E,0);
	}
	
	/**
	 * Calls the no-argument constructor first so that the signal number is set, and only then
	 * replaces the result it stored.
	 */
	public OsaPiuCreateCfm(int result) {
		this();
		this.result = result;
	}

	@Override
	public void initSend() {
		SignalOutputStream os = getSignalOutputStream();
		try {
			// Fixed wire layout: 32-bit transaction id, 16-bit result, 32-bit object id.
			os.writeU32(getTxId());
			os.writeU16(getResult());
			os.writeU32(getFroId());
			
			os.flush();

		} catch (Throwable e) {
			MessageLog.traceError(getClass(), "Unable to write signal to stream", e);
		}
	}
}

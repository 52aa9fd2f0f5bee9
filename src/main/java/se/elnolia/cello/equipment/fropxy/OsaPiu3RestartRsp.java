/*
 * Decodes the response to a restart request: on receipt it reads one 16-bit result code, which
 * getResult returns.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiu3RestartRsp extends UnlinkedSignal{
	
	private int result;
	
	public static final int SIGNO=0x108B4;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPiu3RestartRsp() {
		super(SIGNO);
	}
	
	public int getResult(){
		return result;
	}

	@Override
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		try {
			// The result stays 0 if this read does not complete.
			result = is.readU16();
		} catch (IOException e) {
		}
		
	}

	@Override
	public void initSend() {
	}
	
	

}

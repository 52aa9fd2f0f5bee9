/*
 * Extends the second attribute response with four single-byte indicator values. It lets the parent
 * decode its whole layout first, then continues on the parent's stream to read the indicators that
 * follow it.
 */
package se.elnolia.cello.equipment.fropxy;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaPiu3GetAttributesRsp extends OsaPiu2GetAttributesRsp {

	private int faultIndicator;
	private int maintenanceIndicator;
	private int operationalIndicator;
	private int statusIndicator;
	
	public OsaPiu3GetAttributesRsp() {
		super(0x10B5B);
	}
	
	public OsaPiu3GetAttributesRsp(int signo) {
		super(signo);
	}

	public int getFaultIndicator() {
		return faultIndicator;
	}

	public int getMaintenanceIndicator() {
		return maintenanceIndicator;
	}

	public int getOperationalIndicator() {
		return operationalIndicator;
	}

	public int getStatusIndicator() {
		return statusIndicator;
	}
	
	@Override
	public void initReceive() {
		// Must run first: it sets the shared stream and consumes every parent field, so the
		// indicator reads below begin right after the red LED byte.
		super.initReceive();
		try {
			faultIndicator=sis.readU8();
			maintenanceIndicator=sis.readU8();
			operationalIndicator=sis.readU8();
			statusIndicator=sis.readU8();
		} catch (IOException e) {
			MessageLog.traceError(getClass(), "IOException", e);
		}
		
	}

	

}

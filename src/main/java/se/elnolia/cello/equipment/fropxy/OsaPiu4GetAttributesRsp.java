/*
 * Adds a single-byte signature validation value after the third attribute response's layout, using
 * the same stream and the same read-after-parent pattern.
 */
package se.elnolia.cello.equipment.fropxy;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaPiu4GetAttributesRsp extends OsaPiu3GetAttributesRsp {
	private int signatureValidationService;

	public OsaPiu4GetAttributesRsp() {
		super(0x10C96);
	}

	public int getSignatureValidationService() {
		return signatureValidationService;
	}

	@Override
	public void initReceive() {
		super.initReceive();
		try {
			// Read only after super.initReceive() has consumed the parent and grandparent fields
			// and their four indicator bytes.
			signatureValidationService = sis.readU8();
		} catch (IOException e) {
			MessageLog.traceError(getClass(), "IOException", e);
		}
	}
}

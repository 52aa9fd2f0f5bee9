/*
 * Program-deletion confirmation: passes signal number 0x10209 and 0 to FroRsp.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

/**
 * A FRO response.
 *
 */
public class OsaPgmDeleteCfm extends FroRsp {

	public OsaPgmDeleteCfm() {
		super(0x10209, 0);
	}

}

/*
 * Program-creation confirmation: passes signal number 0x101c8 and 0 to FroRsp7.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp7;

/**
 * A FRO response.
 *
 */
public class OsaPgmCreateCfm extends FroRsp7 {

	public OsaPgmCreateCfm() {
		super(0x101c8, 0);
	}

}

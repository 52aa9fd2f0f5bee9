/*
 * Reply type that sendOsaSlotDeleteReq waits for; all behaviour comes from FroRsp.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaSlotDeleteCfm extends FroRsp {

	public OsaSlotDeleteCfm() {
		super(66038, 0);
	
	}
}

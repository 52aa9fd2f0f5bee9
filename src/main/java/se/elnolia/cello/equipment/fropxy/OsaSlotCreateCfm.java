/*
 * Reply type that sendOsaSlotCreateReq waits for; all behaviour comes from FroRsp7.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp7;

public class OsaSlotCreateCfm extends FroRsp7 {
	
	public OsaSlotCreateCfm() {
		super(66036, 0);
	}
}

/*
 * Response signal for OSA_FAN_PGM_CREATE_CFM, passing 0 as the second FroRsp argument.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaFanPgmCreateCfm extends FroRsp {
	public OsaFanPgmCreateCfm() {
		super(EquipmentSigNo.OSA_FAN_PGM_CREATE_CFM, 0);
	}
}

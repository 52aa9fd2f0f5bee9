/*
 * Response signal for OSA_FAN_PGM_DELETE_CFM, passing 0 as the second FroRsp argument.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaFanPgmDeleteCfm extends FroRsp {
	public OsaFanPgmDeleteCfm() {
		super(EquipmentSigNo.OSA_FAN_PGM_DELETE_CFM, 0);
	}
}

/*
 * Fault indication fixed to NSS_PIUFRO_FAULT_IND; its behavior is inherited from FroFaultInd2.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd2;

public class NssPiuFroFaultInd extends FroFaultInd2 {
	public NssPiuFroFaultInd() {
		super(EquipmentSigNo.NSS_PIUFRO_FAULT_IND);
	}
}

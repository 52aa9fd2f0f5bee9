/*
 * Fault ceased indication fixed to NSS_PIUFRO_FAULT_CEASED_IND; all other behavior comes from
 * FroFaultCeasedInd.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultCeasedInd;

public class NssPiuFroFaultCeasedInd extends FroFaultCeasedInd {
	public NssPiuFroFaultCeasedInd() {
		super(EquipmentSigNo.NSS_PIUFRO_FAULT_CEASED_IND);
	}
}

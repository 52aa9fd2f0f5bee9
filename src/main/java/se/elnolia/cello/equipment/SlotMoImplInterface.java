package se.elnolia.cello.equipment;

import se.elnolia.cello.common.fropxy.MoEventable;
import se.elnolia.cello.equipment.suaccess.SlotMoSU_Access;
import se.elnolia.cello.managedelement.SlotBuildIF;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.productinventory.HardwareProductData;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This is the interface for package private internal methods
 */
public interface SlotMoImplInterface extends SlotMoInternal, SlotMoSU_Access, SlotState, MoEventable, HardwareProductData, SlotBuildIF, PlugNPlayListener, FroInfo {

	/**
	 * Returns the resource Id of the SlotMo Fro
	 *
	 * @param context the coordinator
	 * @return the resource Id of the SlotMo Fro
	 * @throws MoAccessException
	 */
	public int getResourceId(Coordinator context) throws MoAccessException;
}

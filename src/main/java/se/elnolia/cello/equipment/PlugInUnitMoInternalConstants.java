/*
 * Adds two administrative-state switch codes, 1 and 2, to the ProdDataConst constants.
 */
package se.elnolia.cello.equipment;

public interface PlugInUnitMoInternalConstants extends ProdDataConst {
	/**
	 * administrativeStateSwitchLock.
	 */
	public static final int SWITCH_AT_LOCK = 1;

	public static final int NOSWITCH_AT_LOCK = 2;

}

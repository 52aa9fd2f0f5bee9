/*
 * Holds a single int constant, SU_CAX_TWO, with the value 5.
 */
package se.elnolia.cello.equipment.suaccess;

public interface SubrackProdTypeMoSU_Access2 {
	public static final int SU_CAX_TWO = 5;

}

/*
 * Repeats EnumMauDuplexMode's values: 0 for half, 1 for full.
 */
package se.elnolia.cello.equipment.mom;

public class EnumMauDuplexModeCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1 };
}

/*
 * Repeats EnumIntegratedHw's values, 0 to 3, as literals.
 */
package se.elnolia.cello.equipment.mom;

public class EnumIntegratedHwCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1, 2, 3 };
}

/*
 * Repeats EnumTestStatus's values, 0 to 2, as literals.
 */
package se.elnolia.cello.equipment.mom;

public class EnumTestStatusCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1, 2 };
}

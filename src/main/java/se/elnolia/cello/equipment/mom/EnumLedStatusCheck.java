/*
 * Repeats EnumLedStatus's values, 0 to 6, as literals.
 */
package se.elnolia.cello.equipment.mom;

public class EnumLedStatusCheck {
	public static final int[] VALUES_ARRAY = new int[] {  0, 1, 2, 3, 4, 5, 6 };
}

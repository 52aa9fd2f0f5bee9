/*
 * Repeats EnumIndicatorStatus's values; 5 is missing there too.
 */
package se.elnolia.cello.equipment.mom;

public class EnumIndicatorStatusCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1, 2, 3, 4, 6, 7, 8 };
}

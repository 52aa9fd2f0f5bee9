/*
 * Repeats EnumOperationalMode's values: 0 for passive, 1 for active.
 */
package se.elnolia.cello.equipment.mom;

public class EnumOperationalModeCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1 };
}

/*
 * Repeats EnumOrientation's values: 0 for vertical, 1 for horizontal.
 */
package se.elnolia.cello.equipment.mom;

public class EnumOrientationCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1 };
}

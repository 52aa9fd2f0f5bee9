/*
 * Repeats EnumSubrackType's values: 0 for hub, 1 for device.
 */
package se.elnolia.cello.equipment.mom;

public class EnumSubrackTypeCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1 };
}

/*
 * Repeats EnumFanConfiguration's values, 0 to 5, as plain literals.
 */
package se.elnolia.cello.equipment.mom;

public class EnumFanConfigurationCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1, 2, 3, 4, 5 };
}

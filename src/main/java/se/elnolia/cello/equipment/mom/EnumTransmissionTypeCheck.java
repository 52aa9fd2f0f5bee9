/*
 * Repeats EnumTransmissionType's values, 1 to 5; there is no 0.
 */
package se.elnolia.cello.equipment.mom;

public class EnumTransmissionTypeCheck {
	public static final int[] VALUES_ARRAY = new int[] {  1, 2, 3, 4, 5 };
}

/*
 * Repeats EnumFileType's values 1 and 2; there is no 0.
 */
package se.elnolia.cello.equipment.mom;

public class EnumFileTypeCheck {
	public static final int[] VALUES_ARRAY = new int[] {  1, 2 };
}

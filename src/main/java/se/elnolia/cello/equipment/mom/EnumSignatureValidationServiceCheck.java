/*
 * Repeats EnumSignatureValidationService's values: 0 for disabled, 1 for enabled.
 */
package se.elnolia.cello.equipment.mom;

public class EnumSignatureValidationServiceCheck {
	public static final int[] VALUES_ARRAY = new int[] { 0, 1 };
}

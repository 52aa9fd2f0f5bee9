package se.elnolia.cello.equipment.mom;

/**
 * Constants for EnumSignatureValidationService enum type
 * <table><caption> Constants of EnumSignatureValidationService</caption>
 * <tr><th>Data type</th><th>Description</th><th>Constant(s)</th></tr>
 * <tr><td><a name="disabled">disabled</a></td>
 * <td></td>
 * <td><a href="Name.html#disabled">DISABLED</a></td>
 * </tr>
 * <tr><td><a name="enabled">enabled</a></td>
 * <td></td>
 * <td><a href="Name.html#enabled">ENABLED</a></td>
 * </tr>
 * </table>
 *
 */
public interface EnumSignatureValidationService {
	/**
	 * <table><caption>disabled Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>disabled</td><td>0</td></tr>
	 * </table>
	 */
	int DISABLED = 0;
	/**
	 * <table><caption>enabled Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>enabled</td><td>1</td></tr>
	 * </table>
	 */
	int ENABLED = 1;
	/**
	 * DISABLED is 0 and ENABLED is 1. Keep in step with EnumSignatureValidationServiceCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { DISABLED, ENABLED };
}

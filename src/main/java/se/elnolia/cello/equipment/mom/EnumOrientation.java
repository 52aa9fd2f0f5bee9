package se.elnolia.cello.equipment.mom;

/**
 * VERTICAL is 0 and HORIZONTAL is 1.
 */
public interface EnumOrientation {
	/**
	 * <table><caption>Vertical Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>vertical</td><td>0</td></tr>
	 * </table>
	 */
	int VERTICAL = 0;
	/**
	 * <table><caption>Horizontal Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>horizontal</td><td>1</td></tr>
	 * </table>
	 */
	int HORIZONTAL = 1;
	/**
	 * Keep in step with EnumOrientationCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { VERTICAL, HORIZONTAL };
}

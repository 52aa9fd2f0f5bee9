package se.elnolia.cello.equipment.mom;

/**
 * PASSIVE is 0 and ACTIVE is 1. Any other value is invalid.
 */
public interface EnumOperationalMode {
	/**
	 * <table><caption>Passive Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>passive</td><td>0</td></tr>
	 * </table>
	 */
	int PASSIVE = 0;
	/**
	 * <table><caption>Active Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>active</td><td>1</td></tr>
	 * </table>
	 */
	int ACTIVE = 1;
	/**
	 * Keep in step with EnumOperationalModeCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { PASSIVE, ACTIVE };
}

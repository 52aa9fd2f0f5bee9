package se.elnolia.cello.equipment.mom;

public interface EnumSubrackType {
	/**
	 * <table><caption>Hub Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>hub</td><td>0</td></tr>
	 * </table>
	 */
	int HUB = 0;
	/**
	 * <table><caption>Device Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>device</td><td>1</td></tr>
	 * </table>
	 */
	int DEVICE = 1;
	/**
	 * HUB is 0 and DEVICE is 1. Keep in step with EnumSubrackTypeCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { HUB, DEVICE };
}

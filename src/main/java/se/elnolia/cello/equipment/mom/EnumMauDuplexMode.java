package se.elnolia.cello.equipment.mom;

/**
 * Two values only: 0 for half duplex and 1 for full duplex.
 */
public interface EnumMauDuplexMode {
	/**
	 * <table><caption>HalfDuplex Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>halfDuplex</td><td>0</td></tr>
	 * </table>
	 */
	int HALF_DUPLEX = 0;
	/**
	 * <table><caption>FullDuplex Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>fullDuplex</td><td>1</td></tr>
	 * </table>
	 */
	int FULL_DUPLEX = 1;
	/**
	 * Keep in step with EnumMauDuplexModeCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { HALF_DUPLEX, FULL_DUPLEX };
}

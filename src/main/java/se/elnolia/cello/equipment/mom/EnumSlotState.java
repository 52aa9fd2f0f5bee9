package se.elnolia.cello.equipment.mom;

/**
 * Constants for EnumSlotState enum type
 * <table><caption> Constants of EnumSlotState</caption>
 * <tr><th>Data type</th><th>Description</th><th>Constant(s)</th></tr>
 * <tr><td><a name="free">free</a></td>
 * <td></td>
 * <td><a href="Name.html#free">FREE</a></td>
 * </tr>
 * <tr><td><a name="used">used</a></td>
 * <td></td>
 * <td><a href="Name.html#used">USED</a></td>
 * </tr>
 * <tr><td><a name="coveredByPiu">coveredByPiu</a></td>
 * <td></td>
 * <td><a href="Name.html#coveredByPiu">COVERED_BY_PIU</a></td>
 * </tr>
 * </table>
 *
 */
public interface EnumSlotState {
	/**
	 * <table><caption>free Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>free</td><td>0</td></tr>
	 * </table>
	 */
	int FREE = 0;
	/**
	 * <table><caption>used Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>used</td><td>1</td></tr>
	 * </table>
	 */
	int USED = 1;
	/**
	 * <table><caption>coveredByPiu Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>coveredByPiu</td><td>2</td></tr>
	 * </table>
	 */
	int COVERED_BY_PIU = 2;
	/**
	 * Three states from 0 to 2. Keep in step with EnumSlotStateCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { FREE, USED, COVERED_BY_PIU };
}

package se.elnolia.cello.equipment.mom;

/**
 * FALSE is 0 and every nonzero value is a true category, including the external variant 3.
 */
public interface EnumIntegratedHw {
	/**
	 * <table><caption>False Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>false</td><td>0</td></tr>
	 * </table>
	 */
	int FALSE = 0;
	/**
	 * <table><caption>TrueIhCategory1 Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>trueIhCategory1</td><td>1</td></tr>
	 * </table>
	 */
	int TRUE_IH_CATEGORY_1 = 1;
	/**
	 * <table><caption>TrueIhCategory2 Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>trueIhCategory2</td><td>2</td></tr>
	 * </table>
	 */
	int TRUE_IH_CATEGORY_2 = 2;
	/**
	 * <table><caption>TrueIhCategory1External Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>trueIhCategory1External</td><td>3</td></tr>
	 * </table>
	 */
	int TRUE_IH_CATEGORY_1_EXTERNAL = 3;
	/**
	 * Keep in step with EnumIntegratedHwCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { FALSE, TRUE_IH_CATEGORY_1, TRUE_IH_CATEGORY_2, TRUE_IH_CATEGORY_1_EXTERNAL };
}

package se.elnolia.cello.equipment.mom;

/**
 * Values run 0 to 5 with no gaps, so an index into VALUES_ARRAY equals the value.
 */
public interface EnumFanConfiguration {
	/**
	 * <table><caption>NoCppFan Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>noCppFan</td><td>0</td></tr>
	 * </table>
	 */
	int NO_CPP_FAN = 0;
	/**
	 * <table><caption>Bfd7422019One Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>bfd7422019One</td><td>1</td></tr>
	 * </table>
	 */
	int BFD7422019_ONE = 1;
	/**
	 * <table><caption>Bfd528One Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>bfd528One</td><td>2</td></tr>
	 * </table>
	 */
	int BFD528_ONE = 2;
	/**
	 * <table><caption>Bfd528Two Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>bfd528Two</td><td>3</td></tr>
	 * </table>
	 */
	int BFD528_TWO = 3;
	/**
	 * <table><caption>Egem2Two Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>egem2Two</td><td>4</td></tr>
	 * </table>
	 */
	int EGEM2_TWO = 4;
	/**
	 * <table><caption>CaxTwo Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>caxTwo</td><td>5</td></tr>
	 * </table>
	 */
	int CAX_TWO = 5;
	/**
	 * This array is public and its elements can be changed at runtime. Keep it identical to
	 * EnumFanConfigurationCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { NO_CPP_FAN, BFD7422019_ONE, BFD528_ONE, BFD528_TWO, EGEM2_TWO, CAX_TWO };
}

package se.elnolia.cello.equipment.mom;

/**
 * Constants for EnumLedStatus enum type
 * <table><caption> Constants of EnumLedStatus</caption>
 * <tr><th>Data type</th><th>Description</th><th>Constant(s)</th></tr>
 * <tr><td><a name="notApplicable">notApplicable</a></td>
 * <td></td>
 * <td><a href="Name.html#notApplicable">NOT_APPLICABLE</a></td>
 * </tr>
 * <tr><td><a name="notAvailable">notAvailable</a></td>
 * <td></td>
 * <td><a href="Name.html#notAvailable">NOT_AVAILABLE</a></td>
 * </tr>
 * <tr><td><a name="out">out</a></td>
 * <td></td>
 * <td><a href="Name.html#out">OUT</a></td>
 * </tr>
 * <tr><td><a name="steadyLight">steadyLight</a></td>
 * <td></td>
 * <td><a href="Name.html#steadyLight">STEADY_LIGHT</a></td>
 * </tr>
 * <tr><td><a name="slowBlink">slowBlink</a></td>
 * <td></td>
 * <td><a href="Name.html#slowBlink">SLOW_BLINK</a></td>
 * </tr>
 * <tr><td><a name="fastBlink">fastBlink</a></td>
 * <td></td>
 * <td><a href="Name.html#fastBlink">FAST_BLINK</a></td>
 * </tr>
 * <tr><td><a name="flickering">flickering</a></td>
 * <td></td>
 * <td><a href="Name.html#flickering">FLICKERING</a></td>
 * </tr>
 * </table>
 *
 */
public interface EnumLedStatus {
	/**
	 * <table><caption>notApplicable Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>notApplicable</td><td>0</td></tr>
	 * </table>
	 */
	int NOT_APPLICABLE = 0;
	/**
	 * <table><caption>notAvailable Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>notAvailable</td><td>1</td></tr>
	 * </table>
	 */
	int NOT_AVAILABLE = 1;
	/**
	 * <table><caption>out Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>out</td><td>2</td></tr>
	 * </table>
	 */
	int OUT = 2;
	/**
	 * <table><caption>steadyLight Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>steadyLight</td><td>3</td></tr>
	 * </table>
	 */
	int STEADY_LIGHT = 3;
	/**
	 * <table><caption>slowBlink Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>slowBlink</td><td>4</td></tr>
	 * </table>
	 */
	int SLOW_BLINK = 4;
	/**
	 * <table><caption>fastBlink Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>fastBlink</td><td>5</td></tr>
	 * </table>
	 */
	int FAST_BLINK = 5;
	/**
	 * <table><caption>flickering Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>flickering</td><td>6</td></tr>
	 * </table>
	 */
	int FLICKERING = 6;
	/**
	 * Values are contiguous from 0 to 6. Keep this array matching EnumLedStatusCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { NOT_APPLICABLE, NOT_AVAILABLE, OUT, STEADY_LIGHT, SLOW_BLINK, FAST_BLINK, FLICKERING };
}

package se.elnolia.cello.equipment.mom;

/**
 * The value 5 is skipped: FAST_BLINK is 6. Index and value differ from position 5 on, and 5 must
 * be rejected.
 */
public interface EnumIndicatorStatus {
	/**
	 * <table><caption>NotApplicable Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>notApplicable</td><td>0</td></tr>
	 * </table>
	 */
	int NOT_APPLICABLE = 0;
	/**
	 * <table><caption>NotAvailable Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>notAvailable</td><td>1</td></tr>
	 * </table>
	 */
	int NOT_AVAILABLE = 1;
	/**
	 * <table><caption>Off Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>off</td><td>2</td></tr>
	 * </table>
	 */
	int OFF = 2;
	/**
	 * <table><caption>SteadyOn Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>steadyOn</td><td>3</td></tr>
	 * </table>
	 */
	int STEADY_ON = 3;
	/**
	 * <table><caption>SlowBlink Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>slowBlink</td><td>4</td></tr>
	 * </table>
	 */
	int SLOW_BLINK = 4;
	/**
	 * <table><caption>FastBlink Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>fastBlink</td><td>6</td></tr>
	 * </table>
	 */
	int FAST_BLINK = 6;
	/**
	 * <table><caption>DoubleFlashAndSteadyOn Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>doubleFlashAndSteadyOn</td><td>7</td></tr>
	 * </table>
	 */
	int DOUBLE_FLASH_AND_STEADY_ON = 7;
	/**
	 * <table><caption>DoubleFlashAndOff Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>doubleFlashAndOff</td><td>8</td></tr>
	 * </table>
	 */
	int DOUBLE_FLASH_AND_OFF = 8;
	/**
	 * Holds 8 entries, not 9, because 5 is absent. Keep it in step with EnumIndicatorStatusCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { NOT_APPLICABLE, NOT_AVAILABLE, OFF, STEADY_ON, SLOW_BLINK, FAST_BLINK, DOUBLE_FLASH_AND_STEADY_ON, DOUBLE_FLASH_AND_OFF };
}

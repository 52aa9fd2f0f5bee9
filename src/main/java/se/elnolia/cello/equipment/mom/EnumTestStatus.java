package se.elnolia.cello.equipment.mom;

public interface EnumTestStatus {
	/**
	 * <table><caption>NoTestResults Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>noTestResults</td><td>0</td></tr>
	 * </table>
	 */
	int NO_TEST_RESULTS = 0;
	/**
	 * <table><caption>TestResultsOk Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>testResultsOk</td><td>1</td></tr>
	 * </table>
	 */
	int TEST_RESULTS_OK = 1;
	/**
	 * <table><caption>TestResultsNotOk Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>testResultsNotOk</td><td>2</td></tr>
	 * </table>
	 */
	int TEST_RESULTS_NOT_OK = 2;
	/**
	 * A value of 0 means no results yet, which is distinct from a failed test (2).
	 */
	public static final int[] VALUES_ARRAY = new int[] { NO_TEST_RESULTS, TEST_RESULTS_OK, TEST_RESULTS_NOT_OK };
}

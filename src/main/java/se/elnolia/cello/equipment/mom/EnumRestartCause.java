package se.elnolia.cello.equipment.mom;

/**
 * Constants for EnumRestartCause enum type
 * <table><caption> Constants of EnumRestartCause</caption>
 * <tr><th>Data type</th><th>Description</th><th>Constant(s)</th></tr>
 * <tr><td><a name="piuRestartError">piuRestartError</a></td>
 * <td></td>
 * <td><a href="Name.html#piuRestartError">PIU_RESTART_ERROR</a></td>
 * </tr>
 * <tr><td><a name="piuRestartUpgrade">piuRestartUpgrade</a></td>
 * <td></td>
 * <td><a href="Name.html#piuRestartUpgrade">PIU_RESTART_UPGRADE</a></td>
 * </tr>
 * </table>
 *
 */
public interface EnumRestartCause {
	/**
	 * <table><caption>piuRestartError Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>piuRestartError</td><td>1</td></tr>
	 * </table>
	 */
	int PIU_RESTART_ERROR = 1;
	/**
	 * <table><caption>piuRestartUpgrade Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>piuRestartUpgrade</td><td>2</td></tr>
	 * </table>
	 */
	int PIU_RESTART_UPGRADE = 2;
	/**
	 * Values start at 1, so a cause of 0 is invalid. Keep this array matching
	 * EnumRestartCauseCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { PIU_RESTART_ERROR, PIU_RESTART_UPGRADE };
}

package se.elnolia.cello.equipment.mom;

/**
 * Constants for EnumFileType enum type
 * <table><caption> Constants of EnumFileType</caption>
 * <tr><th>Data type</th><th>Description</th><th>Constant(s)</th></tr>
 * <tr><td><a name="configuration">configuration</a></td>
 * <td></td>
 * <td><a href="Name.html#configuration">CONFIGURATION</a></td>
 * </tr>
 * <tr><td><a name="image">image</a></td>
 * <td></td>
 * <td><a href="Name.html#image">IMAGE</a></td>
 * </tr>
 * </table>
 *
 */
public interface EnumFileType {
	/**
	 * <table><caption>configuration Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>configuration</td><td>1</td></tr>
	 * </table>
	 */
	int CONFIGURATION = 1;
	/**
	 * <table><caption>image Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>image</td><td>2</td></tr>
	 * </table>
	 */
	int IMAGE = 2;
	/**
	 * Values start at 1, not 0, so a value of 0 is not valid here.
	 */
	public static final int[] VALUES_ARRAY = new int[] { CONFIGURATION, IMAGE };
}

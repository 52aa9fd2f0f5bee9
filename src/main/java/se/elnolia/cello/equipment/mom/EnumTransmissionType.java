package se.elnolia.cello.equipment.mom;

public interface EnumTransmissionType {
	/**
	 * <table><caption>AtmTransmission Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>atmTransmission</td><td>1</td></tr>
	 * </table>
	 */
	int ATM_TRANSMISSION = 1;
	/**
	 * <table><caption>Ethernet10G Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>ethernet10G</td><td>2</td></tr>
	 * </table>
	 */
	int ETHERNET10G = 2;
	/**
	 * <table><caption>EthernetCable Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>ethernetCable</td><td>3</td></tr>
	 * </table>
	 */
	int ETHERNET_CABLE = 3;
	/**
	 * <table><caption>Ethernet1G10G Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>ethernet1G10G</td><td>4</td></tr>
	 * </table>
	 */
	int ETHERNET_1G_10G = 4;
	/**
	 * <table><caption>Ethernet1G10G40G Constants</caption>
	 * <tr><th>Parameter name (Or Return value if the Enum is a return 
	 * value)</th><th>Value</th></tr>
	 * <tr><td>ethernet1G10G40G</td><td>5</td></tr>
	 * </table>
	 */
	int ETHERNET_1G_10G_40G = 5;
	/**
	 * Values start at 1 and 0 is invalid. Keep in step with EnumTransmissionTypeCheck.
	 */
	public static final int[] VALUES_ARRAY = new int[] { ATM_TRANSMISSION, ETHERNET10G, ETHERNET_CABLE, ETHERNET_1G_10G, ETHERNET_1G_10G_40G };
}

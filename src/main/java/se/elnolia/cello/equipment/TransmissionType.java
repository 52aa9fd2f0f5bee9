/*
 * Integer codes 1 to 5 for transmission types; fields of an interface are implicitly static and
 * final.
 */
package se.elnolia.cello.equipment;

/**
 * Transmission type values.
 */
public interface TransmissionType {
	public static int ATM_TRANSMISSION = 1;
	public static int ETHERNET10G = 2;
	public static int ETHERNET_CABLE = 3;
	public static int ETHERNET_1G_10G = 4; 
	public static int ETHERNET_1G_10G_40G = 5;
}

/*
 * Integer codes for loader types, running 0 to 6, with OTHER at 99.
 */
package se.elnolia.cello.equipment;

public interface LoadModuleLoaderType {
		int OSE_LOADER = 0;
		int SPM_LOADER = 1;
		int JVM = 2;
		int WEB_SERVER = 3;
		int SPM_FPGA_LOADER = 4;
		int XP_LOADER = 5;
		int DEVICE_LOADER = 6;
		int OTHER = 99;
}

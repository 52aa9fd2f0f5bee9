/*
 * Declares the five integer elements of the PowerMeasurements structure and a factory that builds
 * one as a StructImpl; unlike the other structure classes it has no bounds and no default-value
 * array.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public abstract class StructPowerMeasurements {
	
	public static final String CURRENT_LEFT = "currentLeft";
	public static final String CURRENT_RIGHT = "currentRight";
	public static final String VOLTAGE_LEFT = "voltageLeft";
	public static final String VOLTAGE_RIGHT = "voltageRight";
	public static final String DISTRIBUTED_POWER = "distributedPower";
	public static final String TYPE_NAME = "PowerMeasurements";
	public static String[] ELEMENT_NAMES = 
	{CURRENT_LEFT, CURRENT_RIGHT, VOLTAGE_LEFT, VOLTAGE_RIGHT, DISTRIBUTED_POWER};
	
	/**
	 * Each int is boxed into an Integer because the value array is Object[]; the order matches
	 * ELEMENT_NAMES, so currentLeft lands at index 0 and distributedPower at index 4.
	 */
	public static Struct createStruct(int currentLeft, int currentRight, int voltageLeft, int voltageRight, int distributedPower){
		Object values[] = {new Integer(currentLeft), new Integer(currentRight), new Integer(voltageLeft), new Integer(voltageRight), new Integer(
				distributedPower)};
		return new StructImpl(ELEMENT_NAMES, values);
	}
	
}

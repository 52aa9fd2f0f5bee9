/*
 * Signals a missing SwAllocation; the fixed key names the error and the caller's text becomes
 * variable msg.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * SwAllocationNotFoundException help class.
 */
public class SwAllocationNotFoundException extends MoAccessException {
	public SwAllocationNotFoundException(String aMsg) {
		super("SwAllocationNotFound");
		addVariableValue("msg",aMsg);
	}

}

/*
 * Reports a full hardware log as a MoAccessException whose key is always HwLogFull, with the
 * caller's text attached as the variable msg.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

public class HwLogFullException extends MoAccessException {
	
	public HwLogFullException(String msg) {
		super("HwLogFull");
		addVariableValue("msg", msg);
	}
	
}

package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * This class extends MoAccessException in constructing and throwing the exception.
 */
@SuppressWarnings("serial")
public class MoNotInPiuTypeException extends MoAccessException {
	
	/**
	 * Builds this exception
	 * 
	 * @param message
	 *            Exception message
	 * @param ldn
	 *            LDN of the MO that has caused this exception
	 */
	public MoNotInPiuTypeException(final String message, final String ldn) {
		// The LDN is attached as a variable named "LDN", not as part of the message.
		super(message);
		addVariableValue("LDN", ldn);
	}
	
}

package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.persistence.DbAccessException;

/**
 * Wraps a persistence failure as an MO access error, carrying the message and root cause as
 * variables.
 */
public class DatabaseAccessException extends MoAccessException {
	
	/**
     * Constructs an instance of <code>DatabaseAccessException</code> with the
     * specified detail.
     * @param str the detailed message.
     * @param e the root cause.
     */
	public DatabaseAccessException(String str, DbAccessException e) {
		// "DbAccess" is the error key; the detail travels in the variables added below.
		super("DbAccess");
		addVariableValue("message", str);
		addVariableValue("rootCause", e);
	}
	

}

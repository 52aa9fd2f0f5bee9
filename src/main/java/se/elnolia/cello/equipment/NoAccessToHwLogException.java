package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * This class extends MoAccessException in constructing and throwing the exception.
 */
@SuppressWarnings("serial")
public class NoAccessToHwLogException extends MoAccessException{

  /**
	 * Builds this exception
	 * 
	 * @param msg
	 *            Detail message
	 */
  public NoAccessToHwLogException(final String msg){
    // The message is fixed. The caller's text goes only into the "msg" variable.
    super("NoAccessToHwLog");
    addVariableValue("msg", msg);
  }

}

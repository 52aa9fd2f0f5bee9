/*
 * Access error keyed NoSwAllocation, not by its class name, that carries the message as msg.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

public class RepertoireNotFoundException extends MoAccessException {

  public RepertoireNotFoundException(String msg) {
    super("NoSwAllocation");
    addVariableValue("msg", msg);
  }
}

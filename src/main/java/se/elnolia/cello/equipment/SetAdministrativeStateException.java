/*
 * Access error keyed SetAdministrativeState that carries the caller's message as msg.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

public class SetAdministrativeStateException extends MoAccessException {

  public SetAdministrativeStateException(String msg) {
    super("SetAdministrativeState");
    addVariableValue("msg", msg);
  }
}

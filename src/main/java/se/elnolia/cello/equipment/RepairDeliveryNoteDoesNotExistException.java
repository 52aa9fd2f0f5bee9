/*
 * Access error keyed RepairDeliveryNoteDoesNotExist that stores the caller's message as the msg
 * variable.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

public class RepairDeliveryNoteDoesNotExistException extends MoAccessException {

  public RepairDeliveryNoteDoesNotExistException(String msg) {
    super("RepairDeliveryNoteDoesNotExist");
    addVariableValue("msg", msg);
  }
}

/*
 * Access error keyed RepairDeliveryNoteAlreadyExists that stores the caller's message as the msg
 * variable.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

public class RepairDeliveryNoteAlreadyExistsException extends MoAccessException {

  public RepairDeliveryNoteAlreadyExistsException(String msg) {
    super("RepairDeliveryNoteAlreadyExists");
    addVariableValue("msg", msg);
  }
}

/*
 * Wraps an equipment error in an MoAccessException, storing its text under the msg variable.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

public class EquipException extends MoAccessException {

    public EquipException(String msg) {
        super("Equipment");
        addVariableValue("msg", msg);
    }
}

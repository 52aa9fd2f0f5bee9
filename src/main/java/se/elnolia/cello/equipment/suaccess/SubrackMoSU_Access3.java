/*
 * Declares a single boolean check, taken through a Coordinator.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SubrackMoSU_Access3{
    public boolean isRncTypeEvoc(Coordinator crt) throws MoAccessException;
}

/*
 * Declares a single int read, taken through a Coordinator.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SubrackMoSU_Access2{
    int getFanConfigurationFromFro(Coordinator crt) throws MoAccessException;
}

package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Access interface for Program MO.
 */
public interface ProgramMoSU_Access2 {
    /**
     * This read method is used to retrieve the startOpState.
     * 
     * @param <b>crt</b> reference of Coordinator.
     * @return Returns an object containing start state and operational state
     *         for the programs.
     * @throws <b>MoAccessException</b>
     */
    StartOpState getStartOpState(Coordinator crt) throws MoAccessException;

}

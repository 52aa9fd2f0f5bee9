/*
 * Pairs two attribute-name constants, restartCounterLimit and restartTimer, with int getters. Each
 * getter reads through a Coordinator and may throw MoAccessException.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Interface of ProgramMoSU_Access 
 */
public interface ProgramMoSU_Access3{

    /**
     * @attribute restartCounterLimit
     */
    public static final String SU_RESTART_COUNTER_LIMIT = "restartCounterLimit";

    /**
     * @attribute restartTimer
     */
    public static final String SU_RESTART_TIMER = "restartTimer";

    public int getRestartCounterLimit(Coordinator coordinator) throws MoAccessException;

    public int getRestartTimer(Coordinator coordinator) throws MoAccessException;
}

/*
 * Defines two integer restart-cause codes: 1 for error and 2 for upgrade.
 */
package se.elnolia.cello.equipment.suaccess;

public interface PiuRestartCause
{
    public static final int CELLO_PIU_RESTART_ERROR     = 1;
    public static final int CELLO_PIU_RESTART_UPGRADE   = 2;
}

/*
 * Declares fan reads and writes that run within a Coordinator and throw MoAccessException.
 * Attribute reads come back bundled in a FanMoAttributesInformation.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.equipment.UpgradeablePlugInUnit;
import se.elnolia.cello.equipment.UpgradeablePlugInUnit3;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FanMoSU_Access1 extends UpgradeablePlugInUnit3,UpgradeablePlugInUnit{
    // Default type name
    public static final java.lang.String SU_TYPE_NAME = "Fan";

    int getResourceId(Coordinator coordinator) throws MoAccessException;

    FanMoAttributesInformation getFanAttributesInformation(Coordinator coordinator) throws MoAccessException;

    /**
     * Writes nine values, but getFanAttributesInformation returns only four of them: hdlcAddress,
     * administrativeState, highTempLimit and criticalTempLimit.
     */
    void setFanAttributes(Coordinator coordinator, int hdlcAddress, java.lang.String productNumber, java.lang.String productRevision, java.lang.String admProductNumber,
            java.lang.String admProductRevision, int administrativeState, int highTempLimit, int criticalTempLimit) throws MoAccessException;

    /**
     * This is the only method here that takes no Coordinator.
     */
    public int getInvalidAdmStateValue();
}

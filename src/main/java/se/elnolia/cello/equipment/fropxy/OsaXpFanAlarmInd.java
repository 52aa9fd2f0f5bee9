/*
 * Indication that only supplies signal number 66849 to FroFaultInd4.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd4;

public class OsaXpFanAlarmInd extends FroFaultInd4 {

    public OsaXpFanAlarmInd() {
        super(66849);
    }

}

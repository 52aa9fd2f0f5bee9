/*
 * Indication that only supplies signal number 66850 to FroFaultCeasedInd2.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultCeasedInd2;

public class OsaXpFanAlarmCeasedInd extends FroFaultCeasedInd2 {

    public OsaXpFanAlarmCeasedInd() {
        super(66850);
    }
}

/*
 * Indication that only supplies signal number 66847 to FroFaultInd4.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd4;

public class OsaXpFaultInd extends FroFaultInd4 {

    public OsaXpFaultInd() {
        super(66847);
    }
}

/*
 * Indication that only supplies signal number 66848 to FroFaultCeasedInd2.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultCeasedInd2;

public class OsaXpFaultCeasedInd extends FroFaultCeasedInd2 {

    public OsaXpFaultCeasedInd() {
        super(66848);
    }

}

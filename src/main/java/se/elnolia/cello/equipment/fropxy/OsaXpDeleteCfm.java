/*
 * Response signal that only supplies 66837 and 0 to FroRsp.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaXpDeleteCfm extends FroRsp {

    public OsaXpDeleteCfm() {
        super(66837, 0);
    }

}

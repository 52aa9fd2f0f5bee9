/*
 * Passes signal number 0x00010526, one above OsaPiuSetAllowedRestartsReq's, and 0 to FroRsp.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaPiuSetAllowedRestartsCfm extends FroRsp {

    public OsaPiuSetAllowedRestartsCfm() {
        super(0x00010526/* SIGNO */, 0);
    }
}

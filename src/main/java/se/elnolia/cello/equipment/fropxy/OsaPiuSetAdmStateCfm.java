/*
 * Passes signal number 0x00010156, one above OsaPiuSetAdmStateReq's, and 0 to FroRsp.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaPiuSetAdmStateCfm extends FroRsp {

    public OsaPiuSetAdmStateCfm() {
        super(0x00010156/* SIGNO */, 0);
    }
}

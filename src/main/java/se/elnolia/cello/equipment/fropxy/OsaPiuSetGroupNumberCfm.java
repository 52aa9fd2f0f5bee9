/*
 * Passes signal number 0x000103EC, one above OsaPiuSetGroupNumberReq's, and 0 to FroRsp.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaPiuSetGroupNumberCfm extends FroRsp {

    public OsaPiuSetGroupNumberCfm() {
        super(0x000103EC/* SIGNO */, 0);
    }
}

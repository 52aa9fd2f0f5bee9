/*
 * Passes signal number 0x00010486, one above OsaPiuSetAttributesReq's, and 0 to FroRsp.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaPiuSetAttributesCfm extends FroRsp {

    public OsaPiuSetAttributesCfm() {
        super(0x00010486/* SIGNO */, 0);
    }
}

/*
 * Passes signal number 0x000108AC, one above OsaPiuSetDiskLimitReq's, and 0 to FroRsp2.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp2;

public class OsaPiuSetDiskLimitRsp extends FroRsp2 {

    public OsaPiuSetDiskLimitRsp() {
        super(0x000108AC, 0);
    }
}

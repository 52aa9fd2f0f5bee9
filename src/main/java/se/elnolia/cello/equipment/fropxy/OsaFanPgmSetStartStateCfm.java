/*
 * A confirmation for the set-start-state request, built with number 66893, one above the request's
 * 0x1054C.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaFanPgmSetStartStateCfm extends FroRsp {
    public OsaFanPgmSetStartStateCfm(){
        super( 66893, 0 );
    }
}

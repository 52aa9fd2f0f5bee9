/*
 * Reply signal for the program restart request, created with 69050 and 0.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaPgmRestartRsp
extends FroRsp {
    public OsaPgmRestartRsp() {
        super(69050, 0);
    }
}

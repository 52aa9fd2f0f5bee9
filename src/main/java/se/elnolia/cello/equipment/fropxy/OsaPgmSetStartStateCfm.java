/*
 * A response signal built from a fixed signal number and a second constructor argument of 0; it
 * adds nothing to its base.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaPgmSetStartStateCfm extends FroRsp {

	public OsaPgmSetStartStateCfm() {
        super(0x10227, 0);
    }
}

/*
 * A response signal built from a fixed signal number and a second constructor argument of 0; it
 * adds nothing to its base class.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaPgmSetRestartCounterLimitCfm extends FroRsp {

	public OsaPgmSetRestartCounterLimitCfm() {
        super(0x103F8, 0);
    }
}

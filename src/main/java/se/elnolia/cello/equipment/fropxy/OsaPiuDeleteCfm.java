/*
 * A delete confirmation that passes a fixed signal number and a second argument of 0 to its
 * response base class.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaPiuDeleteCfm extends FroRsp {
	public OsaPiuDeleteCfm() {
		super(0x10150,0);
	}
}

/*
 * A lock indication that passes a fixed signal number to its base class and adds nothing else.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroLockInd;

public class OsaPiuAutoLockInd extends FroLockInd {
	public OsaPiuAutoLockInd() {
		super(0x105ED);
	}
}

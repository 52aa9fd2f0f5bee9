/*
 * Confirmation signal 66845, built on FroRsp with second argument 0.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaXpSetAttributesCfm extends FroRsp
{
    public OsaXpSetAttributesCfm()
    {
        super(66845, 0);
    }
}

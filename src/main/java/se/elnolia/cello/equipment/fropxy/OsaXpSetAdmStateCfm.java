package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

/**
 * Confirmation signal for an XP administrative state change.
 */
public class OsaXpSetAdmStateCfm extends FroRsp
{
    /**
     * Constructs and initialize the signal
     */
    public OsaXpSetAdmStateCfm()
    {
        super(66839, 0);
    }
}

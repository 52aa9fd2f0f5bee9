package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

/**
 * OSA JVM set Option response
 */
public class OsaJvmSetOptionRsp extends FroRsp11
{
    /**
     * Default constructor
     */
    public OsaJvmSetOptionRsp()
    {
		// 66613 pairs with the request number 66612 in OsaJvmSetOptionReq.
		super(66613,0);
    }
}

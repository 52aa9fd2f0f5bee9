package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

/**
 * OSA JVM set Main response
 */
public class OsaJvmSetMainRsp extends FroRsp11
{
    /**
     * Default constructor
     */
    public OsaJvmSetMainRsp()
    {
		// 66615 pairs with the request number 66614 in OsaJvmSetMainReq.
		super(66615,0);
    }
}

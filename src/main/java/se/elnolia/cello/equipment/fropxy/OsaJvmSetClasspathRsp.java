package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

/**
 * OSA JVM set classpath response
 */
public class OsaJvmSetClasspathRsp extends FroRsp11
{
    /**
     * Default constructor
     */
    public OsaJvmSetClasspathRsp()
    {
		// 66611 pairs with the request number 66610 in OsaJvmSetClasspathReq.
		super(66611,0);
    }
}

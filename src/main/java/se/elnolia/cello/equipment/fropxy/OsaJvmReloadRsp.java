package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

/**
 * OSA JVM reload response
 */
public class OsaJvmReloadRsp extends FroRsp11
{
    /**
     * Default constructor
     */
    public OsaJvmReloadRsp()
    {
		// 66619 answers the reload request 66618 sent by OsaJvmMgmntProxy.
		super(66619, 0);
    }
}

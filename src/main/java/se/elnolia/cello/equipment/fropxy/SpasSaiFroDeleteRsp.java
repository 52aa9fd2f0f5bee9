/*
 * Delete response signal 231171, built on FroRsp11 with argument 0.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

public class SpasSaiFroDeleteRsp extends FroRsp11
{
    public SpasSaiFroDeleteRsp()
    {
        super(231171, 0);
    }
}

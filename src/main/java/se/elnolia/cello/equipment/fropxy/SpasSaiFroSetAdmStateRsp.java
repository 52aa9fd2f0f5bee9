/*
 * Response 231173 to a set administrative state request, built on FroRsp11 with argument 0.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

public class SpasSaiFroSetAdmStateRsp extends FroRsp11
{
    public SpasSaiFroSetAdmStateRsp()
    {
        super(231173, 0);
    }
}

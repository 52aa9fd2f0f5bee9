/*
 * Create response 231169; initSend writes the inherited result as a 16-bit value and then the
 * inherited FRO id as a 32-bit value.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;

import java.io.IOException;

import se.elnolia.cello.common.fropxy.FroRsp;

public class SpasSaiFroCreateRsp extends FroRsp
{
    public SpasSaiFroCreateRsp()
    {
        super(231169, 1);
    }
    
    public void initSend()
    {
        SignalOutputStream os = getSignalOutputStream();
        
        try
        {
            os.writeU16(getResult());
            os.writeU32(getFroId());
        }
        catch (IOException e)
        {
        }
    }
}

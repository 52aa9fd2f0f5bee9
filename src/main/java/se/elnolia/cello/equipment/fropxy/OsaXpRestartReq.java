/*
 * Builds the outgoing signal 66842, which carries an XP instance id and a restart cause; initSend
 * writes them as a 32-bit and then a 16-bit unsigned value and flushes the stream.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaXpRestartReq extends UnlinkedSignal
{
    
    public int getSignalNumber()
    {
        return SIGNO;
    }
    
    public OsaXpRestartReq(long xpInstanceId, int restartCause)
    {
        super(SIGNO);
        
        this.xpInstanceId = xpInstanceId;
        this.restartCause = restartCause;
    }
    
    public void initReceive()
    {
        
    }
    
    public void initSend()
    {
        
        SignalOutputStream os = getSignalOutputStream();
        
        try
        {
            // xpInstanceId is a long, so it can hold the full unsigned 32-bit range that writeU32
            // sends.
            os.writeU32(xpInstanceId);
            os.writeU16(restartCause);
            os.flush();
        }
        catch (IOException e)
        {
            
        }
    }
    
    private long xpInstanceId;
    private int restartCause;
    
    static final int SIGNO = 66842;
}

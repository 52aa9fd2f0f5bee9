/*
 * Carries the SAI FRO create request (signal 231168) in both directions. The full constructor
 * fills the fields for sending and initSend writes them. The no-argument constructor leaves them
 * zero until initReceive reads them. Both methods use the same order, a 32-bit txId followed by
 * 16-bit smn, apn and administrative state, and print a stack trace on I/O failure.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

/**
 * SpasSaiFroCreateReq
 * 
 *         Class for sending a SpasSaiFroCreateReq
 * 
 */
public class SpasSaiFroCreateReq extends UnlinkedSignal
{
    /**
     * Receive-side constructor; all fields stay zero until initReceive runs.
     */
    public SpasSaiFroCreateReq()
    {
        super(SIG_NO);
    }
    
    /**
     * Constructor SpasSaiFroCreateReq
     * 
     * @param txId
     * @param smn
     * @param apn
     * @param admStateSai
     */
    public SpasSaiFroCreateReq(long txId, int smn, int apn, int admStateSai)
    {
        super(SIG_NO);
        
        this.txId = txId;
        this.smn = smn;
        this.apn = apn;
        this.admStateSai = admStateSai;
    }
    
    public void initReceive()
    {
        SignalInputStream is = getSignalInputStream();
        
        try
        {
            // The read order must mirror initSend, otherwise every later field is taken from the
            // wrong position.
            txId = is.readU32();
            smn = is.readU16();
            apn = is.readU16();
            admStateSai = is.readU16();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void initSend()
    {
        SignalOutputStream os = getSignalOutputStream();
        
        try
        {
            os.writeU32(txId);
            os.writeU16(smn);
            os.writeU16(apn);
            os.writeU16(admStateSai);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public int getSignalNumber()
    {
        return SIG_NO;
    }
    
    public long getTxId()
    {
        return txId;
    }
    
    public int getSmn()
    {
        return smn;
    }
    
    public int getApn()
    {
        return apn;
    }
    
    /**
     * Signal number for this signal
     */
    public static final int SIG_NO = 231168;
    
    /**
     * A long holds the unsigned 32-bit value from readU32, such as 4294967295, which an int
     * cannot.
     */
    private long txId;
    
    private int smn;
    
    private int apn;
    
    private int admStateSai;
}

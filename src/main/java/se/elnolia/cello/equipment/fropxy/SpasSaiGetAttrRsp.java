/*
 * Carries the SAI attribute response, signal 231175. Its fields are a result code, smn, apn and
 * the administrative, operational and availability states, each an unsigned 16-bit value.
 * initReceive and initSend walk the six fields in the same order, so the payload is 6 × 2 = 12
 * bytes, and getters expose the values once they are read. An I/O failure is printed and leaves
 * the fields not yet read at their earlier values.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

/**
 * SpasSaiGetAttrRsp
 * 
 *         Response signal carrying the SAI attributes
 * 
 */
public class SpasSaiGetAttrRsp extends UnlinkedSignal
{
    /**
     * Receive-side constructor; the fields stay zero until initReceive fills them.
     */
    public SpasSaiGetAttrRsp()
    {
        super(SIG_NO);
    }
    
    /**
     * Constructor SpasSaiGetAttrRsp
     * 
     * @param result
     * @param smn
     * @param apn
     * @param admStateSai
     * @param opStateSai
     * @param availStateSai
     */
    public SpasSaiGetAttrRsp(int result, int smn, int apn, int admStateSai, int opStateSai,
            int availStateSai)
    {
        super(SIG_NO);
        
        this.result = result;
        this.smn = smn;
        this.apn = apn;
        this.admStateSai = admStateSai;
        this.opStateSai = opStateSai;
        this.availStateSai = availStateSai;
    }
    
    public void initReceive()
    {
        SignalInputStream is = getSignalInputStream();
        
        try
        {
            // The order must mirror initSend, because changing it on only one side shifts every
            // field that follows.
            result = is.readU16();
            smn = is.readU16();
            apn = is.readU16();
            admStateSai = is.readU16();
            opStateSai = is.readU16();
            availStateSai = is.readU16();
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
            os.writeU16(result);
            os.writeU16(smn);
            os.writeU16(apn);
            os.writeU16(admStateSai);
            os.writeU16(opStateSai);
            os.writeU16(availStateSai);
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
    
    /**
     * The result code can be turned into a readable name with SpasSaiMgmntProxy.getResultMsg.
     */
    public int getResult()
    {
        return result;
    }
    
    public int getSmn()
    {
        return smn;
    }
    
    public int getApn()
    {
        return apn;
    }
    
    public int getAdmStateSai()
    {
        return admStateSai;
    }
    
    public int getOpStateSai()
    {
        return opStateSai;
    }
    
    public int getAvailStateSai()
    {
        return availStateSai;
    }
    
    /**
     * Signal number for this signal
     */
    public static final int SIG_NO = 231175;
    
    private int result;
    
    private int smn;
    
    private int apn;
    
    private int admStateSai;
    
    private int opStateSai;
    
    private int availStateSai;
}

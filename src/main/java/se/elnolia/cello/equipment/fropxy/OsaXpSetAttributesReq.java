/*
 * Builds the outgoing signal 66844, which sets XP attributes. The constructor stores the values,
 * and initSend writes them in a fixed order. Each product string is followed by zero filler so
 * that it fills a fixed-width field of 25, 8, 13 or 5 positions. A write failure is logged through
 * MessageLog and not thrown.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaXpSetAttributesReq extends UnlinkedSignal
{
    
    public int getSignalNumber()
    {
        return SIGNO;
    }
    
    public OsaXpSetAttributesReq(int txId, int xpInstanceId, int admState, String admProductNumber,
            String admProductRevision, String admProductName, String admProductType,
            int hdlcAddress, int tempHighLimit, int tempCriticalLimit)
    {
        super(SIGNO);
        
        this.txId = txId;
        this.xpInstanceId = xpInstanceId;
        this.admState = admState;
        this.admProductNumber = admProductNumber;
        this.admProductRevision = admProductRevision;
        this.admProductName = admProductName;
        // The product type is always sent as "HW", the given one is ignored
        this.admProductType = "HW";
        this.hdlcAddress = hdlcAddress;
        this.tempHighLimit = tempHighLimit;
        this.tempCriticalLimit = tempCriticalLimit;
    }
    
    public void initReceive()
    {
        
    }
    
    public void initSend()
    {
        
        SignalOutputStream os = getSignalOutputStream();
        
        try
        {
            os.writeU32(txId);
            os.writeU32(xpInstanceId);
            os.writeU16(admState);
            os.writeString(admProductNumber);
            // The filler length is the field width minus the string length minus one, so a
            // 10-character product number gets 25 - 10 - 1 = 14 zero entries. A string longer than
            // the width minus one makes the size negative, and the allocation throws
            // NegativeArraySizeException; a null string throws on length().
            int[] filler = new int[25 - admProductNumber.length() - 1];
            os.writeU8Array(filler);
            os.writeString(admProductRevision);
            filler = new int[8 - admProductRevision.length() - 1];
            os.writeU8Array(filler);
            os.writeString(admProductName);
            filler = new int[13 - admProductName.length() - 1];
            os.writeU8Array(filler);
            os.writeString(admProductType);
            // The type is always "HW", so its filler is 5 - 2 - 1 = 2 entries.
            filler = new int[5 - admProductType.length() - 1];
            os.writeU8Array(filler);
            os.writeU32(hdlcAddress);
            // The casts keep only the low 16 bits, so a limit outside -32768..32767 wraps; for
            // example, 40000 is sent as -25536.
            os.writeS16((short) tempHighLimit);
            os.writeS16((short) tempCriticalLimit);
            os.flush();
        }
        catch (IOException e)
        {
            MessageLog.traceError(this.getClass(), "Not able to write signal to stream", e);
        }
    }
    
    private int txId;
    private int xpInstanceId;
    private int admState;
    private String admProductNumber;
    private String admProductRevision;
    private String admProductName;
    private String admProductType;
    private long hdlcAddress;
    private int tempHighLimit;
    private int tempCriticalLimit;
    
    public static final int SIGNO = 66844;
}

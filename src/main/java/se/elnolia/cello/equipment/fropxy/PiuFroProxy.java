/*
 * Declares the contract for a plug-in unit FRO proxy on top of FroProxy. It fixes the numeric
 * codes shared with callers and three operations: setting PIU attributes, reading disk data
 * attributes and fetching a hardware test result for a given FRO id. Every operation takes a
 * transaction Coordinator and reports failure by throwing MoAccessException. The constants fall
 * into separate groups whose values overlap, so a number only has meaning together with the field
 * that carries it.
 */
package se.elnolia.cello.equipment.fropxy;

import java.util.Map;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface PiuFroProxy extends FroProxy
{
    /**
     * Result codes run from 0 to 27, and each name down to CELLO_PIU_WRITE_LOG_FULL takes the next
     * value.
     */
    public static final int CELLO_PIU_OK = 0;
    
    public static final int CELLO_PIU_SWITCH_OK = 1;
    
    public static final int CELLO_PIU_NO_MEMORY = 2;
    
    public static final int CELLO_PIU_DB_ERROR = 3;
    
    public static final int CELLO_PIU_ALREADY_EXISTS = 4;
    
    public static final int CELLO_PIU_DOES_NOT_EXIST = 5;
    
    public static final int CELLO_PIU_CREATE_NOT_ALLOWED = 6;
    
    public static final int CELLO_PIU_DELETE_NOT_ALLOWED = 7;
    
    public static final int CELLO_PIU_SET_NOT_ALLOWED = 8;
    
    public static final int CELLO_PIU_INVALID_ATTRIBUTE_ID = 9;
    
    public static final int CELLO_PIU_SLOT_OCCUPIED = 10;
    
    public static final int CELLO_PIU_SLOT_ID_DOES_NOT_EXIST = 11;
    
    public static final int CELLO_PIU_INVALID_ADM_STATE = 12;
    
    public static final int CELLO_PIU_INVALID_OPER_STATE = 13;
    
    public static final int CELLO_PIU_INVALID_ROLE_NAME = 14;
    
    public static final int CELLO_PIU_INVALID_PID = 15;
    
    public static final int CELLO_PIU_CAPI_FAIL = 16;
    
    public static final int CELLO_PIU_NO_DISK = 17;
    
    public static final int CELLO_PIU_RESTART_NOT_ALLOWED = 18;
    
    public static final int CELLO_PIU_SWITCH_TIMEOUT = 19;
    
    public static final int CELLO_PIU_GET_NOT_ALLOWED = 20;
    
    public static final int CELLO_PIU_WRITE_OK = 21;
    
    public static final int CELLO_PIU_WRITE_NOTE_EXISTS = 22;
    
    public static final int CELLO_PIU_WRITE_NO_ACCESS = 23;
    
    public static final int CELLO_PIU_READ_OK = 24;
    
    public static final int CELLO_PIU_READ_NOTE_NOT_EXISTS = 25;
    
    public static final int CELLO_PIU_READ_NO_ACCESS = 26;
    
    public static final int CELLO_PIU_WRITE_LOG_FULL = 27;
    
    /**
     * Shares the value 4 with CELLO_PIU_ALREADY_EXISTS, so a code of 4 on its own cannot tell the
     * two apart.
     */
    public static final int CELLO_PIU_EQUIPMENT_FAULT = 4;
    
    /**
     * Values 100 and 101 lie outside the 0 to 27 range of the result codes above.
     */
    public static final int CELLO_PIU_SUB_NOTIFY_NO_CFM = 100;
    
    public static final int CELLO_PIU_SUB_NOTIFY_SENT = 101;
    
    /**
     * Restart causes, whose values overlap the result codes; for example, 1 is also
     * CELLO_PIU_SWITCH_OK.
     */
    public static final int CELLO_PIU_RESTART_ERROR = 1;
    
    public static final int CELLO_PIU_RESTART_UPGRADE = 2;
    
    /**
     * A further group with values 0 to 2, again reusing numbers from the groups above.
     */
    public static final int CELLO_PIU_NORMALIZATION = 0;
    
    public static final int CELLO_PIU_SWITCH_AT_LOCK = 1;
    
    public static final int CELLO_PIU_NOSWITCH_AT_LOCK = 2;
    
    public static final String CELLO_PLUGINUNIT_CLASS_NAME = "CelloPlugInUnit";
    
    /**
     * Takes eleven arguments in a fixed order, so callers must pass the product strings, serial
     * number and counters positionally in exactly this sequence.
     */
    public void setPiuAttributes(Coordinator coordinator, int froId, int admState,
            String productNumber, String productRevision,
            String productName, String productionDate,
            String serialNumber, int piuGroupNumber, int allowedSeqRestarts,
            int role) throws MoAccessException;
    
    /**
     * Returns a raw Map, so the key and value types are not fixed by the signature.
     */
    public Map getDiskDataFroAttributes(Coordinator coordinator, int froId)
            throws MoAccessException;
    
    /**
     * Unlike the other two operations, this one also takes a transaction id before the
     * Coordinator.
     */
    public Map getHwTestResult(int transactionId, Coordinator coordinator, int froId)
            throws MoAccessException;
}

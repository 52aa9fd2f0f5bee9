/*
 * Declares the operations of a PIU management proxy. Requests going down the stack are methods
 * that take transaction and PIU instance ids plus attribute values and return the matching
 * response signal from this package, or nothing for sendOsaPiuSetAdmStateNoCfm; each may throw
 * FroNotAccessibleException. Signals coming up the stack arrive through signalReceived. The
 * remaining methods turn numeric codes into text and manage service subscription and per-type
 * notification registration against a transaction Coordinator. The constants give the numeric
 * codes used in these exchanges.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationSubscriber;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This class is the interface to the PlugInUnit.
 */
public interface OsaPiuMgmntProxyInterface {

    /**
     * Result codes run from 1 for success up to 27 without gaps, so 0 or any value above 27
     * matches none of them.
     */
    public static final int CELLO_PIU_OK = 1;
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
    /**
     * 21 and 24 are further success codes next to CELLO_PIU_OK, so a success check that compares
     * only against 1 does not cover them.
     */
    public static final int CELLO_PIU_WRITE_OK = 21;
    public static final int CELLO_PIU_WRITE_NOTE_EXISTS = 22;
    public static final int CELLO_PIU_WRITE_NO_ACCESS = 23;
    public static final int CELLO_PIU_READ_OK = 24;
    public static final int CELLO_PIU_READ_NOTE_NOT_EXISTS = 25;
    public static final int CELLO_PIU_READ_NO_ACCESS = 26;
    public static final int CELLO_PIU_WRITE_LOG_FULL = 27;

    /**
     * Shares the value 4 with CELLO_PIU_ALREADY_EXISTS, so which meaning applies depends on the
     * field the value was read from, not on the number alone.
     */
    public static final int CELLO_PIU_EQUIPMENT_FAULT = 4;

    /**
     * 100 and 101 lie outside the 1 to 27 result range, so they cannot be confused with those
     * codes.
     */
    public static final int CELLO_PIU_SUB_NOTIFY_NO_CFM = 100;

    public static final int CELLO_PIU_SUB_NOTIFY_SENT = 101;

    /**
     * The restart codes 1 and 2 reuse the numbers of CELLO_PIU_OK and CELLO_PIU_NO_MEMORY, so code
     * that switches on a mix of both sets cannot tell them apart.
     */
    public static final int CELLO_PIU_RESTART_ERROR = 1;
    public static final int CELLO_PIU_RESTART_UPGRADE = 2;

    /**
     * Named for the switchAtLock argument of sendOsaPiuSetAdmStateReq and
     * sendOsaPiuSetAdmStateNoCfm; the interface itself does not restrict that int to these values.
     */
    public static final int CELLO_PIU_NORMALIZATION = 0;
    public static final int CELLO_PIU_SWITCH_AT_LOCK = 1;
    public static final int CELLO_PIU_NOSWITCH_AT_LOCK = 2;

    /**
     * The only non-numeric constant in this interface.
     */
    public static final String CELLO_PLUGINUNIT_CLASS_NAME = "CelloPlugInUnit";

    /**
     * ****************** Messages down the stack ****************************
     */
    public OsaPiuLoadMeasurementRsp osaPiuLoadMeasurementReq(long piuInstanceId) throws FroNotAccessibleException;

    /*
     * Create request
     */
    public OsaPiuCreateCfm sendOsaPiuCreateReq(long transactionId, long pIuInstanceId, long slotId,
            int admState, int pIuGroupNumber, String admProductNumber,
            String admProductRevision, String admProductName, String admProductDate,
            String admSerialNumber, int allowedSeqRestarts, int role) throws FroNotAccessibleException;

    /*
     * Delete request
     */
    public OsaPiuDeleteCfm sendOsaPiuDeleteReq(long transactionId, long pIuInstanceId) throws FroNotAccessibleException;

    /**
     * Setting of Admin State
     *
     */
    public OsaPiuSetAdmStateCfm sendOsaPiuSetAdmStateReq(long transactionId, long pIuInstanceId, int admState,
            long shutDownTimer, int switchAtLock) throws FroNotAccessibleException;

    /**
     * Setting of AdmState no cfm
     *
     */
    public void sendOsaPiuSetAdmStateNoCfm(long transactionId, long pIuInstanceId, int admState,
            long shutDownTimer, int switchAtLock) throws FroNotAccessibleException;

    /**
     * Setting of instantaneous allowed Restarts
     *
     */
    public OsaPiuSetAllowedRestartsCfm sendOsaPiuSetAllowedRestartsReq(long transactionId, long pIuInstanceId,
            int allowedRestarts) throws FroNotAccessibleException;

    /**
     * Get disk data
     *
     */
    public OsaPiuGetDiskDataRsp sendOsaPiuGetDiskDataReq(long pIuInstanceId) throws FroNotAccessibleException;

    /**
     * Setting of PIU Group Number
     *
     */
    public OsaPiuSetGroupNumberCfm sendOsaPiuSetGroupNumberReq(long transactionId, long pIuInstanceId,
            int pIuGroupNumber) throws FroNotAccessibleException;

    /**
     * SetDiskLimit
     *
     */
    public OsaPiuSetDiskLimitRsp sendOsaPiuSetDiskLimitReq(int transactionId, int pIuInstanceId, int dVolFreeLim) throws FroNotAccessibleException;

    /**
     * Getting the remaining PIU-attributes
     *
     */
    public OsaPiu2GetAttributesRsp sendOsaPiu2GetAttributesReq(long transactionId, long pIuInstanceId) throws FroNotAccessibleException;

    /**
     * Getting the role dependant hw test result
     *
     */
    public OsaPiuHwTestResultRsp sendOsaPiuHwTestResultReq(long transactionId, long pIuInstanceId) throws FroNotAccessibleException;

    /**
     * Setting the PIU attributes
     *
     */
    public OsaPiuSetAttributesCfm sendOsaPiuSetAttributesReq(long transactionId, long pIuInstanceId, int admState,
            String admProductNumber, String admProductRevison, String admProductName, String admProductDate,
            String admSerialNumber, int AuPIUGroupNumber, int AuAllowedSeqRestarts, int PuPIURole) throws FroNotAccessibleException;

    /**
     * Write of delivery note
     *
     */
    public OsaPiuOperatorWriteRsp sendOsaWriteRepairDelivNoteReq(String DelivNote, long pIuInstanceId)
            throws FroNotAccessibleException;

    /**
     * Read of delivery note
     *
     */
    public OsaPiuOperatorReadRsp sendOsaReadRepairDelivNoteReq(long pIuInstanceId) throws FroNotAccessibleException;

    /**
     * Restart request type 3, restart info
     * 
     */
    public OsaPiu3RestartRsp sendOsaPiu3RestartReq(long piuInstanceId, int restartRank, int restartReason,
            String restartInfo) throws FroNotAccessibleException;

    /**
     * Restart request type 2
     *
     */
    public OsaPiu3RestartRsp sendOsaPiu2RestartReq(long piuInstanceId, int restartCause, int restartRank)
            throws FroNotAccessibleException;

    /**
     * ****************** Messages up the stack ****************************
     */
    public void signalReceived(InSignal is);

    /**
     * Message conversion functions
     *
     */
    public String getRoleMsg(int role);

    /**
     * Returns text for a notification type code. The parameter is a plain int, so values with no
     * matching constant can also be passed.
     */
    public String getNotifyTypeMsg(int Notify);

    /**
     * Returns text for a result code, such as those returned by getResult() on the response
     * signals in this package.
     */
    public String getResultMsg(int result);

    /**
     * Takes no arguments and returns nothing, so a failure to subscribe is not reported through a
     * return value or a checked exception.
     */
    public void subscribeService();

    /**
     * Registration is keyed by coordinator and notification type, with the subscriber supplied
     * alongside.
     */
    public void registerForNotifications(Coordinator transactionCoordinator, MaoFroIndicationSubscriber subscriber, int notificationType);
    
    /**
     * Takes no subscriber, so removal is identified by coordinator and notification type alone,
     * which are two of the three registration arguments.
     */
    public void deregisterForNotifications(Coordinator transactionCoordinator, int notificationType);
}

/*
 * A singleton proxy through which fan programs are created, listed, queried, deleted, given a
 * start state and restarted. subscribeService must run first, because it creates the PVSession
 * that every request method uses; until then the session field is null. Each request method traces
 * its arguments and builds a signal. It then passes the signal with the session's FRO process to
 * SignalHelper.sendAndReceive together with the expected reply class and casts the reply to that
 * type. Restart only sends. getResultMsg maps the result codes found in replies to readable names.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class OsaFanPgmMgmntProxy extends FroProxy {

    private final static String PROTOCOL_VERSION_CELLO_4300_R1A = "R1A";
    /**
     * The newest protocol version offered to the session, currently the same R1A string.
     */
    private final static String PROTOCOL_VERSION_LATEST = PROTOCOL_VERSION_CELLO_4300_R1A;

    public final static String CELLO_FAN_PGM_CLASS_NAME = "CelloFanPgmResource";

    /**
     * Assigned only by subscribeService, and a later call replaces the earlier session.
     */
    private PVSession session = null;
    /**
     * Created lazily in instance() under the class lock.
     */
    private static OsaFanPgmMgmntProxy instance = null;

    // Result codes
    public static final int CELLO_FAN_PGM_OK = 1;
    /**
     * The codes run from 1 to 11, and getResultMsg has one case for each.
     */
    public static final int CELLO_FAN_PGM_DB_ERROR = 2;
    public static final int CELLO_FAN_PGM_ALREADY_EXISTS = 3;
    public static final int CELLO_FAN_PGM_DOES_NOT_EXIST = 4;
    public static final int CELLO_FAN_PGM_CREATE_NOT_ALLOWED = 5;
    public static final int CELLO_FAN_PGM_DELETE_NOT_ALLOWED = 6;
    public static final int CELLO_FAN_PGM_SET_NOT_ALLOWED = 7;
    public static final int CELLO_FAN_PGM_INVALID_ATTRIBUTE_ID = 8;
    public static final int CELLO_FAN_PGM_INVALID_XP_ID = 9;
    public static final int CELLO_FAN_PGM_INVALID_OPER_STATE = 10;
    public static final int CELLO_FAN_PGM_GET_NOT_ALLOWED = 11;
    /**
     * The constructor is private, so instance() is the only way to get the proxy.
     */
    private OsaFanPgmMgmntProxy() {
        UpgradeTrace.debug(getClass(), 70,
                "OsaFanPgmMgmntProxy()");

    }

    /**
     * Because the method is synchronized, concurrent first calls still create only one proxy.
     */
    public static synchronized OsaFanPgmMgmntProxy instance() {
        UpgradeTrace.debug(OsaFanPgmMgmntProxy.class,
                70, "instance()");

        if (instance == null)
            instance = new OsaFanPgmMgmntProxy();

        return instance;
    }

    /* Create the FAN program in Cello */
    public OsaFanPgmCreateCfm sendOsaFanPgmCreateReq(long txId,
            long xpInstanceId, String productNumber, String productRevision,
            String loadPath) throws FroNotAccessibleException {
        // The trace label attr4 carries the productRevision value.
        UpgradeTrace
                .debug(
                        getClass(),
                        70,
                        "sendOsaFanPgmCreateReq()",
                        "txId: " + txId + "\n\txpInstanceId: " + xpInstanceId
                                + "\n\tproductNumber: " + productNumber
                                + "\n\tattr4: " + productRevision + "\n\tloadPath: "
                                + loadPath);

        OsaFanPgmCreateReq signal = new OsaFanPgmCreateReq(txId, xpInstanceId,
                productNumber, productRevision, loadPath);

        // The reply class tells sendAndReceive which response to return, and the cast relies on
        // that class matching.
        return (OsaFanPgmCreateCfm) SignalHelper.sendAndReceive(session
                .obtainSession().getFroProcess(), signal, OsaFanPgmCreateCfm.class);
    }

    /* Get the list of FAN program resource ids */
    public OsaFanPgmGetResourceIdListRsp sendOsaFanPgmGetResourceIdListReq()
            throws FroNotAccessibleException {
        UpgradeTrace.debug(getClass(),
                70,
                "sendOsaFanPgmGetResourceIdListReq()");

        // The request has no payload beyond its number, 66884, which is one below the 0x10545
        // number of the reply class.
        FroEmptySignal signal = new FroEmptySignal(66884);

        return (OsaFanPgmGetResourceIdListRsp) SignalHelper.sendAndReceive(
                session.obtainSession().getFroProcess(), signal,
                OsaFanPgmGetResourceIdListRsp.class);
    }

    /* Get FAN program attributes */
    public OsaFanPgmGetAttributesRsp sendOsaFanPgmGetAttributesReq(long txId,
            long pgmInstanceId) throws FroNotAccessibleException {
        UpgradeTrace.debug(getClass(),
                70,
                "sendOsaFanPgmGetAttributesReq(long txId, long pgmInstanceId)",
                "txId: " + txId + "\n\tpgmInstanceId: " + pgmInstanceId);

        // The casts keep the low 32 bits, so 4294967295L becomes -1 with the same bit pattern; the
        // request number 66890 is one below the reply's 0x1054B.
        FroReqU32U32 signal = new FroReqU32U32(
                66890, (int) txId,
                (int) pgmInstanceId);

        return (OsaFanPgmGetAttributesRsp) SignalHelper.sendAndReceive(
                session.obtainSession().getFroProcess(), signal,
                OsaFanPgmGetAttributesRsp.class);
    }

    /* Delete the FAN program in Cello */
    public OsaFanPgmDeleteCfm sendOsaFanPgmDeleteReq(long txId,
            long fanPgmInstanceId) throws FroNotAccessibleException {
        UpgradeTrace.debug(getClass(),
                70,
                "sendOsaFanPgmDeleteReq(long txId, long fanPgmInstanceId)",
                "txId: " + txId + "\n\tfanPgmInstanceId: " + fanPgmInstanceId);

        // The ids are narrowed the same way as in the attributes request, and the number used here
        // is 66888.
        FroReqU32U32 signal = new FroReqU32U32(
                66888, (int) txId,
                (int) fanPgmInstanceId);

        return (OsaFanPgmDeleteCfm) SignalHelper.sendAndReceive(session
                .obtainSession().getFroProcess(), signal, OsaFanPgmDeleteCfm.class);
    }

    /* Set the start state of the FAN program */
    public OsaFanPgmSetStartStateCfm sendOsaFanPgmSetStartStateReq(long txId,
            long fanPgmInstanceId, int startState)
            throws FroNotAccessibleException {
        UpgradeTrace
                .debug(
                        getClass(),
                        70,
                        "sendOsaFanPgmSetStartStateReq(long txId, long fanPgmInstanceId, int startState)",
                        "txId: " + txId + "\n\tfanPgmInstanceId: "
                                + fanPgmInstanceId + "\n\tstartState: "
                                + startState);

        OsaFanPgmSetStartStateReq signal = new OsaFanPgmSetStartStateReq(txId,
                fanPgmInstanceId, startState);

        return (OsaFanPgmSetStartStateCfm) SignalHelper.sendAndReceive(
                session.obtainSession().getFroProcess(), signal,
                OsaFanPgmSetStartStateCfm.class);
    }

    /**
     * No reply is awaited: the method returns 0 once the signal is handed to send and -1 when
     * FroNotAccessibleException is thrown.
     */
    public int sendOsaFanPgmRestartReq(long pgmInstanceId) {
        UpgradeTrace.debug(getClass(),
                70,
                "sendOsaFanPgmRestartReq(long pgmInstanceId)",
                "pgmInstanceId: " + pgmInstanceId);

        try {
            FroReqU32 signal = new FroReqU32(
                    66894,
                    (int) pgmInstanceId);

            // FroNotAccessibleException from obtainSession or send is caught below rather than
            // passed to the caller, unlike the other request methods.
            SignalHelper.send(session.obtainSession().getFroProcess(), signal);
            return 0;
        } catch (FroNotAccessibleException e) {

            return -1;
        }

    }

    /**
     * Any code outside 1 to 11 is still reported rather than rejected; for example, 42 gives
     * "UNKNOWN RESULT CODE 42".
     */
    public String getResultMsg(int resultCode) {
        UpgradeTrace.debug(getClass(),
                70, "getResultMsg(int code)",
                "code: " + resultCode);

        String result;

        switch (resultCode) {
        case CELLO_FAN_PGM_OK:
            result = "CELLO_FAN_PGM_OK";
            break;

        case CELLO_FAN_PGM_DB_ERROR:
            result = "CELLO_FAN_PGM_DB_ERROR";
            break;

        case CELLO_FAN_PGM_ALREADY_EXISTS:
            result = "CELLO_FAN_PGM_ALREADY_EXISTS";
            break;

        case CELLO_FAN_PGM_DOES_NOT_EXIST:
            result = "CELLO_FAN_PGM_DOES_NOT_EXIST";
            break;

        case CELLO_FAN_PGM_CREATE_NOT_ALLOWED:
            result = "CELLO_FAN_PGM_CREATE_NOT_ALLOWED";
            break;

        case CELLO_FAN_PGM_DELETE_NOT_ALLOWED:
            result = "CELLO_FAN_PGM_DELETE_NOT_ALLOWED";
            break;

        case CELLO_FAN_PGM_SET_NOT_ALLOWED:
            result = "CELLO_FAN_PGM_SET_NOT_ALLOWED";
            break;

        case CELLO_FAN_PGM_INVALID_ATTRIBUTE_ID:
            result = "CELLO_FAN_PGM_INVALID_ATTRIBUTE_ID";
            break;

        case CELLO_FAN_PGM_INVALID_XP_ID:
            result = "CELLO_FAN_PGM_INVALID_XP_ID";
            break;

        case CELLO_FAN_PGM_INVALID_OPER_STATE:
            result = "CELLO_FAN_PGM_INVALID_OPER_STATE";
            break;

        case CELLO_FAN_PGM_GET_NOT_ALLOWED:
            result = "CELLO_FAN_PGM_GET_NOT_ALLOWED";
            break;

        default:
            result = "UNKNOWN RESULT CODE " + resultCode;
            break;
        }

        return result;
    }

    /**
     * The session created here binds the proxy to the CelloFanPgmResource class, with R1A for each
     * version argument; every request method goes through this session.
     */
    @Override
    public void subscribeService() {
        UpgradeTrace.debug(getClass(),
                70, "subscribeService()");

        /*
         * Create the session to be used for the communication with the
         * managed resource
         */
        session = new PVSession(OsaFanPgmMgmntProxy.CELLO_FAN_PGM_CLASS_NAME,
                PROTOCOL_VERSION_CELLO_4300_R1A, PROTOCOL_VERSION_CELLO_4300_R1A,
                PROTOCOL_VERSION_LATEST, "fanProgram", 0x608);
    }

    /**
     * Empty, so service changes trigger no action here.
     */
    @Override
    public void serviceAdded() {

    }

    @Override
    public void serviceRemoved() {

    }

    /**
     * Empty, so unsolicited signals are dropped; replies reach callers through sendAndReceive
     * instead.
     */
    @Override
    public void signalReceived(InSignal signal) {

    }

}

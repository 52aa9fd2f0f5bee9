package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.common.fropxy.CmaPortManager;
import se.elnolia.cello.common.fropxy.CmaSignalPort;
import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U16;
import se.elnolia.cello.common.fropxy.FroSignalHandling;
import se.elnolia.cello.common.fropxy.MoEventable;
import se.elnolia.cello.common.fropxy.PnpSignalPort;
import se.elnolia.cello.common.fropxy.PnpSignalPortManager;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.SignalHelper;

/**
 * Proxy towards the OSA XP service: turns Java calls into signals sent to the FRO process and
 * routes incoming indications to the subscribed MOs. Only one instance exists, obtained through
 * instance().
 */
public class OsaXpMgmntProxy extends FroProxy {
	private static final String PROTOCOL_VERSION_CELLO_7_R4A = "R4A";
	/**
	 * The latest and the only supported protocol version are the same, so subscribeService offers
	 * R4A as both the newest and the oldest accepted version.
	 */
	private static final String PROTOCOL_VERSION_LATEST = "R4A";

	/**
	 * Result codes start at 1, not 0, so a zero result is not CELLO_XP_OK and getResultMsg reports
	 * it as an unknown code.
	 */
	public static final int CELLO_XP_OK = 0x00000001;

	public static final int CELLO_XP_DB_ERROR = 0x00000002;

	public static final int CELLO_XP_ALREADY_EXISTS = 0x00000003;

	public static final int CELLO_XP_DOES_NOT_EXIST = 0x00000004;

	public static final int CELLO_XP_CREATE_NOT_ALLOWED = 0x00000005;

	public static final int CELLO_XP_DELETE_NOT_ALLOWED = 0x00000006;

	public static final int CELLO_XP_SET_NOT_ALLOWED = 0x00000007;

	public static final int CELLO_XP_INVALID_ATTRIBUTE_ID = 0x00000008;

	public static final int CELLO_XP_PIU1_ID_DOES_NOT_EXIST = 0x00000009;

	public static final int CELLO_XP_PIU2_ID_DOES_NOT_EXIST = 0x0000000a;

	public static final int CELLO_XP_INVALID_ADM_STATE = 0x0000000b;

	public static final int CELLO_XP_INVALID_OPER_STATE = 0x0000000c;

	public static final int CELLO_XP_INVALID_XPID = 0x0000000d;

	/**
	 * The restart causes reuse the values 1 and 2 of the result codes; they are a separate set of
	 * values passed only to sendOsaXpRestartReq.
	 */
	public static final int CELLO_XP_RESTART_ERROR = 0x00000001;

	public static final int CELLO_XP_RESTART_UPGRADE = 0x00000002;

	/**
	 * Supported parameter lengths sent from OSA.
	 */
	public static final int OSA_XPMI_P_ID_LENGTH = 13;
	
	/**
	 * Field width of the product number in XP_NOTIFY_IND, used by OsaXpNotifyInd instead of
	 * OSA_XPMI_P_ID_LENGTH. Each width counts the string's terminating byte, so a 25-byte field
	 * holds at most 24 characters.
	 */
	public static final int OSA_XPMI_P_ID_LENGTH_2 = 25;

	public static final int OSA_XPMI_P_REV_LENGTH = 8;

	public static final int OSA_XPMI_P_NAME_LENGTH = 13;

	public static final int OSA_XPMI_P_TYPE_LENGTH = 5;

	public static final int OSA_XPMI_P_DATE_LENGTH = 9;

	public static final int OSA_XPMI_P_SERIAL_LENGTH = 14;

	private CmaSignalPort cmaSignalPort;

	private PnpSignalPort pnpSignalPort;

	private static String CELLO_XP_CLASS_NAME = "CelloXpResource";

	private PVSession session = null;

	private static OsaXpMgmntProxy instance = null;

	/**
	 * Cached Class objects, filled on first use by classForName. Without synchronization two
	 * threads may both load the class, which only gives the same Class object twice.
	 */
	static Class osaXpCreateCfmClass;

	static Class osaXpDeleteCfmClass;

	static Class osaXpSetAdmStateCfmClass;

	static Class osaXpGetResourceIdListRspClass;

	static Class osaXpGetAttributesRspClass;

	static Class osaXpSetAttributesCfmClass;

	static Class osaXpMgmntProxyClass;

	static Class osaXpFaultIndClass;

	static Class osaXpFaultCeasedIndClass;

	static Class osaXpFanAlarmIndClass;

	static Class osaXpFanAlarmCeasedIndClass;

	static Class osaXpAutoLockIndClass;

	static Class osaXpNotifyIndClass;

	// ---------- PROXIED METHODS ---------- //

	/**
	 * Method to send the signal XP_CREATE_REQ and return the reply signal
	 * XP_CREATE_CFM.
	 * 
	 * @param fanNumber
	 *            a int describing the fan number
	 * @param txId
	 *            a long representing the transaction identity
	 * @param scuId
	 *            a long representing the scu identity
	 * @param optionalScuId
	 *            a long representing the optional scu identity
	 * @param productNumber
	 *            a string representing the product id
	 * @param productRevision
	 *            a string representing the product revision
	 * @param productName
	 *            a string representing the product name
	 * @param productionDate
	 *            a string representing the product date
	 * @param serialNumber
	 *            a string representing the product serial number
	 * @param hdlcAddress
	 *            a int representing the hdlc address
	 * @param admState
	 *            a int representing the administrative state
	 * @param highTempLimit
	 *            a int representing the high temperature limit
	 * @param criticalTempLimit
	 *            a int representing the critical temperature limit
	 * @return a <code>OsaXpCreateCfm</code> signal
	 * @throws FroNotAccessibleException
	 *             Exception if the FRO is not accessible
	 */
	public OsaXpCreateCfm sendOsaXpCreateReq(long txId, int fanNumber, long scuId, long optionalScuId, String productNumber,
			String productRevision, String productName, String productionDate, String serialNumber, int hdlcAddress,
			int admState, int highTempLimit, int criticalTempLimit) throws FroNotAccessibleException {
		// The trace text names a managementType parameter that this method does not take; only the
		// values after it are logged.
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaXpCreateReq(long txId, int managementType, "
					+ "int fanNumber, long scuId, long optionalScuId, String productNumber, String productRevision, "
					+ "String productName, String productionDate, String serialNumber, int hdlcAddress, int admState, "
					+ "int highTempLimit, int criticalTempLimit)", "txId: " + txId + "\n\t" + "fanNumber: " + fanNumber
					+ "\n\t" + "scuId: " + scuId + "\n\t" + "optionalScuId: " + optionalScuId + "\n\t"
					+ "productNumber: " + productNumber + "\n\t" + "productRevision: " + productRevision + "\n\t"
					+ "productName: " + productName + "\n\t" + "productionDate: " + productionDate + "\n\t"
					+ "serialNumber: " + serialNumber + "\n\t" + "hdlcAddress: " + hdlcAddress + "\n\t" + "admState: "
					+ admState + "\n\t" + "highTempLimit: " + highTempLimit + "\n\t" + "criticalTempLimit: "
					+ criticalTempLimit);
		OsaXpCreateCfm sigCfm;
		OsaXpCreateReq sigReq = new OsaXpCreateReq(txId, fanNumber, scuId, optionalScuId, productNumber, productRevision, 
				productName, productionDate, serialNumber, hdlcAddress, admState, highTempLimit, criticalTempLimit);

		String sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpCreateCfm";
		// The reply class is resolved by name and cached, and sendAndReceive waits for a reply of
		// this class. If the class cannot be loaded, classForName throws NoClassDefFoundError.
		Class osaSigClass = (osaXpCreateCfmClass == null) ? (osaXpCreateCfmClass = classForName(sigClass)) : osaXpCreateCfmClass;
		// session is null until subscribeService has run, so calling any send method before that
		// throws NullPointerException.
		sigCfm = (OsaXpCreateCfm) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), sigReq, osaSigClass);
		return sigCfm;

	}

	/**
	 * Method to send the signal XP_DELETE_REQ and return the reply signal
	 * XP_DELETE_CFM.
	 * 
	 * @param txId
	 *            a long representing the transaction identity
	 * @param xpInstanceId
	 *            a long representing the xp instance id
	 * @return a <code>OsaXpDeleteCfm</code> signal
	 * @throws FroNotAccessibleException
	 *             Exception if the FRO is not accessible
	 */
	public OsaXpDeleteCfm sendOsaXpDeleteReq(long txId, long xpInstanceId) throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaXpDeleteReq(long txId, long xpInstanceId)", "txId: " + txId + "\n\t" + "xpInstanceId: " + xpInstanceId);

		OsaXpDeleteCfm sigCfm;
		FroReqU32U32 fanDeleteReq;
		// txId and xpInstanceId are cut to 32 bits to fit the U32 fields; values above 0xFFFFFFFF
		// lose their high bits.
		fanDeleteReq = new FroReqU32U32(66836, (int) txId, (int) xpInstanceId);

		String sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpDeleteCfm";
		Class osaSigClass = (osaXpDeleteCfmClass == null) ? (osaXpDeleteCfmClass = classForName(sigClass)) : osaXpDeleteCfmClass;
		sigCfm = (OsaXpDeleteCfm) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), fanDeleteReq, osaSigClass);
		return sigCfm;
	}

	/**
	 * Method to send the signal XP_SET_ADM_STATE_REQ and return the reply
	 * signal XP_SET_ADM_STATE_CFM.
	 * 
	 * @param txId
	 *            a long representing the transaction identity
	 * @param xpInstanceId
	 *            a long representing the xp instance id
	 * @param admState
	 *            a int representing the administrative state
	 * @return a <code>OsaXpSetAdmStateCfm</code> signal
	 * @throws FroNotAccessibleException
	 *             Exception if the FRO is not accessible
	 */
	public OsaXpSetAdmStateCfm sendOsaXpSetAdmStateReq(long txId, long xpInstanceId, int admState)
			throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaXpSetAdmStateReq(long txId, long xpInstanceId,int  admState))", "txId: "
				+ txId + "\n\t" + "xpInstanceId: " + xpInstanceId + "\n\t" + "admState: " + admState);

		OsaXpSetAdmStateCfm sigCfm;
		FroReqU32U32U16 fanSetAdmStateReq;
		// admState goes into a U16 field, so only its low 16 bits are meaningful on the wire.
		fanSetAdmStateReq = new FroReqU32U32U16(66838, (int) txId,
				(int) xpInstanceId, admState);
		String sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpSetAdmStateCfm";
		Class osaSigClass = (osaXpSetAdmStateCfmClass == null) ? (osaXpSetAdmStateCfmClass = classForName(sigClass)) : osaXpSetAdmStateCfmClass;
		sigCfm = (OsaXpSetAdmStateCfm) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(),
				fanSetAdmStateReq, osaSigClass);
		return sigCfm;
	}

	/**
	 * Method to send the signal XP_GET_RESOURCE_ID_LIST_REQ and return the
	 * reply signal XP_GET_RESOURCE_ID_LIST_RSP.
	 * 
	 * @return a <code>OsaXpGetResourceIdListRsp</code> signal
	 * @throws FroNotAccessibleException
	 *             Exception if the FRO is not accessible
	 */
	public OsaXpGetResourceIdListRsp sendOsaXpGetResourceIdListReq() throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaXpGetResourceIdListReq()");

		OsaXpGetResourceIdListRsp sigRsp;
		FroEmptySignal reqSig;
		// The request has a signal number and no payload, so it lists every XP resource rather
		// than one instance.
		reqSig = new FroEmptySignal(66832);
		String sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpGetResourceIdListRsp";
		Class osaSigClass = (osaXpGetResourceIdListRspClass == null) ? (osaXpGetResourceIdListRspClass = classForName(sigClass)) : osaXpGetResourceIdListRspClass;
		sigRsp = (OsaXpGetResourceIdListRsp) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(),
				reqSig, osaSigClass);
		return sigRsp;
	}

	/**
	 * Method to send the signal XP_GET_ATTRIBUTES_REQ and return the reply
	 * signal XP_GET_ATTRIBUTES_RSP.
	 * 
	 * @param txId
	 *            a long representing the transaction id
	 * @param xpInstanceId
	 *            a long representing the xp instance id
	 * @return a <code>OsaXpGetAttributesRsp</code> signal
	 * @throws FroNotAccessibleException
	 *             Exception if the FRO is not accessible
	 */
	public OsaXpGetAttributesRsp sendOsaXpGetAttributesReq(long txId, long xpInstanceId) throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaXpGetAttributesReq(long txId, long xpInstanceId))", "txId: " + txId
				+ "\n\t" + "xpInstanceId: " + xpInstanceId);

		OsaXpGetAttributesRsp sigRsp;
		FroReqU32U32 reqSig;
		reqSig = new FroReqU32U32(66840, (int) txId, (int) xpInstanceId);
		String sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpGetAttributesRsp";
		Class osaSigClass = (osaXpGetAttributesRspClass == null) ? (osaXpGetAttributesRspClass = classForName(sigClass)) : osaXpGetAttributesRspClass;
		sigRsp = (OsaXpGetAttributesRsp) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), reqSig,
				osaSigClass);
		return sigRsp;
	}

	/**
	 * Method to send the signal XP_SET_ATTRIBUTES_REQ and return the reply
	 * signal XP_SET_ATTRIBUTE_CFM.
	 * 
	 * @param txId
	 *            a int representing the transaction identity
	 * @param xpInstanceId
	 *            a int representing the xp instance identity
	 * @param admState
	 *            a int representing the administration state
	 * @param productNumber
	 *            a String representing the product id
	 * @param productRevision
	 *            a String representing the product revision
	 * @param productName
	 *            a String representing the product name
	 * @param productionDate
	 *            a String representing the product date
	 * @param hdlcAddress
	 *            a int representing the hdlc address
	 * @param highTempLimit
	 *            a int representing the high temperature limit
	 * @param criticalTempLimit
	 *            a int representing the critical temperature limit
	 * 
	 * @return a <code>OsaXpSetAttributesCfm</code> signal
	 * @throws FroNotAccessibleException
	 *             Exception if the FRO is not accessible
	 */
	public OsaXpSetAttributesCfm sendOsaXpSetAttributesReq(int txId, int xpInstanceId, int admState, String productNumber,
			String productRevision, String productName, String productionDate, int hdlcAddress, int highTempLimit,
			int criticalTempLimit) throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaXpSetAttributesReq(int txId, int xpInstanceId, int  admState, String productNumber, String productRevision,"
					+ "String productName, String productionDate, int hdlcAddress, int highTempLimit, int criticalTempLimit )", "txId: "
					+ txId + "\n\t" + "xpInstanceId: " + xpInstanceId + "\n\t" + "admState: " + admState + "\n\t"
					+ "productNumber: " + productNumber + "\n\t" + "productRevision: " + productRevision + "\n\t"
					+ "productName: " + productName + "\n\t" + "productionDate: " + productionDate + "\n\t" + "hdlcAddress: "
					+ hdlcAddress + "\n\t" + "highTempLimit: " + highTempLimit + "\n\t" + "criticalTempLimit: "
					+ criticalTempLimit);

		OsaXpSetAttributesCfm sigCfm;
		OsaXpSetAttributesReq fanSetAttribsReq = new OsaXpSetAttributesReq(txId, xpInstanceId, admState, productNumber,
				productRevision, productName, productionDate, hdlcAddress, highTempLimit, criticalTempLimit);

		String sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpSetAttributesCfm";
		Class osaSigClass = (osaXpSetAttributesCfmClass == null) ? (osaXpSetAttributesCfmClass = classForName(sigClass)) : osaXpSetAttributesCfmClass;
		sigCfm = (OsaXpSetAttributesCfm) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(),
				fanSetAttribsReq, osaSigClass);
		return sigCfm;
	}

	/**
	 * Handles signals received from the signal ports.
	 * 
	 * @param sig
	 *            a <code>InSignal</code> signal
	 */
	public synchronized void signalReceived(InSignal sig) {

		UpgradeTrace.debug(this.getClass(), 70, "signalReceived(InSignal sig)", "sig: " + sig.getSigNo());

		// OsaXpNotifyInd is dispatched here by xpInstanceId; all other observed signals go through
		// the shared FroSignalHandling table. The method is synchronized, so signals are handled
		// one at a time per proxy.
		if (sig instanceof OsaXpNotifyInd) {
			handleOsaXpNotifyInd((OsaXpNotifyInd) sig);
		} else {
			FroSignalHandling.run(sig, subscriptions, this.getClass());
		}
	}

	private void handleOsaXpNotifyInd(OsaXpNotifyInd sig) {
		MoEventable moEvent;
		// The subscriptions map is keyed by Integer, so the U32 instance id is narrowed to int to
		// build the lookup key. It must match how the MO registered itself, or the lookup fails.
		Integer compare = new Integer((int) sig.getXpInstanceId());
		// xpInstanceId is OSA XP ID, id of the corresponding MO

		MessageLog.trace(5, this.getClass(), " signalRecieved() " + " xpInstanceId: "
				+ sig.getXpInstanceId() + " productId: " + sig.getOpProductNumber() + " revState: "
				+ sig.getOpProductRevision() + " productName: " + sig.getOpProductName() + " productType: "
				+ sig.getOpProductType() + " productDate: " + sig.getOpProductDate() + " serialNumber: "
				+ sig.getOpSerialNumber());
		// A notification for an instance with no subscribed MO is logged and dropped, not queued.
		moEvent = (MoEventable) subscriptions.get(compare);
		if (moEvent != null) {
			moEvent.eventRaised(sig, "OsaXpMgmntProxy");
		} else {// Equivalent to if moEvent == null print error
			MessageLog.traceError(this.getClass(), " Fan MO == null, can't find xpInstanceId in subscriptions ");
		}
	}

	/**
	 * Method to send a XP_RESTART_REQ.
	 * 
	 * @param xpInstanceId
	 *            a long representing the xp instance id
	 * @param restartCause
	 *            a int representing the restart cause. (1 = ERROR, 2 = UPGRADE)
	 * @return a int representing success, -1 = failure, 0 = success
	 */
	public int sendOsaXpRestartReq(long xpInstanceId, int restartCause) {

		UpgradeTrace.debug(this.getClass(), 70, "sendOsaXpRestartReq(long xpInstanceId, int restartCause)", "xpInstanceId: "
				+ xpInstanceId + "\n\t" + "restartCause: " + restartCause);
		// A fire-and-forget send with no reply signal. Only an inaccessible FRO is reported, as
		// -1; an unknown restartCause is passed on unchecked.
		try {
			SignalHelper.send(session.obtainSession().getFroProcess(), new OsaXpRestartReq(xpInstanceId, restartCause));
		} catch (FroNotAccessibleException ex) {
			return -1;
		}
		return 0;
	}

	/**
	 * Method to get the text result message from the integer code.
	 * 
	 * @param code
	 *            - the integer code to translate
	 * @return String - the translated text message
	 */
	public String getResultMsg(int code) {

		UpgradeTrace.debug(this.getClass(), 70, "getResultMsg(int code)", "code: " + code);

		String msg = "";

		// The restart cause values overlap the result codes here: a code of 1 or 2 is always shown
		// as CELLO_XP_OK or CELLO_XP_DB_ERROR.
		switch (code) {
		case CELLO_XP_OK:
			msg = "CELLO_XP_OK";
			break;
		case CELLO_XP_DB_ERROR:
			msg = "CELLO_XP_DB_ERROR";
			break;
		case CELLO_XP_ALREADY_EXISTS:
			msg = "CELLO_XP_ALREADY_EXISTS";
			break;
		case CELLO_XP_DOES_NOT_EXIST:
			msg = "CELLO_XP_DOES_NOT_EXIST";
			break;
		case CELLO_XP_CREATE_NOT_ALLOWED:
			msg = "CELLO_XP_CREATE_NOT_ALLOWED";
			break;
		case CELLO_XP_DELETE_NOT_ALLOWED:
			msg = "CELLO_XP_DELETE_NOT_ALLOWED";
			break;
		case CELLO_XP_SET_NOT_ALLOWED:
			msg = "CELLO_XP_SET_NOT_ALLOWED";
			break;
		case CELLO_XP_INVALID_ATTRIBUTE_ID:
			msg = "CELLO_XP_INVALID_ATTRIBUTE_ID";
			break;
		case CELLO_XP_PIU1_ID_DOES_NOT_EXIST:
			msg = "CELLO_XP_PIU1_ID_DOES_NOT_EXIST";
			break;
		case CELLO_XP_PIU2_ID_DOES_NOT_EXIST:
			msg = "CELLO_XP_PIU2_ID_DOES_NOT_EXIST";
			break;
		case CELLO_XP_INVALID_ADM_STATE:
			msg = "CELLO_XP_INVALID_ADM_STATE";
			break;
		case CELLO_XP_INVALID_OPER_STATE:
			msg = "CELLO_XP_INVALID_OPER_STATE";
			break;
		case CELLO_XP_INVALID_XPID:
			msg = "CELLO_XP_INVALID_XPID";
			break;
		default:
			msg = "UNKNOWN RESULT CODE: " + code;
			break;
		}

		UpgradeTrace.debug(this.getClass(), 70, "getResultMsg(int code)", "Returns msg: " + msg);

		return msg;
	}

	/**
	 * A real object is only created if there is no instance created.
	 * 
	 * @return a singleton instance
	 */
	public synchronized static OsaXpMgmntProxy instance() {
		// A static method has no getClass(), so the class for tracing is looked up by name and
		// cached.
		UpgradeTrace.debug((osaXpMgmntProxyClass == null) ? (osaXpMgmntProxyClass = classForName("se.elnolia.cello.equipment.fropxy.OsaXpMgmntProxy")) : osaXpMgmntProxyClass, 70, "instance()");

		// The check and the creation both run inside the synchronized static method, so two
		// concurrent first callers cannot create two proxies.
		if (instance == null) {
			instance = new OsaXpMgmntProxy();
		}
		return instance;
	}

	/**
	 * 
	 * Constructor Prevent outside classes from creating an instance. Add as
	 * observer to signals
	 */
	private OsaXpMgmntProxy() {
		UpgradeTrace.debug(this.getClass(), 70, "OsaXpMgmntProxy()");

		// Add as observer to signals
		cmaSignalPort = CmaPortManager.instance();
		String sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpFaultInd";
		Class osaSigClass = (osaXpFaultIndClass == null) ? (osaXpFaultIndClass = classForName(sigClass)) : osaXpFaultIndClass;
		cmaSignalPort.addSignalObserver(this, osaSigClass);
		sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpFaultCeasedInd";
		osaSigClass = (osaXpFaultCeasedIndClass == null) ? (osaXpFaultCeasedIndClass = classForName(sigClass)) : osaXpFaultCeasedIndClass;
		cmaSignalPort.addSignalObserver(this, osaSigClass);
		sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpFanAlarmInd";
		osaSigClass = (osaXpFanAlarmIndClass == null) ? (osaXpFanAlarmIndClass = classForName(sigClass)) : osaXpFanAlarmIndClass;
		cmaSignalPort.addSignalObserver(this, osaSigClass);
		sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpFanAlarmCeasedInd";
		osaSigClass = (osaXpFanAlarmCeasedIndClass == null) ? (osaXpFanAlarmCeasedIndClass = classForName(sigClass)) : osaXpFanAlarmCeasedIndClass;
		cmaSignalPort.addSignalObserver(this, osaSigClass);
		sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpAutoLockInd";
		osaSigClass = (osaXpAutoLockIndClass == null) ? (osaXpAutoLockIndClass = classForName(sigClass)) : osaXpAutoLockIndClass;
		cmaSignalPort.addSignalObserver(this, osaSigClass);
		pnpSignalPort = PnpSignalPortManager.instance();
		sigClass = "se.elnolia.cello.equipment.fropxy.OsaXpNotifyInd";
		osaSigClass = (osaXpNotifyIndClass == null) ? (osaXpNotifyIndClass = classForName(sigClass)) : osaXpNotifyIndClass;
		pnpSignalPort.addSignalObserver(this, osaSigClass);
	}

	/**
	 * Register on name server
	 */
	public void subscribeService() {
		// Add this instance to the name server
		session = new PVSession(CELLO_XP_CLASS_NAME, PROTOCOL_VERSION_LATEST, PROTOCOL_VERSION_CELLO_7_R4A, PROTOCOL_VERSION_CELLO_7_R4A,
				"Xp", 1545);
		// Registers this proxy under the class name; serviceAdded and serviceRemoved are
		// presumably called back through this registration.
		new NameServerWrapper(CELLO_XP_CLASS_NAME, this);
	}

	/**
	 * Overrides
	 */
	public void serviceAdded() {
	}

	/**
	 * Overrides
	 */
	public void serviceRemoved() {
		// Releases the registration under the same name used in subscribeService, so both must use
		// CELLO_XP_CLASS_NAME.
		super.serviceRemoved(CELLO_XP_CLASS_NAME);
	}

	// Loads a class by name, failing with NoClassDefFoundError when missing
    static Class classForName(String name) {
    	try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			NoClassDefFoundError error = new NoClassDefFoundError();
			error.initCause(e);
	    	throw error;
		}
    	
    }
	
}

/*
 * Single shared proxy that turns slot management calls into request signals, sends each one to the
 * process obtained from a PVSession and returns the decoded reply of the matching type.
 * subscribeService must run before any send method, because getFroProcess throws while the session
 * is still null. The constructor, reached only through instance(), registers with the shared
 * PnpSignalPort for OsaSlotNotifyInd and CmaSlotNotifyInd. signalReceived routes those signals to
 * the MoEventable stored in the inherited subscriptions map under the slot instance id. Across
 * these methods, each request number is one below its reply number, for example 66035 and 66036
 * for create.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;

import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.MoEventable;
import se.elnolia.cello.common.fropxy.PnpSignalPort;
import se.elnolia.cello.common.fropxy.PnpSignalPortManager;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.session.PVSessionNotInitiatedException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class OsaSlotMgmntProxy extends FroProxy {

	private static final String PROTOCOL_VERSION_CELLO_4300_R1A = "R1A";
	private static final String PROTOCOL_VERSION_2 = "R2A";
	/**
	 * Every wanted protocol version that instance() passes comes from this constant, so changing
	 * it changes what subscribeService asks the session for.
	 */
	private static final String PROTOCOL_VERSION_LATEST = PROTOCOL_VERSION_2;
	
	/**
	 * Result codes from replies, which getResultMsg turns into text.
	 */
	public static final int CELLO_SLOT_OK = 1;
	public static final int CELLO_SLOT_DB_ERROR = 2;
	public static final int CELLO_SLOT_ALREADY_EXISTS = 3;
	public static final int CELLO_SLOT_DOES_NOT_EXIST = 4;
	public static final int CELLO_SLOT_CREATE_NOT_ALLOWED = 5;
	public static final int CELLO_SLOT_DELETE_NOT_ALLOWED = 6;
	public static final int CELLO_SLOT_SR_DOES_NOT_EXIST = 7;
	public static final int CELLO_SLOT_INVALID_SLOT_NO = 8;
	public static final int CELLO_SLOT_OCCUPIED = 9;
	public static final int CELLO_SLOT_INVALID_ADM_STATE = 10;
	public static final int CELLO_SLOT_SET_NOT_ALLOWED = 11;
	public static final int CELLO_SLOT_INVALID_ATTRIBUTE_ID = 12;
	/**
	 * Usage codes reuse the values 1 and 2 from the result codes above, so only the context tells
	 * them apart.
	 */
	public static final int CELLO_SLOT_IS_NOT_USED = 1;
	public static final int CELLO_SLOT_IS_USED = 2;
	/**
	 * Serves as the service name in instance() and as the class name in the exception thrown by
	 * getFroProcess.
	 */
	public static final String CELLO_SLOT_CLASS_NAME = "CelloSlot";

	/**
	 * Stays null until subscribeService runs; until then every send method fails in getFroProcess
	 * before anything is sent.
	 */
	private PVSession session = null;

	/**
	 * Created lazily by the synchronized instance() method.
	 */
	private static OsaSlotMgmntProxy instance = null;

	/**
	 * PnpSignalPort mediator used to receive from PnP, and other instances.
	 */
	private PnpSignalPort pnpSignalPort;
	/**
	 * This field and the four below are set only by the constructor and are read only by
	 * subscribeService to build the session.
	 */
	private String serviceName;
	private String pvFirstWanted;
	private String pvSecondWanted;
	private String pvThirdWanted;
	private String moType;

	/**
	 * Creates a slot.
	 * 
	 * @param clientRef
	 * @param txId
	 * @param srInstanceId
	 * @param slotNo
	 * @return OsaSlotCreateCfm
	 */
	public OsaSlotCreateCfm sendOsaSlotCreateReq(long clientRef, long txId, long srInstanceId, int slotNo)
			throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaSlotCreateReq(long clientRef, long txId, long subrackInstanceId, int slotNo)",
				"clientRef: " + clientRef + "\n\ttxId: " + txId + "\n\tsubrackInstanceId: " + srInstanceId + "\n\tslotNo: " + slotNo);
		OsaSlotCreateReq req = new OsaSlotCreateReq(clientRef, txId, srInstanceId, slotNo);
		// The result is cast to the class passed to sendAndReceive, so the class argument and the
		// cast must name the same type.
		return (OsaSlotCreateCfm) SignalHelper.sendAndReceive(getFroProcess(), req, OsaSlotCreateCfm.class);
	}

	/**
	 * Deletes a slot.
	 * 
	 * @param txId
	 * @param slotInstanceId
	 * @return OsaSlotDeleteCfm
	 */
	public OsaSlotDeleteCfm sendOsaSlotDeleteReq(long txId, long slotInstanceId) throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaSlotDeleteReq(long txId, long slotInstanceId)", "txId: " + txId + "\n\tslotInstanceId: "
				+ slotInstanceId);
		// The casts keep only the low 32 bits of each long, so an id of 4294967296L is sent as 0.
		FroReqU32U32 req = new FroReqU32U32(66037, (int) txId, (int) slotInstanceId);
		return (OsaSlotDeleteCfm) SignalHelper.sendAndReceive(getFroProcess(), req, OsaSlotDeleteCfm.class);
	}

	/**
	 * Gets all the slot object instance identities in the node.
	 * 
	 * @return OsaSlotGetResourceIdListRsp
	 */
	public OsaSlotGetResourceIdListRsp sendOsaSlotGetResourceIdListReq() throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaSlotGetResourceIdListReq(");
		// The request carries no payload. In the reply, the id list stays null if the count it
		// carries exceeds the bytes that are left.
		FroEmptySignal req = new FroEmptySignal(66033);
		return (OsaSlotGetResourceIdListRsp) SignalHelper.sendAndReceive(getFroProcess(), req, OsaSlotGetResourceIdListRsp.class);
	}

	/**
	 * Gets the attributes of a slot.
	 * 
	 * @param txId
	 * @param slotInstanceId
	 * @return OsaSlotGetAttributesRsp
	 */
	public OsaSlotGetAttributesRsp sendOsaSlotGetAttributesReq(long txId, long slotInstanceId) throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaSlotGetAttributesReq(long txId, long slotInstanceId)", "txId: " + txId + "\n\tslotInstanceId: "
				+ slotInstanceId);
		// The reply holds strings read from fixed-width fields, with the padding after each string
		// skipped.
		FroReqU32U32 req = new FroReqU32U32(66039, (int) txId, (int) slotInstanceId);
		return (OsaSlotGetAttributesRsp) SignalHelper.sendAndReceive(getFroProcess(), req, OsaSlotGetAttributesRsp.class);
	}

	/**
	 * Returns the APN for the specified slot object instance.
	 * 
	 * @param txId
	 * @param slotInstanceId
	 * @return OsaSlotGetApnRsp
	 */
	public OsaSlotGetApnRsp sendOsaSlotGetApnReq(long txId, long slotInstanceId) throws FroNotAccessibleException {
		UpgradeTrace.debug(this.getClass(), 70, "sendOsaSlotGetApnReq(long txId, long slotInstanceId)", "txId: " + txId + "\n\tslotInstanceId: "
				+ slotInstanceId);
		// The narrowing of both ids works as in sendOsaSlotDeleteReq.
		FroReqU32U32 req = new FroReqU32U32(68303, (int) txId, (int) slotInstanceId);
		return (OsaSlotGetApnRsp) SignalHelper.sendAndReceive(getFroProcess(), req, OsaSlotGetApnRsp.class);
	}

	/**
	 * Signal received from FRO.
	 * 
	 * @param sig
	 */
	public void signalReceived(InSignal sig) {
		UpgradeTrace.debug(this.getClass(), 70, "signalReceived(enea.ose.system.InSignal sig)", "sig: " + sig);
		
		// The slot instance id is narrowed to int before the lookup, so a subscriber must be
		// stored under that Integer key. A signal for a slot with no subscriber is dropped without
		// a trace.
		if (sig instanceof OsaSlotNotifyInd) {
			int slotInstanceId = (int) ((OsaSlotNotifyInd) sig).getSlotInstanceId();
			MoEventable moEventable = (MoEventable) subscriptions.get(new Integer(slotInstanceId));

			if (moEventable != null) {
				moEventable.eventRaised((OsaSlotNotifyInd) sig, this.getClass().getName());
			}
		} else if (sig instanceof CmaSlotNotifyInd) {
			int slotInstanceId = (int) ((CmaSlotNotifyInd) sig).getSlotInstanceId();
			MoEventable moEventable = (MoEventable) subscriptions.get(new Integer(slotInstanceId));

			if (moEventable != null) {
				moEventable.eventRaised((CmaSlotNotifyInd) sig, this.getClass().getName());
			}
		} else {
			// Only the two notification types above are expected, since they are the only classes
			// registered in the constructor.
			MessageLog.traceError(getClass(), "signalReceived(), unexpected signal: " + sig.getClass().getName());
		}
	}

	/**
	 * Nothing is done when the service appears or disappears; the session stays as
	 * subscribeService left it.
	 */
	public void serviceAdded() {
	}

	public void serviceRemoved() {
	}

	/**
	 * Delivers a string appropriate for given result code. (Any codes and their
	 * values should be aligned with what is specified above.) Typically of use
	 * when logging.
	 * 
	 * @param code
	 * @return String
	 */
	public String getResultMsg(int code) {
		UpgradeTrace.debug(this.getClass(), 70, "getResultMsg(int code)", "code: " + code);
		// Kept for any code without a case, so 13 yields "UNKNOWN RESULT CODE 13".
		String msg = "UNKNOWN RESULT CODE " + code;

		switch (code) {
		case CELLO_SLOT_OK:
			msg = "CELLO_SLOT_OK";
			break;
		case CELLO_SLOT_DB_ERROR:
			msg = "CELLO_SLOT_DB_ERROR";
			break;
		case CELLO_SLOT_ALREADY_EXISTS:
			msg = "CELLO_SLOT_ALREADY_EXISTS";
			break;
		case CELLO_SLOT_DOES_NOT_EXIST:
			msg = "CELLO_SLOT_DOES_NOT_EXIST";
			break;
		case CELLO_SLOT_CREATE_NOT_ALLOWED:
			msg = "CELLO_SLOT_CREATE_NOT_ALLOWED";
			break;
		case CELLO_SLOT_DELETE_NOT_ALLOWED:
			msg = "CELLO_SLOT_DELETE_NOT_ALLOWED";
			break;
		case CELLO_SLOT_SR_DOES_NOT_EXIST:
			msg = "CELLO_SLOT_SR_DOES_NOT_EXIST";
			break;
		case CELLO_SLOT_INVALID_SLOT_NO:
			msg = "CELLO_SLOT_INVALID_SLOT_NO";
			break;
		case CELLO_SLOT_OCCUPIED:
			msg = "CELLO_SLOT_OCCUPIED";
			break;
		case CELLO_SLOT_INVALID_ADM_STATE:
			msg = "CELLO_SLOT_INVALID_ADM_STATE";
			break;
		case CELLO_SLOT_SET_NOT_ALLOWED:
			msg = "CELLO_SLOT_SET_NOT_ALLOWED";
			break;
		case CELLO_SLOT_INVALID_ATTRIBUTE_ID:
			msg = "CELLO_SLOT_INVALID_ATTRIBUTE_ID";
			break;
		}
		UpgradeTrace.debug(this.getClass(), 71, "getResultMsg(int code)", "Returns message: " + msg);
		return msg;
	}

	/**
	 * Delivers a string appropriate for given usage code. (Any codes and their
	 * values should be aligned with what is specified above.) Typically of use
	 * when logging.
	 * 
	 * @param code
	 * @return String
	 */
	public String getUsedMsg(int code) {
		UpgradeTrace.debug(this.getClass(), 70, "getUsedMsg(int code)", "code: " + code);
		// The fallback text says "RESULT CODE" even here, so 3 yields "UNKNOWN RESULT CODE 3". A
		// result code of 1 passed by mistake reads as CELLO_SLOT_IS_NOT_USED.
		String msg = "UNKNOWN RESULT CODE " + code;

		switch (code) {
		case CELLO_SLOT_IS_NOT_USED:
			msg = "CELLO_SLOT_IS_NOT_USED";
			break;
		case CELLO_SLOT_IS_USED:
			msg = "CELLO_SLOT_IS_USED";
			break;
		}
		UpgradeTrace.debug(this.getClass(), 71, "getUsedMsg(int code)", "Returns message: " + msg);
		return msg;
	}

	/**
	 * Returns the only instance of this class.
	 * 
	 * @return OsaSlotMgmntProxy
	 */
	public synchronized static OsaSlotMgmntProxy instance() {
		UpgradeTrace.debug(OsaSlotMgmntProxy.class, 70, "instance()");
		// Because the method is synchronized, concurrent first calls still build only one proxy,
		// so the observers are registered only once.
		if (instance == null) {
			instance = new OsaSlotMgmntProxy(CELLO_SLOT_CLASS_NAME, PROTOCOL_VERSION_LATEST, PROTOCOL_VERSION_LATEST, PROTOCOL_VERSION_LATEST, "Slot");
		}
		return instance;
	}

	private OsaSlotMgmntProxy(String serviceName,String pvFirstWanted,String pvSecondWanted,String pvThirdWanted, String moType){
		UpgradeTrace.debug(getClass(), 70, "OsaSlotMgmntProxy()");
		
	    this.serviceName = serviceName;
	    this.pvFirstWanted = pvFirstWanted;
	    this.pvSecondWanted = pvSecondWanted;
	    this.pvThirdWanted = pvThirdWanted;
	    this.moType = moType;
		
		// Observers are registered on the manager's shared port, so this proxy receives the two
		// notification types from that port.
		pnpSignalPort = PnpSignalPortManager.instance();
		pnpSignalPort.addSignalObserver(this, OsaSlotNotifyInd.class);
		pnpSignalPort.addSignalObserver(this, CmaSlotNotifyInd.class);
	}

	/**
	 * Return the client process for the FRO.
	 * 
	 * @return OseProcess
	 */
	private OseProcess getFroProcess() throws FroNotAccessibleException {
		
		// This check is what enforces that subscribeService must be called first.
		if (session == null) {
			throw new PVSessionNotInitiatedException("Slot", OsaSlotMgmntProxy.CELLO_SLOT_CLASS_NAME, "Session is not yet initiated");
		}
		// The session is obtained again on each call, and the FRO process is taken from it.
		return session.obtainSession().getFroProcess();
	}

	/**
	 * This method adds a CmaSlotNotifyInd signal to the signal queue.
	 * 
	 * @param slotInstanceId
	 * @param productNumber
	 * @param productRevision
	 * @param serialNumber
	 * @param configAttempt
	 */

	public synchronized void addSlotNotifyIndToSignalQueue(long slotInstanceId,String productNumber,
															String productRevision,String serialNumber,int configAttempt) {
		// The queued signal is of a type this proxy registered for in the constructor, so the port
		// holds it alongside the notifications it receives.
		pnpSignalPort.addSignalToQueue(new CmaSlotNotifyInd(slotInstanceId,productNumber,productRevision,serialNumber,configAttempt));
		return;
	}
	
	public void subscribeService () {
		UpgradeTrace.debug(this.getClass(), 70, "subscribeService ()");
		// Each call replaces any earlier session with a new one. After the first call,
		// getFroProcess stops throwing.
		session = new PVSession(serviceName,pvFirstWanted,pvSecondWanted, pvThirdWanted, moType,  1539);

	}

}

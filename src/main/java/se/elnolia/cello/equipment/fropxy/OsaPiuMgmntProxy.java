/*
 * Passes plug-in unit management requests to a remote process and routes that process's
 * unsolicited indications back to subscribed objects. Each request method logs its arguments,
 * builds a request signal and hands it to the shared CmaSignalMgr, addressed to the process taken
 * from the PVSession, then casts the matching reply. Only sendOsaPiuSetAdmStateNoCfm sends without
 * reading a reply. The single instance comes from instance(), which registers it on the
 * CmaPortManager port for three indication types. signalReceived later finds each receiver in the
 * indication handler's subscription map by unit id. A session must be supplied through a
 * subscribeService overload before any request is made.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.AttachSignal;
import enea.ose.system.InSignal;
import enea.ose.system.Signal;

import se.elnolia.cello.common.fropxy.CmaPortManager;
import se.elnolia.cello.common.fropxy.CmaSignalMgr;
import se.elnolia.cello.common.fropxy.CmaSignalPort;
import se.elnolia.cello.common.fropxy.FroReqU32;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationSubscriber;
import se.elnolia.cello.mao.Revision;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.sigutil.SignalObserver;
import se.elnolia.cello.transaction.Coordinator;

public class OsaPiuMgmntProxy implements SignalObserver, OsaPiuMgmntProxyInterface {

	/**
	 * Protocol version labels. Only those placed in supportedPvs are offered to a session built
	 * here, and R6A and R9A also serve as the thresholds in sendOsaPiu2GetAttributesReq.
	 */
	private static final String PROTOCOL_VERSION_CELLO_4300_R1A = "R1A";
	private static final String PROTOCOL_VERSION_CELLO_5100_R2A = "R2A";
	private static final String PROTOCOL_VERSION_CELLO_5100_R3A = "R3A";
	private static final String PROTOCOL_VERSION_CELLO_7000_R4A = "R4A";
	private static final String PROTOCOL_VERSION_CELLO_7000_R5A = "R5A";
	private static final String PROTOCOL_VERSION_CELLO_8000_R6A = "R6A";
	private static final String PROTOCOL_VERSION_R8A = "R8A";
	private static final String PROTOCOL_VERSION_R9A = "R9A";
	private static final String PROTOCOL_VERSION_R10A = "R10A";
	/**
	 * Alias for the newest label. It heads supportedPvs, so pointing it at another label changes
	 * the first version offered.
	 */
	private static final String PROTOCOL_VERSION_LATEST = PROTOCOL_VERSION_R10A;

	/**
	 * Port from CmaPortManager on which the constructor registers this object as an observer of
	 * the indication classes.
	 */
	private CmaSignalPort cmaSignalPort;

	/**
	 * Holds the subscription map that signalReceived reads. While it is null, every indication is
	 * logged as an error and dropped. Each instance() call replaces it, and
	 * registerForNotifications creates it if it is still null.
	 */
	private MaoFroIndicationHandler indicationHandler = null;
	/**
	 * Source of the target process for every request. It is null until a subscribeService overload
	 * runs, so a request made before that throws NullPointerException on obtainSession().
	 */
	private PVSession session = null;
	/**
	 * Service name and MO type, set by the constructor and used only when subscribeService()
	 * builds its own PVSession.
	 */
	private String serviceName;
	private String moType;

	/**
	 * Shared signal manager, taken from CmaSignalMgr.instance() in the constructor. All sending
	 * and reply matching goes through it.
	 */
	private CmaSignalMgr signalMgr = null;

	/**
	 * Versions offered when this proxy builds its own session, newest first: R10A, R9A, R8A, R6A,
	 * R5A.
	 */
	private static final String[] supportedPvs = {PROTOCOL_VERSION_LATEST,
		PROTOCOL_VERSION_R9A, PROTOCOL_VERSION_R8A,	PROTOCOL_VERSION_CELLO_8000_R6A,
		PROTOCOL_VERSION_CELLO_7000_R5A};

	/**
	 * Lazily created singleton. instance() builds it on the first call and reuses it afterwards.
	 */
	private static OsaPiuMgmntProxy instance = null;
	
	/**
	 * Sends the load measurement request with the manager's configured timeout and returns the
	 * reply. It returns null when nothing came back or an AttachSignal came back instead, so
	 * callers must check for null.
	 */
	public OsaPiuLoadMeasurementRsp osaPiuLoadMeasurementReq(long aPiuInstanceId) 
			throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,
				"OsaPiuLoadMeasurementReq(long piuInstanceId)","piuInstanceId: " + aPiuInstanceId);

		// The int cast keeps only the low 32 bits of the long id; for example, 4294967297 is sent
		// as 1. The same narrowing applies in every FroReqU32 and FroReqU32U32 request below.
		FroReqU32 req = new FroReqU32(66783, (int) aPiuInstanceId);

		Signal res = signalMgr.sendAndReceiveAttachedClean(session.obtainSession().getFroProcess(), req, osaPiuLoadMeasurementRspClass, signalMgr.getTimeOut());

		// Both cases return null, so the cast below is reached only for a reply that is neither
		// missing nor an AttachSignal.
		if (res == null  || (res instanceof AttachSignal)) {
			return null;
		} else {
			return (OsaPiuLoadMeasurementRsp) res;
		}
	}	

	/**
	 * Creates a plug-in unit from the given slot, states, role, product data, group and restart
	 * limit, and returns the reply matched against the create confirmation class.
	 */
	public OsaPiuCreateCfm sendOsaPiuCreateReq(long aClientRef, long aTxId, long aSlotId, int aAdmState,int aRole,
			String aProductNumber,String aProductRevision, String aProductName, String aProductionDate,
			String aSerialNumber,	int aPiuGroupNumber,int aAllowedSeqRestarts) throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,"sendOsaPiuCreateReq(long clientRef, long txId, long slotId, int admState,int role,"
						+ " String productNumber, String productRevision, String productName, String productionDate,"
						+ " String serialNumber, int piuGroupNumber, int allowedSeqRestarts)","clientRef: " + aClientRef + "\n\ttxId: "
								+ aTxId + "\n\tslotId: " + aSlotId + "\n\tadmState: " + aAdmState + "\n\trole: " + aRole 
								+ "\n\tproductNumber: " +aProductNumber+ "\n\tproductRevision: " +aProductRevision 
								+ "\n\tproductName: " +aProductName + "\n\tproductionDate: " +aProductionDate
								+ "\n\tserialNumber: " +aSerialNumber+ "\n\tpiuGroupNumber:" +aPiuGroupNumber
								+ "\n\tallowedSeqRestarts: " +aAllowedSeqRestarts);
		OsaPiuCreateReq req = new OsaPiuCreateReq(aClientRef,aTxId,aSlotId,aAdmState,aRole,
				aProductNumber,aProductRevision,aProductName, aProductionDate,aSerialNumber,
				aPiuGroupNumber,aAllowedSeqRestarts);

		// The target process is read from the session on every call rather than cached in this
		// object.
		return (OsaPiuCreateCfm) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(), req, osaPiuCreateCfmClass);

	}

	/**
	 * Deletes a unit within transaction aTxId. Both ids are narrowed to int in the two-word
	 * request.
	 */
	public OsaPiuDeleteCfm sendOsaPiuDeleteReq(long aTxId, 	long aPiuInstanceId) throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,"sendOsaPiuDeleteReq(long txId, long piuInstanceId)","txId: "
				+ aTxId + "\n\tpiuInstanceId: " + aPiuInstanceId);

		FroReqU32U32 req = new FroReqU32U32(65871,(int) aTxId, (int)aPiuInstanceId);

		return (OsaPiuDeleteCfm) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(), req, osaPiuDeleteCfmClass);

	}

	/**
	 * Changes the administrative state, passes the shutdown timer and switch-at-lock value through
	 * unchanged, and returns the confirmation.
	 */
	public OsaPiuSetAdmStateCfm sendOsaPiuSetAdmStateReq(long aTxId, long aPiuInstanceId, int  aAdmState, 
			long aShutDownTimer,int  aSwitchAtLock) throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(),70,"sendOsaPiuSetAdmStateReq(long txId,long piuInstanceId, int  admState, long shutDownTimer,int  switchAtLock)",
				"txId: "+aTxId+
				"\n\tpiuInstanceId: "+aPiuInstanceId +
				"\n\tadmState: "+aAdmState+
				"\n\tshutDownTimer: "+aShutDownTimer+
				"\n\tswitchAtLock: "+aSwitchAtLock);

		OsaPiuSetAdmStateReq req = new OsaPiuSetAdmStateReq(aTxId,aPiuInstanceId,aAdmState,
				aShutDownTimer,aSwitchAtLock);

		return (OsaPiuSetAdmStateCfm) signalMgr.sendAndReceive(
				session.obtainSession().getFroProcess(), req, osaPiuSetAdmStateCfmClass);
	
	}
	
	/**
	 * Builds the same request as sendOsaPiuSetAdmStateReq but only sends it. No reply is read
	 * here, so any confirmation the remote side returns is not matched by this method.
	 */
	public void sendOsaPiuSetAdmStateNoCfm(long aTxId, long aPiuInstanceId, int  aAdmState, 
			long aShutDownTimer,int  aSwitchAtLock) throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(),70,"sendOsaPiuSetAdmStateNoCfm(long txId,long piuInstanceId, int  admState, long shutDownTimer,int  switchAtLock)",
				"txId: "+aTxId+
				"\n\tpiuInstanceId: "+aPiuInstanceId +
				"\n\tadmState: "+aAdmState+
				"\n\tshutDownTimer: "+aShutDownTimer+
				"\n\tswitchAtLock: "+aSwitchAtLock);

		OsaPiuSetAdmStateReq req = new OsaPiuSetAdmStateReq(aTxId,aPiuInstanceId,aAdmState,
				aShutDownTimer,aSwitchAtLock);

		signalMgr.send(session.obtainSession().getFroProcess(), req);
	
	}

	/**
	 * Sets the allowed restart count for one unit and returns the reply matched by
	 * osaPiuSetAllowedRestartsCfmClass.
	 */
	public OsaPiuSetAllowedRestartsCfm sendOsaPiuSetAllowedRestartsReq(long aTxId, long aPiuInstanceId,
			int  aAllowedRestarts) throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,"sendOsaPiuSetAllowedRestartsReq(long txId,long piuInstanceId, int  allowedRestarts)",
				"txId: "+aTxId+
				"\n\tpiuInstanceId: "+aPiuInstanceId +
				"\n\tallowedRestarts: "+aAllowedRestarts);

		OsaPiuSetAllowedRestartsReq req = new OsaPiuSetAllowedRestartsReq(aTxId,aPiuInstanceId,aAllowedRestarts);

		return (OsaPiuSetAllowedRestartsCfm) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(), req,
				osaPiuSetAllowedRestartsCfmClass);
	}

	/**
	 * Requests disk data for one unit with a single-word request keyed by the narrowed instance
	 * id.
	 */
	public OsaPiuGetDiskDataRsp sendOsaPiuGetDiskDataReq(long aPiuInstanceId)	throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,
				"sendOsaPiuGetDiskDataReq(long piuInstanceId)","piuInstanceId: " + aPiuInstanceId);

		FroReqU32 req = new FroReqU32(66856, (int) aPiuInstanceId);

		return (OsaPiuGetDiskDataRsp) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(),
				req,osaPiuGetDiskDataRspClass);
	}

	/**
	 * Assigns a unit to another group number within transaction aTxId.
	 */
	public OsaPiuSetGroupNumberCfm sendOsaPiuSetGroupNumberReq(long aTxId, long aPiuInstanceId,
			int aPiuGroupNumber) throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,"sendOsaPiuSetGroupNumberReq(long txId,long piuInstanceId, int piuGroupNumber)",
				"txId: "+aTxId
				+"\n\tpiuInstanceId: "+aPiuInstanceId
				+"\n\tpiuGroupNumber: "+aPiuGroupNumber);

		OsaPiuSetGroupNumberReq req = new OsaPiuSetGroupNumberReq(aTxId,aPiuInstanceId,aPiuGroupNumber);

		return (OsaPiuSetGroupNumberCfm) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(), req,
				osaPiuSetGroupNumberCfmClass);

	}

	/**
	 * The ids arrive as int, so unlike the other requests there is no narrowing cast before the
	 * request is built.
	 */
	public OsaPiuSetDiskLimitRsp sendOsaPiuSetDiskLimitReq(int aTxId, int 	aPiuInstanceId,
			int aDVolFreeLim) throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(),70,"sendOsaPiuSetDiskLimitReq(int txId, int piuInstanceId, int dVolFreeLim)",
				"txId: "+aTxId
				+"\n\tpiuInstanceId: "+aPiuInstanceId
				+"\n\tdVolFreeLim: "+aDVolFreeLim);

		OsaPiuSetDiskLimitReq req = new OsaPiuSetDiskLimitReq(aTxId,aPiuInstanceId, aDVolFreeLim);

		return (OsaPiuSetDiskLimitRsp) signalMgr.sendAndReceive(session.obtainSession()
				.getFroProcess(), req, osaPiuSetDiskLimitRspClass);

	}

	/**
	 * Asks for a unit's attributes. The request is the same for every protocol version; only the
	 * reply class awaited changes.
	 */
	public OsaPiu2GetAttributesRsp sendOsaPiu2GetAttributesReq(long aTxId,
			long aPiuInstanceId) throws FroNotAccessibleException {

		UpgradeTrace
				.debug(getClass(), 70,
						"sendOsaPiu2GetAttributesReq(long txId, long piuInstanceId)",
						"txId: " + aTxId + "\n\tpiuInstanceId: " + aPiuInstanceId);

		FroReqU32U32 req = new FroReqU32U32(67457,(int) aTxId, (int) aPiuInstanceId);

		Class rsp = null;
		// This local shadows the session field, which is therefore reached as this.session. One
		// session object supplies both the version and the process, so the two stay consistent.
		PVSession.PVSessionObject session = this.session.obtainSession();
		final Revision protocolVersion = new Revision(session.getProtocolVersion());

		// The expected response signal depends on the negotiated protocol version
		if (protocolVersion.compareTo(PROTOCOL_VERSION_CELLO_8000_R6A) < 0) {
			rsp = osaPiu2GetAttributesRspClass;
		} else if (protocolVersion.compareTo(PROTOCOL_VERSION_R9A) < 0) {
			rsp = osaPiu3GetAttributesRspClass;
		} else {
			rsp = osaPiu4GetAttributesRspClass;
		}
		
		// Whichever class was awaited, the reply is returned as OsaPiu2GetAttributesRsp.
		return (OsaPiu2GetAttributesRsp) signalMgr.sendAndReceive(session.getFroProcess(), req, rsp);
	}

	/**
	 * Fetches hardware test results for one unit in transaction aTxId.
	 */
	public OsaPiuHwTestResultRsp sendOsaPiuHwTestResultReq(long aTxId, long aPiuInstanceId)
			throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,"sendOsaPiuHwTestResultReq(long txId, long piuInstanceId)",
				"txId: "+aTxId
				+"\n\tpiuInstanceId: "+aPiuInstanceId);

		FroReqU32U32 req = new FroReqU32U32(67455,(int) aTxId, (int) aPiuInstanceId);

		return (OsaPiuHwTestResultRsp) signalMgr.sendAndReceive(   session.obtainSession().getFroProcess(), req,
				osaPiuHwTestResultRspClass);
	}

	/**
	 * Writes the full attribute set, role included, for an existing unit and returns the
	 * confirmation.
	 */
	public OsaPiuSetAttributesCfm sendOsaPiuSetAttributesReq(long aTxId, long aPiuInstanceId, int aAdmState,
			String aProductNumber, String aProductRevision,String aProductName, String aProductionDate,
			String aSerialNumber, int aPiuGroupNumber,int aAllowedSeqRestarts, int aPiuRole) 
					throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,
				"sendOsaPiuSetAttributesReq(long txId,long piuInstanceId, int  admState, String productNumber, "
						+"String productRevision, String productName, String productionDate, "
						+"String serialNumber, int piuGroupNumber, int allowedSeqRestarts, int piuRole)",
						"txId: "
								+ aTxId + "\n\tpiuInstanceId: " + aPiuInstanceId
								+"\n\tadmState: " +aAdmState
								+"\n\tproductNumber: " +aProductNumber
								+"\n\tproductRevision: " +aProductRevision
								+"\n\tproductName: " +aProductName
								+"\n\tproductionDate: " +aProductionDate
								+"\n\tserialNumber: " +aSerialNumber
								+"\n\tpiuGroupNumber: " +aPiuGroupNumber
								+"\n\tallowedSeqRestarts: " +aAllowedSeqRestarts
								+"\n\tpiuRole: " +aPiuRole);

		OsaPiuSetAttributesReq req = new OsaPiuSetAttributesReq(aTxId,aPiuInstanceId,aAdmState,
				aProductNumber,	aProductRevision,aProductName, aProductionDate,aSerialNumber,
				aPiuGroupNumber,aAllowedSeqRestarts,aPiuRole);

		return (OsaPiuSetAttributesCfm) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(),
				req,	osaPiuSetAttributesCfmClass);
	}

	/**
	 * Called through the port registration for the three indication classes. It dispatches on the
	 * runtime type, reads the unit id that type carries and forwards the signal to the subscriber
	 * stored under that id. Any other signal type passes through every branch and is ignored.
	 */
	public void signalReceived(InSignal aSignal) {

		UpgradeTrace.debug(getClass(), 70,"signalReceived(InSignal sig)","sig: "+ aSignal.getSigNo());

		CoreNotifiable rcv = null;
		OsaPiu2OperStatePropagation osaPiu2OperStatePropagation = null;
		int aFroId = 0;

		if (aSignal instanceof OsaPiu2OperStatePropagation) {

			osaPiu2OperStatePropagation = (OsaPiu2OperStatePropagation) aSignal;
			// The id is narrowed to int because subscriptions are keyed by Integer; an indication
			// for unit 17 looks up key 17.
			aFroId = (int) (osaPiu2OperStatePropagation.getPiuInstanceId());

			if (checkIndicationHandler(aSignal.getClass().getName(), aFroId)) {
				// A missing key gives null, and then nothing is notified.
				rcv = (CoreNotifiable) indicationHandler.getSubscriptions().get(new Integer(aFroId));
				if (rcv != null && rcv instanceof CoreNotifiable) {
					rcv.parameterChanged(osaPiu2OperStatePropagation,this.getClass().getName());
				}
			}
		}

		else if (aSignal instanceof OsaPiuAutoLockInd) {

			// Auto-lock indications carry the id through getFroId, but it is used as the same
			// subscription key.
			aFroId = ((OsaPiuAutoLockInd) aSignal).getFroId();
			if (checkIndicationHandler(aSignal.getClass().getName(), aFroId)) {
				// Get the target MO. 
				// This is the MO that the indication was sent for.
				rcv = (CoreNotifiable)indicationHandler.getSubscriptions().get(
						new Integer(aFroId));
				if (rcv != null) {
					// Invoke the notify method of that MO.
					rcv.parameterChanged((OsaPiuAutoLockInd) aSignal,
							this.getClass().getName());
				}
			}

		} else  if (aSignal instanceof OsaPiuSwitchReadyInd) {

			// getPiuInstanceId already returns an int here, so no cast is needed before the
			// lookup.
			aFroId = ((OsaPiuSwitchReadyInd) aSignal).getPiuInstanceId();
			if (checkIndicationHandler(aSignal.getClass().getName(), aFroId)) {
				// Get the target MO. 
				// This is the MO that the indication was sent for.
				rcv = (CoreNotifiable)indicationHandler.getSubscriptions().get(
						new Integer(aFroId));
				if (rcv != null) {
					// Invoke the notify method of that MO.
					rcv.parameterChanged((OsaPiuSwitchReadyInd) aSignal,
							this.getClass().getName());
				}
			}

		}


	}

	/**
	 * Guard used by each indication branch. With no handler set, it logs an error naming the
	 * signal and id and returns false, so the caller drops the signal. Otherwise it returns true
	 * without checking that the id has a subscriber.
	 */
	private boolean checkIndicationHandler(String aSigName, int aFroId) {

		UpgradeTrace.debug(getClass(), 70,"checkIndicationHandler(String aSigName,int aFroId)",
				"aSigName: " + aSigName+ "\n\taFroId): " + aFroId);
		if (indicationHandler == null) {
			UpgradeTrace.error(getClass(),
					"checkIndicationHandler(String aSigName,int aFroId)",
					"No subscriber is registered for the signal "
							+ aSigName+" with froId "+aFroId
							+ " , the signal will be discarded");
			return false;
		}
		return true;
	}

	/**
	 * Writes a repair delivery note for one unit and returns the operator write response.
	 */
	public OsaPiuOperatorWriteRsp sendOsaWriteRepairDelivNoteReq(
			String aDeliveryNote, long aPiuInstanceId)
			throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,
				" sendOsaWriteRepairDelivNoteReq(String deliveryNote, long piuInstanceId )",
				"deliveryNote: "+aDeliveryNote+
				"\n\tpiuInstanceId: "+aPiuInstanceId);

		OsaPiuOperatorWriteReq req = new OsaPiuOperatorWriteReq(aDeliveryNote,
				aPiuInstanceId);

		return (OsaPiuOperatorWriteRsp) signalMgr.sendAndReceive(   session.obtainSession().getFroProcess(), req,
				osaPiuOperatorWriteRspClass);

	}

	/**
	 * Reads back the repair delivery note for one unit.
	 */
	public OsaPiuOperatorReadRsp sendOsaReadRepairDelivNoteReq(
			long aPiuInstanceId) throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(),70," sendOsaReadRepairDelivNoteReq(long piuInstanceId )",
				"piuInstanceId: "+aPiuInstanceId);

		OsaPiuOperatorReadReq req = new OsaPiuOperatorReadReq(aPiuInstanceId);

		return (OsaPiuOperatorReadRsp) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(), req,
				osaPiuOperatorReadRspClass);

	}

	/**
	 * Restarts a unit with rank, reason and free-text info, and awaits OsaPiu3RestartRsp.
	 */
	public OsaPiu3RestartRsp sendOsaPiu3RestartReq(long aPiuInstanceId, int aRestartRank, 
			int aRestartReason, String aRestartInfo)  throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,
				"sendOsaPiu3RestartReq(long piuInstanceId, int restartReason,"
				+ " String restartInfo, int restartRank)", "piuInstanceId: " + aPiuInstanceId
				+ "\n\trestartRank: " + aRestartRank
				+ "\n\trestartReason: " + aRestartReason
				+ "\n\trestartInfo: " + aRestartInfo);

		OsaPiu3RestartReq req = new OsaPiu3RestartReq(aPiuInstanceId,
				aRestartRank,aRestartReason,	aRestartInfo);
		
		return (OsaPiu3RestartRsp) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(), req,
				osaPiu3RestartRspClass);
	}

	/**
	 * Restart form that takes a cause instead of reason and info. It awaits the same
	 * OsaPiu3RestartRsp class as sendOsaPiu3RestartReq.
	 */
	public OsaPiu3RestartRsp sendOsaPiu2RestartReq(long aPiuInstanceId, int aRestartCause, int aRestartRank) 
			throws FroNotAccessibleException {

		UpgradeTrace.debug(getClass(), 70,
				"sendOsaPiu2RestartReq(long piuInstanceId, int restartCause, int restartRank)",
				"piuInstanceId: " + aPiuInstanceId
				+ "\n\trestartCause: " +aRestartCause
				+ "\n\trestartRank: " +aRestartRank);

		OsaPiu2RestartReq req = new OsaPiu2RestartReq(aPiuInstanceId,aRestartCause,aRestartRank);

		return (OsaPiu3RestartRsp) signalMgr.sendAndReceive(session.obtainSession().getFroProcess(),req,
				osaPiu3RestartRspClass);
		
	}

	/**
	 * Maps a role code to a short name: 1 MP, 2 BP, 3 OTHERS, 4 CMXB, 5 GP. Any other value, such
	 * as 9, yields "UNKNOWN ROLE CODE: 9".
	 */
	public String getRoleMsg(int code) {

		// The empty start value never survives, since every path through the switch, default
		// included, assigns msg.
		String msg="";
		UpgradeTrace.debug(getClass(), 70, "getRoleMsg(int code)","code: " + code);

		switch (code) {
		case 1:
			msg = "MP";
			break;
		case 2:
			msg = "BP";
			break;
		case 3:
			msg = "OTHERS";
			break;
		case 4:
			msg = "CMXB";
			break;
		case 5:
			msg = "GP";
			break;
		default :
			msg = "UNKNOWN ROLE CODE: "+	code;

		}
		return msg;

	}

	/**
	 * Only CELLO_PIU_EQUIPMENT_FAULT has a name. Every other code is echoed after "UNKNOWN NOTIFY
	 * TYPE: ".
	 */
	public String getNotifyTypeMsg(int code) {

		String msg="";
		UpgradeTrace.debug(getClass(), 70, "getNotifyTypeMsg(int code)","code: " + code);

		switch (code) {
		case CELLO_PIU_EQUIPMENT_FAULT:
			msg = "CELLO_PIU_EQUIPMENT_FAULT";
			break;
		default :
			msg = "UNKNOWN NOTIFY TYPE: "+	code;
		}
		return msg;

	}

	/**
	 * Turns a result code into its constant's name for tracing. Case labels must be distinct
	 * compile-time constants, so each code maps to one name. Unlisted codes produce "UNKNOWN
	 * RESULT CODE: " followed by the number.
	 */
	public String getResultMsg(int code) {

		String msg="";
		UpgradeTrace.debug(getClass(), 70, "getResultMsg(int code)","code: " + code);

		switch (code) {

		case CELLO_PIU_OK:
			msg = "CELLO_PIU_OK";
			break;
		case CELLO_PIU_NO_MEMORY:
			msg = "CELLO_PIU_NO_MEMORY";
			break;
		case CELLO_PIU_DB_ERROR:
			msg = "CELLO_PIU_DB_ERROR";
			break;
		case CELLO_PIU_ALREADY_EXISTS:
			msg = "CELLO_PIU_ALREADY_EXISTS";
			break;
		case CELLO_PIU_DOES_NOT_EXIST:
			msg = "CELLO_PIU_DOES_NOT_EXIST";
			break;
		case CELLO_PIU_CREATE_NOT_ALLOWED:
			msg = "CELLO_PIU_CREATE_NOT_ALLOWED";
			break;
		case CELLO_PIU_DELETE_NOT_ALLOWED:
			msg = "CELLO_PIU_DELETE_NOT_ALLOWED";
			break;
		case CELLO_PIU_SET_NOT_ALLOWED:
			msg = "CELLO_PIU_SET_NOT_ALLOWED";
			break;
		case CELLO_PIU_INVALID_ATTRIBUTE_ID:
			msg = "CELLO_PIU_INVALID_ATTRIBUTE_ID";
			break;
		case CELLO_PIU_SLOT_OCCUPIED:
			msg = "CELLO_PIU_SLOT_OCCUPIED";
			break;
		case CELLO_PIU_SLOT_ID_DOES_NOT_EXIST:
			msg = "CELLO_PIU_SLOT_ID_DOES_NOT_EXIST";
			break;
		case CELLO_PIU_INVALID_ADM_STATE:
			msg = "CELLO_PIU_INVALID_ADM_STATE";
			break;
		case CELLO_PIU_INVALID_OPER_STATE:
			msg = "CELLO_PIU_INVALID_OPER_STATE";
			break;
		case CELLO_PIU_INVALID_ROLE_NAME:
			msg = "CELLO_PIU_INVALID_ROLE_NAME";
			break;
		case CELLO_PIU_INVALID_PID:
			msg = "CELLO_PIU_INVALID_PID";
			break;
		case CELLO_PIU_CAPI_FAIL:
			msg = "CELLO_PIU_CAPI_FAIL";
			break;
		case CELLO_PIU_NO_DISK:
			msg = "CELLO_PIU_NO_DISK";
			break;
		case CELLO_PIU_RESTART_NOT_ALLOWED:
			msg = "CELLO_PIU_RESTART_NOT_ALLOWED";
			break;
		case CELLO_PIU_SWITCH_TIMEOUT:
			msg = "CELLO_PIU_SWITCH_TIMEOUT";
			break;
		case CELLO_PIU_GET_NOT_ALLOWED:
			msg = "CELLO_PIU_GET_NOT_ALLOWED";
			break;
		case CELLO_PIU_WRITE_OK:
			msg = "CELLO_PIU_WRITE_OK";
			break;
		case CELLO_PIU_WRITE_NOTE_EXISTS:
			msg = "CELLO_PIU_WRITE_NOTE_EXISTS";
			break;
		case CELLO_PIU_WRITE_NO_ACCESS:
			msg = "CELLO_PIU_WRITE_NO_ACCESS";
			break;
		case CELLO_PIU_READ_OK:
			msg = "CELLO_PIU_READ_OK";
			break;
		case CELLO_PIU_READ_NOTE_NOT_EXISTS:
			msg = "CELLO_PIU_READ_NOTE_NOT_EXISTS";
			break;
		case CELLO_PIU_READ_NO_ACCESS:
			msg = "CELLO_PIU_READ_NO_ACCESS";
			break;
		case CELLO_PIU_WRITE_LOG_FULL:
			msg = "CELLO_PIU_WRITE_LOG_FULL";
			break;
			
		default :
			msg = "UNKNOWN RESULT CODE: "+code;
		}
		return msg;
	}

	/**
	 * Returns the shared proxy, creating it on the first call, and then overwrites its indication
	 * handler with the argument every time. Passing null therefore discards the current handler
	 * until registerForNotifications creates a new one.
	 */
	public static OsaPiuMgmntProxy instance(MaoFroIndicationHandler handler) {

		UpgradeTrace.debug(osaPiuMgmntProxyClass, 70, "instance()",
				"piuIndicationHandler : " + handler);

		// The constructor runs only here, after static initialisation has filled the Class fields
		// it registers.
		if (instance == null) {
			instance = new OsaPiuMgmntProxy("CelloPlugInUnit", supportedPvs, "PlugInUnit");
		}
		instance.setIndicationHandlerInternal(handler);
		return instance;
	}

	/**
	 * Private, so instances come only from instance().
	 */
	private OsaPiuMgmntProxy(String serviceName, String[] supportedPVs,String moType) {

		// The signal manager is taken first, so the request methods can use it once a session is
		// set.
		signalMgr = CmaSignalMgr.instance();
		UpgradeTrace.debug(getClass(),70,"OsaPiuMgmntProxy()");

		this.serviceName = serviceName;
		this.moType = moType;

		// Register as observer of the indication signals
		cmaSignalPort = CmaPortManager.instance();

		// Registers exactly the three indication classes that signalReceived handles. A new
		// indication type needs both a registration here and a branch there.
		cmaSignalPort.addSignalObserver(this, osaPiu2OperStatePropagationClass);
		cmaSignalPort.addSignalObserver(this, osaPiuAutoLockIndClass);
		cmaSignalPort.addSignalObserver(this, osaPiuSwitchReadyIndClass);

	}

	/**
	 * Uses a session built by the caller, replacing any current one.
	 */
	public void subscribeService(PVSession session) {
		this.session = session;
	}

	/**
	 * Builds a new session from the stored service name, the supported version list and the MO
	 * type. Calling it again replaces the previous session object.
	 */
	public void subscribeService() {

		session = new PVSession(serviceName, supportedPvs, moType,1540);

	}


	/**
	 * Creates the indication handler on first use through the factory, with the same service name
	 * the constructor stores, then registers the subscriber for this coordinator and notification
	 * type.
	 */
	public void registerForNotifications(Coordinator coordinator, MaoFroIndicationSubscriber subscriber, int notificationType) {
		if (indicationHandler == null) {
			indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create("CelloPlugInUnit", 1540);
		}
		indicationHandler.registerForNotifications(coordinator, subscriber, notificationType);
	}

	/**
	 * Does nothing when no handler exists, so deregistering before any registration has no effect.
	 */
	public void deregisterForNotifications(Coordinator coordinator, int notificationType) {
		if (indicationHandler != null) {
			indicationHandler.deregisterForNotifications(coordinator, notificationType);
		}
	}


	/**
	 * Plain assignment that accepts null; only instance() calls it.
	 */
	private void setIndicationHandlerInternal(MaoFroIndicationHandler indicationHandler) {
		this.indicationHandler = indicationHandler;		
	}

	/**
	 * Returns the static array itself, not a copy, so writing into it changes the versions later
	 * offered by subscribeService().
	 */
	public static String[] getSupportedPvs() {
		return supportedPvs;
	}
	
	
	/**
	 * Reply and indication classes are loaded by name during static initialisation, in declaration
	 * order. The request methods pass them to the signal manager to say which reply to match.
	 */
	static Class osaPiuLoadMeasurementRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuLoadMeasurementRsp");
	static Class osaPiuCreateCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuCreateCfm");
	static Class osaPiuDeleteCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuDeleteCfm");
	static Class osaPiuSetAdmStateCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuSetAdmStateCfm");
	static Class osaPiuSetAllowedRestartsCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuSetAllowedRestartsCfm");
	static Class osaPiuGetDiskDataRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuGetDiskDataRsp");
	static Class osaPiuSetGroupNumberCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuSetGroupNumberCfm");
	static Class osaPiuSetDiskLimitRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuSetDiskLimitRsp");
	static Class osaPiu2GetAttributesRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiu2GetAttributesRsp");
	static Class osaPiu3GetAttributesRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiu3GetAttributesRsp");
	static Class osaPiu4GetAttributesRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiu4GetAttributesRsp");
	static Class osaPiuHwTestResultRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuHwTestResultRsp");
	static Class osaPiuSetAttributesCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuSetAttributesCfm");
	
	static Class osaPiuOperatorWriteRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuOperatorWriteRsp");
	static Class osaPiuOperatorReadRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuOperatorReadRsp");
	
	static Class osaPiu3RestartRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiu3RestartRsp");

	/**
	 * Class of this proxy, used as the trace source in the static instance(), where getClass() is
	 * not available.
	 */
	static Class osaPiuMgmntProxyClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuMgmntProxy");


	/**
	 * The three indication classes registered by the constructor and dispatched in signalReceived.
	 */
	static Class osaPiu2OperStatePropagationClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiu2OperStatePropagation");
	static Class osaPiuAutoLockIndClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuAutoLockInd");
	static Class osaPiuSwitchReadyIndClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaPiuSwitchReadyInd");

	/**
	 * Wraps a ClassNotFoundException in NoClassDefFoundError, keeping it as the cause. Thrown
	 * during static initialisation, this Error propagates unchanged, so the proxy class fails to
	 * initialise and later uses of it fail as well.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}

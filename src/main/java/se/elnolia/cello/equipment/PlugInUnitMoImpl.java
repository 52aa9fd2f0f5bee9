/*
 * Implements the PlugInUnit managed object. Its persistent data (FRO ids, user label, PiuType
 * reference, shutdown timer, reservers, interrupt state, position reference) lives in a MoData,
 * while live values such as states, LEDs, indicators, group number and restart limits are read
 * from and written to a PIU FRO through piuProxy. The public static create validates the requested
 * attributes and calls the private constructor, which creates the PIU FRO and, when the subrack's
 * transmission type is 1 or 2, a SAI FRO. The other public constructor rebuilds the object from
 * recovered MoData. Both constructors register the object in a static FRO-id repository and as a
 * PlugInUnitBuildIF service and subscribe it to notifications; delete undoes all of this.
 * Administrative-state changes go to the SAI FRO first and then to the PIU FRO, and the FRO's
 * later indications, handled in parameterChanged, complete a pending listener and push
 * attribute-value-change notifications.
 */
package se.elnolia.cello.equipment;

import enea.ose.system.Signal;
import enea.ose.system.UnlinkedSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.common.fropxy.FroLocationFailedException;
import se.elnolia.cello.common.fropxy.FroShutdownException;
import se.elnolia.cello.equipment.eqaccess.PIU_AdmStateListenerAcessInterface;
import se.elnolia.cello.equipment.eqaccess.PIU_OperStateListenerAccessInterface;
import se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess;
import se.elnolia.cello.equipment.fropxy.CoreNotifiable;
import se.elnolia.cello.equipment.fropxy.MaoPiuFroParameterChdInd;
import se.elnolia.cello.equipment.fropxy.NssPiuMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaPiu2OperStatePropagation;
import se.elnolia.cello.equipment.fropxy.OsaPiuAutoLockInd;
import se.elnolia.cello.equipment.fropxy.OsaPiuSwitchReadyInd;
import se.elnolia.cello.equipment.fropxy.PiuFroProxy;
import se.elnolia.cello.equipment.fropxy.SpasSaiFroCreateRsp;
import se.elnolia.cello.equipment.fropxy.SpasSaiFroDeleteRsp;
import se.elnolia.cello.equipment.fropxy.SpasSaiFroSetAdmStateRsp;
import se.elnolia.cello.equipment.fropxy.SpasSaiMgmntProxyInterface;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.suaccess.PiuMoAttributesInformation;
import se.elnolia.cello.equipment.suaccess.PlugInUnitMoSU_Access;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.managedelement.ManagedElementDataMo;
import se.elnolia.cello.managedelement.ManagedElementMo;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.managedelement.PlugInUnitBuildIF;
import se.elnolia.cello.managedelement.PlugInUnitRepository;
import se.elnolia.cello.managedelement.suaccess.SU_ConditionalException;
import se.elnolia.cello.mao.ActionNotAllowedException;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MaoPmStrategyForReqContext;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.PmRequestContext;
import se.elnolia.cello.mao.PmRequestContextImpl;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.RestartRankEnum;
import se.elnolia.cello.mao.RestartReasonEnum;
import se.elnolia.cello.mao.RestartRejectedException;
import se.elnolia.cello.mao.SeqRestartsEnum;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.IllegalParameterValueException;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.util.library.Lib;

/**
 * Constants such as SWITCH_AT_LOCK, NOSWITCH_AT_LOCK, INTEGER_PM_TYPE, USER_LABEL_MAX_LENGTH,
 * ADMINISTRATIVE_STATE_DEFAULT and PIU_GROUP_NUMBER_DEFAULT, and the field myPmAppPortal, are not
 * declared in this class, so they are inherited from CelloMao or the implemented interfaces.
 * Attribute names that getAttributes does not handle fall back to CelloMao.getAttribute.
 */
public class PlugInUnitMoImpl extends CelloMao implements PlugInUnitMoInternal,
		CoreNotifiable, PlugInUnitMoSU_Access,
		PlugInUnitBuildIF {
	/**
	 * Passed to every PmRequestContextImpl that getAttributes builds for this MO. This class does
	 * nothing else with it.
	 */
	private Map myPmProxyFroIdMap = new HashMap();
	/**
	 * Static sender shared by all instances. Its two-argument pushAVC, used for administrative and
	 * operational state changes, carries no coordinator, unlike sendChangeNotification, which
	 * passes one.
	 */
	private static NotificationSender myNotifSender = NotificationSender
			.instance();
	/**
	 * Static map from PIU FRO id to MO, shared by every instance. Both constructors add this
	 * object under its resource id, and delete removes it.
	 */
	private static PlugInUnitRepository myFroIdRepository = PlugInUnitRepositoryImpl
			.instance();
	/**
	 * Holds at most one pending listener. It is set by setAdministrativeStateSwitchUpgrade before
	 * the requests go out and cleared when parameterChanged reports the change or when the request
	 * throws. A second upgrade call made before the indication arrives overwrites the first
	 * listener.
	 */
	private PIU_AdmStateListenerAcessInterface myPIU_AdmStateListenerInterface = null;
	/**
	 * Single operState subscriber. It is set by subscribeForOperStateAVCs, cleared only by that
	 * same listener through unSubscribeForOperStateAVCs, and told of every operational state
	 * indication without being removed.
	 */
	private PIU_OperStateListenerAccessInterface myPIU_OperStateListenerInterface = null;
	/**
	 * These attribute fields are handles into myData. The recovery constructor looks them up by
	 * name, while the create constructor builds them in initMoData; setters call
	 * myData.handleTransaction with WRITE_ACCESS before writing through them.
	 */
	private IntegerAttribute resourceId;
	/**
	 * Id of the SAI FRO, or 0 when none was created because the subrack's transmission type did
	 * not call for one. The recovery constructor relies on that 0 to skip SAI registration.
	 */
	private IntegerAttribute saiResourceId;
	private StringAttribute userLabel;
	private ReferenceAttribute piuType;
	private IntegerAttribute shutDownTimer;
	private SequenceAttribute reservedByList;
	/**
	 * Stored and returned as given, because setInterruptState applies no range check.
	 */
	private IntegerAttribute interruptState;

	private MoData myData;
	/**
	 * Proxy for the PIU FRO. Values held by the FRO (states, LEDs, indicators, group number,
	 * restart limits) are read and written through it and are not kept in myData.
	 */
	private PiuFroProxy piuProxy;
	/**
	 * Used only when connected2SpasSaiFro is true: for the create, administrative-state and delete
	 * requests and for notification registration keyed by the SAI FRO id.
	 */
	private SpasSaiMgmntProxyInterface saiProxy;
	/**
	 * Static and shared. Each instance registers under its PIU FRO id in both constructors and
	 * deregisters in delete, whether or not a SAI FRO exists.
	 */
	private static NssPiuMgmntProxy nssProxy = NssPiuMgmntProxy.instance();

	/**
	 * Generic proxy obtained for the osa_piu_mi class and the MO type PlugInUnit; only
	 * actionDisablePersistent uses it.
	 */
	private FroProxy genericProxyInstance = FroProxyFactoryImpl.getProxy(PlugInUnitMoImpl.classOsaPiuMi == null
                ? (PlugInUnitMoImpl.classOsaPiuMi = PlugInUnitMoImpl.classForName("se.elnolia.cello.equipment.osa_piu_mi"))
                : PlugInUnitMoImpl.classOsaPiuMi, "PlugInUnit");

	/**
	 * Injected handler, registered under the PIU FRO id in both constructors and deregistered in
	 * delete.
	 */
	private MaoFroIndicationHandler indHandler;

	/**
	 * Per-instance handler built for the spas_equ_PlugInUnit_mi class. Unlike indHandler, it is
	 * registered only under the SAI FRO id, and only when a SAI FRO exists.
	 */
	private MaoFroIndicationHandler indicationHandler = MaoFroIndicationHandlerFactoryImpl
	.instance().create(PlugInUnitMoImpl.classSpasEquPlugInUnitMi == null
                ? (PlugInUnitMoImpl.classSpasEquPlugInUnitMi = PlugInUnitMoImpl.classForName("se.elnolia.cello.equipment.spas_equ_PlugInUnit_mi"))
                : PlugInUnitMoImpl.classSpasEquPlugInUnitMi);

	/**
	 * Default used when create gets no shutDownTimer attribute.
	 */
	private static final int SHUTDOWN_TIMER_DEFAULT = 0;
	/**
	 * Inclusive bounds for piuGroupNumber, checked at create and in setPiuGroupNumber: 0 and 65536
	 * pass, while -1 and 65537 are rejected.
	 */
	private static final int ALLOWED_PIU_GROUP_NUMBER_MIN = 0;
	private static final int ALLOWED_PIU_GROUP_NUMBER_MAX = 65536;
	/**
	 * Limit on IpRouterBuildIF reservers of one PlugInUnit, checked in reserve: with 31 already
	 * recorded, the next one is refused.
	 */
	private static final int MAX_ROUTERS = 31;
	/**
	 * Names of the persistent attributes in myData. initMoData registers them, and the recovery
	 * constructor asserts and looks them up by the same names, so the two must stay in step.
	 */
	private final static String RESERVED_BY_LIST = "reservedByList";
	private final static String SAI_RESOURCE_ID = "saiResourceId";
	private final static String RESOURCE_ID = "resourceId";
	private final static String SHUT_DOWN_TIMER = "shutDownTimer";
	/**
	 * Attribute name reported in ValueOutOfRangeException when a switch property is rejected.
	 */
	private final static String SWITCH_PIU_AT_LOCK = "switchPiuAtLock";
	private final static String PIU_RESTART_CAUSE_VALUE = "PiuRestartCausevalue";
	private final static String PIU_RESTART_RANK_VALUE = "PiuRestartRankvalue";
	private final static String PIU_RESTART_REASON_VALUE = "PiuRestartReasonvalue";
	private final static String PIU_RESTART_INFO = "PiuRestartInfo";
	private final static String INTERRUPT_STATE = "interruptState";

	/**
	 * Fetched from the FRO in one batch on every getAttributes call, whatever names were asked
	 * for. To be returned from the FRO data, a name listed here also needs its own branch in
	 * getAttributes.
	 */
	private static String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = { "role",
                "administrativeState", "operationalState",
                "productData", "piuGroupNumber", "availabilityStatus",
                "allowedSeqRestarts", "hwTestStatus", "minimumHdVolumeDFreespace",
                "greenLed", "yellowLed", "redLed", "operationalIndicator", "faultIndicator",
                "maintenanceIndicator", "statusIndicator", "signatureValidationService" };

	/**
	 * Returned as is by getSupportedVersions and getCurrentlySupportedVersions.
	 */
	private final static String[] SUPPORTED_VERSIONS = { "SU_1", "SU_2", "SU_3" };
	/**
	 * Of these, only MO_REVISION_LATEST is used: the recovery constructor asserts it and
	 * initMoData stamps it on new data.
	 */
	private final static int MO_REVISION_5100 = 5100;
	private final static int MO_REVISION_8003 = 8003;
	private final static int MO_REVISION_9000 = 9000;
	private final static int MO_REVISION_LATEST = MO_REVISION_9000;
	/**
	 * Dictionary built once from osa_piu_mi. The generic parameterChanged uses it to turn
	 * indication tags into the named parameters it looks up.
	 */
	private final static TagNameDictionary tnd = TagNameDictionaries.create(new osa_piu_mi());

	/**
	 * Lazily filled cache of Class objects. Each use site checks for null, calls classForName once
	 * and stores the result for later calls.
	 */
	static Class classPlugInUnitBuildIF;
	static Class classAal5ReservingPiu;
	static Class classProgramHandlerFactoryAccess;
	static Class classPlugInUnitMoImpl;
	static Class classOsaPiuMi;
	static Class classSpasEquPlugInUnitMi;

	/**
	 * Rebuilds an existing PlugInUnit from persisted MoData without sending any request to the
	 * FRO. It checks the data's revision and attributes, rebinds the attribute fields,
	 * re-registers for notifications and re-adds the MO to the FRO-id and service repositories.
	 */
	public PlugInUnitMoImpl(MoData myData, InitialMaoContext context,
			PiuFroProxy aProxy, SpasSaiMgmntProxyInterface aSaiProxy,
			MaoFroIndicationHandler indHandler)
			throws MoAccessException, MoNameAlreadyTakenException {
		super(myData.getLocalDistinguishedName(), context);
		// The PmHandler is created here as a specific rop handler with only support for request context
		super.setPmHandler(new MaoPmStrategyForReqContext(this, myPmAppPortal));
		this.piuProxy = aProxy;
		this.saiProxy = aSaiProxy;
		this.indHandler = indHandler;
		UpgradeTrace.debug(getClass(), 70,
				"PlugInUnitMoImpl(MoData recoveredData)", "recoveredData: "
						+ myData);

		this.myData = myData;
		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.myData,
				this);
		// The revision and the presence of each attribute are asserted through the helper before
		// the lookups and casts below rely on them.
		helper.assertMoDataRevision(MO_REVISION_LATEST);
		helper.assertAttribute(RESOURCE_ID);
		helper.assertAttribute("userLabel");
		helper.assertAttribute("piuType");
		helper.assertAttribute(SHUT_DOWN_TIMER);
		helper.assertAttribute(RESERVED_BY_LIST);
		helper.assertAttribute(SAI_RESOURCE_ID);
		helper.assertAttribute(INTERRUPT_STATE);
		helper.assertAttribute("positionRef");

		this.resourceId = (IntegerAttribute) myData
				.getAttribute(RESOURCE_ID);

		this.userLabel = (StringAttribute) myData
				.getAttribute("userLabel");
		this.piuType = (ReferenceAttribute) myData
				.getAttribute("piuType");
		this.shutDownTimer = (IntegerAttribute) myData
				.getAttribute(SHUT_DOWN_TIMER);
		this.reservedByList = (SequenceAttribute) myData
				.getAttribute(RESERVED_BY_LIST);
		this.saiResourceId = (IntegerAttribute) myData
				.getAttribute(SAI_RESOURCE_ID);
		this.interruptState = (IntegerAttribute) myData
				.getAttribute(INTERRUPT_STATE);

		// Registration reads the stored id with getValue(null), since this constructor receives no
		// coordinator.
		indHandler.registerForNotifications(null, this, this.resourceId
				.getValue(null));
		nssProxy.registerForNotifications(null, this, this.resourceId
				.getValue(null));
		// A stored SAI id of 0 means no SAI FRO was made at creation, so SAI registration is
		// skipped. The choice rests on the stored id, not on the subrack's current transmission
		// type as connected2SpasSaiFro would use.
		if (this.saiResourceId.getValue(null) != 0) {
			saiProxy.registerForNotifications(null, this, this.saiResourceId
					.getValue(null));
			indicationHandler.registerForNotifications(null, this,
					this.saiResourceId.getValue(null));
		}

		// Uses the coordinator-less addInstance, whereas the create constructor passes its
		// transaction.
		myFroIdRepository.addInstance(this.resourceId.getValue(null), this);
		getMaoContext().getServiceRepository().addService(this,
						PlugInUnitMoImpl.classPlugInUnitBuildIF == null
                ? (PlugInUnitMoImpl.classPlugInUnitBuildIF = PlugInUnitMoImpl.classForName("se.elnolia.cello.managedelement.PlugInUnitBuildIF"))
                : PlugInUnitMoImpl.classPlugInUnitBuildIF, null);
	}

	/**
	 * Deletes the MO within transaction c, in this order: refusal checks, position release,
	 * removal of subordinate MOs, the SAI FRO, the PIU FRO, the PiuType reservation, notification
	 * and repository registrations, the MoData, and finally CelloMao's own delete.
	 */
	@Override
	public void delete(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "delete(Coordinator context)",
				"context: " + Lib.toString(c));

		// Check transaction and handling of attribute MO_REVISION
		myData.handleTransaction(c, MoData.WRITE_ACCESS);

		// getReservedBy goes through getAttributes, so AAL5 reservers found through the
		// Aal5ReservingPiu service also block deletion, not only the entries in reservedByList.
		if ( getReservedBy(c).length > 0 ){
			throw new MoReservedNotDeletableException("PlugInUnit");
		}

		// Releases this MO's reservation on the referenced position MO. getPositionRef returns
		// null when no position was set, and then nothing is released.
		ManagedObject positionRefMo = getPositionRef(c);
		if (positionRefMo != null) {
			((Reservable) positionRefMo).release(this, c);
		}

		// The state is read live from the FRO. Only 0 (LOCKED) lets deletion go on, so both
		// UNLOCKED and SHUTTINGDOWN refuse it.
		if (getAdministrativeState(c) != 0) {
			throw new EquipException("Not possible to delete unlocked PlugInUnit");
		}

		// Subordinate MOs are removed through PiuMoExtendImpl before any FRO is deleted.
		deleteChildren(c);

		int myFroId = resourceId.getValue(c);
		// Decided from the subrack's transmission type at delete time rather than from
		// saiResourceId.
		if (connected2SpasSaiFro(c)) {
			int currentSaiFroId = saiResourceId.getValue(c);

			// SAI delete
			SpasSaiFroDeleteRsp rsp = saiProxy.sendSpasSaiFroDeleteReq(c
					.getTransactionID(), currentSaiFroId);
			checkSignal(rsp);
			String msg = saiProxy.getResultMsg(rsp.getResult());
			// A non-OK SAI delete result aborts the whole delete before the PIU FRO is touched,
			// and the exception carries the text from getResultMsg.
			if (rsp.getResult() != SpasSaiMgmntProxyInterface.SPAS_RESULT_OK) {
				throw new FroRequestFailedException("PlugInUnit", "sai FRO",
						"Delete " + msg, rsp.getResult());

			}
			// The NSS deregistration is done in both branches, since the constructors
			// register with NSS unconditionally.
			nssProxy.deregisterForNotifications(c, myFroId);

			// Deregister from notifications/indications
			saiProxy.deregisterForNotifications(c, currentSaiFroId);
			indicationHandler.deregisterForNotifications(c, currentSaiFroId);

		} else {
			nssProxy.deregisterForNotifications(c, myFroId);
		}

		// The PIU FRO is deleted only after the SAI branch has finished.
		piuProxy.delete(c, myFroId, null);

		// Release used ManagedObjects
		PiuTypeAccess myPiuType = (PiuTypeAccess) piuType.getValue(c);
		// The PiuType reference is released after the FROs are gone; a null reference is skipped.
		if (myPiuType != null) {
			myPiuType.release(this, c);
		}

		// Deregister from ind/notifications
		indHandler.deregisterForNotifications(c, myFroId);

		// Unregistering
		this.myFroIdRepository.removeInstance(myFroId, c);
		// Removal from the FRO-id repository and the PlugInUnitBuildIF service undoes the two
		// registrations made in the constructors.
		getMaoContext().getServiceRepository().removeService(this,
				PlugInUnitMoImpl.classPlugInUnitBuildIF == null
                ? (PlugInUnitMoImpl.classPlugInUnitBuildIF = PlugInUnitMoImpl.classForName("se.elnolia.cello.managedelement.PlugInUnitBuildIF"))
                : PlugInUnitMoImpl.classPlugInUnitBuildIF, null);

		// The real delete
		myData.delete(c);

		// CelloMao's delete runs only after the MoData has been deleted.
		super.delete(c);
	}

	/**
	 * Single-name form of getAttributes. It returns element 0 of a one-element result, so it makes
	 * the same FRO round trip as a full request.
	 */
	public Object getAttribute(String anAttrName, Coordinator aCoordinator)
			throws MoAccessException, NoSuchAttributeException {

		myData.handleTransaction(aCoordinator, MoData.READ_ACCESS);

		return this.getAttributes(new String[] { anAttrName }, aCoordinator)[0];
	}

	/**
	 * Resolves each requested name case-insensitively. Stored attributes come from myData, FRO
	 * values from one batch read done up front, PM counters from a PmRequestContextImpl, and any
	 * other name from CelloMao. Results follow the order of anAttrNames, and a name requested
	 * twice is answered twice.
	 */
	public Object[] getAttributes(String[] anAttrNames, Coordinator aCoordinator)
			throws MoAccessException {

		myData.handleTransaction(aCoordinator, MoData.READ_ACCESS);
		Object[] returnValues = new Object[anAttrNames.length];
		GetRequestContextImpl reqContext = new GetRequestContextImpl(
				anAttrNames, aCoordinator);
		// The batch read happens on every call, even when only stored attributes such as userLabel
		// are requested.
		reqContext.readAttributesFromProxy(piuProxy,
				getFroId(aCoordinator), ATTRIBUTES_TO_REQUEST_FROM_FRO);
		PmRequestContext pmRequestContext = new PmRequestContextImpl(this, myPmProxyFroIdMap, aCoordinator);

		for (int i = 0; i < anAttrNames.length; i++) {
			// reservedBy is the stored reservers followed by any AAL5 reservers. For example, 2
			// stored references and 3 AAL5 MOs give an array of 5, with the stored ones first.
			if (anAttrNames[i].equalsIgnoreCase("reservedBy")) {
				Attribute[] reservedByList2 = reservedByList
						.getValue(aCoordinator);
				ManagedObject[] allReservedMOs = new ManagedObject[reservedByList2.length];
				for (int j = 0; j < reservedByList2.length; j++) {
					allReservedMOs[j] = ((ReferenceAttribute) reservedByList2[j])
							.getValue(aCoordinator);
				}
				// The role here comes from the PiuType MO, not from the FRO's role attribute that
				// getRole reads.
				int role = ((PiuTypeAccess) getPiuType(aCoordinator))
						.getRole(aCoordinator);
				Iterator aal5m2Services = getMaoContext()
						.getServiceRepository()
						.getServices(
								PlugInUnitMoImpl.classAal5ReservingPiu == null
                ? (PlugInUnitMoImpl.classAal5ReservingPiu = PlugInUnitMoImpl.classForName("se.elnolia.cello.equipment.Aal5ReservingPiu"))
                : PlugInUnitMoImpl.classAal5ReservingPiu);
				ManagedObject[] aal5ReservingMos = null;
				// Only the first registered Aal5ReservingPiu service is asked, and only for roles
				// 1 and 2. For any other role, or when there is no service, the stored reservers
				// are returned alone.
				if (aal5m2Services != null && aal5m2Services.hasNext()
						&& (role == 1 || role == 2)) {
					Aal5ReservingPiu aal5m2 = (Aal5ReservingPiu) aal5m2Services
							.next();
					aal5ReservingMos = aal5m2.getReservingAal5CepFroIds(
							aCoordinator, this.getResourceId(aCoordinator),
							role);
				}
				if (aal5ReservingMos != null) {
					ManagedObject[] reservingMOs = new ManagedObject[allReservedMOs.length
							+ aal5ReservingMos.length];
					System.arraycopy(allReservedMOs, 0, reservingMOs, 0,
							allReservedMOs.length);
					System.arraycopy(aal5ReservingMos, 0, reservingMOs,
							allReservedMOs.length, aal5ReservingMos.length);
					returnValues[i] = reservingMOs;
				} else {
					returnValues[i] = allReservedMOs;
				}
			} else if (anAttrNames[i].equalsIgnoreCase("userLabel")) {
				returnValues[i] = ((StringAttribute) myData
						.getAttribute("userLabel"))
						.getValue(aCoordinator);

			} else if (anAttrNames[i].equalsIgnoreCase("PlugInUnitId")) {
				// PlugInUnitId is the MO's naming attribute value and needs no stored or FRO read.
				returnValues[i] = getNamingAttributeValue();
			} else if (anAttrNames[i].equalsIgnoreCase("unitType")) {
				// unitType is the referenced PiuType's product name.
				returnValues[i] = ((PiuTypeAccess) getPiuType(aCoordinator))
						.getProductName(aCoordinator);
			} else if (anAttrNames[i].equalsIgnoreCase("positionRef")) {
				returnValues[i] = ((ReferenceAttribute) myData
						.getAttribute("positionRef"))
						.getValue(aCoordinator);
			} else if (anAttrNames[i].equalsIgnoreCase("piuType")) {
				returnValues[i] = piuType.getValue(aCoordinator);
			}

			else if (anAttrNames[i].equalsIgnoreCase("administrativeState")) {
				// Each FRO-backed integer is looked up by name in the batch result and boxed as an
				// Integer. The lookup finds it only if the name is in
				// ATTRIBUTES_TO_REQUEST_FROM_FRO.
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("administrativeState");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("operationalState")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("operationalState");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("piuGroupNumber")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("piuGroupNumber");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("availabilityStatus")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("availabilityStatus");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("allowedSeqRestarts")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("allowedSeqRestarts");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("hwTestStatus")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("hwTestStatus");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("productType")) {
				// productType is the constant "HW" and is not read from anywhere.
				returnValues[i] = "HW";
			} else if (anAttrNames[i].equalsIgnoreCase("greenLed")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("greenLed");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("yellowLed")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("yellowLed");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("redLed")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("redLed");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("operationalIndicator")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("operationalIndicator");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("faultIndicator")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("faultIndicator");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("maintenanceIndicator")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("maintenanceIndicator");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("statusIndicator")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("statusIndicator");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("signatureValidationService")) {
				SignedIntParameter fromFro = (SignedIntParameter) reqContext
						.getParameter("signatureValidationService");
				returnValues[i] = new Integer(fromFro.getValue());
			} else if (anAttrNames[i].equalsIgnoreCase("hwTestResult")) {
				// hwTestResult is not part of the batch read and costs a separate proxy call, with
				// transaction id 0 when there is no coordinator.
				int transId = 0;
				if (aCoordinator != null)
					transId = aCoordinator.getTransactionID();
				returnValues[i] = ((StringParameter) piuProxy
						.getHwTestResult(transId,
								aCoordinator, resourceId.getValue(aCoordinator))
						.get("hwTestResult")).getValue();
			} else if (anAttrNames[i].equalsIgnoreCase("pmProcessorLoad")) {
				// PM counters come from the request context built above with this MO and
				// myPmProxyFroIdMap.
				returnValues[i] = pmRequestContext.getPmAttribute("pmProcessorLoad", INTEGER_PM_TYPE);
			} else if (anAttrNames[i].equalsIgnoreCase("pmProcessorCoreLoad")) {
				returnValues[i] = pmRequestContext.getPmAttribute("pmProcessorCoreLoad", INTEGER_ARRAY_PM_TYPE);
			} else if (anAttrNames[i]
					.equalsIgnoreCase("pmSwitchIngressDiscards")) {
				// Switch-ingress counters need a SAI FRO; without one the value -2 is returned and
				// no PM read is made.
				if (connected2SpasSaiFro(aCoordinator)) {
					returnValues[i] = pmRequestContext.getPmAttribute("pmSwitchIngressDiscards", INTEGER_PM_TYPE);
				} else {
					returnValues[i] = new Integer(-2);
				}
			} else if (anAttrNames[i].equalsIgnoreCase("pmSwitchIngressLoad")) {
				if (connected2SpasSaiFro(aCoordinator)) {
					returnValues[i] = pmRequestContext.getPmAttribute("pmSwitchIngressLoad", INTEGER_PM_TYPE);
				} else {
					returnValues[i] = new Integer(-2);
				}
			} else {
				// Any name not handled above goes to CelloMao.getAttribute.
				returnValues[i] = super
						.getAttribute(anAttrNames[i], aCoordinator);
			}
		}
		return returnValues;
	}

	/**
	 * Unboxes the Integer that getAttributes returns for pmProcessorLoad.
	 */
	public int getPmProcessorLoad (Coordinator argCoord) throws MoAccessException {
		return (Integer) (getAttribute("pmProcessorLoad", argCoord));
	}

	/**
	 * getAttributes returns an Integer array for pmProcessorCoreLoad, which is converted to an int
	 * array of the same length.
	 */
	public int[] getPmProcessorCoreLoad (Coordinator argCoord) throws MoAccessException {
		return integerArray2primitiveArray((Integer[]) (getAttribute("pmProcessorCoreLoad", argCoord)));
	}

	/**
	 * Copies element by element with auto-unboxing, keeping length and order.
	 */
	private int[] integerArray2primitiveArray (Integer[] integerArray) {
		int ret[] = new int[integerArray.length];
		int index = 0;
		for (int i=0; i < ret.length; i++) {
			ret[i] = integerArray[i];
		}
		return ret;
	}

	/**
	 * Goes through getAttributes, so without a SAI FRO this returns -2.
	 */
	public int getPmSwitchIngressDiscards (Coordinator argCoord) throws MoAccessException {
		return (Integer) (getAttribute("pmSwitchIngressDiscards", argCoord));
	}

	public int getPmSwitchIngressLoad (Coordinator argCoord) throws MoAccessException {
		return (Integer) (getAttribute("pmSwitchIngressLoad", argCoord));
	}

	/**
	 * Read live from the FRO through getAttributes. The setters use 0 = LOCKED, 1 = UNLOCKED and 2
	 * = SHUTTINGDOWN.
	 */
	public int getAdministrativeState(Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getAdministrativeState(Coordinator c)", "c: " + c);

		return ((Integer) (getAttribute("administrativeState", c)))
				.intValue();

	}

	/**
	 * Sets the administrative state with a switch property chosen from the target state: unlocking
	 * uses normalization, while locking and shutting down use SWITCH_AT_LOCK. The SAI FRO, when
	 * present, is set first and the PIU FRO second. myData is joined only for reading, because the
	 * state itself lives in the FRO.
	 */
	public void setAdministrativeState(int admState, Coordinator c)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setAdministrativeState(int admState, Coordinator c)", "admState: " + admState
				+ "\n\tcontext: " + Lib.toString(c));

		MoAttributeValidator.checkTransaction(c);

		// Check transaction and handling of attribute MO_REVISION
		myData.handleTransaction(c, MoData.READ_ACCESS);

		// 0 = LOCKED, 1 = UNLOCKED, 2 = SHUTTINGDOWN
		if ((admState != 0)
				&& (admState != 1)
				&& (admState != 2)) {
			throw new ValueOutOfRangeException(
					"administrativeState",
					"PlugInUnit");
		}

		// If the SAI request throws, the PIU FRO is never asked.
		if (connected2SpasSaiFro(c)) {
			setAdministrativeStateSai(admState, c);
		}

		if (admState == 1) {
			UpgradeTrace.debug(
					getClass(), 72, "setAdministrativeState(int admState, Coordinator c)",
					"Setting administrativeState to UNLOCKED");
			// The stored timer is passed along, but sendSetAdministrativeState sends 0 for an
			// unlock.
			sendSetAdministrativeState(admState, shutDownTimer
					.getValue(c),
					PiuFroProxy.CELLO_PIU_NORMALIZATION, c);
		}

		if (admState == 2) {
			UpgradeTrace.debug(
					getClass(), 72, "setAdministrativeState(int admState, Coordinator c)",
					"Setting administrativeState to SHUTTINGDOWN");
			sendSetAdministrativeState(admState, this.shutDownTimer
					.getValue(c),
					SWITCH_AT_LOCK, c);
			// Only the shutting-down case pushes an AVC here, immediately and without a
			// coordinator. The LOCKED and UNLOCKED AVCs are pushed later by parameterChanged, when
			// the FRO reports the switch.
			String[] attributes = { "administrativeState" };
			Object[] newValues = { new Integer(2) };
			myNotifSender.pushAVC(this, attributes, newValues);
		}

		if (admState == 0) {
			UpgradeTrace.debug(
					getClass(), 72, "setAdministrativeState(int admState, Coordinator c)",
					"Setting administrativeState to LOCKED");
			sendSetAdministrativeState(admState, this.shutDownTimer
					.getValue(c),
					SWITCH_AT_LOCK, c);
		}

	}

	/**
	 * Same as setAdministrativeState except that the caller picks the switch property, limited to
	 * SWITCH_AT_LOCK or NOSWITCH_AT_LOCK even when unlocking. No AVC is pushed here for any state.
	 */
	public void setAdministrativeStateSwitch(int admState, int switchAtLock,
			Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setAdministrativeStateSwitch( "
				+ "int admState, int switchAtLock, Coordinator context )",

				"admState: " + admState
						+ "\n\tswitchAtLock: " + switchAtLock
						+ "\n\tcontext: " + Lib.toString(c));

		MoAttributeValidator.checkTransaction(c);

		// Check transaction and handling of attribute MO_REVISION
		myData.handleTransaction(c, MoData.READ_ACCESS);

		if ((admState != 0)
				&& (admState != 1)
				&& (admState != 2)) {
			throw new ValueOutOfRangeException(
					"administrativeState",
					"PlugInUnit");
		}

		// 1 = SWITCH_AT_LOCK, 2 = NOSWITCH_AT_LOCK
		if ((switchAtLock != SWITCH_AT_LOCK)
				&& (switchAtLock != NOSWITCH_AT_LOCK)) {
			throw new ValueOutOfRangeException(SWITCH_PIU_AT_LOCK,
					"PlugInUnit");
		}

		if (connected2SpasSaiFro(c)) {
			setAdministrativeStateSai(admState, c);
		}

		sendSetAdministrativeState(admState, shutDownTimer.getValue(c),
				switchAtLock, c);
	}

	/**
	 * Upgrade variant that also accepts normalization and records a listener, which is told
	 * through admStateHasBeenSet when the FRO reports the change. On failure the listener is
	 * cleared again; MoAccessException passes through unchanged, and any other exception becomes
	 * SetAdministrativeStateException.
	 */
	public void setAdministrativeStateSwitchUpgrade(int aAdmState,
			int aSwitchProperty,
			PIU_AdmStateListenerAcessInterface aPIU_AdmStateListenerInterface,
			Coordinator aCoordinator) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setAdministrativeStateSwitchUpgrade( "
				+ "int admState, "
				+ "int aSwitchProperty, "
				+ "PIU_AdmStateListenerInterface aPIU_AdmStateListenerInterface, "
				+ "Coordinator context )",

				"admState: " + aAdmState
						+ "\n\taSwitchProperty: " + aSwitchProperty
						+ "\n\taPIU_AdmStateListenerInterface: "
						+ aPIU_AdmStateListenerInterface
						+ "\n\tcontext: " + Lib.toString(aCoordinator));

		MoAttributeValidator.checkTransaction(aCoordinator);

		// Check transaction and handling of attribute MO_REVISION
		myData.handleTransaction(aCoordinator, MoData.READ_ACCESS);


		/** * Logging START *** */
		String admStateString = null;

		// The strings built here both validate the arguments and label them in the trace. An
		// unknown value is logged as an error and rejected before any request is sent.
		if (aAdmState == 0) {
			admStateString = "LOCKED";
		} else if (aAdmState == 1) {
			admStateString = "UNLOCKED";
		} else if (aAdmState == 2) {
			admStateString = "SHUTTINGDOWN";
		} else {
			UpgradeTrace
					.error(getClass(),
							"setAdministrativeStateSwitchUpgrade(int anAdmState, int aSwitchProperty PIU_AdmStateListenerInterface aPIU_AdmStateListenerInterface, Coordinator aCoordinator)",
							"Unexpected value for administrative state received, anAdmState: "
									+ aAdmState);
			throw new ValueOutOfRangeException(
					"administrativeState",
					"PlugInUnit");
		}

		String switchPropertyString = null;

		if (aSwitchProperty == PiuFroProxy.CELLO_PIU_NORMALIZATION) {
			switchPropertyString = "NORMALIZATION";
		} else if (aSwitchProperty == SWITCH_AT_LOCK) {
			switchPropertyString = "SWITCH_AT_LOCK";
		} else if (aSwitchProperty == NOSWITCH_AT_LOCK) {
			switchPropertyString = "NOSWITCH_AT_LOCK";
		} else {
			UpgradeTrace
					.error(getClass(),
							"setAdministrativeStateSwitchUpgrade(int anAdmState, int aSwitchProperty PIU_AdmStateListenerInterface aPIU_AdmStateListenerInterface, Coordinator aCoordinator)",
							"Unexpected value for switch property received, aSwitchProperty: "
									+ aSwitchProperty);
			throw new ValueOutOfRangeException(SWITCH_PIU_AT_LOCK,
					"PlugInUnit");
		}

		UpgradeTrace.debug(
				getClass(), 72, "setAdministrativeStateSwitchUpgrade(int anAdmState, int aSwitchProperty PIU_AdmStateListenerInterface aPIU_AdmStateListenerInterface, Coordinator aCoordinator)",
				"anAdmState: " + aAdmState
						+ " (= " + admStateString
						+ ")" + "\n\taSwitchProperty: "
						+ aSwitchProperty + " (= "
						+ switchPropertyString
						+ ")"
						+ "\n\taPIU_AdmStateListenerInterface: "
						+ aPIU_AdmStateListenerInterface
						+ "\n\taCoordinator: " + aCoordinator);

		/** * Logging END ** */

		this.myPIU_AdmStateListenerInterface = aPIU_AdmStateListenerInterface;

		// The listener is stored before the requests so that an indication answering them finds
		// it. On failure it is cleared, so no later indication calls it.
		try {
			if (connected2SpasSaiFro(aCoordinator)) {
				setAdministrativeStateSai(aAdmState, aCoordinator);
			}
			sendSetAdministrativeState(aAdmState, shutDownTimer.getValue(aCoordinator), aSwitchProperty, aCoordinator);
		} catch (MoAccessException mae) {
			this.myPIU_AdmStateListenerInterface = null;
			throw mae;
		} catch (Exception e) {
			this.myPIU_AdmStateListenerInterface = null;
			UpgradeTrace.error(getClass(), "setAdministrativeStateSwitchUpgrade(int anAdmState, int aSwitchProperty PIU_AdmStateListenerInterface aPIU_AdmStateListenerInterface, Coordinator aCoordinator)",
					"Exception caught when trying to set administrative state,\n\t"
							+ "anAdmState: "
							+ aAdmState
							+ "\n\t"
							+ "aSwitchProperty: "
							+ aSwitchProperty, e);
			throw new SetAdministrativeStateException("setAdministrativeStateSwitchUpgrade(int anAdmState, int aSwitchProperty PIU_AdmStateListenerInterface aPIU_AdmStateListenerInterface, Coordinator aCoordinator)"
					+ "\n\t" + "Exception caught when trying to set administrative state,\n\t"
					+ "anAdmState: "
					+ aAdmState
					+ "\n\t"
					+ "aSwitchProperty: "
					+ aSwitchProperty
					+ "\n\tCaught Exception: " + e.toString());
		}
	}

	public void setAdministrativeStateUpgrade(int anAdmState, PIU_AdmStateListenerAcessInterface aPIU_AdmStateListenerInterface, Coordinator aCoordinator) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setAdministrativeStateUpgrade(int anAdmState, PIU_AdmStateListenerInterface aPIU_AdmStateListenerInterface, Coordinator aCoordinator)",
				"anAdmState: " + anAdmState
						+ "\n\taPIU_AdmStateListenerInterface: "
						+ aPIU_AdmStateListenerInterface
						+ "\n\taCoordinator: " + aCoordinator);

		// -1 is only a placeholder; both branches below overwrite it.
		int aSwitchProperty = -1;

		// Unlocking normalizes, any other state switches at lock
		if (anAdmState == 1) {
			aSwitchProperty = PiuFroProxy.CELLO_PIU_NORMALIZATION;
		} else {
			aSwitchProperty = SWITCH_AT_LOCK;
		}

		this.setAdministrativeStateSwitchUpgrade(anAdmState, aSwitchProperty,
				aPIU_AdmStateListenerInterface, aCoordinator);

	}

	/**
	 * Negative values are rejected before the transaction is joined. Values of 0 and above are
	 * stored in myData and used by the next lock or shutdown request.
	 */
	public void setShutDownTimer(int aShutDownTimer, Coordinator c)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setShutDownTimer(int timerValue, "
				+ "Coordinator c)", "timerValue: "
				+ aShutDownTimer
				+ "\n\tcontext: " + Lib.toString(c));

		if (aShutDownTimer < 0) {
			throw new ValueOutOfRangeException(SHUT_DOWN_TIMER,
					"PlugInUnit");
		}
		myData.handleTransaction(c, MoData.WRITE_ACCESS);

		this.shutDownTimer.setValue(aShutDownTimer);
	}

	public int getShutDownTimer(Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getShutDownTimer(Coordinator c)", "context: " + Lib.toString(c));

		myData.handleTransaction(c, MoData.READ_ACCESS);
		return this.shutDownTimer.getValue(c);

	}

	/**
	 * Availability status is read from the FRO batch, like the indicator and LED getters below.
	 */
	public int getAvailabilityStatus(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getAvailabilityStatus(Coordinator c)", "context: " + Lib.toString(c));

		return ((Integer) (getAttribute("availabilityStatus", c))).intValue();

	}

	public int getOperationalState(Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getOperationalState(Coordinator c)", "context: " + Lib.toString(c));

		return ((Integer) (getAttribute(
				"operationalState", c)))
				.intValue();

	}

	public int getPiuGroupNumber(Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getPiuGroupNumber(Coordinator c)", "context: " + Lib.toString(c));

		return ((Integer) (getAttribute(
				"piuGroupNumber", c)))
				.intValue();
	}

	/**
	 * The value is range-checked, sent to the FRO, then announced with an AVC that carries the
	 * coordinator. myData is joined only for reading, because nothing is stored locally. For
	 * example, 65536 is accepted, while 65537 throws before any request.
	 */
	public void setPiuGroupNumber(int aPIU_GN, Coordinator c)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setPiuGroupNumber(int piuGN, Coordinator c) ",

				"piuGN: " + aPIU_GN
						+ "\n\tcontext: " + Lib.toString(c));

		if (aPIU_GN < ALLOWED_PIU_GROUP_NUMBER_MIN
				|| aPIU_GN > ALLOWED_PIU_GROUP_NUMBER_MAX) {
			throw new ValueOutOfRangeException(
					"piuGroupNumber",
					"PlugInUnit");
		}

		MoAttributeValidator.checkTransaction(c);
		myData.handleTransaction(c, MoData.READ_ACCESS);

		SignedIntParameter param = new SignedIntParameter(
				"piuGroupNumber", aPIU_GN);
		piuProxy.setAttribute(c, resourceId
				.getValue(c), param);

		String[] attributes = { "piuGroupNumber" };
		Object[] newValues = { new Integer(aPIU_GN) };
		sendChangeNotification(this, attributes, newValues, c);
	}

	/**
	 * Read through getAttributes, which returns the value of the piuType reference attribute.
	 */
	public ManagedObject getPiuType(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "(Coordinator c)", "context: " + Lib.toString(c));

		return (ManagedObject) getAttribute("piuType", c);
	}

	/**
	 * Switches the PiuType reference within the transaction. A new type with the same naming
	 * attribute value as the current one changes nothing. Otherwise the reference is rewritten,
	 * the old type released and the new one reserved; then, if the first ManagedElementData MO
	 * allows auto-configuration, PiuMoExtendImpl adapts the configuration from the old type to the
	 * new.
	 */
	public void changePiuType(ManagedObject aPiuType, Coordinator aCoordinator)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "changePiuType(ManagedObject piuTypeValue, Coordinator c)",

				"piuTypeValue: " + aPiuType
						+ "\n\tcontext: " + Lib.toString(aCoordinator));

		// Check transaction and handling of attribute MO_REVISION
		myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

		// null, and any MO that is not a PiuTypeAccess, are rejected before anything changes.
		if (aPiuType == null || !(aPiuType instanceof PiuTypeAccess)) {
			throw new ValueOutOfRangeException(
					"piuType",
					"PlugInUnit");
		}

		ManagedObject oldPiuTypeMo = getPiuType(aCoordinator);
		if (!oldPiuTypeMo.getNamingAttributeValue().equals(
				aPiuType.getNamingAttributeValue())) {

			PiuTypeAccess oldPiuType = (PiuTypeAccess) oldPiuTypeMo;
			// The reference is updated before the old type is released and the new one reserved.
			this.piuType.setValue(aPiuType);
			oldPiuType.release(this, aCoordinator);
			((PiuTypeAccess) aPiuType).reserve(this, aCoordinator);

			MoIterator autoConfigurationMos;
			// Only the first ManagedElementData MO found is consulted; if there is none, no
			// configuration update runs.
			autoConfigurationMos = getMaoContext().getMoAccessor().lookupType(
					"ManagedElementData");
			if (autoConfigurationMos != null
					&& autoConfigurationMos.hasMoreElements()) {
				ManagedElementDataMo autoConfiguration = (ManagedElementDataMo) autoConfigurationMos
						.nextMo();
				if (autoConfiguration
						.getAutoConfigurationAllowed(aCoordinator)) {

					PiuMoExtendImpl piuExtend = new PiuMoExtendImpl();
					piuExtend.updatePiuType(aCoordinator, aPiuType,
							oldPiuTypeMo, this);
				}

			}
		}

	}

	/**
	 * Delegates to PiuMoExtendImpl with the current PiuType after joining the transaction for
	 * writing.
	 */
	public void updateMoConfiguration(Coordinator aCoordinator)
			throws MoAccessException {
		myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);
		PiuMoExtendImpl piuExtend = new PiuMoExtendImpl();
		piuExtend.updateMoConfiguration(aCoordinator,
				(PiuTypeAccess) getPiuType(aCoordinator), this);
	}

	/**
	 * Delegates the compliance check to PiuMoExtendImpl after joining the transaction for writing.
	 */
	public void checkPiuTypeCompliance(Coordinator aCoordinator)
			throws MoAccessException {
		myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);
		PiuMoExtendImpl piuExtend = new PiuMoExtendImpl();
		piuExtend.checkPiuTypeCompliance(aCoordinator, this);
	}

	/**
	 * Passes the given old type straight to PiuMoExtendImpl; this method does not itself join
	 * myData's transaction.
	 */
	public void deleteOldPrograms(Coordinator c, ManagedObject oldPiuType)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70,
				"deleteOldPrograms( " + "Coordinator c, "
						+ "ManagedObject value)", "value: "
						+ oldPiuType + "\n\tcontext: "
						+ Lib.toString(c));

		PiuMoExtendImpl piuExtend = new PiuMoExtendImpl();
		piuExtend.deleteOldProgram(c, oldPiuType, this);
	}

	/**
	 * Unlike changePiuType, this swaps the reference without a type check, a same-name shortcut or
	 * auto-configuration. A null old or new value simply skips its release or reserve call, and
	 * the reference is written before either call.
	 */
	public void setPiuTypeForSwUpgrade(ManagedObject aPiuTypeSWU, Coordinator c)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setPiuTypeForSwUpgrade(ManagedObject piuTypeSWU, "
				+ "Coordinator c)", "piuTypeSWU: " + aPiuTypeSWU
				+ "\n\tcontext: " + Lib.toString(c));

		// Check transaction and handling of attribute MO_REVISION
		myData.handleTransaction(c, MoData.WRITE_ACCESS);

		PiuTypeAccess oldPiuTypeSwu = (PiuTypeAccess) this.piuType
				.getValue(c);

		this.piuType.setValue(aPiuTypeSWU);

		if (oldPiuTypeSwu != null) {
			oldPiuTypeSwu.release(this, c);
		}

		if (aPiuTypeSWU != null) {
			((PiuTypeAccess) aPiuTypeSWU).reserve(this, c);
		}
	}

	/**
	 * Keeps the first subscriber. Any later subscription, even by the same listener, is logged and
	 * ignored until that subscriber unsubscribes.
	 */
	public void subscribeForOperStateAVCs(
			PIU_OperStateListenerAccessInterface aPIU_OperStateListenerInterface) {

		UpgradeTrace.debug(getClass(), 70, "subscribeForOperStateEnabled( "
				+ "PIU_OperStateListenerInterface aPIU_OperStateListenerInterface )",

				"\n\taPIU_OperStateListenerInterface: "
						+ aPIU_OperStateListenerInterface);

		if (myPIU_OperStateListenerInterface != null) {
			UpgradeTrace
					.info(getClass(),
							"subscribeForOperStateAVCs(PIU_OperStateListenerInterface aPIU_OperStateListenerInterface)",

							"Two instances are trying to subscribe for operState notification (ignored)."
									+ "\n\taPIU_OperStateListenerInterface: "
									+ aPIU_OperStateListenerInterface
									+ "\n\tmyPIU_OperStateListenerInterface: "
									+ myPIU_OperStateListenerInterface);
		} else {
			myPIU_OperStateListenerInterface = aPIU_OperStateListenerInterface;
		}

	}

	/**
	 * Clears the subscription only when the caller equals the current subscriber; the other two
	 * cases are logged and ignored.
	 */
	public void unSubscribeForOperStateAVCs(
			PIU_OperStateListenerAccessInterface aPIU_OperStateListenerInterface) {

		UpgradeTrace.debug(
				getClass(), 70, "unSubscribeForOperStateEnabled("
						+ "PIU_OperStateListenerInterface aPIU_OperStateListenerInterface)",

				"\n\taPIU_OperStateListenerInterface: "
						+ aPIU_OperStateListenerInterface);

		if (myPIU_OperStateListenerInterface == null) {
			UpgradeTrace
					.info(getClass(),
							"unSubscribeForOperStateEnabled(PIU_OperStateListenerInterface aPIU_OperStateListenerInterface)",

							"No instance subscribes for operState notification but one is trying to remove a subscription (ignored)."
									+ "\n\taPIU_OperStateListenerInterface: "
									+ aPIU_OperStateListenerInterface);
		} else if (!aPIU_OperStateListenerInterface
				.equals(myPIU_OperStateListenerInterface)) {
			UpgradeTrace
					.info(getClass(),
							"unSubscribeForOperStateEnabled(PIU_OperStateListenerInterface aPIU_OperStateListenerInterface)",
							"An instance that does not subscribe for operState notification is trying to remove the subscription (ignored)."
									+ "\n\taPIU_OperStateListenerInterface: "
									+ aPIU_OperStateListenerInterface);
		} else {
			myPIU_OperStateListenerInterface = null;
		}

	}

	public String getPlugInUnitId(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getPlugInUnitId(Coordinator c)", "context: " + Lib.toString(c));

		myData.handleTransaction(c, MoData.READ_ACCESS);
		return (String) getAttribute("PlugInUnitId", c);
	}

	public String getProductType(Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getProductType(Coordinator c)", "context: " + Lib.toString(c));

		return (String) getAttribute("productType", c);
	}

	public String getUnitType(Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getUnitType(Coordinator c)", "context: " + Lib.toString(c));

		return (String) getAttribute("unitType", c);
	}

	/**
	 * getResourceId and getFroId both return the PIU FRO id stored in myData, through
	 * helpGetFroId.
	 */
	public int getResourceId(Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getResourceId(Coordinator c)", "context: " + Lib.toString(c));

		return helpGetFroId(c);
	}

	public int getFroId(Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getFroId(Coordinator c)", "context: " + Lib.toString(c));

		return helpGetFroId(c);
	}

	// helper method
	private int helpGetFroId(Coordinator c) throws MoAccessException {
		// Joins the transaction for reading before returning the stored id.
		myData.handleTransaction(c, MoData.READ_ACCESS);
		return this.resourceId.getValue(c);
	}

	// helper for pm stuff  
	private int getSaiResourceId(Coordinator c) throws MoAccessException {
		// Returns 0 when no SAI FRO was created. getPmFroId calls it only when
		// connected2SpasSaiFro holds.
		myData.handleTransaction(c, MoData.READ_ACCESS);
		return this.saiResourceId.getValue(c);
	}

	/**
	 * For internal ME use only
	 */
	public int getResourceIdForME(Coordinator c) throws MoAccessException {
		return getResourceId(c);
	}

	public int getAsciPortNumber(Coordinator context)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getAsciPortNumber(Coordinator context)", "context: " + Lib.toString(context));

		// The parent is cast to SlotMoImplInterface; create accepts only a Slot as the parent.
		return ((SlotMoImplInterface) this.getParent())
				.getAsciPortNumber(context);

	}

	public int getSwitchModuleNumber(Coordinator context)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSwitchModuleNumber(Coordinator context)", "context: " + Lib.toString(context));

		// The switch module number lives on the Subrack, which is the Slot's parent.
		return ((SubrackMoImpl) ((SlotMoImplInterface) this
				.getParent()).getParent())
				.getSwitchModuleNumber(context);

	}

	public int getRole(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getRole(Coordinator context)", "context: " + Lib.toString(context));
		// The role comes from a full FRO attribute read, taking the role entry from the returned
		// map.
		return ((SignedIntParameter) getFroAttributes("getRole",
				context).get("role")).getValue();
	}

	public String getType() {
		return "PlugInUnit";

	}

	/**
	 * Reads the stored label from myData within the transaction.
	 */
	public String getUserLabel(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getUserLabel(Coordinator c)", "c: " + Lib.toString(c));

		myData.handleTransaction(c, MoData.READ_ACCESS);
		return ((StringAttribute) myData
				.getAttribute("userLabel"))
				.getValue(c);
	}

	public void setUserLabel(String aUserLabel, Coordinator c)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setUserLabel(String value, Coordinator c)", "label: " + aUserLabel
				+ "\n\tc: " + Lib.toString(c));

		// The length is checked against the inherited bounds before the transaction is joined.
		MoAttributeValidator.checkStringWithLength(
				aUserLabel,
				"userLabel",
				"PlugInUnit", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		myData.handleTransaction(c, MoData.WRITE_ACCESS);
		userLabel.setValue(aUserLabel);
	}

	/**
	 * Any int is stored; there is no range check.
	 */
	public void setInterruptState(int aInterruptState, Coordinator aCoordinator)
			throws MoAccessException {

		myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);
		interruptState.setValue(aInterruptState);

	}

	public int getInterruptState(Coordinator aCoordinator)
			throws MoAccessException {
		myData.handleTransaction(aCoordinator, MoData.READ_ACCESS);
		return this.interruptState.getValue(aCoordinator);

	}

	/**
	 * The value lives in the FRO and is taken from the batch read in getAttributes.
	 */
	public int getAllowedSeqRestarts(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getAllowedSeqRestarts(Coordinator c)", "c: " + Lib.toString(c));

		return ((Integer) (getAttribute(
				"allowedSeqRestarts", c))).intValue();

	}

	public void setAllowedSeqRestarts(int restartsVal, Coordinator c)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "setAllowedSeqRestarts(int restartsValue, Coordinator c)", "restartsValue: "
				+ restartsVal
				+ "\n\tc: " + Lib.toString(c));

		// The transaction is joined for writing before the range check, yet the value is only sent
		// to the FRO and not stored in myData. A successful set is announced with an AVC that
		// carries the coordinator.
		myData.handleTransaction(c, MoData.WRITE_ACCESS);
		if (!SeqRestartsEnum.inRange(restartsVal)) {
			throw new ValueOutOfRangeException(
					"allowedSeqRestarts",
					"PlugInUnit");
		}

		SignedIntParameter param = new SignedIntParameter(
				"allowedSeqRestarts", restartsVal);
		piuProxy.setAttribute(c, resourceId
				.getValue(c), param);

		String[] attributes = { "allowedSeqRestarts" };
		Object[] newValues = { new Integer(restartsVal) };
		sendChangeNotification(this, attributes, newValues, c);

	}

	public int getHwTestStatus(Coordinator c) throws MoAccessException {

		return ((Integer) (getAttribute("hwTestStatus", c))).intValue();
	}

	/**
	 * Unlike the indicator getters, this triggers a dedicated hwTestResult request after the batch
	 * read.
	 */
	public String getHwTestResult(Coordinator c) throws MoAccessException {

		return (String) getAttribute("hwTestResult", c);
	}

	public int getOperationalIndicator(Coordinator c) throws MoAccessException {

		return ((Integer) (getAttribute("operationalIndicator", c)))
				.intValue();
	}

	public int getFaultIndicator(Coordinator c) throws MoAccessException {
		return ((Integer) (getAttribute("faultIndicator", c))).intValue();

	}

	public int getMaintenanceIndicator(Coordinator c) throws MoAccessException {

		return ((Integer) (getAttribute("maintenanceIndicator", c)))
				.intValue();
	}

	public int getStatusIndicator(Coordinator c) throws MoAccessException {

		return ((Integer) (getAttribute("statusIndicator", c))).intValue();
	}

	public int getGreenLed(Coordinator c) throws MoAccessException {
		return ((Integer) (getAttribute("greenLed", c))).intValue();
	}

	public int getYellowLed(Coordinator c) throws MoAccessException {

		return ((Integer) (getAttribute("yellowLed", c))).intValue();
	}

	public int getRedLed(Coordinator c) throws MoAccessException {

		return ((Integer) (getAttribute("redLed", c))).intValue();
	}

	public int getSignatureValidationService(Coordinator c) throws MoAccessException {

		return ((Integer) (getAttribute("signatureValidationService", c))).intValue();
	}

	/**
	 * Validates the request and returns at once; the restart runs on a new thread after a short
	 * delay, so FRO failures never reach the caller and are only logged.
	 */
	public void actionManualRestart(final int restartRankVal,
			final int restartReasonVal, String restartInfo, Coordinator c)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "actionManualRestart(int restartRank, int restartReason,"
				+ "String restartInfo, String restartInfo"
				+ "Coordinator c)", "restartRank: " + restartRankVal
				+ "\n\trestartReason: " + restartReasonVal
				+ "\n\trestartInfo: " + restartInfo + "\n\tc: " + Lib.toString(c));

		// The reason must be in the manual range or be exactly 30.
		if (!RestartReasonEnum.inManualRange(restartReasonVal)
				&& (restartReasonVal != 30)) {
			throw new ValueOutOfRangeException(PIU_RESTART_REASON_VALUE,
					"PlugInUnit");
		}
		if (!RestartRankEnum.inRange(restartRankVal)) {
			throw new ValueOutOfRangeException(PIU_RESTART_RANK_VALUE,
					"PlugInUnit");
		}

		// restartInfo may be at most 80 characters, so an 81-character text is refused.
		if (restartInfo.length() > 80) {
			throw new ValueOutOfRangeException(PIU_RESTART_INFO,
					"PlugInUnit");
		}
		// The resource id is read now, inside the caller's transaction, and handed to the thread,
		// which sends its request without a coordinator.
		new Thread(new RestartDelay(restartRankVal, restartReasonVal,
				restartInfo, resourceId.getValue(c)), "PlugInUnitRestart")
				.start();
	}

	/**
	 * Runnable that carries out a manual restart off the caller's thread, using values captured
	 * when the action was accepted.
	 */
	private class RestartDelay implements Runnable {
		private int restartRank, restartReason;
		private String restartInfo;
		private int resourceId;

		RestartDelay(int restartRank, int restartReason, String restartInfo,
				int resourceId) {
			this.restartRank = restartRank;
			this.restartReason = restartReason;
			this.restartInfo = restartInfo;
			this.resourceId = resourceId;
		}

		public void run() {
			try {
				try {
					Thread.currentThread();
					// Waits 200 ms before sending; an interrupt only ends the wait early.
					Thread.sleep(200);
				} catch (InterruptedException c) {
				}
				try {
					ArrayList params = new ArrayList();
					SignedIntParameter restartRank = new SignedIntParameter(
							"restartRank", this.restartRank);
					params.add(restartRank);
					SignedIntParameter restartReason = new SignedIntParameter(
							"restartReason", this.restartReason);
					params.add(restartReason);
					StringParameter reqInfo = new StringParameter(
							"restartInfo", this.restartInfo);
					params.add(reqInfo);

					// Sends action code 60 with rank, reason and info to the captured FRO id, with
					// a null coordinator.
					piuProxy.actionWithCfm(null, this.resourceId,
							60,
							params);

				} catch (FroRequestFailedException e) {
					// A not-allowed result becomes RestartRejectedException, but the outer catch
					// logs it like any other failure.
					if (getResultCode(e.getVariablesAsString()) == PiuFroProxy.CELLO_PIU_RESTART_NOT_ALLOWED) {
						throw new RestartRejectedException(
								"Restart Not allowed");
					}
					throw e;
				}
			} catch (Exception e) {
				// Exceptions and Errors are both logged, and neither propagates out of run.
				MessageLog.traceError(getClass(),
						"RestartDelay run(), restart failed with exception", e);
			} catch (Error e) {
				MessageLog.traceError(getClass(),
						"RestartDelay run(), restart failed with error", e);
			}

		}
	}

	/**
	 * Writes a repair delivery note, allowed only when the PiuType role is 1 or 2. OperFaultEntry
	 * builds the note text from the six fields, which is sent as deliveryNote with action code 61.
	 * The FRO id is read with a null coordinator.
	 */
	public void actionWriteRepairDelivNote(final String preparedBy,
			final String countryCode, final String stateCode,
			final String descriptionOfFault, final String trNumber,
			final String reference, Coordinator c)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, " actionWriteRepairDelivNote"
				+ "(String preparedBy, "
				+ "String  countryCode, "
				+ "String  stateCode, "
				+ "String descriptionOfFault,"
				+ "String trNumber, String reference, Coordinator c)",

				"preparedBy: " + preparedBy
						+ "\n\tcountryCode: " + countryCode
						+ "\n\tstateCode: " + stateCode
						+ "\n\tdescriptionOfFault: "
						+ descriptionOfFault + "\n\ttrNumber: "
						+ trNumber + "\n\treference: " + reference
						+ "\n\tc: " + Lib.toString(c));

		checkIfBoardIsSupported( c );

		OperFaultEntry fault = new OperFaultEntry(preparedBy, countryCode,
				stateCode, descriptionOfFault, trNumber, reference);
		String deliveryNote = fault.getRepairDeliveryNote();
		ArrayList params = new ArrayList();
		StringParameter repairDeliveryNote = new StringParameter(
				"deliveryNote", deliveryNote);
		params.add(repairDeliveryNote);
		try {
			piuProxy.actionWithCfm(c, this.resourceId.getValue(null),
					61,
					params);
		} catch (FroRequestFailedException e) {

			// The result code is parsed from the exception's variable text and mapped to specific
			// exceptions; any other code rethrows the original exception.
			int resultCode = getResultCode(e.getVariablesAsString());

			switch (resultCode) {
			case PiuFroProxy.CELLO_PIU_WRITE_NOTE_EXISTS:
				throw new RepairDeliveryNoteAlreadyExistsException(
						"Repair Delivery Note Already Exists");
			case PiuFroProxy.CELLO_PIU_WRITE_NO_ACCESS:
				throw new NoAccessToHwLogException("No Access To HwLog");

			case PiuFroProxy.CELLO_PIU_WRITE_LOG_FULL:
				throw new HwLogFullException(" ");
			default:
				throw e;
			}
		}

	}

	/**
	 * Reads the note with action code 62 and no parameters, parses the returned deliveryNote
	 * through OperFaultEntry and returns it as a Struct. Not-exists and no-access results get
	 * their own exceptions; any other failure is rethrown.
	 */
	public Struct actionReadRepairDelivNote(Coordinator c)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, " actionReadRepairDelivNote(Coordinator c)",
				"c: " + Lib.toString(c));
		checkIfBoardIsSupported( c );

		Map map;
		OperFaultEntry fault;
		try {
			map = piuProxy.actionWithCfm(c, this.resourceId.getValue(null),
					62,
                    null);

			StringParameter repairD = ((StringParameter) map.get("deliveryNote"));
			fault = new OperFaultEntry(repairD.getValue());

		} catch (FroRequestFailedException e) {
			int resultCode = getResultCode(e.getVariablesAsString());
			if (resultCode == PiuFroProxy.CELLO_PIU_READ_NOTE_NOT_EXISTS) {
				throw new RepairDeliveryNoteDoesNotExistException(
                        "Repair Delivery Note Not Exists");
			} else if (resultCode == PiuFroProxy.CELLO_PIU_READ_NO_ACCESS) {
				throw new NoAccessToHwLogException("No Access To HwLog");
			}
			throw e;
		}

		return fault.getStruct();
	}

	/**
	 * The role is taken from the PiuType MO; anything other than 1 or 2 refuses the action.
	 */
	private void checkIfBoardIsSupported( Coordinator c ) throws MoAccessException {
		int role = ((PiuTypeAccess) getPiuType(c)).getRole(c);
		if (role != 1 && role != 2) {
			throw new ActionNotAllowedException("PlugInUnit",
					"This Action is supported for MP/BP role based boards only");
		}
	}

	/**
	 * Synchronous counterpart of actionManualRestart. It applies the same rank and 80-character
	 * checks but checks the reason against the system range, and it sends action code 60 with the
	 * caller's coordinator, so a rejection reaches the caller as RestartRejectedException.
	 */
	public void systemInitiatedRestart(final int restartRankVal,
			final int restartReasonVal, String restartInfo, Coordinator c)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "actionSystemInitiatedRestart(int restartRank, int restartReason,"
				+ "String restartInfo, String restartInfo"
				+ "Coordinator c)",

				"restartRank: " + restartRankVal
						+ "\n\trestartReason: " + restartReasonVal
						+ "\n\trestartInfo: " + restartInfo
						+ "\n\tc: " + Lib.toString(c));


		if (!RestartRankEnum.inRange(restartRankVal)) {
			throw new ValueOutOfRangeException(PIU_RESTART_RANK_VALUE,
					"PlugInUnit");
		}

		if (!RestartReasonEnum.inSystemRange(restartReasonVal)) {
			throw new ValueOutOfRangeException(PIU_RESTART_REASON_VALUE,
					"PlugInUnit");
		}

		if (restartInfo.length() > 80) {
			throw new ValueOutOfRangeException(PIU_RESTART_INFO,
					"PlugInUnit");
		}

		ArrayList params = new ArrayList();
		SignedIntParameter restartRank = new SignedIntParameter(
				"restartRank", restartRankVal);
		params.add(restartRank);
		SignedIntParameter restartReason = new SignedIntParameter(
				"restartReason", restartReasonVal);
		params.add(restartReason);
		StringParameter reqInfo = new StringParameter("restartInfo",
				restartInfo);
		params.add(reqInfo);

		try {
			piuProxy.actionWithCfm(c, this.resourceId.getValue(c),
					60,
					params);
		} catch (FroRequestFailedException e) {
			if ((getResultCode(e.getVariablesAsString())) == PiuFroProxy.CELLO_PIU_RESTART_NOT_ALLOWED) {
				throw new RestartRejectedException("Restart Not allowed");
			}
			throw e;
		}
	}

	/**
	 * Finds the ProgramHandlerFactoryAccess service, gets the program handler for this PIU and
	 * asks it to reconfigure programs within the transaction.
	 */
	public void actionReconfigureProgramPrepare(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "actionReconfigureProgramPrepare(Coordinator c)",
				"c: " + Lib.toString(c));

		((ProgramHandlerFactoryAccess)getMaoContext().getServiceRepository().getService(PlugInUnitMoImpl.classProgramHandlerFactoryAccess ==
                null ? (PlugInUnitMoImpl.classProgramHandlerFactoryAccess = PlugInUnitMoImpl.classForName("se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess")) : PlugInUnitMoImpl.classProgramHandlerFactoryAccess)).getProgramHandlerAccess( this ).reconfigurePrograms(c);
	}

	/**
	 * Uses the same service lookup as actionReconfigureProgramPrepare, after joining the
	 * transaction for reading.
	 */
	public void actionRemoveDisabledPrograms(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "actionRemoveDisabledPrograms(Coordinator c)",
            "c: " + Lib.toString(c) );

		myData.handleTransaction(c, MoData.READ_ACCESS);

		((ProgramHandlerFactoryAccess)getMaoContext().getServiceRepository().getService(PlugInUnitMoImpl.classProgramHandlerFactoryAccess == null ? (PlugInUnitMoImpl.classProgramHandlerFactoryAccess = PlugInUnitMoImpl.classForName("se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess")) : PlugInUnitMoImpl.classProgramHandlerFactoryAccess)).getProgramHandlerAccess( this ).removeDisabledPrograms( c );
	}

	/**
	 * Sends action code 100 through the generic proxy to the PIU FRO, but only after the
	 * integration check passes.
	 */
	public void actionDisablePersistent( Coordinator c ) throws MoAccessException {
		checkifNodeisIntegrated( c );
		genericProxyInstance.actionWithCfm( c, getFroId(c), 100, null );
	}

	/**
	 * Checks the first Slot MO only, whose integratedHardware must be 1. When no Slot MO exists,
	 * the check passes.
	 */
	private void checkifNodeisIntegrated( Coordinator c ) throws MoAccessException{

		Object node = null;

		MoIterator slotItr = MoRepository.instance().lookupType(
				"Slot");

		// Only the first Slot found is checked
		while (slotItr != null && slotItr.hasMoreElements()) {
			SlotMoImpl slot = (SlotMoImpl) slotItr.nextMo();

			int integratedHardware = slot.getIntegratedHardware(c);
			if ( integratedHardware != 1 )
				throw new OperationNotAllowedException(
						"RS232 cannot be disabled as the node is not integrated",
						"PlugInUnit");
			// The loop exits after the first Slot, so later Slots are never checked.
			break;
		}


	}

	public ManagedObject getSwAllocation(Coordinator c)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSwAllocation(Coordinator c)",
				"c: " + Lib.toString(c));

		// Delegates to the parent Slot's calculated software allocation.
		return ((SlotMoInternal)this.getParent()).getCalculatedSwAllocationForSU(c);
	}

	public ManagedObject[] getSwAllocations(Coordinator c)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getSwAllocations(Coordinator c)", "c: "
						+ Lib.toString(c));

		return ((SlotMoInternal)this.getParent()).getSwAllocations(c);
	}

	/**
	 * The subrack id comes from the grandparent, reached through the parent Slot.
	 */
	public String getSubrackId(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSubrackId(Coordinator c)",
				"c: " + Lib.toString(c));

		myData.handleTransaction(c, MoData.READ_ACCESS);
		SlotMoImplInterface slot = (SlotMoImplInterface) this.getParent();
		SubrackMoImpl subrack = (SubrackMoImpl) slot.getParent();
		return subrack.getSubrackId(c);

	}

	/**
	 * Hands out the shared static array, not a copy.
	 */
	public String[] getSupportedVersions() {

		return SUPPORTED_VERSIONS;

	}

	public String[] getCurrentlySupportedVersions()
			throws SU_ConditionalException {
		return getSupportedVersions();

	}

	// returns the number of the slot holding this PIU
	public int getSlotPosition(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSlotPosition(Coordinator c)",
				"c: " + Lib.toString(c));

		return (((SlotMoImplInterface) this.getParent()).getSlotNumber(c));
	}

	/**
	 * Product name, number and revision are taken from the referenced PiuType MO, not from the
	 * FRO's productData.
	 */
	public String getProductName(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getProductName(Coordinator c)",
				"c: " + Lib.toString(c));

		myData.handleTransaction(c, MoData.READ_ACCESS);

		return ((PiuTypeAccess) piuType.getValue(c))
				.getProductName(c);
	}

	public String getProductNumber(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getProductNumber(Coordinator c)",
				"c: " + Lib.toString(c));

		myData.handleTransaction(c, MoData.READ_ACCESS);

		return ((PiuTypeAccess) piuType.getValue(c))
				.getProductNumber(c);
	}

	public String getRState(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getRState(Coordinator c)",
				"c: " + Lib.toString(c));

		myData.handleTransaction(c, MoData.READ_ACCESS);

		return ((PiuTypeAccess) piuType.getValue(c))
				.getProductRevision(c);
	}

	public ManagedObject getPositionRef(Coordinator c)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getPositionRef(Coordinator c)",
				"c: " + Lib.toString(c));

		return (ManagedObject) getAttribute("positionRef", c);
	}

	/**
	 * Validates the new reference, moves the reservation from the old position MO to the new one,
	 * then stores the reference. Passing null clears it after releasing the old one.
	 */
	public void setPositionRef(ManagedObject aPositionRef, Coordinator c)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "setPositionRef(ManagedObject positionRef, Coordinator c) ", "positionRef: "
				+ aPositionRef + "\n\tcontext: " + Lib.toString(c));

		validatePositionRef( aPositionRef );
		updateReservedMos( getPositionRef( c ), aPositionRef, c );

		myData.handleTransaction(c, MoData.WRITE_ACCESS);

		ReferenceAttribute refAttr = (ReferenceAttribute) myData
				.getAttribute("positionRef");
		refAttr.setValue(aPositionRef);
	}

	/**
	 * instanceof is false for null, so a missing old or new reference just skips that side. When
	 * both are set, release is called before reserve.
	 */
	private void updateReservedMos( ManagedObject aCurrentPositionRef, ManagedObject aNewPositionRef,
			Coordinator aCoordinator) throws MoAccessException {
		if (aCurrentPositionRef instanceof Reservable) {
			((Reservable) aCurrentPositionRef).release(this, aCoordinator);
		}
		if (aNewPositionRef instanceof Reservable) {
			((Reservable) aNewPositionRef).reserve(this, aCoordinator);
		}
	}


	/**
	 * Validates the parent and the requested attributes, then builds the MO through the private
	 * constructor, which creates the FROs. Order matters: piuType is read before
	 * allowedSeqRestarts because that default comes from the type, and checkOtherAttributes runs
	 * last, after the local helpers have removed the entries they consumed.
	 */
	public static PlugInUnitMoImpl create(ManagedObject parent,
			AttrList attributes, String namingAttributeValue, ManagedObject source, Coordinator c,
			InitialMaoContext context, PiuFroProxy proxy, SpasSaiMgmntProxyInterface saiProxy, MaoFroIndicationHandler handler)
			throws MoAccessException {
		UpgradeTrace.debug(classPlugInUnitMoImpl == null
                ? (classPlugInUnitMoImpl = classForName("se.elnolia.cello.equipment.PlugInUnitMoImpl"))
                : classPlugInUnitMoImpl, 70, "create( ManagedObject parent, AttrList attributes, String namingAttributeValue, "
				+ "ManagedObject source, Coordinator c )", "parent: "
				+ parent.getType() + "\n\tattributes: "
				+ Lib.toString(attributes) + "\n\tnamingAttributeValue: "
				+ namingAttributeValue + "\n\tsource: " + source
				+ "\n\tcontext: " + Lib.toString(c));

		MoAttributeValidator.checkTransaction(c);
		MoAttributeValidator.checkIdentity(
				"PlugInUnit", namingAttributeValue);
		MoAttributeValidator.checkParent(parent, "Slot");

		//A PlugInUnit can only be created if the Slot has no children.
		MoIterator iter = parent.getChildren();
		// Any existing child, of whatever type, blocks creation.
		if ( iter != null && iter.hasMoreElements() ){
			throw new MoCanNotBeCreatedException("PlugInUnit");	
		}
		
		// Applies the InterPiuLink and single-PIU rules before any attribute is read.
		checkRestrictionsForMicroCPP((SlotMo) parent, c);
		
		// Request MO-attributes
		int myAdmState = MoAttributeValidator
				.checkAndGetIntegerAttribute("administrativeState",
						attributes, false,
						ADMINISTRATIVE_STATE_DEFAULT,
						0,
						2,
						"PlugInUnit");
		// administrativeState, read just above, must be 0 to 2 and defaults to
		// ADMINISTRATIVE_STATE_DEFAULT. userLabel defaults to the empty string.
		String myUserLabel = MoAttributeValidator
				.checkAndGetStringAttributeWithLength(
						"userLabel", attributes,
						false, "", "PlugInUnit", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		int myPiuGroupNumber = PlugInUnitMoImpl.checkAndGetPiuGroupNumber(attributes);
		PiuTypeAccess myPiuType = PlugInUnitMoImpl.checkAndGetPiuType(attributes);
		int myShutDownTimer = checkAndGetShutDownTimer(attributes);
		int allowedSeqRestarts = PlugInUnitMoImpl.checkAndGetAllowedSeqRestarts(
				attributes, myPiuType);

		// positionRef is optional and, when given, must be Reservable.
		ManagedObject position = checkAndGetPositionRef(attributes);

		MoAttributeValidator.checkOtherAttributes(attributes,
				"PlugInUnit");

		return new PlugInUnitMoImpl(parent, myAdmState, namingAttributeValue,
				myUserLabel, myPiuGroupNumber, myPiuType, myShutDownTimer,
				allowedSeqRestarts, position, c, context, proxy, saiProxy, handler);
	}

	/**
	 * Includes the AAL5 reservers from the service repository as well as reservedByList.
	 */
	public ManagedObject[] getReservedBy(Coordinator context)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getReservedBy(Coordinator c)",
				"context: " + Lib.toString(context));

		return (ManagedObject[]) getAttribute("reservedBy", context);
	}

	public void reserve(ManagedObject mo, Coordinator context)
			throws MoAccessException {
		// Counts the reservers that have the same class name as mo. With 31 such IpRouter
		// reservers already recorded, the next one is refused; MOs that are not IpRouterBuildIF
		// are not capped here.
		if ((mo instanceof IpRouterBuildIF)
				&& (ReservableImpl.noOfReservers(this.reservedByList, mo
						.getClass().getName(), context) >= MAX_ROUTERS)) {
			throw new OperationNotAllowedException(
                    "Only "
							+ MAX_ROUTERS
                            + " IpRouter Mos are allowed to refer a PlugInUnit ",
                    "PlugInUnit");
		}

		UpgradeTrace.debug(getClass(), 70,
				"reserve( ManagedObject mo, Coordinator context )",

				"userId: " + mo + "\n\tcontext: "
						+ Lib.toString(context));

		// The SequenceAttribute that ReservableImpl returns replaces the field.
		this.reservedByList = ReservableImpl.reserve(mo, context,
				"PlugInUnit", this.myData, this.reservedByList);
	}

	public void release(ManagedObject mo, Coordinator context)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"release( ManagedObject mo, Coordinator context )",

				"userId: " + mo + "\n\tcontext: "
						+ Lib.toString(context));

		// As in reserve, the field is replaced by the attribute that ReservableImpl returns.
		this.reservedByList = ReservableImpl.release(mo, context,
				"PlugInUnit", this.myData, this.reservedByList);

	}

	/**
	 * A single FRO attribute read supplies all values; productNumber and productRevision are taken
	 * from the nested productData struct.
	 */
	public PiuMoAttributesInformation getPiuAttributesInformation(
			Coordinator aCoordinator) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "getPiuAttributesInformation ( "
				+ "Coordinator aCoordinator )",

				"aCoordinator: " + Lib.toString(aCoordinator));

		Map values = getFroAttributes("getPiuAttributesInformation",
				aCoordinator);

		SignedIntParameter piuGroupNumber = (SignedIntParameter) values
				.get("piuGroupNumber");
		SignedIntParameter allowedSeqRestarts = (SignedIntParameter) values
				.get("allowedSeqRestarts");
		SignedIntParameter administrativeState = (SignedIntParameter) values
				.get("administrativeState");
		StructParameter productData = (StructParameter) values
				.get("productData");
		StringParameter productNumber = (StringParameter) productData
				.get("productNumber");
		StringParameter productRevision = (StringParameter) productData
				.get("productRevision");
		SignedIntParameter role = (SignedIntParameter) values.get("role");
		return new PiuMoAttributesInformation(piuGroupNumber.getValue(),
				allowedSeqRestarts.getValue(),
				administrativeState.getValue(),
				productNumber.getValue(), productRevision.getValue(), role
						.getValue());
	}

	/**
	 * Returns the fixed value 12, which lies outside the 0 to 2 range the setters in this class
	 * accept.
	 */
	public int getInvalidAdmStateValue() {
		return 12;
	}

	/**
	 * Forwards every value to the PIU FRO in one proxy call; myData is not touched.
	 */
	public void setPiuAttributes(int anAdministrativeState,
			String aProductNumber, String aProductRevision,
			String aProductName, String aProductionDate, String aSerialNumber,
			int aPIU_GroupNumber, int anAllowedSeqRestarts, int aPIU_Role,
			Coordinator aCoordinator) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setPiuAttributes ( int anAdministrativeState, "
				+ "String aProductNumber, "
				+ "String aProductRevision, "
				+ "String aProductName, "
				+ "String aProductionDate, "
				+ "String aSerialNumber, "
				+ "int aPIU_GroupNumber, "
				+ "int anAllowedSeqRestarts, "
				+ "int aPIU_Role )",

				"anAdministrativeState: "
						+ anAdministrativeState
						+ "\n\taProductNumber: " + aProductNumber
						+ "\n\taProductRevision: " + aProductRevision
						+ "\n\taProductName: " + aProductName
						+ "\n\taproductionDate: " + aProductionDate
						+ "\n\taSerialNumber: " + aSerialNumber
						+ "\n\taPIU_GroupNumber: " + aPIU_GroupNumber
						+ "\n\tanAllowedSeqRestarts: "
						+ anAllowedSeqRestarts
						+ "\n\taPIU_Role: " + aPIU_Role
						+ "\n\taCoordinator: " + Lib.toString(aCoordinator));

		piuProxy.setPiuAttributes(aCoordinator, resourceId
				.getValue(aCoordinator), anAdministrativeState,
				aProductNumber, aProductRevision, aProductName,
				aProductionDate, aSerialNumber, aPIU_GroupNumber,
				anAllowedSeqRestarts, aPIU_Role);
	}

	/**
	 * Create constructor. It builds the PIU FRO with the initial values, then a SAI FRO when the
	 * subrack calls for one, then the MoData, registrations and reservations, and finally the
	 * subordinate MOs when auto-configuration is allowed.
	 */
	private PlugInUnitMoImpl(ManagedObject parent, int admState,
			String namingAttributeValue, String userLabel, int piuGroupNumber,
			PiuTypeAccess myPiuType, int aShutDownTimer,
			int allowedSeqRestarts, ManagedObject position, Coordinator c,
			InitialMaoContext context, PiuFroProxy aProxy, SpasSaiMgmntProxyInterface aSaiProxy,
			MaoFroIndicationHandler indHandler) throws MoAccessException {
		super(parent, "PlugInUnit", namingAttributeValue,
				c, context);
		// The PmHandler is created here as a specific rop handler with only support for request context
		super.setPmHandler(new MaoPmStrategyForReqContext(this, myPmAppPortal));
		this.piuProxy = aProxy;
		this.saiProxy = aSaiProxy;
		this.indHandler = indHandler;

		UpgradeTrace.debug(getClass(), 70,
				"PlugInUnitMoImpl(ManagedObject parent, int admState,"
						+ "String namingAttributeValue, String userLabel, "
						+ "int piuGroupNumber, PiuTypeMo piuType, "
						+ "int aShutDownTimer, int allowedSeqRestarts, Coordinator context)",
				"parent: " + parent.getType() + "\n\tadmState"
						+ admState + "\n\tnamingAttributeValue: "
						+ namingAttributeValue + "\n\tuserL: "
						+ userLabel + "\n\tpiuGroupNumber: "
						+ piuGroupNumber + "\n\tpiuType: "
						+ myPiuType + "\n\taShutDownTimer: "
						+ aShutDownTimer
						+ "\n\tallowedSeqRestarts: "
						+ allowedSeqRestarts + "\n\tpositionRef: "
						+ (position == null ? "" : position
										.getLocalDistinguishedName())
										+ "\n\tcontext: " + Lib.toString(c));

		// The role comes from the PiuType and is sent to the FRO at creation.
		int role = myPiuType.getRole(c);

		SlotMoImplInterface slot = (SlotMoImplInterface) parent;


		long slotFroId = slot.getResourceId(c);
		int asciPortNumber = -1;

		// Create FRO
		AttrList attr = new AttrListImpl();
		SetRequestContextImpl reqContext = new SetRequestContextImpl(attr, c);
		// clientRefType carries this object's hashCode as a client reference.
		reqContext.addParameter(
				piuProxy,
				new SignedIntParameter("clientRefType", this
						.hashCode()));

		reqContext.addParameter(piuProxy,
				new UnsignedIntParameter("slotFroId", slotFroId));

		reqContext
				.addParameter(
						piuProxy,
						new SignedIntParameter("administrativeState", admState));

		reqContext.addParameter(piuProxy, new SignedIntParameter("role", role));

		// productData is copied from the PiuType, with an empty serial number.
		StructParameter prodData = new StructParameter("productData");
		prodData.add(new StringParameter("productNumber", myPiuType
				.getProductNumber(c)));
		prodData.add(new StringParameter("productRevision",
				myPiuType.getProductRevision(c)));
		prodData.add(new StringParameter("productName", myPiuType
				.getProductName(c)));
		prodData.add(new StringParameter("productionDate", myPiuType
				.getProductionDate(c)));
		prodData.add(new StringParameter("serialNumber", ""));
		reqContext.addParameter(piuProxy, prodData);

		reqContext.addParameter(piuProxy,
				new SignedIntParameter("piuGroupNumber", piuGroupNumber));

		reqContext.addParameter(piuProxy,
				new SignedIntParameter("allowedSeqRestarts", allowedSeqRestarts));

		// Sends the create request with all parameters at once. The returned FRO id is added to
		// the repository under the transaction right away.
		int froId = reqContext.sendCreateRequest(piuProxy).getFroId();
		myFroIdRepository.addInstance(froId, this, c);

		// Stays 0 when no SAI FRO is created. That 0 is persisted and later tells the recovery
		// constructor to skip SAI registration.
		int saiFroId = 0;

		// Create SAI FRO
		if (connected2SpasSaiFro(c)) {
			// The SAI FRO is addressed by the subrack's switch module number and the slot's port
			// number, and starts in the same administrative state as the PIU FRO.
			asciPortNumber = slot.getAsciPortNumber(c);
			SubrackMoInternal subrackMoIF = (SubrackMoInternal) slot
					.getParent();
			int switchModuleNumber = subrackMoIF
					.getSwitchModuleNumber(c);

			SpasSaiFroCreateRsp saiRsp = saiProxy
					.sendSpasSaiFroCreateReq(c.getTransactionID(),
							switchModuleNumber, asciPortNumber, admState);

			checkSignal(saiRsp);

			// A non-OK result aborts creation, with the result message in the exception.
			if (saiRsp.getResult() != SpasSaiMgmntProxyInterface.SPAS_RESULT_OK) {
				String msg = saiProxy.getResultMsg(saiRsp.getResult());
				throw new FroRequestFailedException("PlugInUnit", "saiFRO",
						"Create fro-sai " + msg, saiRsp.getResult());
			}

			// This is the id that initMoData persists as saiResourceId.
			saiFroId = saiRsp.getFroId();

			saiProxy.registerForNotifications(c, this, saiFroId);
			indicationHandler.registerForNotifications(c, this, saiFroId);

		}

		// The MoData can only be built now, because it stores both FRO ids.
		initMoData(froId, saiFroId, userLabel, myPiuType, aShutDownTimer,
				position, c);

		// Register as PlugInUnitBuildIF service
		getMaoContext().getServiceRepository().addService(this,
						PlugInUnitMoImpl.classPlugInUnitBuildIF == null
                ? (PlugInUnitMoImpl.classPlugInUnitBuildIF = PlugInUnitMoImpl.classForName("se.elnolia.cello.managedelement.PlugInUnitBuildIF"))
                : PlugInUnitMoImpl.classPlugInUnitBuildIF, null);

		// The PiuType, and the position MO when it is Reservable, are reserved only after the
		// MoData exists.
		myPiuType.reserve(this, c);
		if (position instanceof Reservable) {
			((Reservable) position).reserve(this, c);
		}

		this.indHandler.registerForNotifications(c, this, froId);
		nssProxy.registerForNotifications(c, this, froId);

		MoIterator autoConfigurationMos = this.getMaoContext().getMoAccessor()
				.lookupType("ManagedElementData");
		// Children are created only when a ManagedElementData MO exists and the first one found
		// allows auto-configuration.
		if (autoConfigurationMos != null
				&& autoConfigurationMos.hasMoreElements()
				&& ((ManagedElementDataMo) autoConfigurationMos.nextMo()).
				getAutoConfigurationAllowed(c)) {
			this.createChildren(c);
		}

	}

	/**
	 * Builds a fresh MoData for this MO, registers every persistent attribute that the recovery
	 * constructor later asserts, stamps the latest revision and finally joins the transaction for
	 * writing.
	 */
	private void initMoData(int aResourceId, int aSaiResourceId, String aUserLabel,
			PiuTypeAccess aPiuType, int aShutDownTimer,
			ManagedObject position, Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70,
				"initMoData(" + "int resourceId, " + "int saiFroId, "
						+ "String userLabel, " + "PiuTypeMo piuType, "
						+ "int aShutDownTimer, " + "Coordinator c)",
				"resourceId: " + aResourceId + "\n\tsaiFroId: "
						+ aSaiResourceId + "\n\tuserLabel: "
						+ aUserLabel + "\n\tpiuType: " + aPiuType
						+ "\n\taShutDownTimer: " + aShutDownTimer
						+ "context: " + Lib.toString(c));

		// Replaces the myData reference; the attribute fields below are created anew and
		// registered on it.
		myData = new MoData(getLocalDistinguishedName(), getType(),
				true, c);

		resourceId = new IntegerAttribute(
				RESOURCE_ID, false, aResourceId);
		myData.registerPersistentAttr(resourceId);

		saiResourceId = new IntegerAttribute(SAI_RESOURCE_ID, false,
				aSaiResourceId);
		myData.registerPersistentAttr(saiResourceId);

		userLabel = new StringAttribute("userLabel",
				true, aUserLabel);
		myData.registerPersistentAttr(userLabel);

		piuType = new ReferenceAttribute("piuType", true,
				aPiuType);
		myData.registerPersistentAttr(piuType);

		// reservedByList starts empty; reserve and release change it through ReservableImpl.
		reservedByList = new SequenceAttribute(RESERVED_BY_LIST, false);
		myData.registerPersistentAttr(reservedByList);
		interruptState = new IntegerAttribute(INTERRUPT_STATE, false, 0);
		myData.registerPersistentAttr(interruptState);

		// This is the revision that the recovery constructor asserts.
		myData.setRevision(MO_REVISION_LATEST);

		// optional
		shutDownTimer = new IntegerAttribute(SHUT_DOWN_TIMER,
				true);
		// The timer attribute is created without a value and then set explicitly.
		shutDownTimer.setValue(aShutDownTimer);
		myData.registerPersistentAttr(shutDownTimer);

		// positionRef has no field of its own; getAttributes and setPositionRef fetch it from
		// myData by name.
		myData.registerPersistentAttr(new ReferenceAttribute(
						"positionRef", true,
						position));

		myData.handleTransaction(c, MoData.WRITE_ACCESS);

	}

	/**
	 * A null response means the FRO could not be reached and becomes FroNotAccessibleException. A
	 * non-null response is only traced here, and the caller checks its result code.
	 */
	private void checkSignal(Signal sig) throws FroNotAccessibleException {
		if (sig != null) {
			UpgradeTrace.debug(
					getClass(), 70, "checkSignal(enea.ose.system.Signal sig)",
					"sig: " + sig.getSigNo());
		}

		if (sig == null) {
			throw new FroNotAccessibleException("PlugInUnit",
					"Resource fRo is not accessible.");
		}
	}

	/**
	 * An absent timer gives the default 0; a present one must be a non-negative Integer. For
	 * example, 30 returns 30 and removes the entry, while -1 is rejected and the entry stays.
	 */
	private static int checkAndGetShutDownTimer(AttrList attributes)
			throws MoAccessException {
		UpgradeTrace.debug(classPlugInUnitMoImpl == null
                ? (classPlugInUnitMoImpl = classForName("se.elnolia.cello.equipment.PlugInUnitMoImpl"))
                : classPlugInUnitMoImpl, 70, "checkAndGetShutDownTimer( AttrList attributes )", "attributes: "
				+ Lib.toString(attributes));

		int myShutDownTimer = SHUTDOWN_TIMER_DEFAULT;

		int index = attributes.indexOf(SHUT_DOWN_TIMER);

		if (index == -1) {
			return myShutDownTimer;
		}

		if (!(attributes.getValue(index) instanceof Integer)) {
			throw new WrongAttributeTypeException(
					SHUT_DOWN_TIMER,
					"PlugInUnit");

		}

		if (((Integer) attributes.getValue(index)).intValue() < 0) {
			throw new ValueOutOfRangeException(
					SHUT_DOWN_TIMER,
					"PlugInUnit");

		}
		myShutDownTimer = ((Integer) attributes.getValue(index))
				.intValue();
		attributes.removeElementAt(index);
		return myShutDownTimer;
	}

	/**
	 * An absent value gives PIU_GROUP_NUMBER_DEFAULT; otherwise it must be an Integer from 0 to
	 * 65536 and is removed from the list once accepted.
	 */
	private static int checkAndGetPiuGroupNumber(AttrList attributes)
			throws MoAccessException {
		UpgradeTrace.debug(classPlugInUnitMoImpl == null
                ? (classPlugInUnitMoImpl = classForName("se.elnolia.cello.equipment.PlugInUnitMoImpl"))
                : classPlugInUnitMoImpl, 70, "checkAndGetPiuGroupNumber( AttrList attributes )", "attributes: "
				+ Lib.toString(attributes));

		int myPiuGroupNumber = PIU_GROUP_NUMBER_DEFAULT;

		int index = attributes.indexOf("piuGroupNumber");
		if (index == -1) {
			return myPiuGroupNumber;
		}

		if (!(attributes.getValue(index) instanceof Integer)) {
			throw new WrongAttributeTypeException(
					"piuGroupNumber",
					"PlugInUnit");
		}

		// Check the piuGroupNumber range
		myPiuGroupNumber = ((Integer) attributes.getValue(index))
				.intValue();
		if (myPiuGroupNumber < ALLOWED_PIU_GROUP_NUMBER_MIN
				|| myPiuGroupNumber > ALLOWED_PIU_GROUP_NUMBER_MAX) {
			throw new ValueOutOfRangeException(
					"piuGroupNumber",
					"PlugInUnit");

		}

		attributes.removeElementAt(index);

		return myPiuGroupNumber;

	}

	/**
	 * piuType is mandatory and must implement PiuTypeAccess. It is removed from the list here but
	 * reserved only later, in the constructor.
	 */
	private static PiuTypeAccess checkAndGetPiuType(AttrList attributes)
			throws MoAccessException {
		UpgradeTrace.debug(classPlugInUnitMoImpl == null
                ? (classPlugInUnitMoImpl = classForName("se.elnolia.cello.equipment.PlugInUnitMoImpl"))
                : classPlugInUnitMoImpl, 70, "checkAndGetPiuType( AttrList attributes )", "attributes: "
				+ Lib.toString(attributes));

		PiuTypeAccess myPiuType = null;

		int index = attributes.indexOf("piuType");
		if (index == -1) {
			throw new AttrMissingAtCreateException(
					"piuType",
					"PlugInUnit");
		}

		if (!(attributes.getValue(index) instanceof PiuTypeAccess)) {
			throw new WrongAttributeTypeException(
					"piuType",
					"PlugInUnit");
		}

		// The PiuType is reserved in the constructor
		myPiuType = (PiuTypeAccess) attributes.getValue(index);
		attributes.removeElementAt(index);
		return myPiuType;
	}

	/**
	 * When absent, the default is taken from the PiuType; when present, it must be an Integer
	 * accepted by SeqRestartsEnum.inRange.
	 */
	private static int checkAndGetAllowedSeqRestarts(AttrList attributes,
			PiuTypeAccess myPiuType) throws MoAccessException {
		UpgradeTrace.debug(classPlugInUnitMoImpl == null
                ? (classPlugInUnitMoImpl = classForName("se.elnolia.cello.equipment.PlugInUnitMoImpl"))
                : classPlugInUnitMoImpl, 70,
				"checkAndGetAllowedSeqRestarts( AttrList attributes )",
				"attributes: " + Lib.toString(attributes));

		int allowedSeqRestartsVal = 0;

		int index = attributes.indexOf("allowedSeqRestarts");
		// Get default value from the PiuType if attr is missing
		if (index == -1) {
			// The type's default is read with a null coordinator, outside the create transaction.
			return myPiuType.getDefAllowedSeqRestarts(null);
		}

		if (!(attributes.getValue(index) instanceof Integer)) {
			throw new WrongAttributeTypeException(
					"allowedSeqRestarts",
					"PlugInUnit");
		}

		// Check the allowedSeqRestarts range
		allowedSeqRestartsVal = ((Integer) attributes.getValue(index))
				.intValue();
		if (!SeqRestartsEnum.inRange(allowedSeqRestartsVal)) {
			throw new ValueOutOfRangeException(
					"allowedSeqRestarts",
					"PlugInUnit");
		}
		attributes.removeElementAt(index);

		return allowedSeqRestartsVal;
	}

	/**
	 * Optional. When present it is validated and removed; otherwise null is returned.
	 */
	private static ManagedObject checkAndGetPositionRef(AttrList attributes)
			throws MoAccessException {
		ManagedObject positionRef = null;
		int index = attributes.indexOf("positionRef");

		if (index >= 0) {
			positionRef = (ManagedObject) attributes.getValue(index);
			validatePositionRef( positionRef );
			attributes.removeElementAt(index);
		}

		return positionRef;
	}

	/**
	 * null passes; a non-null reference must be Reservable so that reserve and release can be
	 * called on it.
	 */
	private static void validatePositionRef(ManagedObject aPositionRef) throws MoAccessException {
		if ( (aPositionRef != null) && ( ! (aPositionRef instanceof Reservable) ) ) {
			throw new ValueOutOfRangeException("positionRef", "PlugInUnit", "The MO referred to by positionRef must be reservable.");
		}
	}

	/**
	 * Sends the administrative state, shutdown timer and switch property as one set request to the
	 * PIU FRO. The timer is forwarded only for states 0 and 2: for example, state 1 with a stored
	 * timer of 30 sends 0, while state 0 sends 30.
	 */
	private void sendSetAdministrativeState(int admState, long timer,
			int switchAtLock, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
                "sendSetAdministrativeState(int admState,long timer, int switchAtLock, Coordinator c)",

                "admState: " + admState + "\n\ttimer: "
						+ timer + "\n\tswitchAtLock: "
						+ switchAtLock + "\n\tc: " + Lib.toString(c));

		long shutDownTimer = 0;
		AttrList attr = new AttrListImpl();
		SetRequestContextImpl reqContext = new SetRequestContextImpl(attr, c);

		// The timer is only sent when shutting down or locking
		if (admState == 2) {
			shutDownTimer = timer;
		} else if (admState == 0) {
			shutDownTimer = timer;
		}

		reqContext.addParameter(
				piuProxy,
				new SignedIntParameter("administrativeState",
						admState));
		reqContext.addParameter(piuProxy, new UnsignedIntParameter(
						"shutDownTimer", shutDownTimer));
		reqContext.addParameter(piuProxy, new UnsignedIntParameter(
						"switchAtLockValue", switchAtLock));
		// The set goes to the FRO id stored in myData at the time of the call.
		reqContext.sendSetRequest(piuProxy, resourceId.getValue(c));

	}

	/**
	 * Static helper that pushes an AVC carrying the coordinator; it is used after setting
	 * attributes held only in the FRO.
	 */
	private static void sendChangeNotification(ManagedObject mo,
			String[] attrNames, Object[] newValues, Coordinator context) {
		UpgradeTrace.debug(classPlugInUnitMoImpl == null
                ? (classPlugInUnitMoImpl = classForName("se.elnolia.cello.equipment.PlugInUnitMoImpl"))
                : classPlugInUnitMoImpl, 70,
				"sendChangeNotification(ManagedObject mo, String[] attrNames, Object[] newValues, "
						+ "Coordinator context)", "mo: " + mo
						+ "\n\tattrNames: " + Lib.toString(attrNames)
						+ "\n\tnewValues: " + Lib.toString(newValues)
						+ "\n\tcontext: " + Lib.toString(context));

		NotificationSender.instance().pushAVC(mo, attrNames,
				newValues, context);
	}

	/**
	 * Delegates creation of subordinate MOs to PiuMoExtendImpl, with the parent Slot acting as
	 * PlugNPlayListener.
	 */
	private void createChildren(Coordinator aCoordinator)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "createChildren(Coordinator c) ", "context: "
				+ Lib.toString(aCoordinator));
		PiuMoExtendImpl child = new PiuMoExtendImpl();
		child.createSubordinates(aCoordinator, this,
				(PlugNPlayListener) this.getParent());

	}

	/**
	 * Delegates removal of subordinate MOs to PiuMoExtendImpl.
	 */
	private void deleteChildren(Coordinator aCoordinator)
			throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "deleteChildren(Coordinator c) ", "context: "
				+ Lib.toString(aCoordinator));
		PiuMoExtendImpl child = new PiuMoExtendImpl();
		child.deleteSubordinates(aCoordinator, this);

	}

	/**
	 * Sets the SAI FRO's state with limited retries. After FroLocationFailedException it waits 30
	 * seconds and tries once more; after FroShutdownException it retries once at once. A failure
	 * of the retry propagates, and access or request failures are rethrown untouched.
	 */
	private void setAdministrativeStateSai(int aAdmState,
			Coordinator aCoordinator) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70, "setAdministrativeStateSai(int admState, Coordinator c) ",
				"admState: " + aAdmState + "\n\tcontext: "
						+ Lib.toString(aCoordinator));

		// The stored SAI id is used as is; callers reach this only when connected2SpasSaiFro is
		// true.
		long currentSaiFroId = this.saiResourceId.getValue(aCoordinator);

		try {
			sendSpasSaiFroSetAdmStateReq(aCoordinator, currentSaiFroId,
					aAdmState);
		} catch (FroLocationFailedException e) {
			try {
				// Blocks the calling thread; a failed sleep is logged and the retry still runs.
				Thread.sleep(30 * 1000);// sleep 30sec
			} catch (Exception e1) {
				UpgradeTrace
						.error(getClass(),
								"setAdministrativeStateSai(int admState, Coordinator c)",
								"Exception caught while trying to sleep for 30 seconds.\n\t"
										+ "admState: "
										+ aAdmState
										+ "\n\t"
										+ "context: "
										+ Lib.toString(aCoordinator), e1);
			}
			sendSpasSaiFroSetAdmStateReq(aCoordinator, currentSaiFroId,
					aAdmState);
		} catch (FroShutdownException e) {
			sendSpasSaiFroSetAdmStateReq(aCoordinator, currentSaiFroId,
					aAdmState);
		} catch (FroNotAccessibleException e) {
			throw e;
		} catch (FroRequestFailedException e) {
			throw e;
		}

	}

	/**
	 * Takes the transaction id from the coordinator. A null response or a non-OK result becomes an
	 * exception.
	 */
	private void sendSpasSaiFroSetAdmStateReq(Coordinator aCoordinator,
			long aFroId, int aAdmStateSai) throws FroNotAccessibleException,
			FroRequestFailedException {

		UpgradeTrace.debug(getClass(), 70, "sendSpasSaiFroSetAdmStateReq ( "
				+ "Coordinator c, " + "long froId, " + "int admStateSai ) ",

				"froId: " + aFroId
						+ "\n\tadmStateSai: " + aAdmStateSai
						+ "\n\tcontext: " + Lib.toString(aCoordinator));

		SpasSaiFroSetAdmStateRsp sig = saiProxy
				.sendSpasSaiFroSetAdmStateReq(aCoordinator
						.getTransactionID(), aFroId, aAdmStateSai);

		checkSignal(sig);
		if (sig.getResult() != SpasSaiMgmntProxyInterface.SPAS_RESULT_OK) {
			String msg = saiProxy.getResultMsg(sig.getResult());
			throw new FroRequestFailedException("PlugInUnit",
					"PlugInUnit fRo", "Set AdministrativeStateSai" + msg, sig
							.getResult());
		}
	}

	/**
	 * Synchronized entry point for typed indications. Each known signal is turned into a
	 * MaoPiuFroParameterChdInd carrying the parameter names on which the generic handler branches.
	 */
	public synchronized void parameterChanged(
			UnlinkedSignal parameterChdInd, String proxy) {
		UpgradeTrace.debug(getClass(), 70, "parameterChanged(UnlinkedSignal parameterChdInd, String proxy)",
				"parameterChdInd: " + parameterChdInd + "\n\tproxy: "
						+ proxy);

		MaoPiuFroParameterChdInd maoParameterChdInd = null;
		SignedIntParameter intP = null;

		// OsaPiuAutoLockInd
		if (parameterChdInd instanceof OsaPiuAutoLockInd) {
			maoParameterChdInd = new MaoPiuFroParameterChdInd();

			// An auto-lock indication is translated into administrativeState 0.
			intP = new SignedIntParameter(
					"administrativeState", 0);
			maoParameterChdInd.putParameters(
					"administrativeState", intP);
			this.parameterChanged(maoParameterChdInd);
		} else if (parameterChdInd instanceof OsaPiuSwitchReadyInd) {
			OsaPiuSwitchReadyInd osaPiuSwitchReadyInd = (OsaPiuSwitchReadyInd) parameterChdInd;
			maoParameterChdInd = new MaoPiuFroParameterChdInd();
			StructParameter structP = new StructParameter(
					"switchAtLock");
			try {
				UnsignedIntParameter uintValP = new UnsignedIntParameter(
						"switchAtLockValue",
						osaPiuSwitchReadyInd
								.getPiuSwitchAtLock());
				maoParameterChdInd.putParameters(
						"switchAtLockValue", uintValP);

				UnsignedIntParameter uintResultP = new UnsignedIntParameter(
						"switchAtLockResult",
						osaPiuSwitchReadyInd.getResult());
				maoParameterChdInd.putParameters(
						"switchAtLockResult",
						uintResultP);
			} catch (IllegalParameterValueException e) {
				// If building either parameter fails, the stack trace is printed and the partly
				// filled indication is still forwarded.
				e.printStackTrace();
			}
			maoParameterChdInd.putParameters("switchAtLock",
					structP);
			this.parameterChanged(maoParameterChdInd);
		} else if (parameterChdInd instanceof OsaPiu2OperStatePropagation) {
			// operState changed
			UpgradeTrace.debug(getClass(),
					72, "parameterChanged(UnlinkedSignal parameterChdInd, String proxy)",

					"PlugInUnit FRO have changed state (OsaPiu2OperStatePropagation)");

			// Carries both the operational state and the availability status from the signal.
			maoParameterChdInd = new MaoPiuFroParameterChdInd();
			intP = new SignedIntParameter(
					"operationalState",
					((OsaPiu2OperStatePropagation) parameterChdInd)
							.getOperState());
			maoParameterChdInd.putParameters(
					"operationalState", intP);

			intP = new SignedIntParameter("availabilityStatus",
					((OsaPiu2OperStatePropagation) parameterChdInd)
							.getAvailStatus());
			maoParameterChdInd.putParameters("availabilityStatus",
					intP);

			this.parameterChanged(maoParameterChdInd);
		} else /* Unexpected type of signal. */{
			// Exception must not be thrown here.
			UpgradeTrace.error(
					getClass(), "parameterChanged(UnlinkedSignal parameterChdInd, String proxy)",
					"Unexpected type of signal, parameterChdInd: "
							+ parameterChdInd.toString());
		}
	}

	/**
	 * Branches on which key the decoded parameters contain, checked in this order:
	 * administrativeState, switchAtLockValue, operationalState. Administrative-state outcomes
	 * complete and clear a pending upgrade listener; the operState subscriber is notified but
	 * kept. A decoding failure is logged and the indication dropped.
	 */
	public void parameterChanged(MaoFroGenericParameterChdInd parameterChdInd) {
		UpgradeTrace.debug(getClass(), 70, "parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",
				"parameterChdInd: " + parameterChdInd);

		try {
			Map receivedAttrs = parameterChdInd.getParameters(tnd);

			if (receivedAttrs.containsKey("administrativeState")) {// OsaPiuAutoLockInd

				UpgradeTrace.debug(getClass(), 72, "parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",
						"PlugInUnit FRO have changed state from shuttingDown to locked (OsaPiuAutoLockInd)");

				// Only a LOCKED value with a pending listener does anything here; this branch
				// pushes no AVC.
				if ((((SignedIntParameter) receivedAttrs
						.get("administrativeState"))
						.getValue() == 0)
						&& (myPIU_AdmStateListenerInterface != null)) {

					myPIU_AdmStateListenerInterface.admStateHasBeenSet(this);
					myPIU_AdmStateListenerInterface = null;
				}

			} else if (receivedAttrs.containsKey("switchAtLockValue")) { // OsaPiuSwitchReadyInd

				long piuSwitchAtLock = ((UnsignedIntParameter) receivedAttrs
						.get("switchAtLockValue"))
						.getValue();
				// Normalization means the unit went to UNLOCKED: the listener is completed and an
				// AVC with 1 is pushed even when the result is not OK, which only produces a
				// warning.
				if (piuSwitchAtLock == PiuFroProxy.CELLO_PIU_NORMALIZATION) {
					UpgradeTrace
							.debug(getClass(), 72, "parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",
									"PlugInUnit FRO have changed state from locked to unlocked (OsaPiuSwitchReadyInd)");
					if (((UnsignedIntParameter) receivedAttrs
							.get("switchAtLockResult"))
							.getValue() != PiuFroProxy.CELLO_PIU_SWITCH_OK) {
						UpgradeTrace
								.warning(getClass(),
										"parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",
										"Normalization rejected when "
												+ "PlugInUnit FRO changed state from locked to unlocked."
												+ "");
					}

					if (myPIU_AdmStateListenerInterface != null) {
						myPIU_AdmStateListenerInterface.admStateHasBeenSet(this);
						myPIU_AdmStateListenerInterface = null;
					}

					String[] updatedAttrNames = new String[1];
					updatedAttrNames[0] = "administrativeState";
					Object[] updatedAttrValues = new Object[1];
					updatedAttrValues[0] = new Integer(1);

					myNotifSender.pushAVC(this, updatedAttrNames,
							updatedAttrValues);
				} else if ((piuSwitchAtLock == SWITCH_AT_LOCK)
						|| (piuSwitchAtLock == NOSWITCH_AT_LOCK)) {
					// Either switch property means the unit went to LOCKED and gets the same
					// handling, with an AVC of 0. Any other switch value is ignored.
					UpgradeTrace
							.debug(
									getClass(), 72, "parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",

									"PlugInUnit FRO have changed state from unlocked to locked (OsaPiuSwitchReadyInd)");

					if (((UnsignedIntParameter) receivedAttrs
							.get("switchAtLockResult"))
							.getValue() != PiuFroProxy.CELLO_PIU_SWITCH_OK) {
						UpgradeTrace.warning(getClass(),
								"parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",
								"" + "Switch rejected when "
										+ "PlugInUnit FRO changed state from unlocked to locked"
										+ "");
					}

					if (myPIU_AdmStateListenerInterface != null) {
						myPIU_AdmStateListenerInterface
								.admStateHasBeenSet(this);
						myPIU_AdmStateListenerInterface = null;
					}

					String[] updatedAttrNames = new String[1];
					updatedAttrNames[0] = "administrativeState";
					Object[] updatedAttrValues = new Object[1];
					updatedAttrValues[0] = new Integer(0);

					myNotifSender.pushAVC(this, updatedAttrNames,
							updatedAttrValues);
				}

			} else if (receivedAttrs.containsKey("operationalState")) {
				UpgradeTrace.debug(getClass(), 72,
						"parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",
						"PlugInUnit FRO have changed state (OsaPiu2OperStatePropagation)");

				try {
					String[] updatedAttrNames = { "operationalState",
							"availabilityStatus" };

					int operStateValue = ((SignedIntParameter) receivedAttrs
							.get("operationalState"))
							.getValue();
					int availabilityStatus = ((SignedIntParameter) receivedAttrs
							.get("availabilityStatus")).getValue();

					// The subscriber is told the new state but stays subscribed; the AVC carries
					// both values.
					if (myPIU_OperStateListenerInterface != null) {
						myPIU_OperStateListenerInterface
								.operStateHasBeenSet(this, operStateValue);
					}
					Object[] updatedAttrValues = { new Integer(operStateValue),
							new Integer(availabilityStatus) };

					myNotifSender.pushAVC(this, updatedAttrNames,
							updatedAttrValues);

				} catch (Exception e) {
					// Failures in this branch are logged, not thrown, so the indication path keeps
					// running.
					UpgradeTrace
							.error(
									getClass(), "parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",

									"Exception caught, private attribute operState may contain inconsistent data.",
									e);
				}
			} else /* Unexpected type of signal. */{
				// Exception must not be thrown here.
				UpgradeTrace.error(getClass(),
						"parameterChanged(MaoFroGenericParameterChdInd parameterChdInd)",
						"Unexpected type of signal, parameterChdInd: "
								+ parameterChdInd.toString());
			}
		} catch (MoAccessException mae) {
			// A MoAccessException from getParameters is logged and the indication dropped.
			MessageLog.traceError(getClass(),
                    "Attribute tag  not in property file");
		}

	}

	/**
	 * Transmission types 1 and 2 mean a SAI FRO is used, and 3 to 5 mean it is not; any other
	 * value throws ValueOutOfRangeException. The type is fetched from the subrack on every call.
	 */
	private boolean connected2SpasSaiFro(Coordinator aCoordinator)
			throws MoAccessException {
		boolean ret = false;

		int transmissionType = getSubrackTransmissionType(aCoordinator);
		switch (transmissionType) {
		case 1:
		case 2:
			ret = true;
			break;
		case 3:
		case 4:
		case 5:
			ret = false;
			break;
		default:
			throw new ValueOutOfRangeException(
					"PlugInUnit",
					"Unknown TransmissionType, transmissionType: "
							+ transmissionType);
		}

		return ret;
	}

	/**
	 * Prefers the subrack's product type reference and asks the subrack's FRO for the type only
	 * when that reference is null.
	 */
	private int getSubrackTransmissionType(Coordinator aCoordinator)
			throws MoAccessException {
		SlotMoImplInterface slot = (SlotMoImplInterface) getParent();
		SubrackMoImplInterface subrack = (SubrackMoImplInterface) slot
				.getParent();
		SubrackProdTypeBuildIF subrackBuild = (SubrackProdTypeBuildIF) subrack
				.getSubrackProdTypeRef(aCoordinator);
		if (subrackBuild != null) {
			return subrackBuild.getTransmissionType(aCoordinator);
		}
		return subrack.getTransmissionTypeFromFro(aCoordinator);
	}

	/**
	 * Applies only when the first ManagedElement MO is not IDL1_IDL2 and the subrack's
	 * transmission type is 3. If the InterPiuLink lookup returns an iterator, the slot must be the
	 * primary or secondary slot of one of those links. If the lookup returns null, any existing
	 * PlugInUnit blocks creation.
	 */
	private static void checkRestrictionsForMicroCPP(SlotMo slot, Coordinator coord) throws OperationNotAllowedException, MoAccessException {
			Object node = null;
			
			MoRepository repository = MoRepository.instance();

			MoIterator nodeItr = repository.lookupType("ManagedElement");

			if (nodeItr != null && nodeItr.hasMoreElements()) {
				node = (ManagedElementMo) nodeItr.nextMo();
				if (((ManagedElementMo)node).isIDL1_IDL2(coord) == false) {
					SubrackMo ms = (SubrackMo) slot.getParent();
					SubrackProdTypeBuildIF sp = (SubrackProdTypeBuildIF) ms.getSubrackProdTypeRef(coord);
					// 3 = ETHERNET_CABLE
					if ( sp.getTransmissionType(coord) == 3  ) {
						MoIterator iterInterPiuLinkMo = repository.lookupType( "InterPiuLink" );

						// A non-null but empty iterator leaves isSlotFound false, so creation is
						// refused in that case too.
						if (iterInterPiuLinkMo != null) {
							boolean isSlotFound = false;
							while( iterInterPiuLinkMo.hasMoreElements() ){
								InterPiuLinkMo obj = (InterPiuLinkMo) iterInterPiuLinkMo.nextMo();

								if( slot.equals(obj.getPrimaryPiuSlot(coord)) || slot.equals(obj.getSecondaryPiuSlot(coord)) )
									isSlotFound = true;
							}

							if (isSlotFound==false) {
								throw new OperationNotAllowedException(
										"The PlugInUnit can not be created. "+
										"When transmissionType is ETHERNET_CABLE and "+
										"there is an InterPiuLink MO on the node, "+
										"PlugInUnit MOs can only be created for Slot MOs "+
										"referred to from the InterPiuLink.", "PlugInUnit");

							}

						} else {
							MoIterator iterPiuMo = repository.lookupType( "PlugInUnit" );
							if (iterPiuMo != null && iterPiuMo.hasMoreElements() ) {
								throw new OperationNotAllowedException(
										"The PlugInUnit can not be created. "+
										" When transmissionType is ETHERNET_CABLE and there is no "+
										"InterPiuLink MO on the node, only one PlugInUnit MO is allowed.", "PlugInUnit");

							}
						}
					}

				}
				else
					MessageLog.info(classPlugInUnitMoImpl==null?(PlugInUnitMoImpl.classPlugInUnitMoImpl=PlugInUnitMoImpl.classForName("se.elnolia.cello.equipment.PlugInUnitMoImpl")):PlugInUnitMoImpl.classPlugInUnitMoImpl,
							"Node-type is IDL1_IDL2.");

			}
	}

	/**
	 * Returns the proxy's full attribute map for this FRO id after joining myData's transaction
	 * for reading.
	 */
	private Map getFroAttributes(String anOperation,
			Coordinator aCoordinator) throws MoAccessException {
		Object node = null;

		this.myData.handleTransaction( aCoordinator, MoData.READ_ACCESS );
		return piuProxy.getAttributes(aCoordinator,
				resourceId.getValue(aCoordinator));
	}

	/**
	 * Maps a PM extended MO type to the FRO id that serves it. The osa_pluginunit type gives the
	 * PIU FRO id. The spas_plugin_unit type gives the SAI FRO id when connected and otherwise the
	 * negated PIU FRO id: 7 gives -7, and 1 gives Integer.MIN_VALUE, so the result never equals
	 * -1, which is returned when neither type matches.
	 */
	public int getPmFroId (String pmExtendedMoType, Coordinator aCoordinator) throws MoAccessException {
		if ((osa_pluginunit.getExtendedMoType(getType())).equals(pmExtendedMoType)) {
			return getResourceId(aCoordinator);
		} else if ((spas_plugin_unit.getExtendedMoType(getType())).equals(pmExtendedMoType)) {
			if (connected2SpasSaiFro(aCoordinator)) {
				return getSaiResourceId(aCoordinator);
			} else {
				int ret = getResourceId(aCoordinator);
				if (ret == 1) {
					return Integer.MIN_VALUE;
				} else {
					return -ret;
				}
			}
		}
		return -1;
	}

	// private help method
	private int getResultCode(String text) {
		int subStrStart;
		int subStrEnd;
		subStrEnd = text.lastIndexOf("\"");
		subStrStart = text.lastIndexOf("\"", subStrEnd - 1);
		return Integer
				.parseInt(text.substring(subStrStart + 1, subStrEnd));
	}
	/**
	 * Loads a class by name for the cached Class fields. A missing class becomes a
	 * NoClassDefFoundError with the ClassNotFoundException as its cause.
	 */
	static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}

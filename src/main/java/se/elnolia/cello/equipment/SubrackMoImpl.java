package se.elnolia.cello.equipment;

import java.util.ResourceBundle;

import se.elnolia.cello.equipment.fropxy.OsaSrMgmntProxy;
import se.elnolia.cello.equipment.suaccess.SubrackMoSU_Access;
import se.elnolia.cello.equipment.suaccess.SubrackProdTypeMoSU_Access;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.ConvertWeekOfYearToDate;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoNotReservedByUserException;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoHasChildrenException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pri.LongSystemParameter;
import se.elnolia.cello.pri.PriJavaProxy;
import se.elnolia.cello.pri.PriJavaProxyFactory;
import se.elnolia.cello.pri.PriProcessNotFoundException;
import se.elnolia.cello.pri.SystemParameterNotFoundException;
import se.elnolia.cello.pri.WrongSystemParameterTypeException;
import se.elnolia.cello.productinventory.HardwareProductData;
import se.elnolia.cello.productinventory.ProductRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.util.library.Lib;

/**
 * Implementation of the Subrack MO. Most attribute values are kept in the
 * subrack resource (FRO) and read from there on request.
 */
public class SubrackMoImpl extends CelloMao implements SubrackMoInternal, SubrackMoSU_Access, SubrackMoImplInterface {
	/**
	 * Persistent store for the locally kept attributes (see initData). Every accessor first calls
	 * handleTransaction on it with the coordinator, so it must be set before any getAttribute
	 * call. That is why the private constructor creates it before isCaxSubrack, isEvoSubrack or
	 * the reservations run.
	 */
	private MoData data;

	/**
	 * Product-inventory registration for this subrack; created last in both constructors and
	 * deleted in delete so the inventory stops listing the subrack.
	 */
	private MyHwProdInvImpl myHwProdInvImplRef;
	/**
	 * Subrack number used when the product type's transmissionType is none of 1 to 5, since create
	 * then reads neither a switch module nor a subrackNumber attribute.
	 */
	private final static int SMN_NULL_VALUE = 0;
	/**
	 * Passed to checkNoOfSiblings in create as the limit on Subrack siblings under one Equipment
	 * parent.
	 */
	private final static int MAX_NO_OF_SUBRACKS = 10;
	/**
	 * Constant answer to the productType attribute; it is never read from the resource or from
	 * MoData.
	 */
	private final static String PRODUCT_TYPE_VALUE = "HW";

	protected static final long NODE_MODE_KEY = 73; // ID FOR SP(SystemParameter)
	                                                // holding node mode
	protected static final int NODE_MASTER_MODE = 0; // System parameter value
	                                                 // for NODE_MODE_KEY
	                                                 // representing master mode
	protected static final int NODE_SLAVE_MODE = 1; // System parameter value
	                                                // for NODE_MODE_KEY
	                                                // representing slave mode

	protected static final long RNC_TYPE_KEY = 64; // ID FOR SP(SystemParameter)
	                                               // holding RNC type
	protected static final int RNC_TYPE_EVOC = 2; // System parameter value for
	                                              // RNC type
	protected static final int RNC_TYPE_NA = 0; // System parameter value for
	                                            // RNC type

	// Attributes as named in the FRO

	private static String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = new String[] { "subrackNumber",
			"operationalProductData", "numberOfDenibDevices", "administrativeProductData", "subrackPosition",
			"cabinetPosition", "numberOfSlots", "boardPositions", "fanConfiguration", "transmissionType",
			"maxPowerDissipation", "powerMeasurements" };

	/**
	 * Returned as is by getSupportedVersions; callers receive this shared array itself, so writing
	 * into it changes what every later call returns.
	 */
	final static String[] SUPPORTED_VERSIONS = { "SU_1", "SU_2", "SU_3" };
	/**
	 * Revision stamped by initData and passed to assertMoDataRevision by the recovery constructor;
	 * MO_DATA_REVISION_LATEST aliases it so both places use the same value.
	 */
	private static final int MO_DATA_REVISION_70 = 7000;
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_70;

	// Tag name dictionary for translating indication parameters
	private static TagNameDictionary tnd = TagNameDictionaries.create(ResourceBundle.getBundle(osa_srmi.class.getName()));

	/**
	 * Generic proxy to the subrack resource; every create, set, get and delete request for the
	 * resource goes through it, addressed by the resource id stored in MoData.
	 */
	private FroProxy genericProxyInstance;

	/**
	 * Subscription service for resource indications; registered with the resource id in both
	 * constructors and deregistered in delete, alongside the OsaSrMgmntProxy subscription.
	 */
	private MaoFroIndicationHandler indicationHandler;

	/**
	 * MoData key holding the resource id returned by the create request; getAttributes also
	 * accepts it as a readable attribute name.
	 */
	private static final String RESOURCE_ID = "resourceId";

	/**
	 * Field names for the administrativeProductData struct. The value arrays built in
	 * checkAndGetAdministrativeProductData and getAttributes use this same order (number,
	 * revision, name, info, date), so reordering here means reordering both.
	 */
	private static String[] adminProductDataNames = new String[] { "productNumber", "productRevision", "productName",
			"productInfo", "productionDate" };

	/**
	 * Factory for child Slot MOs; createSlots and actionAddSlots pass it the 1-based slot number
	 * to create.
	 */
	private SlotMoFactory slotFactory;

	/**
	 * Builds a new subrack inside a transaction after create has validated every argument. The
	 * resource is created first because its id is what initData persists. MoData must exist before
	 * reservations, slot creation and the CAX and EVO checks, since those read subrackProdTypeRef
	 * through getAttribute. Product-type getters are called with a null coordinator while building
	 * the request.
	 */
	private SubrackMoImpl(ManagedObject parent, String srMoIdentity, String userLabel,
			SwitchModuleBuildIF switchModule, int actualSwitchModuleNumber, int subrackType,
			SubrackProdTypeBuildIF prodTypeBuildIF, String subrackPosition, String cabinetPosition,
			int numberOfDenibDevices, Coordinator coordinator, FroProxy proxy, MaoFroIndicationHandler indHandler,
			InitialMaoContext maoContext, SlotMoFactory slotFactory) throws MoAccessException {
		super(parent, "Subrack", srMoIdentity, coordinator);
		this.genericProxyInstance = proxy;
		this.indicationHandler = indHandler;
		this.slotFactory = slotFactory;
		// For subrackType 0 the repository is scanned for another Subrack of type 0, skipping this
		// instance, and a referenced switch module must have number 0. Either violation aborts the
		// construction before any resource request is sent.
		if (subrackType == 0) {
			// Only one hub subrack is allowed
			MoIterator subracks = MoRepository.instance().lookupType("Subrack");
			while (subracks.hasMoreElements()) {
				SubrackMo subrackMo = (SubrackMo) subracks.nextMo();
				if (subrackMo != this && subrackMo.getSubrackType(coordinator) == 0) {
					throw new AttrValueNotUniqueException("Only one Subrack to type Hub allowed", "Subrack");
				}
			}
			if (switchModule != null && switchModule.getSwitchModuleNumber(coordinator) != 0) {
				throw new ValueOutOfRangeException("switchModuleNumber in referred SwitchModuleMo", "Subrack");
			}
		}
		// The converter collects the create parameters under the resource's own names, for example
		// admProductNumber inside administrativeProductData rather than productNumber.
		AttrListImpl avpl = new AttrListImpl();
		SetRequestContextImpl converter = new SetRequestContextImpl(avpl, coordinator);
		// subrackNumber comes from the switch module when one is referenced (transmissionType 1 or
		// 2); otherwise it is the number create resolved, which is SMN_NULL_VALUE when neither
		// branch there applied.
		if (switchModule != null) {
			UnsignedIntParameter uintPar = new UnsignedIntParameter("subrackNumber", switchModule
					.getSwitchModuleNumber(coordinator));
			converter.addParameter(genericProxyInstance, uintPar);
		} else {
			UnsignedIntParameter uintPar = new UnsignedIntParameter("subrackNumber", actualSwitchModuleNumber);
			converter.addParameter(genericProxyInstance, uintPar);
		}

		// numberOfDenibDevices is the only create parameter taken from the caller rather than from
		// the product type or switch module; it is sent signed, so -1 is carried unchanged.
		SignedIntParameter denibDevicesPar = new SignedIntParameter("numberOfDenibDevices", numberOfDenibDevices);
		converter.addParameter(genericProxyInstance, denibDevicesPar);
		// Administrative product data is always taken from the product type, never from the
		// caller's list; create either discards the caller's struct or uses it only to find the
		// product type.
		StructParameter admProdDataStruct = new StructParameter("administrativeProductData");
		StringParameter admProdNumberParameter = new StringParameter("admProductNumber", prodTypeBuildIF
				.getProductNumber(null));
		admProdDataStruct.add(admProdNumberParameter);
		StringParameter admProductRevisionParameter = new StringParameter("admProductRevision", prodTypeBuildIF
				.getProductRevision(null));
		admProdDataStruct.add(admProductRevisionParameter);
		StringParameter admProductNameParameter = new StringParameter("admProductName", prodTypeBuildIF
				.getProductName(null));
		admProdDataStruct.add(admProductNameParameter);
		StringParameter admProductDateParameter = new StringParameter("admProductionDate", prodTypeBuildIF
				.getProductDate(null));
		admProdDataStruct.add(admProductDateParameter);
		StringParameter admProductInfoParameter = new StringParameter("admProductInfo", prodTypeBuildIF
				.getProductInfo(null));
		admProdDataStruct.add(admProductInfoParameter);
		converter.addParameter(genericProxyInstance, admProdDataStruct);

		// Board positions, slot count, power dissipation, transmission type and fan configuration
		// are likewise copied from the product type, so the resource starts as a copy of it;
		// setSrFroAttributes later resends the same set.
		StructParameter boardPositionsStruct = new StructParameter("boardPositions");

		UnsignedIntParameter CMXBAPar = new UnsignedIntParameter("cmxbPositionA", prodTypeBuildIF
				.getCmxbPositionA(null));
		boardPositionsStruct.add(CMXBAPar);
		UnsignedIntParameter CMXBBPar = new UnsignedIntParameter("cmxbPositionB", prodTypeBuildIF
				.getCmxbPositionB(null));
		boardPositionsStruct.add(CMXBBPar);
		UnsignedIntParameter SCUAPar = new UnsignedIntParameter("scuPositionA", prodTypeBuildIF.getScuPositionA(null));
		boardPositionsStruct.add(SCUAPar);
		UnsignedIntParameter SCUBPar = new UnsignedIntParameter("scuPositionB", prodTypeBuildIF.getScuPositionB(null));
		boardPositionsStruct.add(SCUBPar);
		UnsignedIntParameter TUAPar = new UnsignedIntParameter("tuPositionA", prodTypeBuildIF.getTubPositionA(null));
		boardPositionsStruct.add(TUAPar);
		UnsignedIntParameter TUBPar = new UnsignedIntParameter("tuPositionB", prodTypeBuildIF.getTubPositionB(null));
		boardPositionsStruct.add(TUBPar);

		converter.addParameter(genericProxyInstance, boardPositionsStruct);
		// The same defined slot count is read again after the create request for persistence and
		// slot creation.
		UnsignedIntParameter numberOfSlotsPar = new UnsignedIntParameter("numberOfSlots", prodTypeBuildIF
				.getDefNumberOfSlots(null));

		converter.addParameter(genericProxyInstance, numberOfSlotsPar);
		UnsignedIntParameter maxPowerDissipationPar = new UnsignedIntParameter("maxPowerDissipation", prodTypeBuildIF
				.getMaxPowerDissipation(null));
		converter.addParameter(genericProxyInstance, maxPowerDissipationPar);
		UnsignedIntParameter transmissionTypePar = new UnsignedIntParameter("transmissionType", prodTypeBuildIF
				.getTransmissionType(null));
		converter.addParameter(genericProxyInstance, transmissionTypePar);
		UnsignedIntParameter fanConfParameter = new UnsignedIntParameter("fanConfiguration", prodTypeBuildIF
				.getFanConfiguration(null));
		converter.addParameter(genericProxyInstance, fanConfParameter);

		// Sending the parameters to create the subrack resource
		int srFroId = converter.sendCreateRequest(genericProxyInstance).getFroId();
		// Both subscriptions use the id returned by the create request, the same value initData
		// persists under RESOURCE_ID and that every later request and delete use to address the
		// resource.
		this.indicationHandler.registerForNotifications(coordinator, this, srFroId);
		OsaSrMgmntProxy.instance().registerForNotifications(coordinator, this, srFroId);

		// Created only once the resource exists; initData then registers the persistent attributes
		// and joins the transaction with write access.
		data = maoContext.createMoData(getLocalDistinguishedName(), getType(), true, coordinator);
		// The initial slot count equals the product type's defined number of slots; it is both
		// persisted and used to create slots 1 up to that number.
		int numberOfSlots = prodTypeBuildIF.getDefNumberOfSlots(null);
		initData(switchModule, srFroId, userLabel, subrackType, subrackPosition, cabinetPosition, numberOfSlots,
				prodTypeBuildIF, coordinator);
		((Reservable) prodTypeBuildIF).reserve(this, coordinator);

		// The switch module is reserved only when referenced, matching delete, which releases it
		// only when non-null.
		if (switchModule != null) {
			switchModule.reserve(this, coordinator);
		}

		// Slot numbers start at 1; for a product type defining 16 slots, slots 1 to 16 are created
		// here.
		createSlots(numberOfSlots, coordinator);
		// Create CaxFanUnit included in SCB-F(MO)if the Subrack is Cax
		if (isCaxSubrack(coordinator)) {
			// The CAX and EVO tests are independent, so both blocks run when both tests pass; CAX
			// subracks get their fan units from the CaxFanUnit factory.
			CaxFanUnitMoExtendFactory caxFanUnitMoFactory = (CaxFanUnitMoExtendFactory) MoFactoryMgr.instance().lookup(
					"CaxFanUnit");
			caxFanUnitMoFactory.createCaxFanUnits(this, coordinator);
		}
		// EVO subracks get PfmUnit children, with the resolved subrack number passed on to that
		// factory.
		if (isEvoSubrack(coordinator)) {
			PfmUnitMoFactory pfmUnitMOFactory = (PfmUnitMoFactory) MoFactoryMgr.instance().lookup("PfmUnit");
			pfmUnitMOFactory.createPfmUnits(this, actualSwitchModuleNumber, coordinator);
		}
		// Only non-CAX subracks are compared with the other subracks for EVO consistency;
		// checkSubrackConfiguration also skips any CAX subrack it meets.
		if (!isCaxSubrack(coordinator)) {
			checkSubrackConfiguration(coordinator);
		}
		// Registration with the product inventory comes last and triggers the Equipment's
		// last-HW-change action with this coordinator.
		myHwProdInvImplRef = new MyHwProdInvImpl(this, coordinator);
	}

	/**
	 * Restores a subrack from stored MoData without sending anything to the resource. The recovery
	 * helper is given the expected revision and each attribute name that initData registers before
	 * any of them is read. The stored resource id is then used only to re-subscribe, with a null
	 * coordinator.
	 */
	public SubrackMoImpl(MoData data, FroProxy proxy, MaoFroIndicationHandler indHandler,
			InitialMaoContext maoContext, SlotMoFactory slotFactory) throws MoNameAlreadyTakenException {
		super(data.getLocalDistinguishedName(), maoContext);
		this.data = data;
		this.genericProxyInstance = proxy;
		this.indicationHandler = indHandler;
		this.slotFactory = slotFactory;
		MoDataRecoveryHelper recovery = new MoDataRecoveryHelper(this.data, this);
		recovery.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		recovery.assertAttribute("switchModule");
		recovery.assertAttribute(RESOURCE_ID);
		recovery.assertAttribute("userLabel");
		recovery.assertAttribute("subrackType");
		recovery.assertAttribute("subrackPosition");
		recovery.assertAttribute("cabinetPosition");
		recovery.assertAttribute("numberOfSlots");
		recovery.assertAttribute("reservedBy");
		recovery.assertAttribute("subrackProdTypeRef");

		// The stored resource id links this object back to the resource created before restart, so
		// later get and set requests reach the same resource.
		int resourceId = ((IntegerAttribute) this.data.getAttribute(RESOURCE_ID)).getValue(null);
		this.indicationHandler.registerForNotifications(null, this, resourceId);
		OsaSrMgmntProxy.instance().registerForNotifications(null, this, resourceId);
		// This adapter constructor registers with the product inventory without a coordinator and
		// without triggering the Equipment change action.
		myHwProdInvImplRef = new MyHwProdInvImpl(this);
	}

	/**
	 * Creates new SubrackMo object
	 * 
	 * @param list
	 *            it contain attributes and values to be set at creation
	 * @param subrackId
	 *            local distinguished name
	 * @param parent
	 *            ManagedObject
	 * @param coordinator
	 *            Coordinator
	 * @param proxy
	 *            the proxy instance
	 * @param indHandler
	 *            the handler for indication subscriptions
	 * @param mOCntxt
	 *            the reference to use to get the moData handling
	 * @param slotFactory
	 *            the slot factory
	 * @return the newly create object
	 * @throws MoAccessException
	 *             the mao access exception
	 */

	static SubrackMoImpl create(AttrList list, String subrackId, ManagedObject parent, Coordinator coordinator,
			FroProxy proxy, MaoFroIndicationHandler indHandler, InitialMaoContext mOCntxt, SlotMoFactory slotFactory)
			throws MoAccessException {
		// Validation runs before anything is created: transaction, identity, parent type and
		// sibling count first. Then each attribute is read and, where handled, removed from the
		// list, so that checkOtherAttributes at the end sees only entries not consumed here.
		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkIdentity("Subrack", subrackId);
		MoAttributeValidator.checkParent(parent, "Equipment");
		MoAttributeValidator.checkNoOfSiblings(parent, "Subrack", MAX_NO_OF_SUBRACKS);

		// userLabel is optional, defaults to an empty string and is checked against the label
		// length limits.
		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", list, false, "", "Subrack",
				USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		// subrackType is mandatory and must lie in 0..1; the value 0 triggers the single-type-0
		// check in the constructor.
		int subrackType = MoAttributeValidator.checkAndGetIntegerAttribute("subrackType", list, true, 0, 0, 1, "Subrack");
		// Optional with NUMBER_OF_DENIB_DEVICES_DEFAULT; its fit with the fan configuration is
		// checked later by checkDenibDeviceConfiguration.
		int numberOfDenibDevices = MoAttributeValidator.checkAndGetIntegerAttribute("numberOfDenibDevices", list, false,
				NUMBER_OF_DENIB_DEVICES_DEFAULT, NUMBER_OF_DENIB_DEVICES_MIN, NUMBER_OF_DENIB_DEVICES_MAX, "Subrack");
		SubrackProdTypeBuildIF prodTypeBuildIF = null;
		// When subrackProdTypeRef is given, any administrativeProductData entry is removed unused,
		// because the constructor takes that data from the product type.
		if (list.contains(new String[] { "subrackProdTypeRef" })) {
			prodTypeBuildIF = checkAndGetSubrackProdTypeRef(list);
			int indexOfAdmProdData = list.indexOf("administrativeProductData");
			if (indexOfAdmProdData != -1) {
				// Ignore value (if set)
				list.removeElementAt(indexOfAdmProdData);
			}
		} else {
			// Without a subrackProdTypeRef, the SubrackProdType MO is looked up
			// by matching administrativeProductData.
			if (list.contains(new String[] { "administrativeProductData" })) {
				// The caller's struct is validated and used to find the first SubrackProdType MO
				// whose name, number and revision match; if neither attribute is given, create
				// fails as missing subrackProdTypeRef.
				Struct admProdData = checkAndGetAdministrativeProductData(list);
				prodTypeBuildIF = findSubrackProdTypeWithProdData(admProdData);

				if (prodTypeBuildIF == null) {
					throw new OperationNotAllowedException(
							"Could not find a SubrackProdType MO with matching adminProductData.", "Subrack");
				}
			} else {
				throw new AttrMissingAtCreateException("subrackProdTypeRef", "Subrack");
			}
		}

		// Transmission type and fan configuration of the chosen product type decide below how
		// subrackNumber and switchModule are treated.
		int transmissionType = prodTypeBuildIF.getTransmissionType(coordinator);
		int fanConfiguration = prodTypeBuildIF.getFanConfiguration(coordinator);

		// checking switchModule attribute
		int actualSwitchModuleNumber = SMN_NULL_VALUE;
		SwitchModuleBuildIF switchModuleBuildIF = null;
		// Types 1 and 2 make switchModule mandatory and discard any caller subrackNumber. Types 3,
		// 4 and 5 read subrackNumber with its default and range and allow switchModule only as
		// null. Any other type leaves the number at SMN_NULL_VALUE and the switch module null.
		if ((transmissionType == 1) || (transmissionType == 2)) {
			switchModuleBuildIF = (SwitchModuleBuildIF) MoAttributeValidator.checkAndGetReferenceAttribute(
					"switchModule", list, true, SwitchModuleBuildIF.class, "Subrack");
			// When transmission type is electrical cable or optical fibre,
			// subrackNumber is not settable; it is taken from the switch module.
			int indexOfSubrackNumber = list.indexOf("subrackNumber");
			if (indexOfSubrackNumber != -1) {
				list.removeElementAt(indexOfSubrackNumber);
			}
			// For types 1 and 2 the subrack number is read from the switch module within this
			// transaction.
			actualSwitchModuleNumber = switchModuleBuildIF.getSwitchModuleNumber(coordinator);
		} else if ((transmissionType == 3) || (transmissionType == 4) || (transmissionType == 5)) {
			actualSwitchModuleNumber = MoAttributeValidator.checkAndGetIntegerAttribute("subrackNumber", list, false,
					SUBRACK_NUMBER_DEFAULT, SUBRACK_NUMBER_MIN, SUBRACK_NUMBER_MAX, "Subrack");
			// In CAX, subrackNumber must be one of 0x0F, 0x1F, ..., 0xFF.
			if (fanConfiguration == SubrackProdTypeMo.CAX_TWO) {
				// Worked values: 15, 31, 47 and 255 pass, since (n - 15) % 16 is 0. 40 fails
				// because 25 % 16 is 9, and 0 or 271 fail the range test first.
				if (actualSwitchModuleNumber < 15 || actualSwitchModuleNumber > 255
						|| (actualSwitchModuleNumber - 15) % 16 != 0) {
					throw new IllegalAttributeValueException(
							"In CAX the allowed values for subrackNumber attribute of Subrack are 0F to FF",
							"subrackNumber", "Subrack");
				}
			}
			int indexOfSwitchModule = list.indexOf("switchModule");
			if (indexOfSwitchModule != -1) {
				// For Ethernet transmission types, switchModule is not
				// settable.
				if (list.getValue(indexOfSwitchModule) != null) {
					throw new OperationNotAllowedException(
							"SwitchModule must be null when transmissionType is ETHERNET_CABLE or ETHERNET_1G_10G or ETHERNET_1G_10G_40G ",
							"Subrack");
				}
				// A null switchModule entry is dropped so checkOtherAttributes does not see it.
				list.removeElementAt(indexOfSwitchModule);
			}
		}
		// checking subrackPosition attribute

		String subrackPosition = checkAndGetSubrackPosition(list);
		// checking cabinetPosition attribute
		String cabinetPosition = checkAndGetCabinetPosition(list);

		// numberOfSlots is taken from the product type in the constructor, so any caller value is
		// removed here rather than rejected.
		int indexOfNoOfSlots = list.indexOf("numberOfSlots");
		if (indexOfNoOfSlots != -1) {
			// Ignore value (if set)
			list.removeElementAt(indexOfNoOfSlots);
		}
		// Check dependency between FanConfiguration and NumberOfDenibDevices
		checkDenibDeviceConfiguration(numberOfDenibDevices, prodTypeBuildIF.getFanConfiguration(coordinator));
		// Runs last, after every handled entry has been removed, so the list now holds only
		// entries this method did not consume.
		MoAttributeValidator.checkOtherAttributes(list, "Subrack");

		return new SubrackMoImpl(parent, subrackId, userLabel, switchModuleBuildIF, actualSwitchModuleNumber,
				subrackType, prodTypeBuildIF, subrackPosition, cabinetPosition, numberOfDenibDevices, coordinator,
				proxy, indHandler, mOCntxt, slotFactory);
	}

	/**
	 * Deletion refuses while any MO reserves this subrack. It removes PfmUnit and CaxFanUnit
	 * children, then slots, deletes the resource and drops both subscriptions. It then releases
	 * the switch module and product type, deregisters from the inventory, and finally deletes
	 * MoData and the in-memory object.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException, MoHasChildrenException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// The reservation check comes before any child or the resource is touched, so a refused
		// delete changes nothing.
		ManagedObject[] reservedByArray = getReservedBy(coordinator);
		if (reservedByArray.length != 0) {
			throw new MoReservedNotDeletableException("Subrack");
		}
		// check and delete children
		deleteSubrackChildren(coordinator);

		// delete subrack resource
		genericProxyInstance.delete(coordinator, getFroId(coordinator), null);

		// getFroId still works here because only the resource, not MoData, has been deleted so
		// far; MoData is deleted only after the last call that needs the id.
		indicationHandler.deregisterForNotifications(coordinator, getFroId(coordinator));
		OsaSrMgmntProxy.instance().deregisterForNotifications(coordinator, getFroId(coordinator));

		// These releases mirror the reservations taken in the private constructor; the switch
		// module release is conditional because subracks of types 3 to 5 have none.
		SwitchModuleBuildIF switchModuleBuildIF = (SwitchModuleBuildIF) getSwitchModule(coordinator);
		if (switchModuleBuildIF != null) {
			switchModuleBuildIF.release(this, coordinator);
		}
		((Reservable) (SubrackProdTypeBuildIF) getSubrackProdTypeRef(coordinator)).release(this, coordinator);
		// Deregistration also triggers the Equipment change action with this coordinator.
		myHwProdInvImplRef.delete(coordinator);
		// Delete myself in the persitent storage
		data.delete(coordinator);
		// And then delete myself in memory
		super.delete(coordinator);
	}

	public String getType() {
		return "Subrack";
	}

	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("userLabel", coordinator);
	}

	public void setUserLabel(String aUserLabel, Coordinator coordinator) throws MoAccessException {
		setAttribute("userLabel", aUserLabel, coordinator);
	}

	public ManagedObject getSwitchModule(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute("switchModule", coordinator);
	}

	/**
	 * Returns the referenced switch module's number, or, when none is referenced, the
	 * subrackNumber read from the resource; getAttributes answers switchModuleNumber the same way.
	 */
	public int getSwitchModuleNumber(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		if (getSwitchModule(coordinator) == null) {
			return getSubrackNumber(coordinator);
		}
		return ((SwitchModuleBuildIF) getSwitchModule(coordinator)).getSwitchModuleNumber(coordinator);
	}

	/**
	 * Unboxes the Integer from getAttributes; like every getter here, each call goes through
	 * getAttributes and so also reads the full attribute set from the resource.
	 */
	public int getSubrackType(Coordinator coordinator) throws MoAccessException {
		return (Integer) getAttribute("subrackType", coordinator);
	}

	public String[] getSupportedVersions() {
		return SUPPORTED_VERSIONS;
	}

	public String getProductType(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("productType", coordinator);
	}

	public ManagedObject getSubrackProdTypeRef(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute("subrackProdTypeRef", coordinator);
	}

	/**
	 * The Struct is built in getAttributes by OperationalProdData from the resource's
	 * operationalProductData parameter.
	 */
	public Struct getOperationalProductData(Coordinator coordinator) throws MoAccessException {
		return (Struct) getAttribute("operationalProductData", coordinator);
	}

	public int getSubrackNumber(Coordinator coordinator) throws MoAccessException {
		return (Integer) getAttribute("subrackNumber", coordinator);
	}

	public String getOperationalProductNumber(Coordinator coordinator) throws MoAccessException {
		Struct operationalProductDataStruct = getOperationalProductData(coordinator);
		return (String) operationalProductDataStruct.getValue("productNumber");
	}

	public String getOperationalProductRevision(Coordinator coordinator) throws MoAccessException {
		Struct operationalProductDataStruct = getOperationalProductData(coordinator);
		return (String) operationalProductDataStruct.getValue("productRevision");
	}

	/**
	 * Prefers the referenced product type's data and falls back to the copy stored in the resource
	 * only when no product type is referenced; see getAttributes.
	 */
	public Struct getAdministrativeProductData(Coordinator coordinator) throws MoAccessException {
		return (Struct) getAttribute("administrativeProductData", coordinator);

	}

	public String getAdministrativeProductNumber(Coordinator coordinator) throws MoAccessException {
		Struct administrativeProductDataStruct = getAdministrativeProductData(coordinator);
		return (String) administrativeProductDataStruct.getValue("productNumber");

	}

	public String getAdministrativeProductRevision(Coordinator coordinator) throws MoAccessException {
		Struct administrativeProductDataStruct = getAdministrativeProductData(coordinator);
		return (String) administrativeProductDataStruct.getValue("productRevision");

	}

	public int getNumberOfSlots(Coordinator coordinator) throws MoAccessException {
		return (Integer) getAttribute("numberOfSlots", coordinator);
	}

	public String getSubrackPosition(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("subrackPosition", coordinator);

	}

	/**
	 * Position setters route through setAttributes, which stores the value only in MoData and
	 * queues no AVC notification.
	 */
	public void setSubrackPosition(String subrackPosition, Coordinator coordinator) throws MoAccessException {
		setAttribute("subrackPosition", subrackPosition, coordinator);
	}

	public String getCabinetPosition(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("cabinetPosition", coordinator);

	}

	public void setCabinetPosition(String cabinetPosition, Coordinator coordinator) throws MoAccessException {
		setAttribute("cabinetPosition", cabinetPosition, coordinator);
	}

	public void setAdministrativeProductData(Struct administrativeProductDataStruct, Coordinator coordinator)
			throws MoAccessException {

	}

	/**
	 * Switches the product type reference during software upgrade. The old product type, if any,
	 * is released before the reference is overwritten, and a non-null new one is reserved, so
	 * reservations follow the reference. The resource is not updated here;
	 * updateSubrackProdTypeInfoSU does that separately.
	 */
	public void setSubrackProdTypeForSwUpgrade(SubrackProdTypeMoSU_Access newSubrackProdTypeMo,
			Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		ReferenceAttribute refAttr = (ReferenceAttribute) data.getAttribute("subrackProdTypeRef");
		SubrackProdTypeMoSU_Access currentSubrackProdTypeMo = (SubrackProdTypeMoSU_Access) refAttr
				.getValue(coordinator);
		if (currentSubrackProdTypeMo != null) {
			currentSubrackProdTypeMo.release(this, coordinator);
		}
		refAttr.setValue(newSubrackProdTypeMo);
		if (newSubrackProdTypeMo != null) {
			newSubrackProdTypeMo.reserve(this, coordinator);
		}

	}

	/**
	 * ReservableImpl turns the persisted reservedBy sequence into a ManagedObject array.
	 */
	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject[]) getAttribute("reservedBy", coordinator);
	}

	/**
	 * Same stored value as getFroId, boxed; neither method reads the resource.
	 */
	public Integer getResourceId(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return new Integer(((IntegerAttribute) data.getAttribute(RESOURCE_ID)).getValue(coordinator));
	}

	public int getFroId(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute(RESOURCE_ID)).getValue(coordinator);
	}

	/**
	 * numberOfDenibDevices is held only in the resource, so this read and the matching setter both
	 * go to it.
	 */
	public int getNumberOfDenibDevices(Coordinator coordinator) throws MoAccessException {
		return (Integer) getAttribute("numberOfDenibDevices", coordinator);
	}

	public void setNumberOfDenibDevices(int numberOfDenibDevices, Coordinator coordinator) throws MoAccessException {
		setAttribute("numberOfDenibDevices", new Integer(numberOfDenibDevices), coordinator);
	}

	public String getSubrackId(Coordinator coordinator) throws MoAccessException {
		return super.getNamingAttributeValue();
	}

	/**
	 * Adds mo to the persisted reservedBy sequence; delete is refused while that sequence is
	 * non-empty.
	 */
	public void reserve(ManagedObject mo, Coordinator coordinator) throws MoAccessException {
		ReservableImpl.reserve(mo, coordinator, data, "reservedBy");
	}

	public void release(ManagedObject mo, Coordinator coordinator) throws MoAccessException, MoNotReservedByUserException {
		ReservableImpl.release(mo, coordinator, data, "reservedBy");
	}

	/**
	 * Removes the highest-numbered slots. With 12 slots and 3 to remove, a slot is deleted when
	 * its number plus 3 exceeds 12, so slots 10, 11 and 12 go and slot 9 stays. The resource and
	 * MoData then both get 9.
	 */
	public void actionRemoveSlots(int numberOfSlotsToRemove, Coordinator coordinator) throws MoAccessException {
		MoAttributeValidator.checkTransaction(coordinator);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// Check the numberOfSlotsToRemove
		if (numberOfSlotsToRemove < 1) {
			throw new ValueOutOfRangeException("numberOfSlots must be equal or greater then 1", "Subrack");
		}

		// Get the current number of slots of this subrack
		int numberOfSlots = getNumberOfSlots(coordinator);
		// The request may equal the current count, which removes every slot and leaves 0.
		if (numberOfSlots < numberOfSlotsToRemove) {
			throw new ValueOutOfRangeException("numberOfSlots", "Subrack");
		}
		// Each child is tested against SlotMo but cast to SlotMoImpl; children of other types are
		// left alone.
		MoIterator iterator = getChildren();
		while (iterator.hasMoreElements()) {
			Object mo = iterator.nextElement();
			if (mo instanceof SlotMo) {
				if (((SlotMoImpl) mo).getSlotNumber(coordinator) + numberOfSlotsToRemove > numberOfSlots) {
					((SlotMoImpl) mo).deleteTheSlot(coordinator);
				}
			}
		}
		ReferenceAttribute subrackProdTypeRefAtt = (ReferenceAttribute) data
				.getAttribute("subrackProdTypeRef");
		// The new count is sent to the resource with the full product-type data.
		// setSrFroAttributes also writes it to MoData, and the following lines write the same
		// value again.
		int newNumberOfSlots = getNumberOfSlots(coordinator) - numberOfSlotsToRemove;
		setSrFroAttributes((SubrackProdTypeBuildIF) subrackProdTypeRefAtt.getValue(coordinator), new Integer(
				newNumberOfSlots), getNumberOfDenibDevices(coordinator), coordinator);
		IntegerAttribute integerAtt = (IntegerAttribute) data.getAttribute("numberOfSlots");
		integerAtt.setValue(newNumberOfSlots);
	}

	/**
	 * Appends slots after the current highest number, up to the product type's defined count. With
	 * 28 defined and 20 present, at most 8 may be added. Adding 3 creates slots 21, 22 and 23 and
	 * sets the count to 23 in the resource and MoData.
	 */
	public void actionAddSlots(int numberOfSlotsToAdd, Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70,
				"actionaddSlots( long numberOfSlotsToAdd, Coordinator context )", "numberOfSlotsToAdd: "
						+ numberOfSlotsToAdd + "\n\tcontext: " + coordinator);
		MoAttributeValidator.checkTransaction(coordinator);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// Check the numberOfSlotsToAdd
		if (numberOfSlotsToAdd < 1) {
			// Zero and negative counts are rejected before any slot is created.
			throw new ValueOutOfRangeException("numberOfSlots must be equal or greater than 1", "Subrack");
		}

		// Get the referenced SubrackProdType
		ReferenceAttribute subrackProdTypeRefAtt = (ReferenceAttribute) data
				.getAttribute("subrackProdTypeRef");
		SubrackProdTypeBuildIF subrackProdTypeBuildIF = (SubrackProdTypeBuildIF) subrackProdTypeRefAtt
				.getValue(coordinator);
		// SubrackMoImpl.this is this same object; the value is the persisted numberOfSlots
		// attribute.
		int numberOfSlots = SubrackMoImpl.this.getNumberOfSlots(coordinator);
		// When the count already equals the defined number no addition is possible, so any request
		// fails with a bound of 0 in its message.
		if (numberOfSlotsToAdd > (subrackProdTypeBuildIF.getDefNumberOfSlots(null) - numberOfSlots)) {
			throw new ValueOutOfRangeException("numberOfSlots must be equal or less then "
					+ (subrackProdTypeBuildIF.getDefNumberOfSlots(null) - numberOfSlots)
					+ " as maximum number of defined slots are " + subrackProdTypeBuildIF.getDefNumberOfSlots(null),
					"Subrack");
		}
		// New slot numbers continue from the current count, so existing slots are taken to be
		// numbered 1 up to that count.
		for (int scNo = 1; scNo <= numberOfSlotsToAdd; scNo++) {
			slotFactory.createMo(this, scNo + numberOfSlots, coordinator);
		}
		int newNumberOfSlots = numberOfSlots + numberOfSlotsToAdd;
		setSrFroAttributes((SubrackProdTypeBuildIF) subrackProdTypeRefAtt.getValue(coordinator), new Integer(
				newNumberOfSlots), getNumberOfDenibDevices(coordinator), coordinator);
		IntegerAttribute integerAtt = (IntegerAttribute) data.getAttribute("numberOfSlots");
		integerAtt.setValue(newNumberOfSlots);
	}

	/**
	 * During upgrade, pushes the referenced product type's current data to the resource. Passing
	 * null as the slot count sends the defined slot count to the resource while leaving the
	 * persisted numberOfSlots unchanged. Without a product type nothing is sent, and the warning's
	 * number and revision come from the resource.
	 */
	public void updateSubrackProdTypeInfoSU(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70,
				"updateSubrackProdTypeInfoSU (Coordinator context))", "context: " + coordinator);
		ReferenceAttribute subrackProdTypeRefAtt = (ReferenceAttribute) data
				.getAttribute("subrackProdTypeRef");
		SubrackProdTypeBuildIF subrackProdTypeBuildIF = (SubrackProdTypeBuildIF) subrackProdTypeRefAtt
				.getValue(coordinator);
		if (subrackProdTypeBuildIF != null) {
			setSrFroAttributes(subrackProdTypeBuildIF, null, getNumberOfDenibDevices(coordinator), coordinator);
		} else {
			UpgradeTrace.warning(this.getClass(), "updateSubrackProdTypeInfoSU (Coordinator context)",
					"No SubrackProdType is connected to Subrack. Ignoring setting of SubrackProdType information. " + "\n"
					+ "\tSubrack MO: " + getLocalDistinguishedName() + "\n"
					+ "\tSubrack admProductNumber: " + getAdmProductNumberFromFro(coordinator) + "\n"
					+ "\tSubrack admProductRevision: " + getAdmProductRevisionFromFro(coordinator));
		}
	}

	/**
	 * Despite the FromFro names, these five read getAdministrativeProductData, which returns the
	 * product type's values whenever a product type is referenced and the resource's only
	 * otherwise.
	 */
	public String getAdmProductNumberFromFro(Coordinator coordinator) throws MoAccessException {
		return (String) getAdministrativeProductData(coordinator).getValue("productNumber");
	}

	public String getAdmProductRevisionFromFro(Coordinator coordinator) throws MoAccessException {
		return (String) getAdministrativeProductData(coordinator).getValue("productRevision");
	}

	public String getAdmProductNameFromFro(Coordinator coordinator) throws MoAccessException {
		return (String) getAdministrativeProductData(coordinator).getValue("productName");
	}

	public String getAdmProductDateFromFro(Coordinator coordinator) throws MoAccessException {
		return (String) getAdministrativeProductData(coordinator).getValue("productionDate");
	}

	public String getAdmProductInfoFromFro(Coordinator coordinator) throws MoAccessException {
		return (String) getAdministrativeProductData(coordinator).getValue("productInfo");
	}

	/**
	 * Reads one parameter straight from the resource via getAttributesFromFro; the unsigned
	 * parameter value is narrowed to int by the cast.
	 */
	public int getNumberOfSlotsFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) getAttributesFromFro(coordinator, "numberOfSlots")).getValue();
	}

	/**
	 * Delegates to getMaxPowerDissipation, which also reads the resource through getAttributes.
	 */
	public int getMaxPowerDissipationFromFro(Coordinator coordinator) throws MoAccessException {
		return getMaxPowerDissipation(coordinator);
	}

	public int getMaxPowerDissipation(Coordinator coordinator) throws MoAccessException {
		return (Integer) getAttribute("maxPowerDissipation", coordinator);
	}

	public Struct getPowerMeasurements(Coordinator coordinator) throws MoAccessException {
		return (Struct) getAttribute("powerMeasurements", coordinator);
	}

	/**
	 * Reads the resource's own stored value, which can differ from the product type's after a
	 * reference switch until updateSubrackProdTypeInfoSU resends it.
	 */
	public int getTransmissionTypeFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) getAttributesFromFro(coordinator, "transmissionType")).getValue();
	}

	public int getFanConfigurationFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) getAttributesFromFro(coordinator, "fanConfiguration")).getValue();
	}

	/**
	 * The six board-position readers fetch the boardPositions struct from the resource and pick
	 * one member by the resource's member name.
	 */
	public int getCmxbPositionAFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) ((StructParameter) getAttributesFromFro(coordinator, "boardPositions"))
				.get("cmxbPositionA")).getValue();
	}

	public int getCmxbPositionBFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) ((StructParameter) getAttributesFromFro(coordinator, "boardPositions"))
				.get("cmxbPositionB")).getValue();
	}

	public int getScuPositionAFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) ((StructParameter) getAttributesFromFro(coordinator, "boardPositions"))
				.get("scuPositionA")).getValue();
	}

	public int getScuPositionBFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) ((StructParameter) getAttributesFromFro(coordinator, "boardPositions"))
				.get("scuPositionB")).getValue();
	}

	public int getTuPositionAFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) ((StructParameter) getAttributesFromFro(coordinator, "boardPositions"))
				.get("tuPositionA")).getValue();
	}

	public int getTuPositionBFromFro(Coordinator coordinator) throws MoAccessException {
		return (int) ((UnsignedIntParameter) ((StructParameter) getAttributesFromFro(coordinator, "boardPositions"))
				.get("tuPositionB")).getValue();
	}

	/**
	 * Resends the whole product-type parameter set to the existing resource, plus the denib device
	 * count. A null actualNumberOfSlots sends the defined count and leaves MoData as is; a
	 * non-null value is sent and also persisted. The product type must be non-null, because the
	 * trace arguments already call its getters.
	 */
	private void setSrFroAttributes(SubrackProdTypeBuildIF subrackProdTypeBuildIF, Integer actualNumberOfSlots,
			int numberOfDenibDevices, Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70,
				"setSrFroAttributes(SubrackProdTypeBuildIF aSubrackProdTypeBuildIF, Integer anActualNumberOfSlots, int aNumberOfDenibDevices Coordinator context",
				"context: " + Lib.toString(coordinator) + "\n" + "\tanActualNumberOfSlots: " + actualNumberOfSlots + "\n"
						+ "\tSubrackProdTypeBuildIF Info: " + "\n"
						+ "\tcmxbPositionA: " + subrackProdTypeBuildIF.getCmxbPositionA(coordinator) + "\n"
						+ "\tcmxbPositionB: " + subrackProdTypeBuildIF.getCmxbPositionB(coordinator) + "\n"
						+ "\tscuPositionA: " + subrackProdTypeBuildIF.getScuPositionA(coordinator) + "\n"
						+ "\tscuPositionB: " + subrackProdTypeBuildIF.getScuPositionB(coordinator) + "\n"
						+ "\ttuPositionA: " + subrackProdTypeBuildIF.getTubPositionA(coordinator) + "\n"
						+ "\ttuPositionB: " + subrackProdTypeBuildIF.getTubPositionB(coordinator) + "\n"
						+ "\tDefNumberOfSlots: " + subrackProdTypeBuildIF.getDefNumberOfSlots(coordinator) + "\n"
						+ "\tFanConfiguration: " + subrackProdTypeBuildIF.getFanConfiguration(coordinator) + "\n"
						+ "\tMaxPowerDissipation: " + subrackProdTypeBuildIF.getMaxPowerDissipation(coordinator) + "\n"
						+ "\tProductDate(: " + subrackProdTypeBuildIF.getProductDate(coordinator) + "\n"
						+ "\tProductInfo: " + subrackProdTypeBuildIF.getProductInfo(coordinator) + "\n"
						+ "\tProductName: " + subrackProdTypeBuildIF.getProductName(coordinator) + "\n"
						+ "\tProductNumber: " + subrackProdTypeBuildIF.getProductNumber(coordinator) + "\n"
						+ "\tProductRevision: " + subrackProdTypeBuildIF.getProductRevision(coordinator) + "\n"
						+ "\tTransmissionType: " + subrackProdTypeBuildIF.getTransmissionType(coordinator) + "\n"
						+ "\tNumberOfDenibDevices: " + numberOfDenibDevices);
		// The write transaction is joined after the trace and before any parameter is built.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// No attribute names or values are given to this converter, so it carries only resource
		// parameters and queues no AVC notifications.
		SetRequestContextImpl converter = new SetRequestContextImpl(null, null, coordinator);
		SignedIntParameter numberOfDenibDevicesPar = new SignedIntParameter("numberOfDenibDevices",
				numberOfDenibDevices);
		converter.addParameter(genericProxyInstance, numberOfDenibDevicesPar);
		StructParameter admProdDataStruct = new StructParameter("administrativeProductData");
		StringParameter admProdNumberParameter = new StringParameter("admProductNumber", subrackProdTypeBuildIF
				.getProductNumber(null));
		admProdDataStruct.add(admProdNumberParameter);
		StringParameter admProductRevisionParameter = new StringParameter("admProductRevision",
				subrackProdTypeBuildIF.getProductRevision(null));
		admProdDataStruct.add(admProductRevisionParameter);
		StringParameter admProductNameParameter = new StringParameter("admProductName", subrackProdTypeBuildIF
				.getProductName(null));
		admProdDataStruct.add(admProductNameParameter);
		StringParameter admProductDateParameter = new StringParameter("admProductionDate", subrackProdTypeBuildIF
				.getProductDate(null));
		admProdDataStruct.add(admProductDateParameter);
		StringParameter admProductInfoParameter = new StringParameter("admProductInfo", subrackProdTypeBuildIF
				.getProductInfo(null));
		admProdDataStruct.add(admProductInfoParameter);
		converter.addParameter(genericProxyInstance, admProdDataStruct);
		StructParameter boardPositionsStruct = new StructParameter("boardPositions");
		UnsignedIntParameter CMXBAPar = new UnsignedIntParameter("cmxbPositionA", subrackProdTypeBuildIF
				.getCmxbPositionA(null));
		boardPositionsStruct.add(CMXBAPar);
		UnsignedIntParameter CMXBBPar = new UnsignedIntParameter("cmxbPositionB", subrackProdTypeBuildIF
				.getCmxbPositionB(null));
		boardPositionsStruct.add(CMXBBPar);
		UnsignedIntParameter SCUAPar = new UnsignedIntParameter("scuPositionA", subrackProdTypeBuildIF
				.getScuPositionA(null));
		boardPositionsStruct.add(SCUAPar);
		UnsignedIntParameter SCUBPar = new UnsignedIntParameter("scuPositionB", subrackProdTypeBuildIF
				.getScuPositionB(null));
		boardPositionsStruct.add(SCUBPar);
		UnsignedIntParameter TUAPar = new UnsignedIntParameter("tuPositionA", subrackProdTypeBuildIF
				.getTubPositionA(null));
		boardPositionsStruct.add(TUAPar);
		UnsignedIntParameter TUBPar = new UnsignedIntParameter("tuPositionB", subrackProdTypeBuildIF
				.getTubPositionB(null));
		boardPositionsStruct.add(TUBPar);
		converter.addParameter(genericProxyInstance, boardPositionsStruct);

		// The slot-count parameter is the only one whose source depends on the caller; all the
		// others always come from the product type.
		if (actualNumberOfSlots == null) {
			UnsignedIntParameter numberOfSlotsPar = new UnsignedIntParameter("numberOfSlots", subrackProdTypeBuildIF
					.getDefNumberOfSlots(null));
			converter.addParameter(genericProxyInstance, numberOfSlotsPar);
		} else {
			UnsignedIntParameter numberOfSlotsPar = new UnsignedIntParameter("numberOfSlots", actualNumberOfSlots
					.intValue());
			converter.addParameter(genericProxyInstance, numberOfSlotsPar);
		}
		UnsignedIntParameter maxPowerDissipationPar = new UnsignedIntParameter("maxPowerDissipation",
				subrackProdTypeBuildIF.getMaxPowerDissipation(null));
		converter.addParameter(genericProxyInstance, maxPowerDissipationPar);
		UnsignedIntParameter transmissionTypePar = new UnsignedIntParameter("transmissionType",
				subrackProdTypeBuildIF.getTransmissionType(null));
		converter.addParameter(genericProxyInstance, transmissionTypePar);
		UnsignedIntParameter fanConfigurationPar = new UnsignedIntParameter("fanConfiguration",
				subrackProdTypeBuildIF.getFanConfiguration(null));
		converter.addParameter(genericProxyInstance, fanConfigurationPar);

		// One set request carries every parameter, addressed by the stored resource id.
		converter.sendSetRequest(genericProxyInstance, getFroId(coordinator));

		// Persists the explicit count; with null, MoData keeps its value even though the resource
		// received the defined count.
		if (actualNumberOfSlots != null) {
			IntegerAttribute integerAtt = (IntegerAttribute) data.getAttribute("numberOfSlots");
			integerAtt.setValue(actualNumberOfSlots);
		}

	}

	private void createSlots(int numberOfSlots, Coordinator coordinator) throws MoAccessException {
		for (int scNo = 1; scNo <= numberOfSlots; scNo++) {
			slotFactory.createMo(this, scNo, coordinator);
		}
	}

	/**
	 * PfmUnit and CaxFanUnit children are deleted in a first pass and slots in a second, each over
	 * a fresh child iterator; children of other types are left in place.
	 */
	private void deleteSubrackChildren(Coordinator coordinator) throws MoAccessException {

		MoIterator moIt = getChildren();
		while (moIt.hasMoreElements()) {
			Object obj = moIt.nextElement();
			if (obj instanceof PfmUnitMo) {
				PfmUnitMoImpl pfmMo = (PfmUnitMoImpl) obj;
				pfmMo.deleteMo(coordinator);
			} else if (obj instanceof CaxFanUnitMo) {
				CaxFanUnitMoImpl caxFanUnitMo = (CaxFanUnitMoImpl) obj;
				caxFanUnitMo.deleteMo(coordinator);
			}
		}

		MoIterator iterator = getChildren();
		while (iterator.hasMoreElements()) {
			Object obj = iterator.nextElement();
			if (obj instanceof SlotMo) {
				((SlotMoImpl) obj).deleteMo(coordinator);
			}
		}
	}

	/**
	 * Optional: an absent entry yields an empty string. A present value must be a String and is
	 * removed from the list so checkOtherAttributes does not see it; a null value fails the
	 * instanceof test and is reported as the wrong type.
	 */
	private static String checkAndGetSubrackPosition(AttrList attributes) throws MoAccessException {
		String subrackPosition = "";

		int indexOfSubrackPosition = attributes.indexOf("subrackPosition");
		if (indexOfSubrackPosition == -1) {
			return subrackPosition;
		}

		if (!(attributes.getValue(indexOfSubrackPosition) instanceof String)) {
			throw new WrongAttributeTypeException("subrackPosition", "Subrack");
		}

		subrackPosition = (String) attributes.getValue(indexOfSubrackPosition);
		attributes.removeElementAt(indexOfSubrackPosition);
		return subrackPosition;

	}

	/**
	 * Same rules as checkAndGetSubrackPosition, applied to cabinetPosition.
	 */
	private static String checkAndGetCabinetPosition(AttrList attributes) throws MoAccessException {
		String cabinetPosition = "";

		int indexOfCabinetPosition = attributes.indexOf("cabinetPosition");
		if (indexOfCabinetPosition == -1) {
			return cabinetPosition;
		}

		if (!(attributes.getValue(indexOfCabinetPosition) instanceof String)) {
			throw new WrongAttributeTypeException("cabinetPosition", "Subrack");
		}

		cabinetPosition = (String) attributes.getValue(indexOfCabinetPosition);
		attributes.removeElementAt(indexOfCabinetPosition);
		return cabinetPosition;
	}

	/**
	 * Retrives the parameter named "administrativeProductData" from the passed
	 * AttrList, removes it from that AttrList, and returns it as a Struct. If
	 * the parameter is not present in the AttrList, AttrMissingAtCreateException
	 * is thrown.
	 * 
	 * @param attributes
	 *            AttrList with attribute values
	 * @return Struct with the retrieved adminitrativeProductData
	 * @throws MoAccessException
	 */
	private static Struct checkAndGetAdministrativeProductData(AttrList attributes) throws MoAccessException {
		// Checks run in this order: presence and Struct type, at most five members, each member by
		// name, then the three required members.
		int indexOfAdminProdData = attributes.indexOf("administrativeProductData");
		if (indexOfAdminProdData == -1) {
			throw new AttrMissingAtCreateException("administrativeProductData", "Subrack");
		}
		if (!(attributes.getValue(indexOfAdminProdData) instanceof Struct)) {
			throw new WrongAttributeTypeException("administrativeProductData", "Subrack");
		}
		Struct adminProductDataStruct = (Struct) attributes.getValue(attributes
				.indexOf("administrativeProductData"));
		// More than five members cannot all be among the five known names, so such a struct is
		// rejected before its names are examined.
		if (adminProductDataStruct.size() > 5) {
			throw new se.elnolia.cello.moframework.NoSuchFieldException("Uknown field in struct");
		}
		String[] admProdStructListedMembers = adminProductDataStruct.getNames();
		String productRevision = null;
		String productNumber = null;
		String productName = null;
		// productInfo and productionDate are optional and default to empty strings. The three
		// required members start as null so the check after the loop can tell whether they were
		// supplied.
		String productInfo = "";
		String productionDate = "";

		if (admProdStructListedMembers != null) {
			for (int count = 0; count < admProdStructListedMembers.length; count++) {
				// For the optional members, a null value or a missing field yields an empty
				// string; a String must still respect its minimum and maximum length.
				if (admProdStructListedMembers[count].equalsIgnoreCase("productInfo")) {
					try {
						if (adminProductDataStruct.getValue("productInfo") == null) {
							productInfo = "";
						} else if (adminProductDataStruct.getValue("productInfo").getClass().getName()
								.equals("java.lang.String")) {
							productInfo = (String) adminProductDataStruct.getValue("productInfo");
							if (productInfo.length() < PRODUCT_INFO_MIN_LENGTH || productInfo.length() > PRODUCT_INFO_MAX_LENGTH) {
								throw new ValueOutOfRangeException("productInfo", "Subrack");
							}
						} else {
							throw new WrongAttributeTypeException("productInfo", "Subrack");
						}
					} catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
						productInfo = "";
					}
				} else if (admProdStructListedMembers[count].equalsIgnoreCase("productionDate")) {
					try {
						if (adminProductDataStruct.getValue("productionDate") == null) {
							productionDate = "";
						} else if (adminProductDataStruct.getValue("productionDate").getClass().getName()
								.equals("java.lang.String")) {
							productionDate = (String) adminProductDataStruct.getValue("productionDate");
							if (productionDate.length() < PRODUCTION_DATE_MIN_LENGTH || productionDate.length() > PRODUCTION_DATE_MAX_LENGTH) {
								throw new ValueOutOfRangeException("productionDate", "Subrack");
							}
						} else {
							throw new WrongAttributeTypeException("productionDate", "Subrack");
						}
					} catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
						productionDate = "";
					}
				} else if (admProdStructListedMembers[count].equalsIgnoreCase("productName")) {
					// For the required members, a null or missing value is reported as missing
					// administrativeProductData, a non-String as the wrong type, and a String
					// outside its length limits as out of range.
					try {
						if (adminProductDataStruct.getValue("productName") == null) {
							throw new AttrMissingAtCreateException("administrativeProductData", "Subrack");
						}
					} catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
						throw new AttrMissingAtCreateException("administrativeProductData", "Subrack");
					}
					if (adminProductDataStruct.getValue("productName").getClass().getName().equals(
							"java.lang.String")) {
						productName = (String) adminProductDataStruct.getValue("productName");
						if (productName.length() < PRODUCT_NAME_MIN_LENGTH || productName.length() > PRODUCT_NAME_MAX_LENGTH) {
							throw new ValueOutOfRangeException("productName", "Subrack");
						}
					} else {
						throw new WrongAttributeTypeException("productName", "Subrack");
					}

				} else if (admProdStructListedMembers[count].equalsIgnoreCase("productNumber")) {
					try {
						if (adminProductDataStruct.getValue("productNumber") == null) {
							throw new AttrMissingAtCreateException("administrativeProductData", "Subrack");
						}
					} catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
						throw new AttrMissingAtCreateException("administrativeProductData", "Subrack");
					}
					if (adminProductDataStruct.getValue("productNumber").getClass().getName().equals(
							"java.lang.String")) {
						productNumber = (String) adminProductDataStruct.getValue("productNumber");
						if (productNumber.length() < PRODUCT_NUMBER_MIN_LENGTH || productNumber.length() > PRODUCT_NUMBER_MAX_LENGTH) {
							throw new ValueOutOfRangeException("productNumber", "Subrack");
						}
					} else {
						throw new WrongAttributeTypeException("productNumber", "Subrack");
					}

				} else if (admProdStructListedMembers[count].equalsIgnoreCase("productRevision")) {
					try {
						if (adminProductDataStruct.getValue("productRevision") == null) {
							throw new AttrMissingAtCreateException("administrativeProductData", "Subrack");
						}
					} catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
						throw new AttrMissingAtCreateException("administrativeProductData", "Subrack");
					}
					if (adminProductDataStruct.getValue("productRevision").getClass().getName().equals(
							"java.lang.String")) {
						productRevision = (String) adminProductDataStruct.getValue("productRevision");
						if (productRevision.length() < PRODUCT_REVISION_MIN_LENGTH || productRevision.length() > PRODUCT_REVISION_MAX_LENGTH) {
							throw new ValueOutOfRangeException("productRevision", "Subrack");
						}
					} else {
						throw new WrongAttributeTypeException("productRevision", "Subrack");
					}

				} else {
					// Any other member name aborts the whole create.
					throw new se.elnolia.cello.moframework.NoSuchFieldException(
							"Subrack Mo, Unknown field in administrativeProductData "
									+ admProdStructListedMembers[count]);
				}

			}

		}

		// A struct holding only optional members, or no members at all, ends here as missing data.
		if ((productRevision == null) || (productNumber == null) || (productName == null)) {
			throw new AttrMissingAtCreateException("administrativeProductData", "Subrack");

		}
		// The entry is removed only after full validation, so when an exception is thrown this
		// method leaves the list unchanged.
		attributes.removeElementAt(attributes.indexOf("administrativeProductData"));
		String[] admProdDataValues = new String[] { productNumber, productRevision, productName, productInfo,
				productionDate };
		// Absent optional members appear as empty strings in the result, in the order of
		// adminProductDataNames.
		return new StructImpl(adminProductDataNames, admProdDataValues);
	}

	/**
	 * Retrives the parameter named "subrackProdTypeRef" from the passed
	 * AttrList, removes it from that AttrList, and returns it as
	 * SubrackProdTypeBuildIF.
	 * 
	 * @param attributes
	 *            AttrList with attribute values
	 * @return the referenced SubrackProdType
	 * @throws MoAccessException
	 */
	private static SubrackProdTypeBuildIF checkAndGetSubrackProdTypeRef(AttrList attributes) throws MoAccessException {
		// Called only after create has confirmed the entry exists. A null value is not an instance
		// of SubrackProdTypeBuildIF, so the instanceof test reports it as the wrong type.
		SubrackProdTypeBuildIF subrackProdTypeBuildIF = null;
		int indexOfSubrProdType = attributes.indexOf("subrackProdTypeRef");
		if (!(attributes.getValue(indexOfSubrProdType) instanceof SubrackProdTypeBuildIF)) {
			throw new WrongAttributeTypeException("subrackProdTypeRef", "Subrack");
		}
		subrackProdTypeBuildIF = (SubrackProdTypeBuildIF) attributes.getValue(indexOfSubrProdType);
		if (subrackProdTypeBuildIF == null) {
			throw new ValueOutOfRangeException("subrackProdTypeRef", "Subrack");
		}
		attributes.removeElementAt(attributes.indexOf("subrackProdTypeRef"));
		return subrackProdTypeBuildIF;
	}

	private static SubrackProdTypeBuildIF findSubrackProdTypeWithProdData(Struct reqAdmProdData) throws MoAccessException {
		SubrackProdTypeBuildIF matchingSubrackProdTypeMo = null;
		MoIterator subrackProdTypes = MoRepository.instance().lookupType("SubrackProdType");
		// Walks the SubrackProdType MOs in repository order and returns the first whose name,
		// number and revision match, or null; later matches are never examined.
		if (subrackProdTypes != null) {
		  while (subrackProdTypes.hasMoreElements()) {
		  	SubrackProdTypeBuildIF subrackProdTypeMo = (SubrackProdTypeBuildIF) subrackProdTypes.nextElement();
		  	if (compareProdData(reqAdmProdData, subrackProdTypeMo) == true) {
		  		matchingSubrackProdTypeMo = subrackProdTypeMo;
		  		break;
		  	}
		  }
		}
		return matchingSubrackProdTypeMo;
		
	}

	/**
	 * equals is called on the requested values, which checkAndGetAdministrativeProductData
	 * guarantees to be non-null Strings. A null value on the product type side simply fails to
	 * match.
	 */
	private static boolean compareProdData(Struct reqAdmProdData, SubrackProdTypeBuildIF subrackProdTypeMo)
			throws MoAccessException {

		if (!reqAdmProdData.getValue("productName").equals(subrackProdTypeMo.getProductName(null))) {
			return false;
		}
		if (!reqAdmProdData.getValue("productNumber").equals(subrackProdTypeMo.getProductNumber(null))) {
			return false;
		}
		if (!reqAdmProdData.getValue("productRevision").equals(subrackProdTypeMo.getProductRevision(null))) {
			return false;
		}
		// productInfo and productionDate are not compared
		return true;

	}

	/**
	 * Registers the persistent attributes under the names the recovery constructor later expects.
	 * numberOfDenibDevices is not among them, since it lives only in the resource.
	 */
	private void initData(SwitchModuleBuildIF switchModule, int srFroId, String userLabel, int subrackType,
			String subrackPosition, String cabinetPosition, int numberOfSlots, SubrackProdTypeBuildIF prodtTypeBuildIF,
			Coordinator coordinator) throws MoAccessException {
		data.registerPersistentAttr(new ReferenceAttribute("switchModule", false,
				(ManagedObject) switchModule));
		// Holds the id from the create request; getFroId reads it back for every later resource
		// request.
		data.registerPersistentAttr(new IntegerAttribute(RESOURCE_ID, false, srFroId));
		data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
		data.registerPersistentAttr(new IntegerAttribute("subrackType", false, subrackType));
		data.registerPersistentAttr(new StringAttribute("subrackPosition", true, subrackPosition));
		data.registerPersistentAttr(new StringAttribute("cabinetPosition", true, cabinetPosition));
		data.registerPersistentAttr(new IntegerAttribute("numberOfSlots", false, numberOfSlots));
		data
				.registerPersistentAttr(new ReferenceAttribute("subrackProdTypeRef", false,
						prodtTypeBuildIF));
		data.registerPersistentAttr(new SequenceAttribute("reservedBy", true));
		// Stamping the revision is what lets the recovery constructor's revision check pass on
		// this data later.
		data.setRevision(MO_DATA_REVISION_LATEST);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
	}

	/**
	 * Returns false at the first FanMo child without an active alarm of the kind the traces call
	 * Fan Contact Fault. It returns true only when every fan child has that alarm, or when there
	 * are no fan children at all.
	 */
	private boolean areFansDisconnectedFromThisSr(Coordinator coordinator) {
		MoIterator moIt = getChildren();
		while (moIt.hasMoreElements()) {
			ManagedObject obj = (ManagedObject) moIt.nextElement();
			if (obj instanceof FanMo) {
				// A fan without an active Fan Contact Fault alarm is still connected.
				Object alarmObj = AlarmManager.getReporter().getActiveAlarm(179, obj);
				if (alarmObj != null) {
					MessageLog.trace(5, this.getClass(), "Fan: " + obj + " alarm: "
							+ "Fan Contact Fault" + " is active.");

				} else {
					MessageLog.trace(5, this.getClass(), "Fan: " + obj + " alarm: " + alarmObj + " . No active "
							+ "Fan Contact Fault" + " alarm.");
					return false;
				}

			}

		}
		return true;

	}

	/**
	 * A value of -1 is always accepted. Any other count, including 0, is rejected when the fan
	 * configuration is NO_CPP_FAN or BFD7422019_ONE; for example, count 2 with NO_CPP_FAN throws,
	 * while -1 with NO_CPP_FAN passes.
	 */
	private static void checkDenibDeviceConfiguration(int numberOfDenibDevices, int fanConfiguration)
			throws MoAccessException {
		if ((numberOfDenibDevices != -1)) {
			if (((fanConfiguration == SubrackProdTypeMo.NO_CPP_FAN))
					|| (fanConfiguration == SubrackProdTypeMo.BFD7422019_ONE)) {
				throw new IllegalAttributeValueException(
						"numberOfDenibDevices are not allowed to be configured according to the defined fanConfiguration.",
						"numberOfDenibDevices", "Subrack");
			}
		}
	}

	/**
	 * Funnels a single write into setAttributes so every per-name rule applies.
	 */
	@Override
	public void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		String[] attrNames = new String[1];
		attrNames[0] = name;
		Object[] values = new Object[1];
		values[0] = value;
		setAttributes(attrNames, values, coordinator);
	}

	/**
	 * Processes names in order. After each one, pending resource parameters are sent and queued
	 * AVC notifications emitted, so earlier names' changes have already gone out when a later name
	 * throws. userLabel and the two positions change only MoData, numberOfDenibDevices changes
	 * only the resource, and administrativeProductData is ignored.
	 */
	@Override
	public void setAttributes(String[] names, Object[] values, Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		SetRequestContextImpl converter = new SetRequestContextImpl(names, values, coordinator);
		for (int count = 0; count < names.length; count++) {
			// userLabel is checked for type and length before it is stored, and an AVC
			// notification is queued for it.
			if (names[count].equalsIgnoreCase("userLabel")) {
				validateUserLabel(values[count]);

				((StringAttribute) data.getAttribute("userLabel")).setValue((String) values[count]);
				converter.addAvcNotification("userLabel", (String) values[count]);
			} else if (names[count].equalsIgnoreCase("cabinetPosition")) {
				((StringAttribute) data.getAttribute("cabinetPosition")).setValue((String) values[count]);
			} else if (names[count].equalsIgnoreCase("subrackPosition")) {
				((StringAttribute) data.getAttribute("subrackPosition")).setValue((String) values[count]);
			} else if (names[count].equalsIgnoreCase("numberOfDenibDevices")) {
				data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
				int currentNumberOfDenibDeviceAttrValue = getNumberOfDenibDevices(coordinator);
				MessageLog.trace(5, this.getClass(), "numberOfDenibDevices to be set: " + values[count]
						+ " previous value for numberOfDenibDevices: " + currentNumberOfDenibDeviceAttrValue);

				// Type and range are validated first, so a bad value fails before any fan or
				// product-type lookup.
				int numberOfDenibDevices = validateNoOfDenibDevices(values[count]);

				// Changing between two non-zero counts requires the fans to be disconnected; going
				// to or from 0 does not. For example, 2 to 3 with a connected fan throws, while 2
				// to 0 or 0 to 3 skips the fan check.
				if ((numberOfDenibDevices != 0) && (currentNumberOfDenibDeviceAttrValue != 0)) {
					if (!areFansDisconnectedFromThisSr(coordinator)) {
						throw new OperationNotAllowedException(
								"Fan units must be disconnected from SCB-DF/SCB-TF board or numberOfDenibDevices first set to 0, to allow configuration of numberOfDenibDevices",
								"Subrack");
					}
				}
				// Denib devices may not be configured for some fan configurations
				SubrackProdTypeBuildIF spt = (SubrackProdTypeBuildIF) getSubrackProdTypeRef(coordinator);
				int fanConfiguration = spt.getFanConfiguration(coordinator);
				checkDenibDeviceConfiguration(numberOfDenibDevices, fanConfiguration);
				SignedIntParameter numberOfDenibDevicesPar = new SignedIntParameter("numberOfDenibDevices",
						numberOfDenibDevices);
				// Sent as a signed parameter, so -1 reaches the resource unchanged.
				converter.addParameter(genericProxyInstance, numberOfDenibDevicesPar);
				// The value is kept in the resource only, not in the MO data
				converter.addAvcNotification("numberOfDenibDevices", new Integer(numberOfDenibDevices));
			} else if (names[count].equalsIgnoreCase("administrativeProductData")) {
				// administrativeProductData is accepted but ignored
			} else {
				throw new NoSuchAttributeException(names[count], "Subrack");
			}
			converter.sendSetRequest(genericProxyInstance, getFroId(coordinator));
			converter.sendAvcNotifications(this);

		}

	}

	/**
	 * Only Strings are accepted; null fails the instanceof test and is reported as the wrong type.
	 */
	protected void validateUserLabel(Object value) throws MoAccessException {
		if (value instanceof String) {
			MoAttributeValidator.checkStringWithLength((String)value,"userLabel","Subrack", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		} else {
			throw new WrongAttributeTypeException("userLabel", "Subrack");
		}
	}

	/**
	 * Accepts only an Integer within NUMBER_OF_DENIB_DEVICES_MIN..MAX; the returned int is what
	 * gets sent to the resource.
	 */
	protected int validateNoOfDenibDevices(Object value) throws MoAccessException {
		if (value instanceof Integer) {
			Integer obj = (Integer) value;
			int numberOfDenibDevices = obj.intValue();
			MoAttributeValidator.checkIntegerAttribute("numberOfDenibDevices", obj, NUMBER_OF_DENIB_DEVICES_MIN, NUMBER_OF_DENIB_DEVICES_MAX, "Subrack");
			return numberOfDenibDevices;
		} else {
			throw new WrongAttributeTypeException("numberOfDenibDevices", "Subrack");
		}
	}

	/**
	 * Wraps getAttributes for one name, so even a purely local attribute triggers a full read from
	 * the resource.
	 */
	@Override
	public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException, NoSuchAttributeException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		String[] attributeNames = new String[1];
		attributeNames[0] = name;
		return getAttributes(attributeNames, coordinator)[0];
	}

	/**
	 * Reads the whole ATTRIBUTES_TO_REQUEST_FROM_FRO set from the resource first, whatever names
	 * are requested, then answers each name from MoData or from that single snapshot. Names match
	 * ignoring case, and an unknown name throws NoSuchAttributeException, discarding the rest of
	 * the array.
	 */
	@Override
	public Object[] getAttributes(String[] names, Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		Object[] retVal = new Object[names.length];
		GetRequestContextImpl converter = new GetRequestContextImpl(names, coordinator);
		converter.readAttributesFromProxy(genericProxyInstance, getFroId(coordinator), ATTRIBUTES_TO_REQUEST_FROM_FRO);
		for (int count = 0; count < names.length; count++) {
			if (names[count].equalsIgnoreCase("reservedBy")) {
				SequenceAttribute reservedByAtt = (SequenceAttribute) data.getAttribute("reservedBy");
				retVal[count] = ReservableImpl.retrieveRefArrayFromSequence(reservedByAtt, coordinator);
			} else if (names[count].equalsIgnoreCase("userLabel")) {
				retVal[count] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
			} else if (names[count].equalsIgnoreCase(RESOURCE_ID)) {
				retVal[count] = new Integer(((IntegerAttribute) data.getAttribute(RESOURCE_ID)).getValue(coordinator));
			} else if (names[count].equalsIgnoreCase(getType() + "Id")) {
				// The naming attribute is the type name followed by Id, compared ignoring case.
				retVal[count] = super.getNamingAttributeValue();
			} else if (names[count].equalsIgnoreCase("switchModule")) {
				Attribute switchModuleAttribute = data.getAttribute("switchModule");
				if (null != switchModuleAttribute) {
					retVal[count] = ((ReferenceAttribute) switchModuleAttribute).getValue(coordinator);
				} else {
					retVal[count] = null;
				}
			} else if (names[count].equalsIgnoreCase("subrackType")) {
				retVal[count] = new Integer(((IntegerAttribute) data.getAttribute("subrackType"))
						.getValue(coordinator));
			} else if (names[count].equalsIgnoreCase("productType")) {
				retVal[count] = PRODUCT_TYPE_VALUE;
			} else if (names[count].equalsIgnoreCase("subrackPosition")) {
				retVal[count] = ((StringAttribute) data.getAttribute("subrackPosition")).getValue(coordinator);
			} else if (names[count].equalsIgnoreCase("cabinetPosition")) {
				retVal[count] = ((StringAttribute) data.getAttribute("cabinetPosition")).getValue(coordinator);
			} else if (names[count].equalsIgnoreCase("numberOfSlots")) {
				retVal[count] = new Integer(((IntegerAttribute) data.getAttribute("numberOfSlots"))
						.getValue(coordinator));
			} else if (names[count].equalsIgnoreCase("reservedBy")) {
				SequenceAttribute reservedByAtt = (SequenceAttribute) data.getAttribute("reservedBy");
				retVal[count] = ReservableImpl.retrieveRefArrayFromSequence(reservedByAtt, coordinator);
			} else if (names[count].equalsIgnoreCase("subrackProdTypeRef")) {
				retVal[count] = ((ReferenceAttribute) data.getAttribute("subrackProdTypeRef")).getValue(coordinator);
			} else if (names[count].equalsIgnoreCase("subrackNumber")) {
				// Values from the resource come from the snapshot read at the start of this call,
				// not from a fresh request.
				UnsignedIntParameter subrackNo = (UnsignedIntParameter) converter.getParameter("subrackNumber");
				retVal[count] = new Integer((int) subrackNo.getValue());
			} else if (names[count].equalsIgnoreCase("administrativeProductData")) {
				// When a product type is referenced, its values take precedence over those stored
				// in the resource.
				SubrackProdTypeBuildIF subrackProdType = (SubrackProdTypeBuildIF) getSubrackProdTypeRef(coordinator);
				Object[] admProdDataValues = new Object[5];
				if (subrackProdType != null) {

					admProdDataValues[0] = subrackProdType.getProductNumber(coordinator);
					admProdDataValues[1] = subrackProdType.getProductRevision(coordinator);
					admProdDataValues[2] = subrackProdType.getProductName(coordinator);
					admProdDataValues[3] = subrackProdType.getProductInfo(coordinator);
					admProdDataValues[4] = subrackProdType.getProductDate(coordinator);

				} else {
					UpgradeTrace.warning(this.getClass(), "getAdministrativeProductData(Coordinator context)",
					"No reference to subrackProdType found. Getting AdmProdData from resource.");
					// Without a product type, the resource's adm-prefixed members are mapped back
					// to the names in adminProductDataNames.
					StructParameter admProdData = (StructParameter) converter
							.getParameter("administrativeProductData");
					admProdDataValues[0] = ((StringParameter) admProdData.get("admProductNumber")).getValue();
					admProdDataValues[1] = ((StringParameter) admProdData.get("admProductRevision")).getValue();
					admProdDataValues[2] = ((StringParameter) admProdData.get("admProductName")).getValue();
					admProdDataValues[3] = ((StringParameter) admProdData.get("admProductInfo")).getValue();
					admProdDataValues[4] = ((StringParameter) admProdData.get("admProductionDate")).getValue();
				}
				retVal[count] = new StructImpl(adminProductDataNames, admProdDataValues);
			} else if (names[count].equalsIgnoreCase("operationalProductData")) {
				StructParameter operationalProdData = (StructParameter) converter
						.getParameter("operationalProductData");
				// OperationalProdData converts the resource struct into the MO's struct form.
				retVal[count] = new OperationalProdData(operationalProdData).toStruct();
			} else if (names[count].equalsIgnoreCase("powerMeasurements")) {
				// The five power measurement members are copied as signed integers under the same
				// names.
				StructParameter powerMeasurements = (StructParameter) converter.getParameter("powerMeasurements");
				String[] location = new String[] { "currentLeft", "currentRight", "distributedPower", "voltageLeft",
						"voltageRight" };
				Object[] values = new Object[5];
				values[0] = new Integer(((SignedIntParameter) powerMeasurements.get("currentLeft")).getValue());
				values[1] = new Integer(((SignedIntParameter) powerMeasurements.get("currentRight")).getValue());
				values[2] = new Integer(((SignedIntParameter) powerMeasurements.get("distributedPower")).getValue());
				values[3] = new Integer(((SignedIntParameter) powerMeasurements.get("voltageLeft")).getValue());
				values[4] = new Integer(((SignedIntParameter) powerMeasurements.get("voltageRight")).getValue());
				retVal[count] = new StructImpl(location, values);
			} else if (names[count].equalsIgnoreCase("maxPowerDissipation")) {
				UnsignedIntParameter maxPowerDissipation = (UnsignedIntParameter) converter
						.getParameter("maxPowerDissipation");
				retVal[count] = new Integer((int) maxPowerDissipation.getValue());
			} else if (names[count].equalsIgnoreCase("numberOfDenibDevices")) {
				SignedIntParameter NumberOfDenibDevicesPar = (SignedIntParameter) converter.getParameter("numberOfDenibDevices");
				retVal[count] = new Integer(NumberOfDenibDevicesPar.getValue());
				}	else if (names[count].equalsIgnoreCase("switchModuleNumber")) {
				if(getSwitchModule(coordinator) == null)
					retVal[count] = new Integer(getSubrackNumber(coordinator));
				else
					retVal[count] = new Integer(((SwitchModuleBuildIF)getSwitchModule(coordinator)).getSwitchModuleNumber(coordinator));
		    }	
			else {
				throw new NoSuchAttributeException(names[count], "Subrack");
			}
		}
		return retVal;
	}

	/**
	 * Reads a single attribute from the resource.
	 * 
	 * @param coordinator
	 *            the transaction coordinator
	 * @param attribute
	 *            name of the attribute to read from the resource
	 * @return Parameter read from the resource
	 * @throws MoAccessException
	 */
	private Parameter getAttributesFromFro(Coordinator coordinator, String attribute) throws MoAccessException {
		// Reads the full attribute set like getAttributes but returns only the named parameter in
		// the resource's own form, leaving the cast to callers.
		GetRequestContextImpl converter = new GetRequestContextImpl(new String[] { attribute }, coordinator);
		converter.readAttributesFromProxy(genericProxyInstance, getFroId(coordinator), ATTRIBUTES_TO_REQUEST_FROM_FRO);
		return converter.getParameter(attribute);
	}

	/**
	 * Handles parameter-change indications from the resource. Parameters are translated with the
	 * tag name dictionary, and only operationalProductData is acted on, by triggering the
	 * Equipment's last-HW-change action with a null coordinator. Translation failures and any
	 * Throwable from the trigger are logged, not passed on.
	 */
	public void parameterChanged(MaoFroGenericParameterChdInd parChdInd) {
		UpgradeTrace.debug(this.getClass(), 72, "parameterChanged()",
				"MaoFroGenericParameterChdInd signal received for subrack: " + this);
		StructParameter operationalProductData = null;
		try {
			operationalProductData = (StructParameter) parChdInd.getParameters(SubrackMoImpl.tnd).get(
					"operationalProductData");
		} catch (MoAccessException e) {
			MessageLog.traceError(this.getClass(), "Unable to translate parameters in indication signal", e);
		}
		// A failed translation leaves operationalProductData null and so also reaches the
		// unknown-attribute trace below.
		if (operationalProductData != null) {
			try {
				UpgradeTrace.debug(this.getClass(), 72, "parameterChanged()",
						"MaoFroGenericParameterChdInd signal received for subrack: " + this);

				EquipmentMoImpl.instance().actionTriggerLastHwPiChange(null);
			} catch (Throwable e) {
				MessageLog.info(this.getClass(), "Failed to issue notification for Equipment change");
			}

		} else {
			MessageLog.traceError(this.getClass(), "Unknown attribute in parameterChanged()");
		}
	}

	/**
	 * True only for transmissionType 4 when the node-mode system parameter is not slave. The
	 * default passed is master, so when the parameter cannot be read a type-4 subrack counts as
	 * EVO.
	 */
	public boolean isEvoSubrack(Coordinator coordinator) throws MoAccessException {
		SubrackProdTypeMo subRackProdTypeMo = (SubrackProdTypeMo) getSubrackProdTypeRef(coordinator);
		int transmissionType = subRackProdTypeMo.getTransmissionType(coordinator);
		// If transmission type is Ethernet 1G-10G and node mode is not slave,
		// then the subrack is EVO.
		if ((transmissionType == 4)
				&& getSystemParameterValue(NODE_MODE_KEY, NODE_MASTER_MODE) != NODE_SLAVE_MODE) {
			return true;
		}

		return false;
	}

	/**
	 * With NA as the default, an unreadable parameter counts as not EvoC.
	 */
	public boolean isRncTypeEvoc(Coordinator coordinator) throws MoAccessException {

		// True if the RNC type system parameter says EvoC
		if (getSystemParameterValue(RNC_TYPE_KEY, RNC_TYPE_NA) == RNC_TYPE_EVOC) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the system parameter value if it is present, and valid, otherwise
	 * default value is returned. All possible error situations are logged.
	 * 
	 * @param spKey
	 *            system parameter key
	 * @param defaultValue
	 *            value returned when the parameter cannot be read
	 * @return System parameter value.
	 */

	protected int getSystemParameterValue(long spKey, int defaultValue) {
		// Starts from the default and replaces it only when a proxy exists and the parameter
		// object is non-null and valid; the long value is narrowed to int. Each of the three
		// caught exceptions is logged and leaves the default, while runtime exceptions propagate.
		int result = defaultValue;
		try {
			PriJavaProxy priProxy = PriJavaProxyFactory.createPriJavaProxy();
			if (priProxy != null) {
				LongSystemParameter systemParameter = priProxy.getLongSystemParameter(spKey);
				if (systemParameter != null) {
					if (systemParameter.isValid()) {
						result = (int) systemParameter.getValue();
						MessageLog.info(SubrackMoImpl.class,"Using system parameter " + spKey + ", System parameter value" + " = " + result);
					}
				}
			} else {
				MessageLog.info(SubrackMoImpl.class,"No PriJavaProxy available,using default value ");
			}
		} catch (WrongSystemParameterTypeException e) {
			MessageLog.info(SubrackMoImpl.class,
					"Parameter " + spKey + " has wrong type, using default value");
		} catch (SystemParameterNotFoundException e) {
			MessageLog.info(SubrackMoImpl.class,
					"Parameter " + spKey + " not found, using default value");
		} catch (PriProcessNotFoundException e) {
			MessageLog.info(SubrackMoImpl.class,
					"Parameter " + spKey + " not found, using default value");
		}

		return result;
	}

	/**
	 * Compares the product type's fan configuration with CAX_TWO; a product type must be
	 * referenced, because the cast result is dereferenced.
	 */
	public boolean isCaxSubrack(Coordinator coordinator) throws MoAccessException {
		SubrackProdTypeMo subRackProdTypeMo = (SubrackProdTypeMo) getSubrackProdTypeRef(coordinator);
		int fanConfiguration = subRackProdTypeMo.getFanConfiguration(coordinator);
		// Fan configuration 5 means CAX
		if (fanConfiguration == SubrackProdTypeMo.CAX_TWO) {
			return true;
		}
		return false;

	}

	/**
	 * Tells whether this is the main subrack.
	 * 
	 * @param coordinator
	 * @return True if the subrackType is Main Subrack else false.
	 * @throws MoAccessException
	 */
	public boolean isMainSubrack(Coordinator coordinator) throws MoAccessException {

		// Type 0 counts as main; any other value, such as 1, does not.
		if (getSubrackType(coordinator) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Checks that no other non-CAX subrack differs from this one in being an
	 * EVO subrack.
	 * 
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private void checkSubrackConfiguration(Coordinator coordinator) throws MoAccessException {
		// Every other non-CAX subrack must agree with this one on isEvoSubrack, and the first
		// disagreement throws with both transmission types. For example, adding a type-4 subrack
		// in master mode beside an existing type-3 subrack throws, because only the new one is
		// EVO.
		MoIterator iterator = (MoRepository.instance().lookupType("Subrack"));
		while (iterator != null && iterator.hasMoreElements()) {
			// Every Subrack found in the repository is cast to this class.
			SubrackMoImpl subrackMo = (SubrackMoImpl) iterator.nextMo();
			// Ignore checking with itself.
			if (subrackMo != this) {
				if (!subrackMo.isCaxSubrack(coordinator)) {
					if (subrackMo.isEvoSubrack(coordinator) != this.isEvoSubrack(coordinator)) {
						throw new ConfigurationMismatchException("Not allowed to configure a Subrack with transmissionType: " + ((SubrackProdTypeMo)this .getSubrackProdTypeRef(coordinator)).getTransmissionType(coordinator)
								+ " when a Subrack with other transmissionType: " + ((SubrackProdTypeMo) subrackMo.getSubrackProdTypeRef(coordinator))
								.getTransmissionType(coordinator) + " already exists");
					}
				}
			}
		}
	}

	/**
	 * Adapter through which the product inventory sees this subrack. Its product number, name,
	 * revision, serial number and date come from the operational product data read from the
	 * resource.
	 */
	private static class MyHwProdInvImpl implements HardwareProductData {

		private SubrackMoImpl refSubrackMo;

		/**
		 * Creation path: registers within the transaction and triggers the Equipment
		 * last-HW-change action.
		 */
		MyHwProdInvImpl(SubrackMoImpl subrackMo, Coordinator coordinator) throws MoAccessException {
			refSubrackMo = subrackMo;
			ProductRepository.instance().registerHw(this, coordinator);
			EquipmentMoImpl.instance().actionTriggerLastHwPiChange(coordinator);

		}

		MyHwProdInvImpl(SubrackMoImpl subrackMo) {
			refSubrackMo = subrackMo;
			ProductRepository.instance().registerHw(this);
		}

		/**
		 * Undoes the registration and triggers the same Equipment action, so removal is reported
		 * as a change too.
		 */
		public void delete(Coordinator coordinator) throws MoAccessException {
			ProductRepository.instance().deregisterHw(this, coordinator);
			EquipmentMoImpl.instance().actionTriggerLastHwPiChange(coordinator);

		}

		/**
		 * Reports the subrackPosition attribute as the subrack id, so the inventory receives the
		 * position string rather than the naming value.
		 */
		public String getSubrackId(Coordinator coordinator) throws MoAccessException {
			refSubrackMo.data.handleTransaction(coordinator, MoData.READ_ACCESS);
			return refSubrackMo.getSubrackPosition(coordinator);
		}

		public String getProductionDate(Coordinator coordinator) throws MoAccessException {
			refSubrackMo.data.handleTransaction(coordinator, MoData.READ_ACCESS);
			Struct opPrData = refSubrackMo.getOperationalProductData(coordinator);
			String prodDate = (String) opPrData.getValue("productionDate");
			// An 8-character value is returned as is; any other length is converted by
			// ConvertWeekOfYearToDate.weekOfYearToDate.
			if (prodDate.length() == 8) {
				return prodDate;
			}
			return ConvertWeekOfYearToDate.weekOfYearToDate(prodDate);

		}

		public String getSerialNumber(Coordinator coordinator) throws MoAccessException {
			refSubrackMo.data.handleTransaction(coordinator, MoData.READ_ACCESS);
			Struct opPrData = refSubrackMo.getOperationalProductData(coordinator);

			return (String) opPrData.getValue("serialNumber");
		}

		/**
		 * Always 0 for the subrack, without reading anything.
		 */
		public int getSlotPosition(Coordinator coordinator) throws MoAccessException {
			return 0;
		}

		public String getProductNumber(Coordinator coordinator) throws MoAccessException {
			refSubrackMo.data.handleTransaction(coordinator, MoData.READ_ACCESS);
			Struct opPrData = refSubrackMo.getOperationalProductData(coordinator);
			return (String) opPrData.getValue("productNumber");
		}

		public String getProductName(Coordinator coordinator) throws MoAccessException {
			refSubrackMo.data.handleTransaction(coordinator, MoData.READ_ACCESS);
			Struct opPrData = refSubrackMo.getOperationalProductData(coordinator);
			return (String) opPrData.getValue("productName");
		}

		public String getRState(Coordinator coordinator) throws MoAccessException {
			refSubrackMo.data.handleTransaction(coordinator, MoData.READ_ACCESS);
			Struct opPrData = refSubrackMo.getOperationalProductData(coordinator);
			return (String) opPrData.getValue("productRevision");

		}

	}
}

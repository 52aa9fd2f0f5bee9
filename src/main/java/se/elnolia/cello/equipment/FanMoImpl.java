/*
 * Models one fan unit as a managed object under a Subrack. A few attributes are kept in MoData:
 * the user label, the PIU type reference, the HDLC address, the connected SCUs, the resource id
 * and the reservations. Most live values, such as states, fan number, temperature limits and
 * product data, are fetched from the XP front resource through OsaXpMgmntProxy on every call. The
 * static create method validates attributes and subrack limits, and the private constructor then
 * locates SCUs, sends an XP create request and registers the persistent data; the MoData
 * constructor rebuilds an instance during recovery. A reservation by an SwAllocation can create
 * subordinates and register a transaction resource whose commit orders an XP restart on a new
 * thread, while XP notifications and startAutoConfiguration pass product data to the
 * AutoCreateFanMoAccess service.
 */
package se.elnolia.cello.equipment;

import enea.ose.system.Signal;
import enea.ose.system.UnlinkedSignal;

import java.util.ArrayList;
import java.util.TreeSet;

import se.elnolia.cello.common.fropxy.FroLockInd;
import se.elnolia.cello.common.fropxy.MoEventable;
import se.elnolia.cello.common.fropxy.MoNotifiable;
import se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess;
import se.elnolia.cello.equipment.fropxy.OsaXpAutoLockInd;
import se.elnolia.cello.equipment.fropxy.OsaXpCreateCfm;
import se.elnolia.cello.equipment.fropxy.OsaXpDeleteCfm;
import se.elnolia.cello.equipment.fropxy.OsaXpGetAttributesRsp;
import se.elnolia.cello.equipment.fropxy.OsaXpMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaXpNotifyInd;
import se.elnolia.cello.equipment.fropxy.OsaXpSetAdmStateCfm;
import se.elnolia.cello.equipment.fropxy.OsaXpSetAttributesCfm;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.suaccess.FanMoAttributesInformation;
import se.elnolia.cello.equipment.suaccess.FanMoSU_Access;
import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.managedelement.ManagedElementDataMo;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.managedelement.suaccess.FroRequestFailedInformationException;
import se.elnolia.cello.managedelement.suaccess.SU_ConditionalException;
import se.elnolia.cello.mao.ConvertWeekOfYearToDate;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.productinventory.HardwareProductData;
import se.elnolia.cello.productinventory.ProductRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.servloc.ServiceProvider;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;
import se.elnolia.cello.util.library.Lib;

/**
 * Fan Mo class supporting auto configuration based on the fan's product
 * information.
 */
public class FanMoImpl extends ManagedObjectBase implements MoEventable,
        MoNotifiable, HardwareProductData, FanMoInternal, FanMoSU_Access,
        FanMo, PlugNPlayListener  {

	/**
	 * One alarm holder per fan instance, shared by raiseAutoConfigurationAlarm and
	 * clearAutoConfigurationAlarm so both act on the same object.
	 */
	private AutoConfigurationAlarm anAutoConfigurationAlarm = new AutoConfigurationAlarm();

	/**
	 * Passed as the product number argument of findScu in the constructor; the DTF value is used
	 * for the first pair of slot lookups and this one only when both of those return null.
	 */
	private static final String ATF_PRODUCT_NUMBER = "CXC1322166";
	private static final String DTF_PRODUCT_NUMBER = "CXC1724609";
	
	// Mo Data
	private MoData data;
	/**
	 * Persisted user label; setUserLabel validates its length before write access is taken.
	 */
	private StringAttribute userLabel;
	/**
	 * Built by the constructor with exactly two ReferenceAttribute elements, firstScu then
	 * secondScu, and either element may reference null when that slot had no SCU.
	 */
	private SequenceAttribute connectedToScu;			//Will be Reference Attributes
	/**
	 * Reference to the PIU type MO; this fan reserves the referenced MO and releases it when the
	 * reference is replaced or the fan is deleted.
	 */
	private ReferenceAttribute piuType;					//Will be Reference Attribute
	/**
	 * Stored HDLC address as given at creation; getHdlcAddress returns this stored value, while
	 * getFanAttributesInformation reports the address held by the XP resource.
	 */
	private IntegerAttribute hdlcAddress;

	// Internal functional and operational attributes
	private IntegerAttribute resourceId;
	/**
	 * Reference to the SCU found in slot 1, or null; it is built before the constructor swaps
	 * SCUs, so it still reflects slot 1 when only slot 28 holds an SCU.
	 */
	private ReferenceAttribute firstScu;
	/**
	 * Reference to the SCU found in slot 28, or null, set from the lookup result before any swap.
	 */
	private ReferenceAttribute secondScu;

	// User association mgmt
	private SequenceAttribute reservedBy;

	// Attributes for auto configuration
    private String previousSerialNo = "";
    /**
     * Latest serial number passed to dispatchProductData; the empty start value tells
     * savePreviousSerialNumber that there is no earlier serial number.
     */
    private String serialNo = "";

    // Other
    private static final int RESTART_CAUSE_PIU_RESTART_UPGRADE = 2;
    /**
     * The two restart causes are the only values actionRestartFan accepts; the upgrade cause is
     * also the one the commit thread of ResourceAutoConfigFan sends.
     */
    private static final int RESTART_CAUSE_PIU_RESTART_ERROR = 1;
    private static final int CELLO_XP_OLD_FAN_MANAGEMENT = 1;
    private static final int CELLO_XP_NEW_FAN_MANAGEMENT = 2;
    /**
     * The same name is used to register the attribute at creation and to assert and fetch it on
     * recovery, so both paths find the same entry.
     */
    private static final String RESOURCE_ID = "resourceId";
    /**
     * Attribute name reported in the ValueOutOfRangeException for an unknown restart cause.
     */
    private static final String PIU_RESTART_CAUSE_VALUE = "Restart cause value";

    /**
     * Allowed class names for the piuType reference that create checks.
     */
    private static final String[] PIU_TYPE_CLASSNAME = {"se.elnolia.cello.swmanagement.PiuTypeMoImpl"};
 
	/**
	 * Shared by all fan instances; every XP create, get, set, delete, restart and notification
	 * registration goes through this proxy.
	 */
	private static OsaXpMgmntProxy xpProxy = OsaXpMgmntProxy.instance();

	// Holder for extended PiuMO part
	private PiuMoExtendImpl piuExtend = new PiuMoExtendImpl();

	/**
	 * Used only by parameterChanged, through the pushAVC overload that takes no coordinator.
	 */
	private static NotificationSender myNotifSender = NotificationSender
			.instance();
	
	/**
	 * Transaction for which a ResourceAutoConfigFan is currently registered. It is reset to null
	 * by that resource's commit or rollback, so a later transaction registers a new resource.
	 */
	private Coordinator coordinator = null;

	/**
	 * Returned by both getSupportedVersions and getCurrentlySupportedVersions.
	 */
	private static final String[] SUPPORTED_VERSIONS = {"SU_1"};

	// Revisions of the persistent MoData layout
	private static final int MO_DATA_REVISION_31 = 3000;
	private static final int MO_DATA_REVISION_311 = 3001;
	private static final int MO_DATA_REVISION_312 = 3002;
	private static final int MO_DATA_REVISION_7 = 7000;
	/**
	 * Written into new data by the creating constructor and passed to assertMoDataRevision by the
	 * recovery constructor, so both paths use this one value.
	 */
	private static final int MO_DATA_REVISION_LATEST = 7000;

	/**
	 * Runs every check before any state is created, in this order: transaction, identity, parent
	 * type, EVO subrack refusal, each attribute with its default and range, the
	 * critical-versus-high limit rule, fan cardinality, fan number uniqueness and finally leftover
	 * attributes. Only then is the private constructor called, and that constructor does the XP
	 * and reservation work. The method is static synchronized, so two creates in this class never
	 * run their checks at the same time.
	 */
	public static synchronized ManagedObject create(ManagedObject parent,
			AttrList attributes, String identity, ManagedObject source,
			Coordinator coordinator) throws MoAccessException {

		// The class reference is loaded on first use and cached in fanMoImplClass by the
		// conditional assignment; later calls reuse the cached value.
		UpgradeTrace
				.debug(
						fanMoImplClass == null ? fanMoImplClass = loadClass("se.elnolia.cello.equipment.FanMoImpl") : fanMoImplClass,
						70,
						"create( ManagedObject parent, AttrList attributes, String identity, ManagedObject source, Coordinator context )",
						"parent: " + parent.getType() + "\n\tattributes: "
								+ Lib.toString(attributes) + "\n\tidentity: "
								+ identity + "\n\tsource: " + source
								+ "\n\tcontext: " + Lib.toString(coordinator));

		// The coordinator is checked before any other step reads anything through it.
		MoAttributeValidator.checkTransaction(coordinator);

		// Mo specific checks
        MoAttributeValidator.checkIdentity("Fan", identity);
		// The parent must be a Subrack, which the cast to SubrackMoImpl on the next line relies
		// on.
		MoAttributeValidator.checkParent(parent, "Subrack"); 

		SubrackMoImpl subrack = (SubrackMoImpl)parent;
      
        // EVO subracks are refused outright; as the trace says, they use PfmUnit MOs that the
        // system creates.
        if (subrack.isEvoSubrack(coordinator)) {
            UpgradeTrace
            .debug(fanMoImplClass == null ? fanMoImplClass = loadClass("se.elnolia.cello.equipment.FanMoImpl") : fanMoImplClass, 70,
                    "Trying to create a FanMO on an EVO subrack, not allowed"+
                    "\n\tEVO subrack uses PfmUnitMOs which are system created");

            throw new MoCanNotBeCreatedException("Fan Mo cannot be created because Fan confguration is EGEM2");
    }
      
              
        // The boolean argument is false here and for the other attributes, and true only for
        // piuType; the length limits come from the implemented interfaces.
        String checkedUserLabel = MoAttributeValidator
				.checkAndGetStringAttributeWithLength("userLabel", attributes,
						false, "", "Fan", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
        
		// The administrative state must be in the range 0 to 2; it is sent to XP and not
		// persisted.
		int checkedAdministrativeState = MoAttributeValidator
				.checkAndGetIntegerAttribute("administrativeState",
						attributes, false, ADMINISTRATIVE_STATE_DEFAULT, 0,
						2, "Fan");

		ManagedObject checkedPiuType = MoAttributeValidator
				.checkAndGetReferenceAttribute("piuType", attributes, true,
						PIU_TYPE_CLASSNAME, "Fan");

		int checkedHdlcAddress = MoAttributeValidator
		.checkAndGetIntegerAttribute("hdlcAddress", attributes, false, HDLC_ADDRESS_DEFAULT, HDLC_ADDRESS_MIN, HDLC_ADDRESS_MAX, "Fan");
		
		// The default is computed from the existing sibling fans before the attribute is read, so
		// calculateDefaultFanNumber runs even when fanNumber is supplied.
		int checkedfanNumber = MoAttributeValidator
				.checkAndGetIntegerAttribute("fanNumber", attributes, false,
						calculateDefaultFanNumber(parent, coordinator), FAN_NUMBER_MIN, FAN_NUMBER_MAX, "Fan");
		
		// The two limits are validated separately against their own ranges first; their relation
		// is checked just below.
		int checkedHighTempLimit = MoAttributeValidator
                .checkAndGetIntegerAttribute("highAirTempAlarmLimit", attributes, 
                        false, HIGH_AIR_TEMP_ALARM_LIMIT_DEFAULT, HIGH_AIR_TEMP_ALARM_LIMIT_MIN, HIGH_AIR_TEMP_ALARM_LIMIT_MAX, "Fan");
		
		int checkedCriticalTempLimit = MoAttributeValidator
                .checkAndGetIntegerAttribute("criticalAirTempAlarmLimit", attributes, 
                        false, CRITICAL_AIR_TEMP_ALARM_LIMIT_DEFAULT, CRITICAL_AIR_TEMP_ALARM_LIMIT_MIN, CRITICAL_AIR_TEMP_ALARM_LIMIT_MAX,"Fan");
		
		// The critical limit must exceed the high limit by at least 4: with high 40, a critical
		// value of 43 fails because 43 > 43 is false, and 44 passes.
		if (!(checkedCriticalTempLimit > checkedHighTempLimit + 3)){
		    throw new IllegalAttributeValueException("criticalAirTempAlarmLimit must be greater than highAirTempAlarmLimit + 3", "Fan");
		}



		// check cardinality to enforce maximum number of fans in the subrack
		checkCardinality(coordinator, (SubrackMo)parent);

		// check fanNumber to avoid duplicate numbers within a subrack
		checkFanNumber(coordinator, parent, checkedfanNumber);
		
		// This runs after every known attribute has been read.
		MoAttributeValidator.checkOtherAttributes(attributes, "Fan");

		// Only checked values reach the private constructor, which contacts XP and makes the
		// reservations.
		return new FanMoImpl(parent, 
											identity,
											checkedfanNumber,
											checkedUserLabel,
                                            checkedAdministrativeState,
											checkedPiuType, 
											checkedHdlcAddress,
							                checkedHighTempLimit,
							                checkedCriticalTempLimit,
											coordinator);

	}

	/**
	 * Finds the SCUs in slots 1 and 28, builds and registers the persistent attributes, reserves
	 * the PIU type, asks XP to create the resource and stores the returned id. It then reserves
	 * the SCUs, registers with the product repository and the upgrade registry, and handles write
	 * access last. Any exception on the way ends the constructor.
	 */
	private FanMoImpl(ManagedObject parent, 
						String identity,
						int     checkedfanNumber, 
						String  checkedUserLabel,
						int     checkedAdministrativeState, 
						ManagedObject checkedPiuType, 
						int     checkedHdlcAddress,
						int     checkedHighTempLimit,
						int     checkedCriticalTempLimit,
						Coordinator coordinator)
			throws MoAccessException {
		// The super constructor receives the type name "Fan", which matches getType.
		super(parent, "Fan", identity, coordinator);

		UpgradeTrace.debug(getClass(), 70,
        	    "FanMoImpl( ManagedObject parent," +
        	    "String identity," +
        	    " int checkedfanNumber," +
        	    " String checkedUserLabel," +
        	    " int checkedAdministrativeState," +
        	    " ManagedObject" +
        	    "checkedPiuType," +
        	    " int checkedHdlcAddress," +
        	    " int checkedHighTempLimit," + 
        	    " int checkedCriticalTempLimit," +
        	    " Coordinator context )",
				"parent: " + parent.getType() +
				"\n\tidentity: " + identity + 
				"\n\tfanNr: " + checkedfanNumber + 
				"\n\tuserL: " + checkedUserLabel +
				"\n\tadmState: " + checkedAdministrativeState +
				"\n\tpiuType: " + checkedPiuType + 
				"\n\thdlcAddr: " + checkedHdlcAddress + 
				"\n\tcheckedHighTempLimit: " + checkedHighTempLimit +
				"\n\tcheckedCriticalTempLimit: " + checkedCriticalTempLimit +
				"\n\tcontext: " + Lib.toString(coordinator));

		// Check if Slot has an SCU available in SCU slot 1 or slot 28
		ManagedObject firstScuMo = findScu(parent, 1, DTF_PRODUCT_NUMBER, coordinator);
		// Only slots 1 and 28 are searched for an SCU.
		ManagedObject secondScuMo = findScu(parent, 28, DTF_PRODUCT_NUMBER, coordinator);

		// The second pair of lookups runs only when both of the first two returned null.
		if  ((firstScuMo == null) && (secondScuMo == null)){
			firstScuMo = findScu(parent, 1, ATF_PRODUCT_NUMBER, coordinator);
			secondScuMo = findScu(parent, 28, ATF_PRODUCT_NUMBER, coordinator);
		}

		if(firstScuMo == null && secondScuMo == null)
		{
			// Creation fails before any MoData exists when neither slot yields an SCU.
			throw new EquipException("No SCU with ATF or DTF found");
		}

		// An id stays 0 when the matching SCU is missing; the steps below fill it from the SCU's
		// plug-in unit.
		long firstScuResourceId = 0;		//No ATF or DTF found
		long secondScuResourceId = 0;

		// Reflect availability of the SCUs in attribute
		firstScu = new ReferenceAttribute("", false, firstScuMo);
		// Both references are taken before the swap below, so connectedToScu records slot 1 and
		// slot 28 as found, nulls included.
		secondScu = new ReferenceAttribute("", false, secondScuMo);

		// pick up the resourceId of the scus
		if (firstScuMo == null && secondScuMo != null) {
			// When only slot 28 has an SCU, it is moved into firstScuMo so the id and reservation
			// logic treat it as the first SCU, and secondScuMo becomes null.
			firstScuMo = secondScuMo;
			secondScuMo = null;
			// The SCU's parent is cast to PlugInUnitMoImpl to read its resource id.
			PlugInUnitMoImpl scuPiu = (PlugInUnitMoImpl) firstScuMo.getParent();
			firstScuResourceId = scuPiu.getResourceId(coordinator);
		} 
		else if (firstScuMo != null) {			// SCU 1 exists
			PlugInUnitMoImpl scuPiu = (PlugInUnitMoImpl) firstScuMo.getParent();
			firstScuResourceId = scuPiu.getResourceId(coordinator);
			if (secondScuMo != null) {		// SCU 2 exists
				scuPiu = (PlugInUnitMoImpl) secondScuMo.getParent();
				secondScuResourceId = scuPiu.getResourceId(coordinator);
			}
		}
		// With a single SCU, XP receives its id twice: for example, if only slot 1 has an SCU,
		// with id 5, both ids sent are 5. Equal ids also make the constructor reserve only
		// firstScuMo.
		if (secondScuResourceId == 0) {
			secondScuResourceId = firstScuResourceId;
		}

		// When the subrack does not support alarm limits, the defaults are sent to XP whatever
		// values were requested.
		if (!getAlarmLimitsSupported(coordinator)){
		    checkedHighTempLimit = HIGH_AIR_TEMP_ALARM_LIMIT_DEFAULT;
		    checkedCriticalTempLimit = CRITICAL_AIR_TEMP_ALARM_LIMIT_DEFAULT;
		}   
	 
		// Initialize the MoData class handling persistent attributes
		data = new MoData(getLocalDistinguishedName(), getType(), true,
				coordinator);

		// Persisted, unlike administrativeState.
		userLabel = new StringAttribute("userLabel", true, checkedUserLabel);
		data.registerPersistentAttr(userLabel);
		// administrativeState is fRO attribute so no need to keep

		// Initialize reserved by
		reservedBy = new SequenceAttribute("reservedBy", false);
		// The reservation sequence starts empty and is filled later by reserve.
		data.registerPersistentAttr(reservedBy);

		// The same PIU type is reserved by this fan right after registration, and its product data
		// is sent to XP in the create request.
		piuType = new ReferenceAttribute("piuType", true, checkedPiuType);
		data.registerPersistentAttr(piuType);

		((PiuTypeAccess)checkedPiuType).reserve(this, coordinator);

		hdlcAddress = new IntegerAttribute("hdlcAddress", false, checkedHdlcAddress);
		data.registerPersistentAttr(hdlcAddress);

		// Element order is fixed here as first SCU then second SCU; getConnectedToScu returns the
		// same order.
		connectedToScu = new SequenceAttribute("connectedToScu", false);
		connectedToScu.addElement(firstScu);
		connectedToScu.addElement(secondScu);
		data.registerPersistentAttr(connectedToScu);

		// Call the operation on the XP 		

		OsaXpCreateCfm xpCreateCfm = xpProxy.sendOsaXpCreateReq( 
												coordinator.getTransactionID(), 
		                                        checkedfanNumber,
		                                        firstScuResourceId, 
		                                        secondScuResourceId, 
		                                        ((PiuTypeAccess)checkedPiuType).getProductNumber(coordinator),
		                                        ((PiuTypeAccess)checkedPiuType).getProductRevision(coordinator),
		                                        ((PiuTypeAccess)checkedPiuType).getProductName(coordinator),
		                                        ((PiuTypeAccess)checkedPiuType).getProductionDate(coordinator),
												"",
												checkedHdlcAddress, 
												checkedAdministrativeState,
												checkedHighTempLimit,
												checkedCriticalTempLimit);

		// Handle results on OSA XP interface 
		checkSignal( xpCreateCfm );
		// Any result other than CELLO_XP_OK ends creation with the XP result message and code.
		if (xpCreateCfm.getResult() != OsaXpMgmntProxy.CELLO_XP_OK) {
			throw new FroRequestFailedException("Fan", " XP fRO ", "Create "
					+ xpProxy.getResultMsg(xpCreateCfm.getResult()), xpCreateCfm
					.getResult());
		}

		// The fRO id returned by XP becomes the persistent resourceId, the key for every later XP
		// request and for notification registration.
		int froId = xpCreateCfm.getFroId();
		resourceId = new IntegerAttribute(RESOURCE_ID, false, froId);
		data.registerPersistentAttr(resourceId);

		// Register the object for receiving notifications from XP.
		xpProxy.registerForNotifications(coordinator, this, froId);

		// Get scu or both scus to be holded by this mo
		if (firstScuResourceId == secondScuResourceId) {
			((SwitchCoreUnitMarker) firstScuMo).reserve(this, coordinator);
		} 
		else {
            ((SwitchCoreUnitMarker) firstScuMo).reserve(this, coordinator);
            ((SwitchCoreUnitMarker) secondScuMo).reserve(this, coordinator);
		}
			
		// Add created fan to Product Information store
		ProductRepository.instance().registerHw(this, coordinator);
		// Add a new equipment board to equipment management information
		EquipmentMoImpl.instance().actionTriggerLastHwPiChange(coordinator);

		// New data is stamped with the latest revision, which the recovery constructor asserts.
		data.setRevision(MO_DATA_REVISION_LATEST);

		// Register in UpgradeRegistryData
		UpgradeRegistryBase upgradeRegistry = (UpgradeRegistryBase) ((ServiceProvider) ServiceLocatorFacade
				.getRepository()).getService(
                upgradeRegistryBaseClass == null ? upgradeRegistryBaseClass = loadClass("se.elnolia.cello.equipment.UpgradeRegistryBase") : upgradeRegistryBaseClass);

		// The type name "Fan" is added to the shared upgrade registry each time a fan is created.
		upgradeRegistry.addPlugInUnitMoTypeName("Fan");
		
		// at the end, commit the persistent attributes
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

	}

	/**
	 * Rebuilds a fan from recovered MoData without contacting XP for creation and without making
	 * any reservations. It asserts the revision and each attribute name written by the creating
	 * constructor, re-binds the fields to those attributes and registers for XP notifications with
	 * the stored resource id and a null coordinator. The registry steps match the end of the
	 * creating constructor.
	 */
	public FanMoImpl(MoData data) throws MoNameAlreadyTakenException {

		super(data.getLocalDistinguishedName());

		UpgradeTrace.debug(getClass(), 70,
				"FanMoImpl(MoData recoveredData)", "recoveredData: " + data);
		this.data = data;

		MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(
				this.data, this);

		// Recovery is tied to MO_DATA_REVISION_LATEST.
		recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		recoveryHelper.assertAttribute("userLabel");
		recoveryHelper.assertAttribute("connectedToScu");
		recoveryHelper.assertAttribute("piuType");
		recoveryHelper.assertAttribute("hdlcAddress");
		recoveryHelper.assertAttribute(RESOURCE_ID);
		recoveryHelper.assertAttribute("reservedBy");
		
		// The casts follow the attribute types that the creating constructor registered under
		// these names.
		userLabel = (StringAttribute) data.getAttribute("userLabel");
		connectedToScu = (SequenceAttribute) data.getAttribute("connectedToScu");
		piuType = (ReferenceAttribute) data.getAttribute("piuType");
		hdlcAddress = (IntegerAttribute) data.getAttribute("hdlcAddress");
		resourceId = (IntegerAttribute) data.getAttribute(RESOURCE_ID);
		reservedBy = (SequenceAttribute) data.getAttribute("reservedBy");

		// Register the object for receiving notifications from XP.
		xpProxy.registerForNotifications(null, this, resourceId.getValue(null));

		// This overload of registerHw takes no coordinator, unlike the one used at creation.
		ProductRepository.instance().registerHw(this);

		// Register in UpgradeRegistryData
		UpgradeRegistryBase upgradeRegistry = (UpgradeRegistryBase) ((ServiceProvider) ServiceLocatorFacade
				.getRepository()).getService(
                upgradeRegistryBaseClass == null ? upgradeRegistryBaseClass = loadClass("se.elnolia.cello.equipment.UpgradeRegistryBase") : upgradeRegistryBaseClass);
		upgradeRegistry.addPlugInUnitMoTypeName("Fan");
	}

	/**
	 * Deletes subordinates first, then releases the SCUs, then checks reservations before asking
	 * XP to delete the resource. After a confirmed XP delete it releases the PIU type, deregisters
	 * from the product repository and from XP notifications, and finally deletes the MoData and
	 * the base object. Any exception stops the sequence at that step.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"delete(Coordinator context)", "context: "
						+ Lib.toString(coordinator));

		// Write access is taken before any change, including the deletion of children.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// Subordinates created by piuExtend are removed before anything else.
		deleteChildren(coordinator);
		

		// Remove scus
		ManagedObject[] scusReserved =	ReservableImpl.retrieveRefArrayFromSequence(connectedToScu, coordinator);
		
		// Each connectedToScu entry is released unless it is null; a missing SCU from creation
		// stays null here.
		for (int i=0; i < scusReserved.length; i++){
			if (scusReserved[i]!=null){
				((SwitchCoreUnitMarker) scusReserved[i]).release(this, coordinator);
			}
		}
		

		// Check that nobody is using this resource
		if (!reservedBy.isEmpty()) {
			// Only the first reserving user is named in the exception.
			ManagedObject[] users = getReservedBy(coordinator);
			throw new MoReservedNotDeletableException(this, users[0]);
		}

		// The delete request uses the stored resourceId; a null response or a non-OK result aborts
		// the deletion.
		OsaXpDeleteCfm xpDeleteCfm = xpProxy.sendOsaXpDeleteReq( 
			      coordinator.getTransactionID(),
				  resourceId.getValue(coordinator) );

		checkSignal(xpDeleteCfm);
		if (xpDeleteCfm.getResult() != OsaXpMgmntProxy.CELLO_XP_OK) {
			throw new FroRequestFailedException("Fan", " XP fRO ", " Delete "
					+ xpProxy.getResultMsg(xpDeleteCfm.getResult()),
					xpDeleteCfm.getResult());
		}

		// Release piu type
		PiuTypeAccess piuTypeMo = (PiuTypeAccess) piuType.getValue(coordinator);
		// Release is skipped when no PIU type is referenced.
		if (piuTypeMo != null) {
			piuTypeMo.release(this, coordinator);
		}

		// Remove Fan board from Product Information store
		ProductRepository.instance().deregisterHw(this, coordinator);

		// Remove a Fan board from equipment management information
		EquipmentMoImpl.instance().actionTriggerLastHwPiChange(coordinator);

		// Notification registration is removed only after XP has confirmed the delete.
		xpProxy.deregisterForNotifications(coordinator, resourceId.getValue(coordinator));

		// The persistent data is removed before the base object's delete runs.
		data.delete(coordinator);

		super.delete(coordinator);
	}

	/* Interface FanMo */
	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getUserLabel(Coordinator c)", "c: " + Lib.toString(coordinator));

		// The label is read from the persisted attribute, not from XP.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return userLabel.getValue(coordinator);
	}

	/**
	 * Validation comes before write access is taken, so an invalid label fails without touching
	 * the persisted data.
	 */
	public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"setUserLabel(String value, Coordinator c)", "value: " + value
						+ "\n\tc: " + Lib.toString(coordinator));

		MoAttributeValidator
				.checkStringWithLength(value, "userLabel", "Fan", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		userLabel.setValue(value);
	}

	/**
	 * Read from XP on every call; this class does not store the state.
	 */
	public int getAdministrativeState(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getAdministrativeState(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

		return xpGetAttributesRsp.getAdministrativeState();
	}

	/**
	 * Validates the value, sends it to XP and, only after XP confirms, pushes an attribute value
	 * change. Read access is taken because nothing persistent changes.
	 */
	public void setAdministrativeState(int value, Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"setAdministrativeState(int value, Coordinator c)", "admState: "
						+ value + "\n\tcontext: " + Lib.toString(coordinator));

		MoAttributeValidator.checkTransaction(coordinator);

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		// Only 0, 1 and 2 are accepted, the same range create checks.
		if ((value != 0) && (value != 1)
				&& (value != 2)) {
			throw new ValueOutOfRangeException("administrativeState", "Fan");
		}

		// A null response or a non-OK result throws before any notification is sent.
		OsaXpSetAdmStateCfm xpSetAdmState = xpProxy
				.sendOsaXpSetAdmStateReq(coordinator.getTransactionID(),
						resourceId.getValue(coordinator), value);

		checkSignal(xpSetAdmState);
		if (xpSetAdmState.getResult() != OsaXpMgmntProxy.CELLO_XP_OK) {
			throw new FroRequestFailedInformationException("Fan", "XP fro",
					"setAdministrativeState "
							+ xpProxy.getResultMsg(xpSetAdmState.getResult()),
					xpSetAdmState.getResult());
		}
		// Send an AVC.
		String[] parList = { "administrativeState" };
		// The AVC carries the requested value once XP has accepted it.
		Object[] valueList = { new Integer(value) };
		NotificationSender.instance().pushAVC(this, parList, valueList, coordinator);
	}

	/**
	 * Resolves each stored reference in connectedToScu; for a fan built by the creating
	 * constructor the array has two entries, slot 1 then slot 28, and either may be null.
	 */
	public ManagedObject[] getConnectedToScu(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getConnectedToScu(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		Attribute[] attr = connectedToScu.getValue(coordinator);
		ManagedObject[] value = new ManagedObject[attr.length];

		for (int i = 0; i < attr.length; i++) {
			value[i] = ((ReferenceAttribute) attr[i]).getValue(coordinator);
		}

		return value;
	}

	/**
	 * Read from XP on every call.
	 */
	public int getOperationalState(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getOperationalState(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

		return xpGetAttributesRsp.getOperationalState();
	}

	/**
	 * Read from XP on every call.
	 */
	public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70,
				"getAvailabilityStatus(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

		return xpGetAttributesRsp.getAvailStatus();
	}

	/**
	 * Returns the persisted reference, which setPiuType and setPiuTypeForSwUpgrade can change.
	 */
	public ManagedObject getPiuType(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getPiuType(Coordinator c)", "context: " + Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return piuType.getValue(coordinator);
	}

	/**
	 * Read from XP on every call.
	 */
	public String getFanPosition(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

		return xpGetAttributesRsp.getFanPosition();
	}

	/**
	 * Read from XP on every call.
	 */
	public int getYellowLed(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

		return xpGetAttributesRsp.getYellowLed();
	}
	
    /**
     * Returns the default without querying XP when the subrack does not support alarm limits.
     */
    public int getHighAirTempAlarmLimit(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        
        if (!getAlarmLimitsSupported(coordinator)){
            return HIGH_AIR_TEMP_ALARM_LIMIT_DEFAULT;
        }
        
        OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

        return xpGetAttributesRsp.getHighAirTempAlarmLimit();
    }

    /**
     * Returns silently when the subrack does not support limits. Otherwise it validates the range,
     * compares the value with the current critical limit and resends every XP attribute with only
     * the high limit replaced, then pushes an AVC. For example, with a critical limit of 45, a
     * high limit of 41 passes because 45 > 44, while 42 fails because 45 > 45 is false.
     */
    public void setHighAirTempAlarmLimit(int checkedValue, Coordinator coordinator) throws MoAccessException {
        
        MoAttributeValidator.checkTransaction(coordinator);
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        
        if (!getAlarmLimitsSupported(coordinator)){
            return;
        }
        
        MoAttributeValidator
            .checkIntegerAttribute("highAirTempAlarmLimit", checkedValue, HIGH_AIR_TEMP_ALARM_LIMIT_MIN, HIGH_AIR_TEMP_ALARM_LIMIT_MAX, "Fan");
        
        // The public getter takes its own read access and queries XP, or returns the default.
        int checkedCriticalAirTempAlarmLimit = getCriticalAirTempAlarmLimit(coordinator);
        
        if (!(checkedCriticalAirTempAlarmLimit > checkedValue + 3)){
            throw new IllegalAttributeValueException("criticalAirTempAlarmLimit must be greater than highAirTempAlarmLimit + 3", "Fan");
        }
        // The current XP values are fetched again because setFanAttributes sends every attribute
        // and would otherwise overwrite fields not meant to change.
        OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

        setFanAttributes(coordinator, 
                             xpGetAttributesRsp.getAdministrativeState(),
                             xpGetAttributesRsp.getAdmProductNumber(),
                             xpGetAttributesRsp.getAdmProductRevision(),
                             xpGetAttributesRsp.getAdmProductName(),
                             xpGetAttributesRsp.getAdmProductDate(),
                             xpGetAttributesRsp.getHdlcAddress(),
                             checkedValue,
                             xpGetAttributesRsp.getCriticalAirTempAlarmLimit());
        // The AVC is pushed only after setFanAttributes returned without an exception.
        String[] parList = { "highAirTempAlarmLimit" };
        Object[] valueList = { Integer.valueOf(checkedValue) };
        NotificationSender.instance().pushAVC(this, parList, valueList, coordinator);
    }
    
    /**
     * Returns the default without querying XP when the subrack does not support alarm limits.
     */
    public int getCriticalAirTempAlarmLimit(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        
        if (!getAlarmLimitsSupported(coordinator)){
            return CRITICAL_AIR_TEMP_ALARM_LIMIT_DEFAULT;
        }
        
        OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

        return xpGetAttributesRsp.getCriticalAirTempAlarmLimit();
    }

    /**
     * Mirrors setHighAirTempAlarmLimit: it returns silently when limits are unsupported, otherwise
     * validates the range, requires the new critical value to exceed the current high limit by
     * more than 3, resends all XP attributes with only the critical limit replaced and pushes an
     * AVC. For example, with a high limit of 40, a value of 44 is accepted and 43 is rejected.
     */
    public void setCriticalAirTempAlarmLimit(int checkedValue, Coordinator coordinator) throws MoAccessException {
        
        MoAttributeValidator.checkTransaction(coordinator);
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        
        if (!getAlarmLimitsSupported(coordinator)){
            return;
        }
        
        MoAttributeValidator
            .checkIntegerAttribute("criticalAirTempAlarmLimit", checkedValue, CRITICAL_AIR_TEMP_ALARM_LIMIT_MIN, CRITICAL_AIR_TEMP_ALARM_LIMIT_MAX, "Fan");
        
        // The current high limit comes from XP through the public getter, or is the default.
        int checkedHighAirTempAlarmLimit = getHighAirTempAlarmLimit(coordinator);
        
        if (!(checkedValue > checkedHighAirTempAlarmLimit + 3)){
            throw new IllegalAttributeValueException("criticalAirTempAlarmLimit must be greater than highAirTempAlarmLimit + 3", "Fan");
        }
        // The current XP values are fetched so that only the critical limit changes in the full
        // set request.
        OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

        setFanAttributes(coordinator, 
                             xpGetAttributesRsp.getAdministrativeState(),
                             xpGetAttributesRsp.getAdmProductNumber(),
                             xpGetAttributesRsp.getAdmProductRevision(),
                             xpGetAttributesRsp.getAdmProductName(),
                             xpGetAttributesRsp.getAdmProductDate(),
                             xpGetAttributesRsp.getHdlcAddress(),
                             xpGetAttributesRsp.getHighAirTempAlarmLimit(),
                             checkedValue);
        // The AVC is pushed only after setFanAttributes returned without an exception.
        String[] parList = { "criticalAirTempAlarmLimit" };
        Object[] valueList = { Integer.valueOf(checkedValue) };
        NotificationSender.instance().pushAVC(this, parList, valueList, coordinator);
    }

    /**
     * Fan number is not stored locally, so checkFanNumber and calculateDefaultFanNumber trigger
     * one XP get per sibling fan through this method.
     */
    public int getFanNumber(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		OsaXpGetAttributesRsp xpGetAttributesRsp = getFroAttributes(coordinator);

		return xpGetAttributesRsp.getFanNumber();
	}

	/**
	 * Rejects null and any MO that is not a PiuTypeAccess. An equal value returns early without
	 * changes. Otherwise it stores the new reference, releases the old PIU type, reserves the new
	 * one and updates the XP type through piuExtend.
	 */
	public void setPiuType(ManagedObject value, Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"setPiuType(ManagedObject value, Coordinator c)", "piuType: "
						+ value + "\n\tcontext: " + Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		if (value == null || !(value instanceof PiuTypeAccess)) {
			throw new ValueOutOfRangeException("piuType", "Fan");
		}
		// An equal value skips the release and reserve cycle, so an unchanged PIU type keeps its
		// reservation.
		if (value.equals(piuType.getValue(coordinator))) {
			return;
		}

		// The old value is read before setValue so that it can be released afterwards.
		PiuTypeAccess oldPiuType = (PiuTypeAccess) piuType.getValue(coordinator);
		piuType.setValue(value);
		oldPiuType.release(this, coordinator);
		((PiuTypeAccess) value).reserve(this, coordinator);

		// The XP side is updated last, after both reservations have changed.
		piuExtend.updateXpType(coordinator, value, this);
	}

	/**
	 * Returns the persisted address, not the XP value.
	 */
	public int getHdlcAddress(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getHdlcAddress(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		return hdlcAddress.getValue(coordinator);
	}

	/**
	 * Returns the reserving MOs held in the reservedBy sequence.
	 */
	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getReservedBy(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		return ReservableImpl.retrieveRefArrayFromSequence(reservedBy, coordinator);
	}

	/**
	 * Returns null when there is no SwAllocation reservation or no PIU type; otherwise the
	 * AutoCreateFanMoAccess service picks the allocation that matches the current PIU type.
	 */
	public ManagedObject getActiveSwAllocation(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		ManagedObject mo = null;
		ManagedObject piuType = getPiuType(coordinator);
		ManagedObject[] allocations = getSwAllocations(coordinator);
		if (allocations.length > 0 && piuType != null) {
			// Search for allocation containing current piuType
			AutoCreateFanMoAccess access = (AutoCreateFanMoAccess) ServiceLocatorFacade
					.getRepository().getService(
                    autoCreateFanMoAccessClass == null ? autoCreateFanMoAccessClass = loadClass("se.elnolia.cello.equipment.AutoCreateFanMoAccess") : autoCreateFanMoAccessClass);
			mo = access.findSwAllocationWithPiuType(piuType, allocations,
					coordinator);
		}
		return mo;
	}

	/**
	 * Records the reservation through ReservableImpl. When the user is an SwAllocationMarker and
	 * ManagedElementData allows auto configuration, it also creates the subordinates and registers
	 * a commit-time resource that later orders a restart.
	 */
	public void reserve(ManagedObject userId, Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"reserve( ManagedObject mo, Coordinator context )", "userId: "
						+ userId + "\n\tcontext: " + Lib.toString(coordinator));

		// ReservableImpl returns the sequence to keep, so the field is reassigned from its result.
		reservedBy = ReservableImpl.reserve(userId, coordinator, "Fan", data,
				reservedBy);
		// If the fan is started by an SwAllocation then create children MOs for
		// the fan and start the automatic configuration process
		if (userId instanceof SwAllocationMarker) {
			ManagedElementDataMo meData = (ManagedElementDataMo) ((SingletonMoFactory) MoFactoryMgr
					.instance().lookup("ManagedElementData")).getMo();

			// Both the children and the restart resource depend on this flag; when it is off, only
			// the reservation is recorded.
			if (meData.getAutoConfigurationAllowed(coordinator)) {
				// Create children MOs
				createChildren(coordinator);
				registerResource(coordinator);
			}
		}
	}

    /**
     * Registers at most one ResourceAutoConfigFan per transaction: a second reserve in the same
     * transaction finds the stored coordinator and skips registration. A registration failure is
     * only logged. The method is synchronized because the coordinator field is shared with the
     * inner resource.
     */
    private synchronized void registerResource(Coordinator coordinator) {
        if (this.coordinator == null || !this.coordinator.isSameTransaction(coordinator)) {
            this.coordinator = coordinator;
            try {
                this.coordinator.registerResource(new ResourceAutoConfigFan());
            } catch (InactiveTransactionException e) {
                MessageLog.traceError(getClass(), "registerResource failed due to an exception:", e);
            }
        }
    }

	/**
	 * The updated sequence returned by ReservableImpl replaces the field, as in reserve.
	 */
	public void release(ManagedObject userId, Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"release( ManagedObject mo, Coordinator context )", "userId: "
						+ userId + "\n\tcontext: " + Lib.toString(coordinator));

		reservedBy = ReservableImpl.release(userId, coordinator, "Fan", data,
				reservedBy);
	}

	/* Interface FanMo */
	public void actionRestartFan(int restartCause, Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"actionRestartFan(int restartCause, Coordinator c)", "restartCause: "
						+ restartCause + "\n\tcontext: "
						+ Lib.toString(coordinator));

		// The transaction is checked before write access is taken.
		MoAttributeValidator.checkTransaction(coordinator);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// Only RESTART_CAUSE_PIU_RESTART_ERROR and RESTART_CAUSE_PIU_RESTART_UPGRADE are accepted;
		// any other value throws before XP is contacted.
		if (restartCause != RESTART_CAUSE_PIU_RESTART_ERROR
				&& restartCause != RESTART_CAUSE_PIU_RESTART_UPGRADE) {
			throw new ValueOutOfRangeException(PIU_RESTART_CAUSE_VALUE, "Fan");
		}

		/* this will call XP interface */
		sendRestartRequest( restartCause, coordinator );

	}

	/**
	 * The restart rank is only logged; the cause is validated and sent by actionRestartFan.
	 */
	public void actionRestart(int restartRank, int restartCause,
			Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"actionRestart(int restartRank, int restartCause, Coordinator c)",
				"restartRank: " + restartRank + "\n\trestartCause: "
						+ restartCause + "\n\tcontext: "
						+ Lib.toString(coordinator));
		actionRestartFan(restartCause, coordinator);
	}

	/**
	 * Sends the restart with the stored resource id and no transaction id; the proxy result -1 is
	 * reported as an inaccessible resource. The commit thread of ResourceAutoConfigFan calls this
	 * method with a null coordinator.
	 */
	private void sendRestartRequest(int restartCause, Coordinator coordinator)
			throws MoAccessException {
		// this will call XP interface
		UpgradeTrace.debug(getClass(), 70, "sendRestartRequest(int restartCause, Coordinator c)",
				"send restart request, resourceId: "
						+ resourceId.getValue(coordinator)
						+ ", restartCause: " + restartCause);
		int result = xpProxy.sendOsaXpRestartReq(
				resourceId.getValue(coordinator), restartCause);

		if (result == -1) {
			throw new FroNotAccessibleException("Fan", "XP resource not available");
		}
	}

	/**
	 * Delegates to the program handler that the service registry returns for this MO.
	 */
	public void actionReconfigureProgramPrepare(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"actionReconfigureProgramPrepare(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		ProgramHandlerFactoryAccess programHandlerFactoryAccess = (ProgramHandlerFactoryAccess) ServiceLocatorFacade
				.getRepository()
                .getService(programHandlerFactoryAccessClass == null ? programHandlerFactoryAccessClass = loadClass("se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess") : programHandlerFactoryAccessClass);
		programHandlerFactoryAccess.getProgramHandlerAccess(this)
				.reconfigurePrograms(coordinator);
	}

	/**
	 * Delegates to the same program handler factory as actionReconfigureProgramPrepare.
	 */
	public void actionRemoveDisabledPrograms(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"actionRemoveDisabledPrograms(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		ProgramHandlerFactoryAccess programHandlerFactoryAccess = (ProgramHandlerFactoryAccess) ServiceLocatorFacade
				.getRepository()
                .getService(programHandlerFactoryAccessClass == null ? programHandlerFactoryAccessClass = loadClass("se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess") : programHandlerFactoryAccessClass);
		programHandlerFactoryAccess.getProgramHandlerAccess(this)
				.removeDisabledPrograms(coordinator);
	}

	/* Interface ManagedObject */
	public String getType() {
		// Matches the type name given to the super constructor and the MoData.
		return "Fan";
	}

	/* Interface HardwareProductData */

	/**
	 * Get the operational product data.
	 */
	public Struct getOperationalProductData(Coordinator coordinator) throws MoAccessException {
		// Each field calls getFroAttributes separately, so one call sends five XP get requests,
		// and the values can come from different responses.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		Object[] obj = new Object[5];
		String[] par = new String[5];

		obj[0] = getFroAttributes(coordinator).getOpProductDate();
		par[0] = "productionDate";

		obj[1] = getFroAttributes(coordinator).getOpProductName();
		par[1] = "productName";

		obj[2] = getFroAttributes(coordinator).getOpProductNumber();
		par[2] = "productNumber";

		obj[3] = getFroAttributes(coordinator).getOpProductRevision();
		par[3] = "productRevision";

		obj[4] = getFroAttributes(coordinator).getOpSerialNumber();
		par[4] = "serialNumber";

		// Field names and values are paired by index in the two arrays.
		return new StructImpl(par, obj);
	}

	/**
	 * Unlike setPiuType, this accepts null for both the old and the new value, has no equality
	 * shortcut and does not update the XP type.
	 */
	public void setPiuTypeForSwUpgrade(ManagedObject value, Coordinator coordinator)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
					"setPiuTypeForSwUpgrade( ManagedObject value, Coordinator c )",
					"value: " + value + "\n\tcontext: "
							+ Lib.toString(coordinator));

			// Write access is taken before the reference changes.
			data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

			// Both the old and the new piuType may be empty here
			PiuTypeAccess oldPiuType = (PiuTypeAccess) piuType.getValue(coordinator);
			piuType.setValue(value);
			if (oldPiuType != null) {
				oldPiuType.release(this, coordinator);
			}
			if (value != null) {
				((PiuTypeAccess) value).reserve(this, coordinator);
			}
	}

	/**
	 * Called from reserve only when auto configuration is allowed.
	 */
	private void createChildren(Coordinator coordinator) throws MoAccessException {
		piuExtend.createSubordinates(coordinator, this, null);
	}

	/**
	 * Called first in delete.
	 */
	private void deleteChildren(Coordinator coordinator) throws MoAccessException {
		piuExtend.deleteSubordinates(coordinator, this);
	}

	/**
	 * this will call the function setAdministrativeState(value, coordinator)
	 */
	public void setAdministrativeStateSwitch(int value, int switchAtLock, Coordinator coordinator)
			throws MoAccessException {
		// switchAtLock is only logged; the state change is the same as setAdministrativeState.
		UpgradeTrace.debug(getClass(), 70,
						"setAdministrativeStateSwitch( int admState,int switchAtLock, Coordinator context ) ",
						"admState: " + value + "\n\tswitchAtLock: " +
						switchAtLock + "\n\tcontext: " + Lib.toString(coordinator));

		setAdministrativeState(value, coordinator);
	}

	/**
	 * Returns the stored fRO id from XP creation.
	 */
	public int getResourceId(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getResourceId(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		return resourceId.getValue(coordinator);
	}

	/**
	 * Same result as getActiveSwAllocation, with an extra trace.
	 */
	public ManagedObject getSwAllocation(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getSwAllocation(Coordinator c)", "context: "
						+ Lib.toString(coordinator));

		return getActiveSwAllocation(coordinator);
	}

	/**
	 * Keeps only the reservations made by SwAllocationMarker users, in reservation order; returns
	 * an empty array when there are none.
	 */
	public ManagedObject[] getSwAllocations(Coordinator coordinator)
			throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70,
				"getSwAllocations(Coordinator context)", "context: "
						+ Lib.toString(coordinator));

		ArrayList result = new ArrayList();
		ManagedObject[] reservedBy = getReservedBy(coordinator);
		if (reservedBy != null) {
			for (int i = 0; i < reservedBy.length; i++) {
				if (reservedBy[i] instanceof SwAllocationMarker) {
					result.add(reservedBy[i]);
				}
			}
		}
		return (ManagedObject[]) result.toArray(new ManagedObject[0]);
	}
	
	/**
	 * True only for the BFD528_ONE and BFD528_TWO fan configurations; false when the parent
	 * subrack has no product type reference. Every alarm limit getter and setter checks it first.
	 */
	public boolean getAlarmLimitsSupported(Coordinator coordinator) throws MoAccessException {
	    SubrackProdTypeBuildIF subrackProdType =
            (SubrackProdTypeBuildIF)((SubrackMo)getParent()).getSubrackProdTypeRef(coordinator);
	    if (subrackProdType == null){
	        return false;
	    }
	    int fanConfig = subrackProdType.getFanConfiguration(coordinator);
	    if ((fanConfig == SubrackProdTypeMo.BFD528_ONE)||(fanConfig == SubrackProdTypeMo.BFD528_TWO)){
	        return true;
	    }
	    return false;
	}
	
	public void setShutDownTimer(int duration, Coordinator coordinator) throws MoAccessException {
	    UpgradeTrace.debug(getClass(), 70,
                "setShutDownTimer(int value, Coordinator c)",
                "value: " + duration + "\n\tcontext: "
                        + Lib.toString(coordinator));
	}

    public int getShutDownTimer(Coordinator coordinator) throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getShutDownTimer(Coordinator c)", "context: "
                        + Lib.toString(coordinator));
        return 0;
    }

    /*
     * Alarm handling functions
     */
    public void raiseAutoConfigurationAlarm(AdditionalInfo[] alInfo) {
        // Raises the alarm with the given additional info, attributed to this MO.
        anAutoConfigurationAlarm.raiseAlarm(alInfo, this);
    }

    /**
     * Clears the alarm only when the alarm reporter lists an active alarm of that number for this
     * MO.
     */
    public void clearAutoConfigurationAlarm() {

        if (AlarmManager.getReporter().getActiveAlarm(
                7, this) != null) {
            anAutoConfigurationAlarm.clearAlarm(this);
        }
    }

    /**
     * Handles only OsaXpNotifyInd: its operational product data goes to dispatchProductData, and
     * the last hardware product information change is triggered with a null coordinator. Any
     * Throwable is caught and traced, so this method returns normally.
     */
    public void eventRaised(UnlinkedSignal anEvent, String fromAddress) {
        if (anEvent instanceof OsaXpNotifyInd ) {
            try {
                OsaXpNotifyInd osaXpNotifyInd = (OsaXpNotifyInd) anEvent;
                dispatchProductData(osaXpNotifyInd.getOpProductNumber(), osaXpNotifyInd.getOpProductRevision(),
                        osaXpNotifyInd.getOpSerialNumber());
                
                EquipmentMoImpl.instance().actionTriggerLastHwPiChange(null);
                
            } catch (Throwable th) {
                UpgradeTrace.error(getClass(), "eventRaised()", "Auto configuration of Fan failed: "
                        + getLocalDistinguishedName(), th);
            }
        } else {
            // Other signals are only logged.
            MessageLog.info(getClass(), "Unexpected signal: " + anEvent.getSigNo() +
                    " received from sender: " + anEvent.getSender());
        }
    }

    /**
     * Reads the current product data from XP with null coordinators and dispatches it; failures
     * are traced, not thrown.
     */
    public void startAutoConfiguration() {
        try {
            dispatchProductData(getProductNumber(null), getRState(null), getSerialNumber(null));
        } catch (Throwable th) {
            UpgradeTrace.error(getClass(), "startAutoConfiguration()", "Auto configuration of Fan failed: "
                      + getLocalDistinguishedName(), th);
        }
 
    }

    /**
     * Product number and revision must be non-empty; the serial number is not checked. It updates
     * the serial history and then asks AutoCreateFanMoAccess to create configuration for this fan.
     * Being synchronized, it serializes notification-driven and manual dispatches for the same
     * fan.
     */
    private synchronized void dispatchProductData(String prodNo, String prodRev, String prodSer)
            throws Exception {
        if (checkProductData(prodNo, prodRev)) {
            savePreviousSerialNumber(prodSer);
            AutoCreateFanMoAccess access = (AutoCreateFanMoAccess) ServiceLocatorFacade.getRepository()
                    .getService(autoCreateFanMoAccessClass == null ? autoCreateFanMoAccessClass = loadClass("se.elnolia.cello.equipment.AutoCreateFanMoAccess") : autoCreateFanMoAccessClass);
            access.create(prodNo, prodRev, prodSer, this);
        }
    }

    /**
     * Empty or null data is discarded with a trace and never reaches the service.
     */
    private boolean checkProductData(String prodNo, String prodRev) throws MoAccessException {
        if (prodNo == null || prodNo.equals("")) {
            UpgradeTrace.debug(getClass(), 72, "checkProductData()",
                    "Auto configuration started with empty productNumber, the data will be discarded.");
            return false;
        }

        if (prodRev == null || prodRev.equals("")) {
            UpgradeTrace.debug(getClass(), 72, "checkProductData()",
                    "Auto configuration started with empty productRevision, the data will be discarded.");
            return false;
        }
        return true;
    }

    /**
     * Keeps a one-step history of serial numbers. Example: with "S1" first, previousSerialNo and
     * serialNo both become "S1"; then "S2" gives previous "S1" and current "S2"; then "S3" gives
     * previous "S2".
     */
    private void savePreviousSerialNumber(String newestSerialNumber) {
        if (serialNo.equals("")) {
            previousSerialNo = newestSerialNumber;
        } else {
            previousSerialNo = serialNo;
        }
        serialNo = newestSerialNumber;
    }

    /**
     * Returns the serial number recorded before the latest dispatch, or the latest one after the
     * first dispatch.
     */
    public String getPreviousSerialNo() {
        return previousSerialNo;
    }

    /**
     * Get operational manufacturing date of Fan mo.
     * 
     * @return production date - actual production date or week information as
     *         reported by front resource
     */
    public String getProductionDate(Coordinator coordinator) throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getProductionDate(Coordinator context)",
                "context: " + Lib.toString(coordinator));
        
        OsaXpGetAttributesRsp xpGetAttributesRsp;
        String opProductDate;

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        xpGetAttributesRsp = getFroAttributes(coordinator);
        opProductDate = xpGetAttributesRsp.getOpProductDate();
        
        // An 8-character value is returned unchanged; any other length is converted from
        // week-of-year form by ConvertWeekOfYearToDate.
        if (opProductDate.length() == 8) {
            return opProductDate;
        } else {
            return ConvertWeekOfYearToDate.weekOfYearToDate(opProductDate);
        }       
    }

    public String getSerialNumber(Coordinator coordinator) throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getSerialNumber(Coordinator context)",
                "context: " + Lib.toString(coordinator));
        OsaXpGetAttributesRsp xpGetAttributesRsp;

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        xpGetAttributesRsp = getFroAttributes(coordinator);

        // The serial number comes from the operational data held by XP.
        return xpGetAttributesRsp.getOpSerialNumber();
    }

    /**
     * The subrack identity is the position of the parent subrack.
     */
    public String getSubrackId(Coordinator coordinator) throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getSubrackId(Coordinator context)",
                "context: " + Lib.toString(coordinator));

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        SubrackMoImpl subrack = ((SubrackMoImpl) getParent());
        return subrack.getSubrackPosition(coordinator);
    }

    /**
     * The same array object is returned on every call.
     */
    public String[] getSupportedVersions() {
        return SUPPORTED_VERSIONS;
    }

    public String[] getCurrentlySupportedVersions() throws SU_ConditionalException {
        return getSupportedVersions();
    }

    public int getSlotPosition(Coordinator coordinator) throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getSlotPosition(Coordinator context)",
                "context: " + Lib.toString(coordinator));
        return 0;
    }
    
    /**
     * Operational product name from XP.
     */
    public String getProductName(Coordinator coordinator) throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getProductName(Coordinator context)",
                "context: " + Lib.toString(coordinator));
        OsaXpGetAttributesRsp xpGetAttributesRsp;

        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        xpGetAttributesRsp = getFroAttributes(coordinator);

        return xpGetAttributesRsp.getOpProductName();
    }

    /**
     * Operational product number from XP; startAutoConfiguration uses it as the product number.
     */
    public String getProductNumber(Coordinator coordinator) throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getProductNumber(Coordinator context)",
                "context: " + Lib.toString(coordinator));
        OsaXpGetAttributesRsp xpGetAttributesRsp;

        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        xpGetAttributesRsp = getFroAttributes(coordinator);

        return xpGetAttributesRsp.getOpProductNumber();
    }

    /**
     * Returns the operational product revision, which startAutoConfiguration passes as the
     * revision.
     */
    public String getRState(Coordinator coordinator) throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getRState(Coordinator context)",
                "context: " + Lib.toString(coordinator));
        OsaXpGetAttributesRsp xpGetAttributesRsp;

        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        xpGetAttributesRsp = getFroAttributes(coordinator);

        return xpGetAttributesRsp.getOpProductRevision();
    }

    /**
     * Takes no access itself; read access comes from getFroAttributes, and all four values come
     * from one XP response.
     */
    public FanMoAttributesInformation getFanAttributesInformation(Coordinator coordinator)
            throws MoAccessException {
        UpgradeTrace.debug(getClass(), 70,
                "getFanAttributesInformation ( Coordinator aCoordinator )",
                "aCoordinator: " + Lib.toString(coordinator));

        OsaXpGetAttributesRsp xpGetAttributesRsp;

        xpGetAttributesRsp = getFroAttributes(coordinator);

        return new FanMoAttributesInformation(xpGetAttributesRsp
                .getHdlcAddress(), xpGetAttributesRsp.getAdministrativeState(),
                xpGetAttributesRsp.getHighAirTempAlarmLimit(),
                xpGetAttributesRsp.getCriticalAirTempAlarmLimit());
    }

    /**
     * Sends every writable XP attribute in one request, so callers must pass the current values
     * for fields they do not mean to change, as both alarm limit setters do. A null response or a
     * non-OK result throws.
     */
    public void setFanAttributes(Coordinator coordinator, 
                                    int administrativeState, 
                                    String admProductNumber,
                                    String admProductRevision, 
                                    String admProductName, 
                                    String admProductDate, 
                                    int hdlcAddress,
                                    int highAirTempAlarmLimit,
                                    int criticalAirTempAlarmLimit)
            throws MoAccessException {

        OsaXpSetAttributesCfm xpSetAttributesRsp;
            xpSetAttributesRsp = xpProxy.sendOsaXpSetAttributesReq(
                MoAttributeValidator.getTransactionId(coordinator),
                resourceId.getValue(coordinator),
                administrativeState, 
                admProductNumber, 
                admProductRevision,
                admProductName, 
                admProductDate, 
                hdlcAddress,
                highAirTempAlarmLimit,
                criticalAirTempAlarmLimit );

        checkSignal(xpSetAttributesRsp);
        if (xpSetAttributesRsp.getResult() != OsaXpMgmntProxy.CELLO_XP_OK) {
            throw new FroRequestFailedException("Fan", "XP Fro", "setFanAttributes "
                    + xpProxy.getResultMsg(xpSetAttributesRsp.getResult()),
                    xpSetAttributesRsp.getResult());
        }

    }

    public int getInvalidAdmStateValue()
    {
        return 11;
    }

    /**
     * A null response means the proxy got no answer; callers check the result code separately.
     */
    private void checkSignal(Signal resp) throws FroNotAccessibleException {
        UpgradeTrace.debug(getClass(), 70,
                "checkSignal(enea.ose.system.Signal sig)",
                "sig: " + resp);

        if (resp == null) {
            throw new FroNotAccessibleException("Fan", "Resource fRo is not accessible.");
        }

    }

    /**
     * Sends one XP get request per call with the stored resource id; a null response or a non-OK
     * result throws, so callers can read fields directly.
     */
    private OsaXpGetAttributesRsp getFroAttributes(Coordinator coordinator) throws MoAccessException {

        UpgradeTrace.debug(getClass(), 70,
                "getFroAttributes(Coordinator c)", "context: "
                        + Lib.toString(coordinator));

        // Enforce consistency of requested attributes
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        OsaXpGetAttributesRsp sig =  xpProxy.sendOsaXpGetAttributesReq(
                        MoAttributeValidator.getTransactionId(coordinator),
                        resourceId.getValue(coordinator));

		checkSignal(sig);
		if (sig.getResult() != OsaXpMgmntProxy.CELLO_XP_OK) {
			throw new FroRequestFailedException("Fan", "XP Fro", "getFroAttributes "
					+ xpProxy.getResultMsg(sig.getResult()), sig.getResult());
		}

		return sig;
    }

	/**
	 * Finds the first Slot child with the given slot number, takes that slot's first child as a
	 * plug-in unit and returns the first SwitchCoreUnitMarker under it. Returns null when the
	 * slot, the unit or the SCU is missing.
	 */
	private ManagedObject findScu(ManagedObject subrackMo, int slotPosition,
			String productNumber, Coordinator coordinator) {
		UpgradeTrace
				.debug(
						getClass(),
						70,
						"findScu(ManagedObject subrackMo, int slotPosition, String productNumber, Coordinator c)",
						"subrackMo" + subrackMo + "\n\tslotPosition" + slotPosition
								+ "\n\tcontext: " + Lib.toString(coordinator));

		ManagedObject slotMo = null;
		MoIterator slots = subrackMo.getChildren();

		while (slots.hasMoreElements()) {
			ManagedObject someMo = slots.nextMo();
			try {
				// A slot whose number cannot be read is skipped, and the search continues with the
				// next child.
				if (someMo instanceof SlotMo) {
					SlotMo sMo = (SlotMo) someMo;
					if (sMo.getSlotNumber(coordinator) == slotPosition) {
						slotMo = sMo;
						break;
					}
				}
			} catch (MoAccessException ignore) {
			}
		}

		if (slotMo == null) {
			return null;
		}

		MoIterator plugInUnits = slotMo.getChildren();

		if (!plugInUnits.hasMoreElements()) {
			return null;
		}

		// Only the first child of the slot is examined, and it is cast to PlugInUnitMo.
		PlugInUnitMo puMo = (PlugInUnitMo) plugInUnits.nextMo();

		if (puMo == null) {
			return null;
		}

		MoIterator switchCoreUnits = puMo.getChildren();
		ManagedObject scuMo = null;
		while (switchCoreUnits.hasMoreElements()) {
			ManagedObject someChildMo = switchCoreUnits.nextMo();
			if (someChildMo instanceof SwitchCoreUnitMarker) {
				scuMo = someChildMo;
				break;
			}
		}
		return scuMo;
	}

	/**
	 * On OsaXpAutoLockInd it pushes an AVC of administrativeState with the value 0 and no
	 * coordinator; other indications are only traced.
	 */
	public synchronized void parameterChanged(FroLockInd anEvent, String fromAddress) {
        UpgradeTrace.debug(getClass(), 70,
                "parameterChanged(UnlinkedSignal inSig, String proxy)",
                "inSig" + anEvent.getSigNo() + "\n\tproxy" + fromAddress);
        if (anEvent instanceof OsaXpAutoLockInd) {
            String[] parList = { "administrativeState" };
            Object[] valueList = { new Integer(0)};
            myNotifSender.pushAVC(this, parList, valueList);
        }
    }
	
	/**
	 * Sets the fan limit for the subrack and checks the current Fan siblings against it. A DENIB
	 * count other than -1 sets the limit: 0 allows 10 fans and n allows n, for example 3 devices
	 * allow 3 fans. Otherwise the fan configuration decides: no fan is refused, single
	 * configurations allow 1 and all others allow 2.
	 */
	private static void checkCardinality(Coordinator coordinator, SubrackMo subrack) throws MoAccessException {

		int maxNrOfFans = 2;
		
		SubrackProdTypeMo subrackProdType = (SubrackProdTypeMo)subrack.getSubrackProdTypeRef(coordinator);

		// -1 from the subrack selects the fanConfiguration branch below.
		int numberOfDenibDevices = subrack.getNumberOfDenibDevices(coordinator);

		int fanConfiguration = subrackProdType.getFanConfiguration(coordinator);
				
		if(numberOfDenibDevices != -1){ // Subrack with DENIB devices
			if (numberOfDenibDevices == 0) {
				maxNrOfFans = 10;
			} else {
				maxNrOfFans = numberOfDenibDevices;
			} 
		}
		else{ // Limit given by the fanConfiguration
			
			if (fanConfiguration == SubrackProdTypeMo.NO_CPP_FAN) {
				throw new MoCanNotBeCreatedException("Fan, Configuration of a Fan is not allowed according to given fanConfiguration");
			} else if (fanConfiguration == SubrackProdTypeMo.BFD7422019_ONE || fanConfiguration == SubrackProdTypeMo.BFD528_ONE) {
				// Single Fan configuration only supports one Fan.
				maxNrOfFans = 1; 
			} else {
				maxNrOfFans = 2;
			}
		}
    	// The sibling count is compared with the limit that was chosen.
    	MoAttributeValidator.checkNoOfSiblings(subrack, "Fan", maxNrOfFans);
	}

    /**
     * Fails when any Fan sibling already reports the requested number; each sibling's number is
     * read through FanMo.getFanNumber.
     */
    private static void checkFanNumber(Coordinator coordinator, ManagedObject parent, int fanNumber) throws MoAccessException {

    	// check if another Fan mo with the given specified fanNumber already exists.
    	for (MoIterator sib = parent.getChildren(); sib.hasMoreElements();) {
    		ManagedObject someMo = (ManagedObject) sib.nextElement();
    		if (someMo instanceof FanMo) {
    			if (((FanMo)someMo).getFanNumber(coordinator) == fanNumber)
    				throw new IllegalAttributeValueException("Fan MO already configured at fanNumber: " + fanNumber, "fanNumber", "Fan");
    		}
    	}
    }

    /**
     * Returns the lowest fan number from FAN_NUMBER_MIN upward that no sibling uses, stopping at
     * FAN_NUMBER_MAX even if that number is taken. Example: if siblings use MIN and MIN+1, the
     * loop checks MIN, then MIN+1, and returns MIN+2.
     */
    private static int calculateDefaultFanNumber(ManagedObject parent, Coordinator coordinator) throws MoAccessException {

    	int i = FAN_NUMBER_MIN;
        // A TreeSet of Integer gives a membership check for each candidate.
        TreeSet usedNos = new TreeSet();
        
        for (MoIterator sib = parent.getChildren(); sib.hasMoreElements();) {
            ManagedObject someMo = (ManagedObject) sib.nextElement();
            if (someMo instanceof FanMo) {
                usedNos.add(Integer.valueOf(((FanMo)someMo).getFanNumber(coordinator)));
            }
        } 


        // Lowest unused fan number, 10 when 1 to 9 are all taken
        while (i < FAN_NUMBER_MAX) {
            if (!usedNos.contains(Integer.valueOf(i))) {
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    /**
     * Transaction resource registered by registerResource. It always votes yes in prepare, starts
     * a restart thread on commit and clears the outer coordinator on both commit and rollback so
     * that the next transaction registers anew.
     */
    private class ResourceAutoConfigFan implements Resource, Runnable {

        private static final String THREAD_NAME = "Cma_Fan_Restart_Thread";

        public ResourceAutoConfigFan() {
        }

        public void commit() {
            // The restart runs on a separate thread, outside the committing transaction, and the
            // coordinator is cleared right after the thread starts.
            new Thread(this, THREAD_NAME).start();
            coordinator = null;
        }

        public boolean prepare() {
            return true;
        }

        public void rollback() {
            // Clearing the coordinator lets a later reserve register a new resource.
            coordinator = null;
        }

        /**
         * Orders an upgrade-cause restart with a null coordinator; any failure is traced, and the
         * thread ends.
         */
        public void run() {
            try {
                sendRestartRequest(RESTART_CAUSE_PIU_RESTART_UPGRADE, null);
            } catch (Throwable ee) {
                UpgradeTrace.error(getClass(), "run()", "Failed to order restart of this Fan: " + this,
                        ee);
            }
        }

    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the original exception as its
     * cause, so callers see an unchecked error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
    /**
     * Class caches filled on first use by the conditional expressions at each service lookup and
     * trace call.
     */
    static Class fanMoImplClass;
    static Class upgradeRegistryBaseClass;
    static Class autoCreateFanMoAccessClass;
    static Class programHandlerFactoryAccessClass;
}

/*
 * Models one slot of a subrack as a managed object whose persistent attributes (resource id, user
 * label, reservations, upgrade group data, active SW allocation) live in a transactional MoData
 * record, while slot number, state, port number, integrated hardware flag and product data are
 * read from the slot's FRO through the proxy on each attribute query. A slot is made either by
 * sending a create request to the FRO and storing the returned id, or by rebinding attributes from
 * recovered data. Both paths register for slot notifications and publish the object as a
 * SlotBuildIF service. Reserving the slot for a SW allocation, or calling the updateConfiguration
 * action, registers a transaction resource whose commit starts a thread that reads product data
 * and queues a slot notification. eventRaised passes product data from incoming slot notifications
 * to the auto-create service, with up to three attempts when the FRO is not accessible.
 */
package se.elnolia.cello.equipment;

import enea.ose.system.UnlinkedSignal;

import java.util.ArrayList;

import se.elnolia.cello.equipment.eqaccess.ServiceControllerAccess;
import se.elnolia.cello.equipment.eqaccess.UpgradeBackupServiceInformation;
import se.elnolia.cello.equipment.fropxy.CmaSlotNotifyInd;
import se.elnolia.cello.equipment.fropxy.OsaSlotMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaSlotNotifyInd;
import se.elnolia.cello.equipment.intma.AutoCreateMosAccess;
import se.elnolia.cello.equipment.suaccess.SubrackMoSU_Access;
import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.managedelement.SlotBuildIF;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConvertWeekOfYearToDate;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.productinventory.ProductRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;
import se.elnolia.cello.util.library.Lib;

/**
 * All state changes go through the MoData record, which each public accessor joins first with the
 * caller's coordinator; the FRO-backed attributes are never cached locally.
 */
public class SlotMoImpl extends CelloMao implements SlotMoImplInterface {

	/**
	 * Persistent copy of the FRO id returned by the create request; getFroId reads it to address
	 * every FRO query for this slot.
	 */
	private IntegerAttribute resourceId;
	private StringAttribute userLabel;
	private IntegerAttribute upgradeGroupId;
	private StringAttribute upgradeGroupTypeName;
	/**
	 * Sequence of the MOs reserving this slot; while it is non-empty, deleteTheSlot refuses to
	 * delete the slot.
	 */
	private SequenceAttribute reservedBy;
	/**
	 * Persistent reference set through updateActiveSwAllocation and cleared when the active SW
	 * allocation releases the slot; a newly created slot starts with null.
	 */
	private ReferenceAttribute activeSwAllocation;
	private MoData data;
	/**
	 * previousSerialNo and serialNo are held in memory only and are never registered with data, so
	 * they start empty again after recovery; savePreviousSerialNumber maintains them.
	 */
	private String previousSerialNo = "";
	private String serialNo = "";
	/**
	 * Attempt number for notifications raised inside this class; dispatchProductData retries only
	 * while the attempt is below 3.
	 */
	private static final int FIRST_ATTEPMT = 1;

	/**
	 * Shared by all slots; used to register and deregister notifications and to queue slot
	 * notification signals by resource id.
	 */
	private static OsaSlotMgmntProxy roProxy = OsaSlotMgmntProxy.instance();
	private MaoFroIndicationHandler indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create("CelloSlot", 1539);
	/**
	 * FRO proxy used for the create request, the FRO delete and every attribute read; it is
	 * supplied by whoever builds the object.
	 */
	private FroProxy proxy = null;
	private AutoConfigurationAlarm anAutoConfigurationAlarm = new AutoConfigurationAlarm();

	/**
	 * Transaction that already holds a pending ResourceAutoConfigSlot, or null; registerResource
	 * compares against it, and the resource clears it on commit or rollback.
	 */
	private Coordinator coordinator = null;
	/**
	 * Keys of the struct built for fruProductData; they are the same keys that getSerialNumber,
	 * getRState and the other product accessors read, so either product data struct can be
	 * returned by getProductDataForPISI.
	 */
	private static String[] fruProductDataNames = { "productName", "productNumber", "productRevision", "serialNumber", "productionDate" };

	/**
	 * Each getAttributes call reads all of these from the FRO in one request, whatever names the
	 * caller asked for.
	 */
	private static String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = { "productData", "slotNumber", "slotState", "asciportnumber", "integratedHardware",
			"fruProductData" };

	private static final String RESOURCE_ID = "resourceId";
	public static final String UPGRADE_GROUP_ID = "upgradeGroupId";
	public static final String UPGRADE_GROUP_TYPE_NAME = "upgradeGroupTypeName";
	public static final String UPGRADE_SERVICE_NAME = "SystemUpgrade";
	public static final String UPGRADE_SUB_FUNCTION = "Upgrade";

	/**
	 * getSupportedVersions hands out this array itself, so every caller sees the same instance.
	 */
	final static String[] SUPPORTED_VERSIONS = { "SU_1", "SU_2", "SU_3" };
	private final static int MO_REVISION = 1;
	private final static int MO_DATA_REVISION_31 = 3000;
	private final static int MO_DATA_REVISION_32 = 3001;
	private final static int MO_DATA_REVISION_7 = 7000;
	private final static int MO_DATA_REVISION_9 = 9000;
	/**
	 * Revision stamped by initData and demanded by the recovery constructor, so the two must stay
	 * in step.
	 */
	private final static int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_9;

	/**
	 * Validates the coordinator and requires a parent of type Subrack before any FRO call. The
	 * slot id is the slot number as text, so slot 4 gets id "4", and the user label always starts
	 * empty.
	 */
	static SlotMoImpl create(int slotNumber, ManagedObject parent, Coordinator coordinator, InitialMaoContext context, FroProxy proxy)
			throws MoAccessException {

		UpgradeTrace.debug(SlotMoImpl.class, 70, "create(int slotNumber, ManagedObject parent, Coordinator c)",
				"slotNumber: " + slotNumber + "\n\tparent: " + parent + "\n\tc: " + Lib.toString(coordinator));

		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkParent(parent, "Subrack");

		String usLabel = "";
		String slotId = slotNumber + "";

		return new SlotMoImpl(slotId, parent, slotNumber, usLabel, coordinator, context, proxy);
	}

	/**
	 * Order matters here: the FRO create request must succeed first, because the FRO id it returns
	 * becomes resourceId, which initData persists and on which both notification registrations are
	 * keyed.
	 */
	private SlotMoImpl(String slotId, ManagedObject parent, int slotNumber, String usLabel, Coordinator coordinator, InitialMaoContext context,
			FroProxy proxy) throws MoAccessException {

		super(parent, "Slot", slotId, coordinator, context);

		this.proxy = proxy;

		UpgradeTrace.debug(getClass(), 70,
				"SlotMoImpl(String slotId, ManagedObject parent, int slotNumber, String usLabel, Coordinator c)", "slotId: " + slotId + "\n\tparent: " + parent
						+ "\n\tslotNumber: " + slotNumber + "\n\tusLabel: " + usLabel + "\n\tc: " + Lib.toString(coordinator));

		AttrListImpl attrList = new AttrListImpl();
		FroData froData;
		SetRequestContextImpl setRequestContext = new SetRequestContextImpl(attrList, coordinator);
		// The parent is cast to SubrackMoImpl to obtain its resource id, which the create request
		// needs to address the subrack in the FRO.
		long srInstanceId = ((SubrackMoImpl) parent).getResourceId(coordinator).longValue();

		// clientRef is always sent as 0; srInstanceId names the parent subrack's FRO instance and
		// slotNumber the position within it.
		setRequestContext.addParameter(proxy, new UnsignedIntParameter("clientRef", 0L));
		setRequestContext.addParameter(proxy, new UnsignedIntParameter("srInstanceId", srInstanceId));
		setRequestContext.addParameter(proxy, new UnsignedIntParameter("slotNumber", slotNumber));

		froData = setRequestContext.sendCreateRequest(proxy);
		// The MoData record must exist before initData registers attributes into it.
		data = context.createMoData(getLocalDistinguishedName(), getType(), true, coordinator);
		int resourceId = froData.getFroId();
		initData(slotNumber, resourceId, usLabel, null, coordinator);
		roProxy.registerForNotifications(coordinator, this, resourceId);
		indicationHandler.registerForNotifications(coordinator, this, resourceId);
		ProductRepository.instance().registerHw(this, coordinator);

		// Triggers the equipment-level last HW PI change action inside the same transaction;
		// deleteTheSlot does the same on removal.
		EquipmentMoImpl.instance().actionTriggerLastHwPiChange(coordinator);

		getMaoContext().getServiceRepository().addService(this, SlotBuildIF.class, coordinator);
	}

	/**
	 * Rebuilds a slot from persisted data without any FRO create request. The stored revision must
	 * equal MO_DATA_REVISION_LATEST and all six attributes must be present, or the helper's
	 * assertions fail before any field is bound.
	 */
	SlotMoImpl(MoData recoveredData, InitialMaoContext context, FroProxy proxy) throws MoNameAlreadyTakenException, TransactionRequiredException {
		super(recoveredData.getLocalDistinguishedName(), context);
		this.proxy = proxy;
		UpgradeTrace.debug(getClass(), 70, "SlotMoImpl(MoData recoveredData)", "recoveredData: " + recoveredData);
		data = recoveredData;

		MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(data, this);
		recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		recoveryHelper.assertAttribute("resourceId");
		recoveryHelper.assertAttribute("userLabel");
		recoveryHelper.assertAttribute("reservedBy");
		recoveryHelper.assertAttribute(UPGRADE_GROUP_ID);
		recoveryHelper.assertAttribute(UPGRADE_GROUP_TYPE_NAME);
		recoveryHelper.assertAttribute("activeSwAllocation");

		resourceId = (IntegerAttribute) recoveredData.getAttribute(RESOURCE_ID);
		userLabel = (StringAttribute) recoveredData.getAttribute("userLabel");
		reservedBy = (SequenceAttribute) recoveredData.getAttribute("reservedBy");
		upgradeGroupId = (IntegerAttribute) recoveredData.getAttribute(UPGRADE_GROUP_ID);
		upgradeGroupTypeName = (StringAttribute) recoveredData.getAttribute(UPGRADE_GROUP_TYPE_NAME);
		activeSwAllocation = (ReferenceAttribute) recoveredData.getAttribute("activeSwAllocation");
		// Registrations here pass a null coordinator, unlike the create path, and use the
		// recovered FRO id.
		roProxy.registerForNotifications(null, this, resourceId.getValue(null));
		indicationHandler.registerForNotifications(null, this, resourceId.getValue(null));
		ProductRepository.instance().registerHw(this);
		getMaoContext().getServiceRepository().addService(this, SlotBuildIF.class, null);

	}

	/**
	 * Deletion through this entry point is always refused; deleteMo is the path that removes a
	 * slot.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "delete(Coordinator c)", "c: " + Lib.toString(coordinator));
		throw new UndeletableMoException(this);
	}

	/**
	 * Throws MoReservedNotDeletableException naming the first reserver while any reservation
	 * exists. Otherwise teardown runs from the FRO outward: FRO delete, notification
	 * deregistration, inventory deregistration, HW PI change trigger, service removal, then data
	 * and framework deletion.
	 */
	public void deleteTheSlot(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "deleteTheSlot( Coordinator context)", "context: " + Lib.toString(context));
		data.handleTransaction(context, MoData.WRITE_ACCESS);

		if (!reservedBy.isEmpty()) {
			// getReservedBy goes through getAttributes, so naming the first reserver also costs an
			// FRO read.
			throw new MoReservedNotDeletableException(this, getReservedBy(context)[0]);
		} else {
			proxy.delete(context, resourceId.getValue(context), null);
			roProxy.deregisterForNotifications(context, resourceId.getValue(context));
			ProductRepository.instance().deregisterHw(this, context);
			EquipmentMoImpl.instance().actionTriggerLastHwPiChange(context);
			getMaoContext().getServiceRepository().removeService(this, SlotBuildIF.class, context);
			data.delete(context);
			super.delete(context);
		}
	}

	/**
	 * Deletes every child first and only then the slot itself, so children are already deleted by
	 * the time deleteTheSlot checks reservations.
	 */
	public void deleteMo(Coordinator aCoordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "deleteMo(Coordinator c)", "c: " + Lib.toString(aCoordinator));

		data.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

		MoIterator plugInUnitIterator = getChildren();

		if (plugInUnitIterator != null) {
			while (plugInUnitIterator.hasMoreElements()) {
				// Each child is cast to PlugInUnitMoImpl; a child of another type stops the loop
				// with ClassCastException.
				PlugInUnitMoImpl plugInUnit = (PlugInUnitMoImpl) plugInUnitIterator.nextMo();
				plugInUnit.delete(aCoordinator);
			}
		} else {
			// No slave units present.
		}
		deleteTheSlot(aCoordinator);
	}

	public String getType() {
		return "Slot";
	}

	public String getUserLabel(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getUserLabel(Coordinator context)", "context: " + Lib.toString(context));
		return (String) getAttribute("userLabel", context);
	}

	public void setUserLabel(String str, Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "setUserLabel(String str, Coordinator context)", "str: " + str + "\n\tcontext: "
				+ Lib.toString(context));
		setAttribute("userLabel", str, context);
	}

	/**
	 * Returns the mapped value from getAttributes (COVERED_BY_PIU, USED or FREE), not the raw FRO
	 * number.
	 */
	public int getSlotState(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSlotState(Coordinator context)", "context: " + Lib.toString(context));
		return (Integer) getAttribute("slotState", context);
	}

	public int getSlotNumber(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSlotNumber(Coordinator context)", "context: " + Lib.toString(context));
		return (Integer) getAttribute("slotNumber", context);
	}

	public ManagedObject getActiveSwAllocation(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getActiveSwAllocation(Coordinator context)", "context: " + Lib.toString(context));
		return (ManagedObject) getAttribute("activeSwAllocation", context);
	}

	/**
	 * Resets the plug-in unit's interrupt state to 0 and registers the auto-config resource, so a
	 * fresh auto configuration of this slot starts once the transaction commits.
	 */
	public void actionUpdateConfiguration(Coordinator context) throws MoAccessException {
		data.handleTransaction(context, MoData.WRITE_ACCESS);
		UpgradeTrace.debug(getClass(), 70, "actionUpdateConfiguration()", "Action called for slot: " + this);
		resetPiuAutoConfigState(context);
		registerResource(context);
	}

	/**
	 * When there is no child, or the first child is not a PlugInUnitMoImpl, nothing is reset and
	 * only a trace is written.
	 */
	private void resetPiuAutoConfigState(Coordinator context) throws MoAccessException {

		PlugInUnitMoImpl celloPIU = getCelloPlugInUnit();
		if (celloPIU != null) {
			celloPIU.setInterruptState(0, context);
			UpgradeTrace.debug(getClass(), 72, "resetPiuAutoConfigState()", "The configuration state is reset to initial state for PIU: "
					+ celloPIU);
		} else {

			UpgradeTrace.debug(getClass(), 72, "resetPiuAutoConfigState()", "No CPP PlugInUnit configured in slot: " + this);
		}
	}

	/**
	 * Only the first child is examined; it is returned if it is a PlugInUnitMoImpl, otherwise
	 * null, and later children are never looked at.
	 */
	private PlugInUnitMoImpl getCelloPlugInUnit() throws MoAccessException {
		PlugInUnitMoImpl celloPIU = null;
		MoIterator plugInUnits = getChildren();
		if (plugInUnits != null && plugInUnits.hasMoreElements()) {
			ManagedObject plugInUnit = plugInUnits.nextMo();
			if (plugInUnit instanceof PlugInUnitMoImpl) {
				celloPIU = (PlugInUnitMoImpl) plugInUnit;
			}
		}
		return celloPIU;
	}

	/**
	 * Returns a sequence with SwAllocationMarker objects reserved by this slot.
	 * 
	 * @param context
	 *            a transaction coordinator.
	 * @return a sequence with SwAllocationMarker objects reserved by this slot.
	 * @throws MoAccessException
	 *             when error.
	 */
	public ManagedObject[] getSwAllocations(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSwAllocations(Coordinator context)", "context: " + Lib.toString(context));
		// Keeps reservers that are SwAllocationMarker instances in their sequence order; the
		// result is an empty array when there are none.
		ArrayList list = new ArrayList();
		ManagedObject[] reserved = getReservedBy(context);
		for (int i = 0; i < reserved.length; i++) {
			if (reserved[i] instanceof SwAllocationMarker) {
				list.add(reserved[i]);
			}
		}
		return (ManagedObject[]) list.toArray(new ManagedObject[0]);
	}

	/**
	 * Returns the SwAllocationMarker reserved by this slot.
	 * 
	 * @param context
	 *            a transaction coordinator.
	 * @return the SwAllocationMarker reserved by this slot.
	 * @throws MoAccessException
	 *             when error.
	 */
	public ManagedObject getSwAllocation(Coordinator context) throws MoAccessException {
		return getCalculatedSwAllocationForSU(context);
	}

	/**
	 * Finds the SW Allocation to be used for system upgrade. If exactly one SW
	 * Allocation reserves this slot, that one is returned; otherwise it is
	 * calculated from the PIU type of the plug-in unit in this slot. The
	 * activeSwAllocation attribute is not changed by this method.
	 * 
	 * @param coordinator
	 * @return the SW Allocation found, or null if none could be found.
	 * @throws MoAccessException
	 */
	public ManagedObject getCalculatedSwAllocationForSU(Coordinator coordinator) throws MoAccessException {
		// With zero reservers the calculation below also yields null, since it needs at least one
		// reserving SW allocation; with two or more it picks among them by PIU type.
		ManagedObject[] swAllocations = getSwAllocations(coordinator);
		ManagedObject swAllocation = null;

		if (swAllocations.length == 1) {
			// only one SW Allocation reserves this slot, so that one is used
			swAllocation = swAllocations[0];
		} else { // otherwise calculate it from the PIU type
			swAllocation = getCalculatedSwAllocation(coordinator);
		}
		return swAllocation;
	}

	/**
	 * Returns null unless the first child is a GenericUpgradeablePlugInUnit and at least one
	 * SwAllocationMarker reserves the slot; the choice among the reservers is left to the
	 * AutoCreateMosAccess service, given the piuType of that plug-in unit.
	 */
	public ManagedObject getCalculatedSwAllocation(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		ManagedObject swAllocation = null;
		GenericUpgradeablePlugInUnit piu = this.getGenericUpgradeablePlugInUnit();
		ManagedObject[] swAllocations = getSwAllocations(coordinator);
		if (piu != null && swAllocations.length > 0) {
			ManagedObject piuType = piu.getPiuType(coordinator);
			swAllocation = ((AutoCreateMosAccess) ServiceLocatorFacade.getRepository().getService(AutoCreateMosAccess.class)).findSwAllocationWithPiuType(
					piuType, swAllocations, coordinator);
		} else {
			// swAllocation not found
		}
		return swAllocation;
	}

	/**
	 * This accessor and getResourceId go through getAttributes, so each call also does a full FRO
	 * read even when the value itself is persistent.
	 */
	public int getAsciPortNumber(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("asciportnumber", coordinator)).intValue();
	}

	public int getResourceId(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute(RESOURCE_ID, coordinator)).intValue();
	}

	public ManagedObject[] getReservedBy(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getReservedBy(Coordinator c)", "c: " + Lib.toString(c));
		return (ManagedObject[]) getAttribute("reservedBy", c);
	}

	public int getUpgradeGroupId(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getUpgradeGroupId(Coordinator c)", "c: " + Lib.toString(c));
		return (Integer) getAttribute(UPGRADE_GROUP_ID, c);
	}

	public void setUpgradeGroupId(int value, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "setUpgradeGroupId(int value, Coordinator c)", "value: " + value + "\n\tc: "
				+ Lib.toString(c));
		setAttribute(UPGRADE_GROUP_ID, new Integer(value), c);
	}

	public String getUpgradeGroupTypeName(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getUpgradeGroupTypeName(Coordinator c)", "c: " + Lib.toString(c));
		return (String) getAttribute(UPGRADE_GROUP_TYPE_NAME, c);
	}

	public void setUpgradeGroupTypeName(String value, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "setUpgradeGroupTypeName(String value, Coordinator c)", "value: " + value + "\n\tc: "
				+ Lib.toString(c));
		setAttribute(UPGRADE_GROUP_TYPE_NAME, value, c);
	}

	public Struct getProductData(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getProductData(Coordinator context)", "context: " + Lib.toString(context));
		return (Struct) getAttribute("productData", context);
	}

	/**
	 * A production date of exactly eight characters, the length of the YYYYMMDD pattern, is
	 * returned unchanged; any other length, for example six characters, is passed to
	 * ConvertWeekOfYearToDate.
	 */
	public String getProductionDate(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getProductionDate(Coordinator context)", "context: " + Lib.toString(context));
		data.handleTransaction(context, MoData.READ_ACCESS);
		String productionDate = (String) getProductDataForPISI(context).getValue("productionDate");
		if (productionDate.length() == "YYYYMMDD".length()) {
			return productionDate;
		} else {
			return ConvertWeekOfYearToDate.weekOfYearToDate(productionDate);
		}
	}

	/**
	 * Whether the serial number comes from productData or fruProductData depends on
	 * integratedHardware; see getProductDataForPISI.
	 */
	public String getSerialNumber(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSerialNumber(Coordinator context)", "context: " + Lib.toString(context));
		data.handleTransaction(context, MoData.READ_ACCESS);
		return (String) getProductDataForPISI(context).getValue("serialNumber");
	}

	/**
	 * The parent cast is sound for slots made by create, which requires a Subrack parent.
	 */
	public SubrackMoSU_Access getSubrackMo(Coordinator aCoordinator) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSubrackMo(Coordinator aCoordinator)", "aCoordinator: " + Lib.toString(aCoordinator));
		return (SubrackMoSU_Access) getParent();
	}

	public String[] getSupportedVersions() {
		return SUPPORTED_VERSIONS;
	}

	public String getSubrackId(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSubrackId(Coordinator context)", "context: " + Lib.toString(context));
		return ((SubrackMoImpl) this.getParent()).getSubrackPosition(context);
	}

	public int getSlotPosition(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getSlotPosition(Coordinator context)", "context: " + Lib.toString(context));
		return getSlotNumber(context);
	}

	public String getProductName(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getProductName(Coordinator context)", "context: " + Lib.toString(context));
		data.handleTransaction(context, MoData.READ_ACCESS);
		return (String) getProductDataForPISI(context).getValue("productName");
	}

	/**
	 * Traced examples: "DULABCDE" becomes "DUL AB CDE" and "ODSABCDE" becomes "ODS ABc DE". Any
	 * other prefix would return only the first three characters, but formatProductData calls this
	 * only for the three handled prefixes.
	 */
	private String formatProductName(String productNameUnformatted) {
		// Format DUL and DUW productName: a space is inserted before the
		// characters at index 3 and 5.
		// Format ODS productName: a space is inserted before the characters
		// at index 3 and 6, and the character at index 5 is lower-cased.
		StringBuffer productName = new StringBuffer();

		productName.append(productNameUnformatted.substring(0, 3));
		char[] productNameChars = productNameUnformatted.toCharArray();

		if (productNameUnformatted.startsWith("DUL") || productNameUnformatted.startsWith("DUW")) {
			for (int i = 3; i < productNameUnformatted.length(); i++) {
				if (i == 3 || i == 5) {
					productName.append(" ");
				}
				productName.append(productNameChars[i]);
			}
		} else if (productNameUnformatted.startsWith("ODS")) {
			for (int i = 3; i < productNameUnformatted.length(); i++) {
				if (i == 3 || i == 6) {
					productName.append(" ");
				}
				if (i == 5) {
					productName.append(Character.toLowerCase(productNameChars[i]));
				} else {
					productName.append(productNameChars[i]);
				}
			}
		}
		return productName.toString();
	}

	/**
	 * Builds a new struct only for the three prefixes, with the name reformatted and, for ODS, the
	 * number reformatted; revision, serial number and production date are copied as the same
	 * parameter objects. Any exception while formatting is traced and the input struct is returned
	 * as it came.
	 */
	private StructParameter formatProductData(StructParameter productData) {
		String formattedProductName = "";
		String formattedProductNumber = "";
		StructParameter formattedProductData;

		try {
			StringParameter productName = (StringParameter) productData.get("productName");
			// Trimmed before the prefix test so leading blanks do not hide a prefix.
			String unformattedProductName = productName.getValue().trim();

			if (unformattedProductName.startsWith("DUL")
					|| unformattedProductName.startsWith("DUW")
					|| unformattedProductName.startsWith("ODS")) {
				formattedProductName = formatProductName(unformattedProductName);

				StringParameter productNumber = (StringParameter) productData.get("productNumber");
				if (unformattedProductName.startsWith("ODS")) {
					String unformattedProductNumber = productNumber.getValue().trim();
					formattedProductNumber = formatProductNumber(unformattedProductNumber);
				} else {
					// DUL and DUW keep their product number exactly as the FRO sent it, without
					// trimming.
					formattedProductNumber = productNumber.getValue();
				}
				formattedProductData = new StructParameter(productData.getName());
				formattedProductData.add(new StringParameter("productName", formattedProductName));
				formattedProductData.add(new StringParameter("productNumber", formattedProductNumber));
				formattedProductData.add((StringParameter) productData.get("productRevision"));
				formattedProductData.add((StringParameter) productData.get("serialNumber"));
				formattedProductData.add((StringParameter) productData.get("productionDate"));
			} else {
				formattedProductData = productData;
			}
		} catch (Exception e) {
			formattedProductData = productData;
			MessageLog.trace(5, SlotMoImpl.class, " Exception while formatting product data" + ", returning original productData " + "-" + "exception = " + e);
		}
		return formattedProductData;
	}

	/**
	 * Lib.optimize is applied to the product number chosen by getProductDataForPISI, not to a
	 * formatted one.
	 */
	public String getProductNumberOpt(Coordinator context) throws MoAccessException {
		return Lib.optimize(getProductNumber(context));
	}

	public String getProductNumber(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getProductNumber(Coordinator context)", "context: " + context);
		data.handleTransaction(context, MoData.READ_ACCESS);
		return (String) getProductDataForPISI(context).getValue("productNumber");
	}

	/**
	 * The first three characters are taken before the prefix test, so a number shorter than three
	 * characters throws; formatProductData catches that and keeps the original product data.
	 */
	private String formatProductNumber(String productNumberUnformatted) {
		// Format KDU productNumber
		// Example: KDU1371122 becomes the string "KDU 137 1122"
		// Other formats are ignored.
		String formattedProductNumber = "";
		StringBuffer productNumber = new StringBuffer();
		productNumber.append(productNumberUnformatted.substring(0, 3));
		char[] productNumberChars = productNumberUnformatted.toCharArray();
		if (productNumberUnformatted.startsWith("KDU")) {
			for (int i = 3; i < productNumberUnformatted.length(); i++) {
				if (i == 3 || i == 6) {
					productNumber.append(" ");
				}
				productNumber.append(productNumberChars[i]);
			}
			formattedProductNumber = productNumber.toString();
		} else {
			formattedProductNumber = productNumberUnformatted;
		}
		return formattedProductNumber;
	}

	public String getRStateOpt(Coordinator context) throws MoAccessException {
		return Lib.optimize(getRState(context));
	}

	/**
	 * The revision is the productRevision field of whichever product data struct
	 * getProductDataForPISI selects.
	 */
	public String getRState(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getRState(Coordinator context)", "context: " + Lib.toString(context));
		data.handleTransaction(context, MoData.READ_ACCESS);
		return (String) getProductDataForPISI(context).getValue("productRevision");
	}

	/**
	 * Write access is taken before validation. A null user, or any type not listed below, throws
	 * InvalidReferenceException; only a SwAllocationMarker also registers the auto-config
	 * resource, so a new SW allocation reservation starts auto configuration after commit.
	 */
	public void reserve(ManagedObject aUser, Coordinator context) throws InvalidReferenceException, MoAccessException {
		data.handleTransaction(context, MoData.WRITE_ACCESS);

		UpgradeTrace.debug(getClass(), 70, "reserve(ManagedObject aUser, Coordinator context)", "aUser: " + aUser + "\n\tcontext: "
				+ Lib.toString(context));
		if (aUser == null) {
			MessageLog.traceError(getClass(), "reserve: userId is null", null);
			throw new InvalidReferenceException("Slot", aUser);
		}
		if (aUser instanceof SwAllocationMarker) {
			// ReservableImpl.reserve returns the updated sequence, which has to be stored back
			// into the field for later reads.
			reservedBy = ReservableImpl.reserve(aUser, context, "Slot", data, reservedBy);
			registerResource(context);
		} else if (aUser instanceof ReliableProgramUniterMarker || aUser instanceof InterPiuLinkMo) {
			reservedBy = ReservableImpl.reserve(aUser, context, "Slot", data, reservedBy);
		} else if (aUser instanceof PfmUnitMoImpl) {
			reservedBy = ReservableImpl.reserve(aUser, context, "Slot", data, reservedBy);
		} else if (aUser instanceof AppUnitMoImpl) {
			reservedBy = ReservableImpl.reserve(aUser, context, "Slot", data, reservedBy);
		} else if (aUser instanceof CaxFanUnitMo) {
			reservedBy = ReservableImpl.reserve(aUser, context, "Slot", data, reservedBy);
		} else {
			throw new InvalidReferenceException("Slot", aUser);
		}
	}

	/**
	 * For a SwAllocationMarker that actually holds a reservation, the plug-in unit config state
	 * and activeSwAllocation are handled before the release, while the reserver is still counted
	 * in reservedBy.
	 */
	public void release(ManagedObject aUser, Coordinator context) throws InvalidReferenceException, MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "release( ManagedObject aUser, Coordinator context )", "aUser: " + aUser
				+ "\n\tcontext: " + Lib.toString(context));
		if (aUser instanceof SwAllocationMarker) {
			// reset the configuration state only if the reserver is in the sequence
			if (ReservableImpl.findReserver(aUser, context, data, this.reservedBy) != null) {
				resetConfigStateIfRoleIsCleared(aUser, context);
			}
		}
		// As in reserve, the sequence returned by ReservableImpl replaces the field.
		reservedBy = ReservableImpl.release(aUser, context, "Slot", data, reservedBy);
	}

	/**
	 * Counts are taken before the release. Example: reservers A and B with A active; releasing B
	 * changes nothing, releasing A resets the plug-in unit and clears activeSwAllocation. With a
	 * single reserver (length 1), releasing it always resets and clears, active or not.
	 */
	private void resetConfigStateIfRoleIsCleared(ManagedObject aUser, Coordinator context) throws MoAccessException {
		ManagedObject[] swAllocations = getSwAllocations(context);
		UpgradeTrace.debug(getClass(), 72, "resetConfigStateIfRoleIsCleared(ManagedObject aUser, Coordinator context)",
				"release SwAllocation: " + aUser + " current reservedBy sequence: " + Lib.toString(swAllocations) + ", current active swa: "
						+ getActiveSwAllocation(context));
		if (swAllocations.length > 1) {
			// the reservations sequence is not empty, but check if the
			// current active SwA reserver is going to be unreserved
			ManagedObject activeSwa = getActiveSwAllocation(context);
			if (activeSwa != null && activeSwa.equals(aUser)) {
				resetPiuAutoConfigState(context);
				updateActiveSwAllocation(null, context);
			} else {
				// reset only when active swa is going to be removed
			}
		} else {
			resetPiuAutoConfigState(context);
			updateActiveSwAllocation(null, context);
		}
	}

	/**
	 * Like getCelloPlugInUnit, only the first child is inspected; null is returned when it is
	 * absent or is not a GenericUpgradeablePlugInUnit.
	 */
	public GenericUpgradeablePlugInUnit getGenericUpgradeablePlugInUnit() {
		GenericUpgradeablePlugInUnit toReturn = null;
		MoIterator iter = this.getChildren();
		if (iter != null && iter.hasMoreElements()) {
			ManagedObject object = iter.nextMo();
			if (object instanceof GenericUpgradeablePlugInUnit) {
				toReturn = (GenericUpgradeablePlugInUnit) object;
				MessageLog.trace(5, getClass(), "getGenericUpgradeablePlugInUnit(), genericUpgradablePIU: " + object);
			} else {
				MessageLog.trace(5, getClass(), "getGenericUpgradeablePlugInUnit(), not a genericUpgradablePIU: " + object);
			}
		} else {
			// this slot has no plug in unit
		}

		return toReturn;
	}

	/**
	 * Reads resourceId straight from data instead of through getAttributes, because getAttributes
	 * calls getFroId to address its FRO read; going through getAttribute here would recurse
	 * without end.
	 */
	public int getFroId(Coordinator context) throws MoAccessException {
		data.handleTransaction(context, MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute("resourceId")).getValue(context);
	}

	/*****************************************************************************************************************************************************************************************
	 * SCC ATTRIBUTE ACCESS METHODS
	 ****************************************************************************************************************************************************************************************/
	public Object getAttribute(String attributeName, Coordinator context) throws MoAccessException, NoSuchAttributeException {
		// Wraps the single name in an array; even one persistent attribute costs the whole FRO
		// read done in getAttributes.
		data.handleTransaction(context, MoData.READ_ACCESS);
		String[] attributeNames = new String[1];
		attributeNames[0] = attributeName;
		return getAttributes(attributeNames, context)[0];
	}

	/**
	 * Names match case-insensitively. reservedBy, userLabel, resourceId, activeSwAllocation and
	 * the upgrade group fields come from data, the SlotId naming value from the framework, and the
	 * rest from the FRO read done up front. An unknown name throws NoSuchAttributeException and no
	 * partial result is returned.
	 */
	public Object[] getAttributes(String[] attributeNames, Coordinator context) throws MoAccessException {
		data.handleTransaction(context, MoData.READ_ACCESS);

		Object[] result = new Object[attributeNames.length];

		StructParameter productData;

		GetRequestContextImpl getRequestContext = new GetRequestContextImpl(attributeNames, context);
		// One FRO request for all six FRO attributes, made before the loop even if only persistent
		// attributes were asked for; if it fails, the whole call fails.
		getRequestContext.readAttributesFromProxy(proxy, getFroId(context), ATTRIBUTES_TO_REQUEST_FROM_FRO);

		for (int i = 0; i < attributeNames.length; i++) {
			if (attributeNames[i].equalsIgnoreCase("reservedBy")) {
				result[i] = ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute) data.getAttribute("reservedBy"), context);
			} else if (attributeNames[i].equalsIgnoreCase("userLabel")) {
				result[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(context);
			} else if (attributeNames[i].equalsIgnoreCase("productData")) {
				// getSlotState goes through getAttribute again, so product data requests cause a
				// second FRO read just to learn the state.
				if (getSlotState(context) == USED) {
					productData = (StructParameter) getRequestContext.getParameter("productData");
					StructParameter formattedProductData = formatProductData(productData);
					OperationalProdData operationalProdData = new OperationalProdData(formattedProductData);

					result[i] = operationalProdData.toStruct();
				} else {
					// Return empty product data when the slot is not
					// operational.
					result[i] = new StructImpl(OperationalProdData.ELEMENT_NAMES, OperationalProdData.ELEMENT_DEFAULTVALUES);
				}
			} else if (attributeNames[i].equalsIgnoreCase("resourceId")) {
				result[i] = new Integer(((IntegerAttribute) data.getAttribute("resourceId")).getValue(context));
			} else if (attributeNames[i].equalsIgnoreCase(getType() + "Id")) {
				result[i] = super.getNamingAttributeValue();
			} else if (attributeNames[i].equalsIgnoreCase("activeSwAllocation")) {
				result[i] = ((ReferenceAttribute) data.getAttribute("activeSwAllocation")).getValue(context);
			} else if (attributeNames[i].equalsIgnoreCase("slotNumber")) {
				UnsignedIntParameter FROreturnedValue = (UnsignedIntParameter) getRequestContext.getParameter("slotNumber");
				result[i] = new Integer((int) FROreturnedValue.getValue());
			} else if (attributeNames[i].equalsIgnoreCase("slotState")) {
				// FRO slot state 3 maps to COVERED_BY_PIU, 2 to USED, and every other value, for
				// example 0, to FREE.
				int froSlotState = (int) ((UnsignedIntParameter) getRequestContext.getParameter("slotState")).getValue();
				if (froSlotState == 3) {
					result[i] = new Integer(COVERED_BY_PIU);
				} else if (froSlotState == 2) {
					result[i] = new Integer(USED);
				} else {
					result[i] = new Integer(FREE);
				}
			} else if (attributeNames[i].equalsIgnoreCase(UPGRADE_GROUP_ID)) {
				result[i] = new Integer(((IntegerAttribute) data.getAttribute(UPGRADE_GROUP_ID)).getValue(context));
			} else if (attributeNames[i].equalsIgnoreCase(UPGRADE_GROUP_TYPE_NAME)) {
				result[i] = ((StringAttribute) data.getAttribute(UPGRADE_GROUP_TYPE_NAME)).getValue(context);
			} else if (attributeNames[i].equalsIgnoreCase("asciportnumber")) {
				UnsignedIntParameter FROreturnedValue = (UnsignedIntParameter) getRequestContext.getParameter("asciportnumber");
				result[i] = new Integer((int) FROreturnedValue.getValue());
			} else if (attributeNames[i].equalsIgnoreCase("integratedHardware")) {
				UnsignedIntParameter FROreturnedValue = (UnsignedIntParameter) getRequestContext.getParameter("integratedHardware");
				result[i] = new Integer((int) FROreturnedValue.getValue());
			} else if (attributeNames[i].equalsIgnoreCase("fruProductData")) {
				// The FRO fields carry a fru prefix; their values are copied in
				// fruProductDataNames order, so the resulting struct uses the same keys as
				// productData.
				productData = (StructParameter) getRequestContext.getParameter("fruProductData");
				Object[] productDataValues = new Object[5];
				productDataValues[0] = ((StringParameter) productData.get("fruProductName")).getValue();
				productDataValues[1] = ((StringParameter) productData.get("fruProductNumber")).getValue();
				productDataValues[2] = ((StringParameter) productData.get("fruProductRevision")).getValue();
				productDataValues[3] = ((StringParameter) productData.get("fruSerialNumber")).getValue();
				productDataValues[4] = ((StringParameter) productData.get("fruProductionDate")).getValue();
				result[i] = new StructImpl(fruProductDataNames, productDataValues);
			} else {
				throw new NoSuchAttributeException(attributeNames[i], "Slot");
			}
		}
		return result;
	}

	public void setAttribute(String attributeName, Object value, Coordinator context) throws MoAccessException {
		data.handleTransaction(context, MoData.WRITE_ACCESS);
		String[] attributeNames = new String[1];
		attributeNames[0] = attributeName;
		Object[] values = new Object[1];
		values[0] = value;
		setAttributes(attributeNames, values, context);
	}

	/**
	 * Only userLabel, upgradeGroupId and upgradeGroupTypeName are writable; readable names such as
	 * resourceId or slotState throw NoSuchAttributeException. Names are applied in order, so
	 * entries before a failing name have already been written to data.
	 */
	public void setAttributes(String[] attributeNames, Object[] values, Coordinator context) throws MoAccessException {
		data.handleTransaction(context, MoData.WRITE_ACCESS);
		for (int i = 0; i < attributeNames.length; i++) {
			if (attributeNames[i].equalsIgnoreCase("userLabel")) {
				// The label length must lie within USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH
				// before it is stored.
				MoAttributeValidator.checkStringWithLength((String) values[i], "userLabel", "Slot", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
				((StringAttribute) data.getAttribute("userLabel")).setValue((String) values[i]);
			} else if (attributeNames[i].equalsIgnoreCase(UPGRADE_GROUP_ID)) {
				((IntegerAttribute) data.getAttribute(UPGRADE_GROUP_ID)).setValue((Integer) values[i]);
			} else if (attributeNames[i].equalsIgnoreCase(UPGRADE_GROUP_TYPE_NAME)) {
				((StringAttribute) data.getAttribute(UPGRADE_GROUP_TYPE_NAME)).setValue((String) values[i]);
			} else {
				throw new NoSuchAttributeException(attributeNames[i], "Slot");
			}
		}
	}

	/**
	 * Creates and registers all six persistent attributes with their starting values: the given
	 * FRO id and label, an empty reservation sequence, UPGRADE_GROUP_ID_DEFAULT, an empty type
	 * name and the given SW allocation (null from the constructor). The recovery constructor
	 * asserts exactly these names and this revision, so an attribute added here must also be
	 * asserted and rebound there.
	 */
	private void initData(int slNo, int resId, String usLabel, ManagedObject swAlloc, Coordinator c) throws MoAccessException {

		UpgradeTrace.debug(getClass(), 70,
				"initData(int slNo, int resId, String usLabel, ManagedObject swAlloc, Coordinator c)", "slNo: " + slNo + "\n\tresId: " + resId + "\n\tusLabel: "
						+ usLabel + "\n\tswAlloc: " + swAlloc + "\n\tc: " + Lib.toString(c));
		resourceId = new IntegerAttribute(RESOURCE_ID, false);
		resourceId.setValue(resId);
		data.registerPersistentAttr(resourceId);
		userLabel = new StringAttribute("userLabel", true);
		userLabel.setValue(usLabel);

		data.registerPersistentAttr(userLabel);
		reservedBy = new SequenceAttribute("reservedBy", false);

		data.registerPersistentAttr(reservedBy);
		upgradeGroupId = new IntegerAttribute(UPGRADE_GROUP_ID, true);
		upgradeGroupId.setValue(UPGRADE_GROUP_ID_DEFAULT);

		data.registerPersistentAttr(upgradeGroupId);
		upgradeGroupTypeName = new StringAttribute(UPGRADE_GROUP_TYPE_NAME, true);
		upgradeGroupTypeName.setValue("");

		data.registerPersistentAttr(upgradeGroupTypeName);
		activeSwAllocation = new ReferenceAttribute("activeSwAllocation", true);
		activeSwAllocation.setValue(swAlloc);

		data.registerPersistentAttr(activeSwAllocation);
		data.setRevision(MO_DATA_REVISION_LATEST);
		// Write access is taken in the creating transaction only after the record is fully
		// populated.
		data.handleTransaction(c, MoData.WRITE_ACCESS);
	}

	/**
	 * Sets the AutoConfigurationAlarm
	 * 
	 * @param additionalInfo
	 */
	public void raiseAutoConfigurationAlarm(AdditionalInfo[] additionalInfo) {
		anAutoConfigurationAlarm.raiseAlarm(additionalInfo, this);
	}

	/**
	 * Clears the AutoConfigurationAlarm being raised for this slot.
	 */
	public void clearAutoConfigurationAlarm() {
		// Clears only when the alarm reporter shows an active alarm with this number for this
		// slot, so a call with no raised alarm does nothing.
		if (AlarmManager.getReporter().getActiveAlarm(7, this) != null) {
			anAutoConfigurationAlarm.clearAlarm(this);
		}
	}

	/**
	 * Handles an OsaSlotNotifyInd or CmaSlotNotifyInd signal for this slot by
	 * dispatching its product data to the auto configuration.
	 */
	public void eventRaised(UnlinkedSignal sig, String proxyName) {
		UpgradeTrace.debug(getClass(), 72, "eventRaised()", "Signal " + sig.getClass().getName() + " received for slot: " + this);
		// OsaSlotNotifyInd first triggers the HW PI change with no transaction and always
		// dispatches as attempt 1; CmaSlotNotifyInd carries its own attempt count. Failures in
		// either branch are traced and never reach the sender of the signal.
		if (sig instanceof OsaSlotNotifyInd) {
			try {
				EquipmentMoImpl.instance().actionTriggerLastHwPiChange(null);
			} catch (MoAccessException e) {
				MessageLog.traceError(getClass(), "Failed to TriggerLastHwPiChange", e);
			}

			try {
				UpgradeTrace.debug(SlotMoImpl.class, 70, " eventRaised(UnlinkedSignal sig, String proxyName) [OsaSlotNotifyInd] ",
						"productNumber = " + ((OsaSlotNotifyInd) sig).getProductNumber() + ",  productRevision" + ((OsaSlotNotifyInd) sig).getProductRevision()
								+ ",  serialNumber" + ((OsaSlotNotifyInd) sig).getSerialNumber());
				dispatchProductData(((OsaSlotNotifyInd) sig).getProductNumber(), ((OsaSlotNotifyInd) sig).getProductRevision(), ((OsaSlotNotifyInd) sig)
						.getSerialNumber(), FIRST_ATTEPMT);
			} catch (Throwable e) {
				UpgradeTrace.error(getClass(), "eventRaised()", "Auto Configuration failed to create/update PlugInUnit in slot: " + this + " due to: ", e);
			}
		} else if (sig instanceof CmaSlotNotifyInd) {
			try {
				UpgradeTrace.debug(SlotMoImpl.class, 70, " eventRaised(UnlinkedSignal sig, String proxyName) [CmaSlotNotifyInd] ",
						"productNumber = " + ((CmaSlotNotifyInd) sig).getProductNumber() + ",  productRevision" + ((CmaSlotNotifyInd) sig).getProductRevision()
								+ ",  serialNumber" + ((CmaSlotNotifyInd) sig).getSerialNumber());
				dispatchProductData(((CmaSlotNotifyInd) sig).getProductNumber(), ((CmaSlotNotifyInd) sig).getProductRevision(), ((CmaSlotNotifyInd) sig)
						.getSerialNumber(), ((CmaSlotNotifyInd) sig).getConfigurationAttempt());
			} catch (Throwable e) {
				UpgradeTrace.error(getClass(), "eventRaised()", "Auto Configuration failed to create/update PlugInUnit in slot: " + this + " due to: ", e);
			}
		} else {
			UpgradeTrace.error(getClass(), "eventRaised()", "Unexpected signal: " + sig.getClass().getName());
		}
	}

	/**
	 * Called by ResourceAutoConfigSlot.run with no transaction. Only a USED slot queues a
	 * notification carrying its current product data as attempt 1; any other state, or any error,
	 * only writes a trace.
	 */
	public synchronized void startAutoConfiguration() {
		try {
			int state = getSlotState(null);
			if (state == USED) {
				UpgradeTrace.debug(getClass(), 72, "startAutoConfiguration()", "Auto Configuration started for slot: " + this);
				Struct prodData = getProductData(null);
				String productNumber = (String) prodData.getValue("productNumber");
				String productRevision = (String) prodData.getValue("productRevision");
				String serialNumber = (String) prodData.getValue("serialNumber");
				roProxy.addSlotNotifyIndToSignalQueue(getResourceId(null), productNumber, productRevision, serialNumber, FIRST_ATTEPMT);
			} else {
				UpgradeTrace.debug(getClass(), 72, "startAutoConfiguration()",
						"Auto Configuration started but the slotState indicates that this slot: " + this + ", is having state:" + state);
			}
		} catch (Throwable e) {
			UpgradeTrace.error(getClass(), "startAutoConfiguration()", "Failed to initiate Auto Configuration for slot: " + this, e);
		}
	}

	/**
	 * Drops data lacking a number or revision. The serial number is shifted into history even when
	 * an ongoing SystemUpgrade service in its Upgrade sub-function then stops the dispatch. When
	 * the FRO is not accessible, attempt 1 is requeued as 2 and 2 as 3, while attempt 3 rethrows,
	 * so there are at most three tries.
	 */
	private void dispatchProductData(String productNumber, String productRevision, String serialNumber, int configurationAttempt) throws Exception {
		if (checkProductData(productNumber, productRevision)) {
			savePreviousSerialNumber(serialNumber);
			try {
				ServiceControllerAccess serviceController = (ServiceControllerAccess) ServiceLocatorFacade.getRepository().getService(
						ServiceControllerAccess.class);
				UpgradeBackupServiceInformation executingUpgradeService = serviceController.getExecutingUpgradeBackupServiceInformation();
				if (executingUpgradeService.isBusy() && executingUpgradeService.getServiceName().equals(UPGRADE_SERVICE_NAME)
						&& executingUpgradeService.getSubFunction().equals(UPGRADE_SUB_FUNCTION)) {
					UpgradeTrace.debug(getClass(), 71, "dispatchProductData()", "AutoConfiguration is stopped as upgrade is ongoing");
					return;
				} else {
					((AutoCreateMosAccess) ServiceLocatorFacade.getRepository().getService(AutoCreateMosAccess.class)).create(productNumber, productRevision,
							serialNumber, this);
				}
			} catch (FroNotAccessibleException froNotAccessible) {
				UpgradeTrace.debug(getClass(), 72, "dispatchProductData()", "Caught exception " + froNotAccessible
						+ " at configuration of PIU in slot: " + this + ". Config attempt: " + configurationAttempt);
				if (configurationAttempt < 3) {
					roProxy.addSlotNotifyIndToSignalQueue(getResourceId(null), productNumber, productRevision, serialNumber, ++configurationAttempt);
				} else {
					throw froNotAccessible;
				}
			}
		}
	}

	/**
	 * Accepts only when both values are non-null and non-empty; a missing number is reported
	 * before a missing revision.
	 */
	private boolean checkProductData(String productNumber, String productRevision) throws MoAccessException {
		if (productNumber != null && !productNumber.equals("")) {
			if (productRevision == null || productRevision.equals("")) {
				UpgradeTrace.debug(getClass(), 72, "checkProductData()", "Auto configuration started for slot: "
						+ super.getNamingAttributeValue() + " with empty productRevision. The data will be discarded.");
				return false;
			} else {
				return true;
			}
		} else {
			UpgradeTrace.debug(getClass(), 72, "checkProductData()", "Auto configuration started for slot: "
					+ super.getNamingAttributeValue() + " with empty productNumber. The data will be discarded.");
			return false;
		}
	}

	/**
	 * Traced: with serialNo still empty, a call with "A" sets both previous and current to "A"; a
	 * later call with "B" sets previous to "A" and current to "B".
	 */
	private void savePreviousSerialNumber(String serialNo) {

		if (this.serialNo.equals("")) {
			this.previousSerialNo = serialNo;
		} else {
			this.previousSerialNo = this.serialNo;
		}

		this.serialNo = serialNo;

	}

	public String getPreviousSerialNo() {
		return previousSerialNo;
	}

	/**
	 * Registers at most one ResourceAutoConfigSlot per transaction: the field remembers the
	 * transaction and later calls in it are skipped, so reserve and actionUpdateConfiguration
	 * together start only one auto configuration. A failure on an inactive transaction is only
	 * traced.
	 */
	private synchronized void registerResource(Coordinator context) {
		if (coordinator == null || !coordinator.isSameTransaction(context)) {
			coordinator = context;
			try {
				coordinator.registerResource(new ResourceAutoConfigSlot());
			} catch (InactiveTransactionException ite) {
				MessageLog.traceError(getClass(), "registerResource failed due to an exception:", ite);
			}
		}
	}

	/**
	 * Null clears the reference, as the release path does when the active SW allocation goes away.
	 */
	public void updateActiveSwAllocation(ManagedObject newActiveSwAllocation, Coordinator context) throws MoAccessException {
		data.handleTransaction(context, MoData.WRITE_ACCESS);
		activeSwAllocation.setValue(newActiveSwAllocation);
	}

	/**
	 * Fetches all three values in one getAttributes call. When integratedHardware equals
	 * TRUE_IH_CATEGORY_1 the FRU struct is returned; every other value selects productData, and
	 * values other than 0 are also traced as unsupported.
	 */
	private Struct getProductDataForPISI(Coordinator context) throws MoAccessException {
		Struct retVal = null;

		UpgradeTrace.debug(getClass(), 70, "getProductDataForPISI(Coordinator context)", "context: " + Lib.toString(context));

		Object[] values = getAttributes(new String[] { "integratedHardware", "productData", "fruProductData" }, context);
		int integratedHW = ((Integer) values[0]).intValue();
		Struct productData = (Struct) values[1];
		Struct fruProductData = (Struct) values[2];

		if (integratedHW == TRUE_IH_CATEGORY_1) {
			MessageLog.trace(5, getClass(), " IntegratedHardware = 1, FRU-PID received");
			retVal = fruProductData;
		} else {
			MessageLog.trace(5, getClass(), " IntegratedHardware != 1, PID received");

			if (integratedHW != 0) {
				MessageLog.traceError(getClass(), " IntegratedHardware boot parameter value = [" + integratedHW + "] is not supported");
			}
			retVal = productData;
		}

		return retVal;
	}

	/**
	 * Read from the FRO on each call, like the other FRO-backed attributes.
	 */
	public int getIntegratedHardware(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(getClass(), 70, "getIntegratedHardware(Coordinator context)", "context: " + Lib.toString(context));

		Object[] values = getAttributes(new String[] { "integratedHardware" }, context);
		return ((Integer) values[0]).intValue();
	}

	/**
	 * Transaction resource that, once the registering transaction commits, starts auto
	 * configuration of this slot; rollback only forgets the registration. Both outcomes clear the
	 * outer coordinator field so a later transaction can register again.
	 */
	private class ResourceAutoConfigSlot implements Resource, Runnable {

		private static final String CMA_AUTOCONFIG_SINGLE_SLOT_SCAN_THREAD = "Cma_AutoConfig_Single_Slot_Scan_Thread";

		public ResourceAutoConfigSlot() {
		}

		public void commit() {
			// Auto configuration runs on its own named thread, so commit returns without waiting
			// for the FRO reads in startAutoConfiguration.
			new Thread(this, CMA_AUTOCONFIG_SINGLE_SLOT_SCAN_THREAD).start();
			SlotMoImpl.this.coordinator = null;

		}

		public boolean prepare() {
			// Always votes to commit; this resource holds nothing to validate.
			return true;
		}

		public void rollback() {
			SlotMoImpl.this.coordinator = null;
		}

		public void run() {
			SlotMoImpl.this.startAutoConfiguration();
		}
	}

}

/*
 * A managed object for a plug-in unit device. Its user label, reservation list and resource id are
 * kept in persistent MoData, while its state attributes and restart action are forwarded to a
 * resource through a FroProxy. There are two ways to build one: the public constructor restores
 * from existing MoData after checking its revision and attributes, and the static create validates
 * input, asks the proxy to create the resource, then registers fresh persistent attributes. All
 * typed getters and setters funnel through getAttributes and setAttributes, which first join the
 * coordinator's transaction. Both construction paths register for indications under the froId, and
 * delete deregisters it.
 */
package se.elnolia.cello.equipment;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.RestartRankEnum;
import se.elnolia.cello.mao.RestartReasonEnum;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class PiuDeviceMoImpl extends CelloMao implements PiuDeviceMo,
		FroInfo, CppBoardMarker {

	/**
	 * Holds the persistent attributes userLabel, reservedBy and froId; every public read or write
	 * calls handleTransaction on it before touching them.
	 */
	private MoData data;
	// revision
	private static final int MO_DATA_REVISION_LATEST = 7000;
	/**
	 * Equals MO_DATA_REVISION_LATEST, so data written by the creating constructor passes the
	 * revision assertion when it is later recovered.
	 */
	private static final int MO_DATA_REVISION_7 = 7000;
	private static final String PIU_RESTART_CAUSE_VALUE = "PiuRestartCausevalue";
	/**
	 * These names are used only as the attribute name reported by ValueOutOfRangeException in
	 * actionManualRestart.
	 */
	private static final String PIU_RESTART_RANK_VALUE = "PiuRestartRankvalue";
	private static final String PIU_RESTART_REASON_VALUE = "PiuRestartReasonvalue";
	private static final String PIU_RESTART_INFO = "PiuRestartInfo";
	/**
	 * Refers to the same SequenceAttribute that is registered in data; reserve and release replace
	 * it with whatever ReservableImpl returns, and getAttributes reads it from here.
	 */
	private SequenceAttribute reservedBy;
	/**
	 * Action code passed to actionWithCfm for a manual restart.
	 */
	private static final int PIU_DEVICE_RESTART = 1;
	private MaoFroIndicationHandler indicationHandler = null;
	
	// defines
	 protected static final String PIU_ID = "PiuFroId";
	 /**
	  * Parameter names under which the restart arguments reach the resource.
	  */
	 protected static final String RESTART_RANK = "restartRank";
	 protected static final String RESTART_REASON = "restartReason";	
	 protected static final String RESTART_INFO = "restartInfo";	


	 
	private FroProxy piuDeviceProxy = null;
	/**
	 * Filled lazily by loadClass the first time each branch needs the class, then reused.
	 */
	static Class aal5ReservingPiuClass;
	static Class stringClass;   
	static Class integerClass;	
	/*
	 * *******************************Constructors********************************************
	 */

	public PiuDeviceMoImpl(MoData data, FroProxy piuDeviceProxy,
			MaoFroIndicationHandler indicationHandler)
			throws MoNameAlreadyTakenException {

		// The name comes from the recovered data, so the object keeps the identity it had when its
		// data was stored.
		super(data.getLocalDistinguishedName());

		this.data = data;

		// store reference to FroProxy instance
		this.piuDeviceProxy = piuDeviceProxy;

		// set reference to FroIndicationHandler instance.
		this.indicationHandler = indicationHandler;

		// call data recovery util and check the revision and
		// registed attributes.
		MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(
				this.data, this);

		// These assertions run before reservedBy and froId are read and cast below, so those reads
		// find the expected attributes.
		recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_7);
        recoveryHelper.assertAttribute("userLabel");
        recoveryHelper.assertAttribute("reservedBy");
        recoveryHelper.assertAttribute("froId");

		// retreive persistant attribute
		this.reservedBy = (SequenceAttribute) data.getAttribute("reservedBy");

		// register for async indication
		indicationHandler.registerForNotifications(null, this,
				((IntegerAttribute) (this.data.getAttribute("froId")))
						.getValue(null));

	}

	/**
	 * Used only by create. The proxy must create the resource first, because its FroData supplies
	 * the froId that is both stored and used for notification registration.
	 */
	private PiuDeviceMoImpl(ManagedObject parent, String moId,
			ArrayList fropxyAttributes, String userLabel,
			FroProxy piuDeviceProxy, MaoFroIndicationHandler indicationHandler,
			Coordinator coordinator) throws MoAccessException {
		super(parent, "PiuDevice", moId, coordinator);
		this.piuDeviceProxy = piuDeviceProxy;
		this.indicationHandler = indicationHandler;
		this.data = new MoData(this.getLocalDistinguishedName(), this.getType(), true, coordinator);
		// If the proxy create throws, nothing has been registered in data or with the indication
		// handler yet.
		FroData froData = piuDeviceProxy.create(coordinator,
				fropxyAttributes);
        this.data.registerPersistentAttr(new IntegerAttribute("froId", true, froData.getFroId()));
		this.data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
		// Kept in the field as well as registered, so reserve and release can pass the current
		// sequence to ReservableImpl.
		reservedBy = new SequenceAttribute("reservedBy", false);
        this.data.registerPersistentAttr(reservedBy);
          // register async indications
		indicationHandler.registerForNotifications(coordinator, this,
				froData.getFroId());
		// Stamps the latest revision so a later recovery through the public constructor passes
		// assertMoDataRevision.
		data.setRevision(MO_DATA_REVISION_LATEST);
        // Joins the new data to the transaction with write access, as delete and setAttributes do.
        this.data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
	}

	/**
	 * Static and synchronized, so concurrent creations are serialized on the class. Validation
	 * runs in a fixed order: transaction, identity, parent, known attributes, then any leftovers.
	 * Only then is the resource created. A rejected request therefore never reaches the proxy.
	 */
	public static synchronized PiuDeviceMoImpl create(ManagedObject parent,
			AttrList attrList, String moId, ManagedObject cppBoard,
			FroProxy piuDeviceProxy, MaoFroIndicationHandler indicationHandler,
			Coordinator coordinator) throws MoAccessException {
		// Check Transaction present or not
		MoAttributeValidator.checkTransaction(coordinator);

		// Check the moId is distinguished or not
		MoAttributeValidator.checkIdentity("PiuDevice", moId);

		// Check validate the parent when creating the MO
		MoAttributeValidator.checkParent(parent, "PlugInUnit");

		// Collects the parameters for the proxy create: the parent's resource id under PIU_ID and
		// the validated administrative state.
		ArrayList fropxyAttr = new ArrayList();
		// check administrative state: default 1, allowed range 0..2
		int administrativeState = MoAttributeValidator.checkAndGetIntegerAttribute(
				"administrativeState", attrList, false,
				ADMINISTRATIVE_STATE_DEFAULT,
				0,
				2, "PiuDevice");

		// check userlabel of piuDevice...validate max character 128..set ""; by
		// default while creating
		String userLabel = MoAttributeValidator
				.checkAndGetStringAttributeWithLength("userLabel", attrList,
						false, "", "PiuDevice", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		// get the parent MO froId for piudeviceProxy
		int froId = ((PlugInUnitMo) parent)
				.getResourceId(coordinator);

		// Sends the parent PlugInUnit's resource id, not this object's, so the resource is created
		// under that unit.
		fropxyAttr.add(new SignedIntParameter(PIU_ID, froId));
		fropxyAttr.add(new SignedIntParameter("administrativeState", administrativeState));

		// Check the attribute list
		MoAttributeValidator.checkOtherAttributes(attrList, "PiuDevice");

		// Any attribute other than those read above has already caused an exception by this point.
		return new PiuDeviceMoImpl(parent, moId, fropxyAttr,
				userLabel, piuDeviceProxy, indicationHandler, coordinator);
	}	
	
	/* ***************************************************************************************
	 * MO function implementation
	 *****************************************************************************************/
	public void delete(Coordinator coordinator) throws MoAccessException {
		// The reservation check follows the write join, so a reserved device throws before the
		// proxy or the indication handler is touched.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		if (getReservedBy(coordinator).length != 0) {
			throw new MoReservedNotDeletableException(this);
		}

		// ask proxy to delete forward the delete.
		piuDeviceProxy.delete(coordinator, getFroId(coordinator), null);

		// deregister for notifications
		indicationHandler.deregisterForNotifications(coordinator,
				getFroId(coordinator));

		// super delete the managed objct
		super.delete(coordinator);
		// Runs last because getFroId above reads froId from this data.
		data.delete(coordinator);
	}

	// Attribute getter and setter
	public int getAdministrativeState(Coordinator coordinator)
			throws MoAccessException {
		// Read from the resource, not from data. A value of 2 set through setAdministrativeState
		// is stored as 0, so it reads back as 0.
		return ((Integer) getAttribute("administrativeState", coordinator)).intValue();
	}

	public void setAdministrativeState(int newAdministrativeState,
			Coordinator coordinator) throws MoAccessException {
		// Boxed as Integer because setAttributes accepts only a value whose class is exactly
		// Integer.
		setAttribute("administrativeState", new Integer(newAdministrativeState),
				coordinator);
	}

	public int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException {
		// Read from the resource; each call fetches its attributes from the proxy once.
		return ((Integer) getAttribute("availabilityStatus", coordinator)).intValue();
	}

	public int getDeviceId(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("deviceId", coordinator)).intValue();
	}

	public int getOperationalState(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("operationalState", coordinator))
				.intValue();
	}

	public String getUserLabel(Coordinator coordinator)
			throws MoAccessException {
		// Reads data directly rather than through getAttributes; it gives the same value with one
		// lookup.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((StringAttribute) data.getAttribute("userLabel"))
				.getValue(coordinator);
	}

	public void setUserLabel(String newUserLabel, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("userLabel", newUserLabel, coordinator);

	}

	public String getPiuDeviceId(Coordinator coordinator)
			throws MoAccessException {
		// Served by the case-insensitive match of getType() + "Id" in getAttributes, which returns
		// the naming attribute value.
		return ((String) getAttribute("PiuDeviceId", coordinator));
	}

	/**
	 * <b>Notes:</b><br/>
	 * <br/>
	 * Returns an array of all the Managed Objects currently reserving this
	 * Managed Object, including reserving Aal5 connection end points.
	 */
	public ManagedObject[] getReservedBy(Coordinator coordinator)
			throws MoAccessException {
		// Combines the stored reservation sequence with any Aal5 connection end points reported by
		// a registered service.
		return (ManagedObject[]) getAttribute("reservedBy", coordinator);
	}

	//
	// Functions to support generic attribute handling

	public Object getAttribute(String attrName, Coordinator coordinator)
			throws MoAccessException {
		// Wraps the single name in a one-element array so that getAttributes holds every lookup
		// rule.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		String[] attrArray = new String[1];
		attrArray[0] = attrName;
		Object[] retArray = getAttributes(attrArray, coordinator);
		return retArray[0];
	}

	/*
	 * Sets a single attribute on the Managed Object.
	 */
	public void setAttribute(String attr, Object value, Coordinator coordinator)
			throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		String[] attrArray = new String[1];
		Object[] valArray = new Object[1];

		attrArray[0] = attr;
		valArray[0] = value;

		setAttributes(attrArray, valArray, coordinator);
	}

	/**
	 * Names are matched case-insensitively. Persistent values come from data and state values from
	 * the proxy. An unknown name throws, so the caller gets no partial array. An empty name array
	 * returns an empty array without contacting the proxy.
	 */
	public Object[] getAttributes(String[] attrNames, Coordinator coordinator)
			throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
	
		Object[] retArray = new Object[attrNames.length];
		// Stays null until the first state attribute is requested. For example, asking for
		// operationalState and administrativeState together calls the proxy once, and the second
		// lookup reuses the map.
		Map resourceAttrs = null;
	
		for (int i = 0; i < attrNames.length; i++) {
			if (attrNames[i].equalsIgnoreCase("userLabel")) {
				retArray[i] = ((StringAttribute) data
						.getAttribute("userLabel")).getValue(coordinator);
	
			} else if (attrNames[i].equalsIgnoreCase("reservedBy")) {
	
				// 1. retrieve references from situations where "this" object
				// refer to other
				// object
				// via a reference attribute
	
				ManagedObject[] mos = ReservableImpl.retrieveRefArrayFromSequence(
								reservedBy, coordinator);
				// Rejoins the read transaction after ReservableImpl has resolved the stored
				// references.
				data.handleTransaction(coordinator, MoData.READ_ACCESS);
	
				// 2. retrieve references from situations where "this" object is
				// being referred by
				// a NON databag object using a reference attribute
	
				ManagedObject[] mos2 = null;
				// The SP processor type is passed to the reservation service together with this
				// device's froId.
				int procType = ProcessorType.SP.getValue();
				
				
				// Looks up services registered under the Aal5ReservingPiu class. Only the first
				// one returned is asked.
				Iterator iterProxies = getMaoContext().getServiceRepository()
						.getServices(aal5ReservingPiuClass == null ? aal5ReservingPiuClass = loadClass("se.elnolia.cello.equipment.Aal5ReservingPiu")
								: aal5ReservingPiuClass);
				
				 Aal5ReservingPiu aal5ReservingPiu = null;
	
				// When no service is registered, mos2 stays null and only the stored references
				// are returned.
				if (iterProxies != null && iterProxies.hasNext()) {
					aal5ReservingPiu = (Aal5ReservingPiu) iterProxies.next();
					 mos2 = aal5ReservingPiu.getReservingAal5CepFroIds(coordinator,
							getFroId(coordinator), procType);
				}				
				
	
				if (mos2 != null) {
					// Stored references come first. For example, 2 stored and 3 reported give a
					// 5-element array with the stored ones at indices 0 and 1.
					ManagedObject[] newMos = new ManagedObject[mos.length
							+ mos2.length];
					System.arraycopy(mos, 0, newMos, 0, mos.length);
					System.arraycopy(mos2, 0, newMos, mos.length, mos2.length);
					retArray[i] = newMos;
					
				}else{
					retArray[i] = mos;
				}
			} else if (attrNames[i]
					.equalsIgnoreCase(getType() + "Id")) {
				// Returns the naming attribute value instead of anything held in data.
				retArray[i] = super.getNamingAttributeValue();
				
			} else if (attrNames[i].equalsIgnoreCase("availabilityStatus")) {
				// Retrieve the values from the resource if not yet fetched
				resourceAttrs = getAttrFromRes(resourceAttrs, coordinator);
				// The resource map is keyed by attribute name, and each value is a
				// SignedIntParameter whose int is boxed for the caller.
				SignedIntParameter param = (SignedIntParameter) resourceAttrs
						.get("availabilityStatus");
				retArray[i] = new Integer(param.getValue());
	
			} else if (attrNames[i].equalsIgnoreCase("operationalState")) {
				// Retrieve the values from the resource if not yet fetched
				resourceAttrs = getAttrFromRes(resourceAttrs, coordinator);
				SignedIntParameter param = (SignedIntParameter) resourceAttrs
						.get("operationalState");
				retArray[i] = new Integer(param.getValue());
	
			} else if (attrNames[i].equalsIgnoreCase("administrativeState")) {
				// Retrieve the values from the resource if not yet fetched
				resourceAttrs = getAttrFromRes(resourceAttrs, coordinator);
				SignedIntParameter param = (SignedIntParameter) resourceAttrs
						.get("administrativeState");
				retArray[i] = new Integer(param.getValue());
	
			} else if (attrNames[i].equalsIgnoreCase("deviceId")) {
				// Retrieve the values from the resource if not yet fetched
				resourceAttrs = getAttrFromRes(resourceAttrs, coordinator);
				SignedIntParameter param = (SignedIntParameter) resourceAttrs
						.get("deviceId");
				retArray[i] = new Integer(param.getValue());
	
			} else if (attrNames[i].equalsIgnoreCase("froId")) {
				// Read from data without the proxy, so getFroId, which getAttrFromRes calls, never
				// recurses into a resource fetch.
				retArray[i] = new Integer(
						((IntegerAttribute) data.getAttribute("froId"))
								.getValue(coordinator));
			} else {
				throw new NoSuchAttributeException(attrNames[i], "PiuDevice");
			}
		}
	
		return retArray;
	}

	/**
	 * userLabel is written into data inside the loop. administrativeState values are collected and
	 * sent to the proxy in one call after the loop. If an unknown name or a bad value throws
	 * partway, the label already set and any notification already pushed remain, but the proxy is
	 * not called.
	 */
	public void setAttributes(String[] attrNames, Object[] values,
			Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// Keyed by attribute name, so a repeated administrativeState keeps only its last value.
		Hashtable cache = new Hashtable();
		int adminState = 0;

		for (int i = 0; i < attrNames.length; i++) {
			if (attrNames[i].equalsIgnoreCase("userLabel")) {
				// Requires the exact class String; the check runs before the length validation and
				// the cast.
				if (!(values[i].getClass().equals(stringClass == null ? stringClass = loadClass("java.lang.String")
						: stringClass))) {
					throw new WrongAttributeTypeException("userLabel", "PiuDevice");
				}
				MoAttributeValidator.checkStringWithLength(
						(String) values[i], "userLabel", "PiuDevice",
						USER_LABEL_MAX_LENGTH,USER_LABEL_MIN_LENGTH);
				((StringAttribute) data.getAttribute("userLabel"))
						.setValue((String) values[i]);

			} else if (attrNames[i].equalsIgnoreCase("administrativeState")) {
				// Requires the exact class Integer, so any other numeric type is rejected.
				if (!(values[i].getClass().equals(integerClass == null ? integerClass = loadClass("java.lang.Integer") :integerClass))) {
					throw new WrongAttributeTypeException(
							"administrativeState", "PiuDevice");
				}
				adminState = ((Integer) values[i]).intValue();
				MoAttributeValidator.checkIntegerAttribute(
						"administrativeState", adminState,
						0,
						2,
						"PiuDevice");
				// state 2 is forwarded to the resource as 0
				if (adminState == 2) {
					adminState = 0;
				}
				cache
						.put(
								"administrativeState",
								new SignedIntParameter(
										"administrativeState",
										adminState));

				// The notification carries the mapped value, so setting 2 notifies 0.
				sendNotification("administrativeState", new Integer(
						adminState), coordinator);
			} else {
				throw new NoSuchAttributeException(attrNames[i], "PiuDevice");
			}
		}

		// A request that only sets userLabel never calls the proxy.
		if (cache.size() != 0) {
			ArrayList updatedArray = new ArrayList();
			updatedArray.addAll(cache.values());

			piuDeviceProxy.setAttributes(coordinator, getFroId(coordinator),
					updatedArray);
		}
	}

	// Private Functions
	private Map getAttrFromRes(Map resourceAttrs, Coordinator coordinator)
			throws MoAccessException {
		// Fetches once when the map is still null and otherwise returns the same map, so one
		// getAttributes call reuses a single resource snapshot.
		if (resourceAttrs == null) {
			return piuDeviceProxy.getAttributes(coordinator,
					getFroId(coordinator));
		} else {
			return resourceAttrs;
		}
	}

	public int getFroId(Coordinator coordinator) throws MoAccessException {
		// Goes through getAttribute, so it joins the read transaction before reading froId from
		// data.
		return ((Integer) getAttribute("froId", coordinator)).intValue();
	}

	public void actionManualRestart(int restartRank, int restartReason,
			String restartInfo, Coordinator coordinator)
			throws MoAccessException {
		// Accepts a reason inside the manual range or exactly 30; anything else throws before the
		// proxy is contacted.
		if (!RestartReasonEnum.inManualRange(restartReason)
				&& restartReason != 30) {
			throw new ValueOutOfRangeException(PIU_RESTART_REASON_VALUE,
					"PiuDevice");
		}

		if (!RestartRankEnum.inRange(restartRank)) {
			throw new ValueOutOfRangeException(PIU_RESTART_RANK_VALUE,
					"PiuDevice");
		}

		// Up to 80 characters are accepted; 81 throws.
		if (restartInfo.length() > 80) {
			throw new ValueOutOfRangeException(PIU_RESTART_INFO, "PiuDevice");
		}

		ArrayList actionParams = new ArrayList();
		actionParams.add(new SignedIntParameter(RESTART_RANK, restartRank));
		actionParams
				.add(new SignedIntParameter(RESTART_REASON, restartReason));
		actionParams.add(new StringParameter(RESTART_INFO, restartInfo));

		// Sends all three parameters with the restart action code to this device's resource.
		piuDeviceProxy.actionWithCfm(coordinator, getFroId(coordinator),
				PIU_DEVICE_RESTART, actionParams);
	}

	public void reserve(ManagedObject user, Coordinator coordinator)
			throws MoAccessException {
		// ReservableImpl returns the updated sequence, and the field is replaced so later
		// reservedBy reads see it.
		reservedBy = ReservableImpl.reserve(user, coordinator,
				"PiuDevice", data, this.reservedBy);
	}

	public void release(ManagedObject user, Coordinator coordinator)
			throws MoAccessException {
		this.reservedBy = ReservableImpl.release(user, coordinator,
				"PiuDevice", data, this.reservedBy);
	}

	private void sendNotification(String attr, Object value,
			Coordinator coordinator) {
		// Pushes an attribute value change for one attribute, tied to the given coordinator.
		String[] attrArray = new String[1];
		Object[] valArray = new Object[1];

		attrArray[0] = attr;
		valArray[0] = value;

		NotificationSender.instance().pushAVC(this, attrArray, valArray,
				coordinator);
	}

	  /**
	   * A missing class becomes a NoClassDefFoundError whose cause is the original exception. The
	   * outer catch passes every throwable through rethrow without wrapping it.
	   */
	  static  Class loadClass(String name) {
	  		try {
	        try {
	                 return  Class.forName(name);
	        } catch (ClassNotFoundException ex) {
	                 throw new NoClassDefFoundError().initCause(ex);
	         }
	        } catch (Throwable x) {
	                 throw rethrow(x);
	        }
		}
	
		/**
		 * The unchecked cast to T is erased, so the given throwable is thrown unchanged even when
		 * it is checked. The RuntimeException return type lets callers write "throw rethrow(x)"
		 * where a value or throw is required.
		 */
		private static <T extends Throwable>  RuntimeException rethrow(
			Throwable toThrow)  throws  T {
	         throw (T) toThrow;
	}	
}

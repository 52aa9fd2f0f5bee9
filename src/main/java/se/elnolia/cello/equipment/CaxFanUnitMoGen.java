package se.elnolia.cello.equipment;

import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.mom.commondefinitions.EnumAdmState;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
  * This class represents the Cax Fan Unit Managed Object. It handles attribute get and set requests
  * and attribute change notifications for the MO, reading and writing values through the FRO proxy.
  * 
  * The set of attributes that this class supports is:
  * 
  * administrativeState, connectedToBoard, maintenanceIndicator, operationalProductData, operationalState,
  * CaxFanUnitId, userLabel, position, reservedBy.
  *
  * This MO class forwards calls to the FRO proxy to fulfil the attribute requests.
  * It stores the userLabel attribute locally; the reservedBy attribute is also managed locally.
  */
public abstract class CaxFanUnitMoGen extends CelloMao implements CaxFanUnitMo, Reservable {

	/**
	 * Names fetched from the FRO in one read on every getAttributes call. subrackNumber is fetched
	 * though no getAttributes branch reads it.
	 */
	protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = {"administrativeState", "connectedToBoard", "maintenanceIndicator", "operationalProductData", "operationalState", "position", "subrackNumber"};
	/**
	 * The only attributes a create request may carry. The constructor rejects any other name, and
	 * setAttributes accepts just administrativeState and userLabel.
	 */
	protected String[] NON_READONLY_MOM_ATTRIBUTES = {"administrativeState", "CaxFanUnitId", "userLabel"};

	// The proxy to communicate with the FRO
	protected FroProxy froProxy = null;
	
	// The managed object data
	protected MoData data;
	
	// MO Dictionary
	protected static final TagNameDictionary DICTIONARY = TagNameDictionaries.create(new osa_cfu_mi());

	// Indication Handler for receiving AVCs from FRO level 	
	protected MaoFroIndicationHandler indHandler; 
	
	/**
	 * Key of the persistent attribute that holds the FRO instance id returned by the create
	 * request.
	 */
	protected static final String FROID = "froId"; 

	// Revision 
	protected static final int MO_DATA_REVISION_LATEST = 9000;

	/**
	  * Called via the factory, when a new MO is to be created.
	  * Creates a new remote object and MoData using the supplied Mo factory arguments.
	  * 
	  * @param coordinator the transaction coordinator to be used
	  * @param malFrameworkMo the MAL managed object
	  * @param moFrameworkName the name to use for the moFramework managed object
	  * @param froProxy  the proxy object to use when accessing the remote object representation.
	  * @param initialMaoContext context designating initial MO instance data (used to supply MoData)
	  * @param requestAttrList the requested attributes supplied with the create MAO operation
	  * @param indicationForwarder the indication handler e.g. fro indication forwarder 
	  * @exception MoAccessException if the caller is not allowed to perform the create operation
	  */
	protected CaxFanUnitMoGen(Coordinator coordinator, ManagedObject malFrameworkMo, String moFrameworkName, FroProxy froProxy, InitialMaoContext initialMaoContext, AttrList requestAttrList, MaoFroIndicationHandler indicationForwarder) throws MoAccessException {
		// The MO type name "CaxFanUnit" is passed here and repeated in every exception raised by
		// this class.
		super(malFrameworkMo, "CaxFanUnit", moFrameworkName, coordinator, initialMaoContext);
		this.froProxy = froProxy;

		this.indHandler = indicationForwarder;
		
		// Wraps the create attributes so they can be checked and the FRO parameters gathered
		// before one create request is sent.
		SetRequestContextImpl setRequestContext = new SetRequestContextImpl(requestAttrList, coordinator);

		// Check for non-allowed non-readonly attributes according to initial creation
		setRequestContext.assertNoDuplicateAttributes("CaxFanUnit");
		// Names outside NON_READONLY_MOM_ATTRIBUTES are refused here, before any MoData exists.
		setRequestContext.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "CaxFanUnit");

		// MoData must exist before attributes are registered on it or the transaction is joined.
		this.data = initialMaoContext.createMoData(getLocalDistinguishedName(), "CaxFanUnit", true, coordinator);
		// reservedBy and userLabel live only in MoData and are never sent to the FRO.
		this.data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));
		this.data.registerPersistentAttr(new StringAttribute("userLabel", true));
		this.data.setRevision(MO_DATA_REVISION_LATEST);

		// Joins the creating transaction for writing, so the userLabel and froId writes below are
		// part of it.
		this.data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		
		// The Integer class object is cached in a static field, so Class.forName runs at most once
		// per field.
		Integer inputAttr1 = (Integer) MoGenUtil.checkAndGetAttributeType("administrativeState", requestAttrList, (integerClass != null)? integerClass: (integerClass = classForName("java.lang.Integer")), "CaxFanUnit");
		// An absent administrativeState becomes 0 and is then checked like a supplied value.
		int attributeValue1 = (inputAttr1 != null) ? inputAttr1.intValue() : ADMINISTRATIVE_STATE_DEFAULT;
		validateAdministrativeState(attributeValue1,setRequestContext);
		setRequestContext.addParameter(froProxy, new SignedIntParameter("administrativeState", attributeValue1));
		
		String inputAttr2 = (String) MoGenUtil.checkAndGetAttributeType("userLabel", requestAttrList, (stringClass != null)? stringClass: (stringClass = classForName("java.lang.String")),"CaxFanUnit");
		// An absent userLabel is stored as the empty string, which passes the length check
		// (0..128).
		String attributeValue2 = (inputAttr2 != null) ? inputAttr2 : "";
		validateUserLabel(attributeValue2,setRequestContext);
		((StringAttribute)this.data.getAttribute("userLabel")).setValue(attributeValue2); // Store the initial value here so it is retrievable from MOM

		// The subclass adds its own FRO parameters here. This must come before the create request,
		// which sends all collected parameters at once.
		onCreate(setRequestContext);

		// The FRO id is only known after the create request succeeds, so FROID is registered after
		// it rather than alongside the other attributes.
		int entityInstance = setRequestContext.sendCreateRequest(froProxy).getFroId();
		this.data.registerPersistentAttr(new IntegerAttribute(FROID, false, entityInstance)); // Keep the FRO id so the object is reachable via the FroProxy

		// Registered with the new FRO id so that parameterChanged receives this instance's
		// indications.
		this.indHandler.registerForNotifications(coordinator, this, entityInstance);

	}

	
	/**
	 * Called via the recovery mechanism.
	 * Initialises the local data members from the supplied MoData and registers the MO for received notifications.
	 * 
	 * @param proxy  the proxy object used to access the remote object representation.
	 * @param indicationForwarder the indication handler e.g. fro indication forwarder
	 */	
	public CaxFanUnitMoGen(MoData moData, InitialMaoContext initialMaoContext, FroProxy proxy, MaoFroIndicationHandler indicationForwarder) throws MoNameAlreadyTakenException {
		// Recovery path. Nothing is sent to the FRO; the existing FRO instance is found through
		// the stored froId.
		super(moData.getLocalDistinguishedName(), initialMaoContext);
		this.froProxy = proxy;
		
		this.data = moData;
		
		MoDataRecoveryHelper recovery = new MoDataRecoveryHelper(this.data, this);
		// Fails if the saved data is from another revision or lacks any attribute the create path
		// registers.
		recovery.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		recovery.assertAttribute(FROID);
		recovery.assertAttribute("reservedBy");
		recovery.assertAttribute("userLabel");

		this.indHandler = indicationForwarder;

		// The null coordinator reads froId outside any transaction during recovery.
		this.indHandler.registerForNotifications(null, this, ((IntegerAttribute) this.data.getAttribute(FROID)).getValue(null));
		
	}

	// Placeholder method for all extending subclasses to hear about their onCreate 
	protected void onCreate(SetRequestContext requestContext) throws MoAccessException {}
	// Placeholder method for all extending subclasses to hear about their onSet 
	protected void onSetAttributes(SetRequestContext setRequestContext) throws MoAccessException {}
	// Placeholder method for all extending subclasses to hear about their onGet 
	protected void onGetAttributes(GetRequestContext getRequestContext) throws MoAccessException {}
	/**
	 * @param attrName attribute name
	 * @param retrievedValue value retrieved for the attribute
	 * @return modified retrievedValue
	 */
	protected Object onGetAttributes(GetRequestContext getRequestContext, String attrName, Object retrievedValue) throws MoAccessException { return retrievedValue; }
	// Placeholder method for all extending subclasses to hear about their onDelete 
	protected void onDelete(Coordinator coordinator) throws MoAccessException {}

	/**
	 * Order matters. Join the transaction, let the subclass react, refuse while reserved, then
	 * remove the FRO object, notifications, framework MO and MoData.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// Some extending class's may react to this callback 
		onDelete(coordinator);

		// A non-empty reservedBy list blocks deletion before anything is removed.
		if (((ManagedObject[]) getAttribute("reservedBy", coordinator)).length > 0) {
			throw new MoReservedNotDeletableException("CaxFanUnit");
		}

		// getFroId must still be readable here, so data.delete comes last.
		froProxy.delete(coordinator, getFroId(coordinator), null);

		this.indHandler.deregisterForNotifications(coordinator, this.getFroId(coordinator));

		super.delete(coordinator);
		data.delete(coordinator);
	}

	// IMPLEMENTATION
	
	public void reserve(ManagedObject objDesiringReservation, Coordinator coordinator) throws MoAccessException {
		ReservableImpl.reserve(objDesiringReservation, coordinator, data, "reservedBy");
	}
	
	public void release(ManagedObject objDesiringRelease, Coordinator coordinator) throws MoAccessException {
		ReservableImpl.release(objDesiringRelease, coordinator, data, "reservedBy");
	}

	// IMPLEMENTATION - OF CaxFanUnitMo
	
	public void setAdministrativeState(int administrativeStateParameter, Coordinator coordinator) throws MoAccessException {
		setAttribute("administrativeState", new Integer(administrativeStateParameter), coordinator);
	}

	public int getAdministrativeState(Coordinator coordinator) throws MoAccessException {
		return ((Integer)getAttribute("administrativeState", coordinator)).intValue();
	}

	public ManagedObject getConnectedToBoard(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute("connectedToBoard", coordinator);
	}

	public abstract ManagedObject fetchConnectedToBoard(SignedIntParameter froParam, Coordinator coordinator) throws MoAccessException;

	public int getMaintenanceIndicator(Coordinator coordinator) throws MoAccessException {
		return ((Integer)getAttribute("maintenanceIndicator", coordinator)).intValue();
	}

	public Struct getOperationalProductData(Coordinator coordinator) throws MoAccessException {
		return (Struct)getAttribute("operationalProductData", coordinator);
	}

	public int getOperationalState(Coordinator coordinator) throws MoAccessException {
		return ((Integer)getAttribute("operationalState", coordinator)).intValue();
	}

	public String getPosition(Coordinator coordinator) throws MoAccessException {
		return (String)getAttribute("position", coordinator);
	}

	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject[]) getAttribute("reservedBy", coordinator);
	}

	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
		setAttribute("userLabel", userLabel, coordinator);
	}

	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		return (String)getAttribute("userLabel", coordinator);
	}

	// Naming attributes
	public String getType() {
		return "CaxFanUnit";
	}
	
	// Get's the FRO id of the instance
	public int getFroId(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((IntegerAttribute)data.getAttribute(FROID)).getValue(coordinator);
	}
	
	/**
	  * Returns the value of a specific attribute of the MO instance.
	  *
	  * @param attributeNameParameter the name of the attribute
	  * @param coordinator the transaction coordinator to be used
	  * @return the value of the attribute
	  */
	public Object getAttribute(String attributeNameParameter, Coordinator coordinator) throws MoAccessException, NoSuchAttributeException {
		// Single-attribute form of getAttributes. It still triggers a full FRO read.
		String[] attributeMap = new String[1];
		attributeMap[0] = attributeNameParameter;
		Object[] resultMap = getAttributes(attributeMap, coordinator);
		return resultMap[0];
		
	}
	
	/**
	  * Retrives a set of attribute values from the MO.
	  *
	  * @param attributesParameter the requested attributes
	  * @param coordinator the transaction coordinator to be used
	  * @return the attribute values, in the order of the requested attributes
	  *
	  * @exception NoSuchAttributeException if a requested attribute is not defined for the managed object
	  * @exception WrongAttributeTypeException if a requested attribute is not of the expected type
	  */
	public Object[] getAttributes(String[] attributesParameter, Coordinator coordinator)
			throws MoAccessException {

		// A read lock is taken before the FRO call so the froId and local values come from the
		// same transaction.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		GetRequestContextImpl getRequestContext = new GetRequestContextImpl(attributesParameter, coordinator);

		// Make it possible to append extra parameter names to the FRO request
		addParameterNames(getRequestContext.getParameterNames());
		
		// One FRO round trip fetches every FRO-backed attribute, even when only a local one such
		// as userLabel is requested.
		getRequestContext.readAttributesFromProxy(froProxy, getFroId(coordinator), ATTRIBUTES_TO_REQUEST_FROM_FRO);

		Object[] results = new Object[attributesParameter.length]; 
		
		// Names are matched case-insensitively. Any FRO-backed attribute missing from the reply
		// raises FroRequestFailedException with code -1.
		for (int i = 0; i<attributesParameter.length; i++) {
			
			//localCase: "administrativeState"
			if (attributesParameter[i].equalsIgnoreCase("administrativeState")) {
				SignedIntParameter froPar = (SignedIntParameter) getRequestContext.getParameter("administrativeState");
				if (froPar == null) throw new FroRequestFailedException("CaxFanUnit", "Missing parameter from FRO: administrativeState", "getAttributes", -1);
				results[i] = Integer.valueOf(froPar.getValue());
			} else
			//localCase: "connectedToBoard"
			if (attributesParameter[i].equalsIgnoreCase("connectedToBoard")) {
				SignedIntParameter froPar = (SignedIntParameter) getRequestContext.getParameter("connectedToBoard");
				if (froPar == null) throw new FroRequestFailedException("CaxFanUnit", "Missing parameter from FRO: connectedToBoard", "getAttributes", -1);
				// Resolved locally from position by the subclass; the FRO value is passed in but
				// the coordinator is null.
				results[i] = fetchConnectedToBoard(froPar, null);
			} else
			//localCase: "maintenanceIndicator"
			if (attributesParameter[i].equalsIgnoreCase("maintenanceIndicator")) {
				SignedIntParameter froPar = (SignedIntParameter) getRequestContext.getParameter("maintenanceIndicator");
				if (froPar == null) throw new FroRequestFailedException("CaxFanUnit", "Missing parameter from FRO: maintenanceIndicator", "getAttributes", -1);
				results[i] = Integer.valueOf(froPar.getValue());
			} else
			//localCase: "operationalProductData"
			if (attributesParameter[i].equalsIgnoreCase("operationalProductData")) {
				StructParameter froPar = (StructParameter) getRequestContext.getParameter("operationalProductData");
				if (froPar == null) throw new FroRequestFailedException("CaxFanUnit", "Missing parameter from FRO: operationalProductData", "getAttributes", -1);
				results[i] = StructOperProductDataImpl.toStruct(froPar);
			} else
			//localCase: "operationalState"
			if (attributesParameter[i].equalsIgnoreCase("operationalState")) {
				SignedIntParameter froPar = (SignedIntParameter) getRequestContext.getParameter("operationalState");
				if (froPar == null) throw new FroRequestFailedException("CaxFanUnit", "Missing parameter from FRO: operationalState", "getAttributes", -1);
				results[i] = Integer.valueOf(froPar.getValue());
			} else
			//localCase: CaxFanUnitId
			if (attributesParameter[i].equalsIgnoreCase(getType() + "Id")) {
				results[i] = super.getNamingAttributeValue();
			} else
			//localCase: "position"
			if (attributesParameter[i].equalsIgnoreCase("position")) {
				StringParameter froPar = (StringParameter) getRequestContext.getParameter("position");
				if (froPar == null) throw new FroRequestFailedException("CaxFanUnit", "Missing parameter from FRO: position", "getAttributes", -1);
				results[i] = froPar.getValue();
			} else
			//localCase: "reservedBy"
			if (attributesParameter[i].equalsIgnoreCase("reservedBy")) {
				results[i] = ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute) data.getAttribute("reservedBy"), coordinator);
			} else
			//localCase: "userLabel"
			if (attributesParameter[i].equalsIgnoreCase("userLabel")) {
				results[i] = ((StringAttribute)data.getAttribute("userLabel")).getValue(coordinator);
			} else
			{
				// Names not matched here are delegated to the framework, which raises
				// NoSuchAttributeException for unknown names.
				results[i] = super.getAttribute(attributesParameter[i], coordinator);
			}
			
			// Each value passes through the subclass hook, which may replace it before it is
			// returned.
			results[i] = onGetAttributes(getRequestContext, attributesParameter[i], results[i]);

		}
		
		onGetAttributes(getRequestContext);

		return results;
	}

	/**
	 * Overridden by subclasses to add custom parameters to the FRO request
	 * @param paramNames the parameter names of the FRO request
	 */
	 public void addParameterNames(ParameterNames paramNames){
		// By default no parameters are requested
	 }
	
	public void setAttribute(String attributeNameParameter, Object valueParameter, Coordinator coordinator)	throws MoAccessException {
		String[] nameMap = new String[1];
		nameMap[0] = attributeNameParameter;
		Object[] valueMap = new Object[1];
		valueMap[0] = valueParameter;
		setAttributes(nameMap, valueMap, coordinator);
	}
	
	/**
	 * Set attributes
	 * 
	 * @param attrNames
	 * @param attrValues
	 * @param coordinator
	 * @throws MoAccessException
	 */
	public void setAttributes(String[] attrNames, Object[] attrValues, Coordinator coordinator)	throws MoAccessException {
	
		// All writes below happen inside the caller's transaction. A thrown exception leaves the
		// FRO request unsent.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		SetRequestContextImpl setRequestContext = new SetRequestContextImpl(attrNames, attrValues, coordinator);

		// Duplicate names are rejected up front. Otherwise a later value would silently win.
		setRequestContext.assertNoDuplicateAttributes("CaxFanUnit");

		for (int i = 0; i < attrNames.length; i++) {
			String name = attrNames[i]; 
			Object val = attrValues[i];

			//localCase: "administrativeState"
			if (name.equalsIgnoreCase("administrativeState")) {
				
				if(!(val instanceof Integer))
					throw new WrongAttributeTypeException("administrativeState", "CaxFanUnit");

				int value = ((Integer)val).intValue();
				validateAdministrativeState(value,setRequestContext);
				setRequestContext.addParameter(froProxy, new SignedIntParameter("administrativeState", value));
				// Only administrativeState is announced as an AVC. userLabel changes produce no
				// notification.
				setRequestContext.addAvcNotification(name, val);
			} else
			//localCase: "userLabel"
			if (name.equalsIgnoreCase("userLabel")) {
				
				if(!(val instanceof String))
					throw new WrongAttributeTypeException("userLabel", "CaxFanUnit");

				// userLabel is written straight into MoData, before the FRO request is sent.
				String value =  (String)val;
				validateUserLabel(value,setRequestContext);
				((StringAttribute)data.getAttribute("userLabel")).setValue(value);

			} else {
				// Any other attribute, including read-only ones, fails the whole request.
				throw new NoSuchAttributeException(name, "CaxFanUnit");
			}
		}

		// Complement setRequestContext once all attributes have been processed.
		onSetAttributes(setRequestContext);

		// A single set request carries every FRO parameter gathered in the loop and by
		// onSetAttributes.
		setRequestContext.sendSetRequest(froProxy, this.getFroId(coordinator));
		
		// Notifications go out only after the FRO accepted the set request.
		setRequestContext.sendAvcNotifications(this);
	} 

	
	/**
	 * Method used for avc handling from fro-system.
	 * 
	 * Sends attribute value change notifications for the attributes changed at the fro-system.
	 * 
	 * @param avcInd the {@link MaoFroGenericParameterChdInd} that is received from fro-system
	 */
	public void parameterChanged(MaoFroGenericParameterChdInd avcInd) {

		// Only administrativeState changes coming from the FRO are forwarded as AVCs. Other names
		// are logged and skipped.
		SetRequestContextImpl setRequestContext = new SetRequestContextImpl();

		try {
			Map parameters = avcInd.getParameters(DICTIONARY);
			Iterator it = parameters.keySet().iterator();
			String name = null;
			
			while(it.hasNext()) {
				name = (String) it.next();
				
				//remoteCase: "administrativeState"
				if(name.equals("administrativeState")) {
					SignedIntParameter parameter = (SignedIntParameter) parameters.get("administrativeState"); 
					setRequestContext.addAvcNotification("administrativeState", Integer.valueOf(parameter.getValue()));
				}
				else {
					MessageLog.traceError(getClass(), "Unknown attribute in parameterChanged()");
				}
			}
			
		} catch (MoAccessException e) {
			// A decoding failure drops all parameters, yet the send below still runs, with any
			// AVCs gathered before it.
			MessageLog.traceError(getClass(), "Attribute tag not found");
		} 
		setRequestContext.sendAvcNotifications(this);
	}


	/*
	 * The hook method for checking the parameter administrativeState 
	 */	
	protected void validateAdministrativeState(int newValue,SetRequestContext setRequestContext) throws MoAccessException {
		// The value must be one of EnumAdmState.VALUES_ARRAY.
		MoGenUtil.checkEnumAttribute("administrativeState", newValue, EnumAdmState.VALUES_ARRAY, "CaxFanUnit");

				
	}


	/*
	 * The hook method for checking the parameter userLabel 
	 */	
	protected void validateUserLabel(String newValue,SetRequestContext setRequestContext) throws MoAccessException {
		// Length must be between 0 and 128.
		MoGenUtil.checkStringWithLength(newValue,  "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "CaxFanUnit");
		
		
	}


	// Cached class object for java.lang.Integer
	static Class integerClass;
	// Cached class object for java.lang.String
	static Class stringClass;

	/**
	 * Class.forName failures become NoClassDefFoundError, keeping the cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
}

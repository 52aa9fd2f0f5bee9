/*
 * Models a managed object whose persistent data holds a user label, a connector label and a
 * resource id, while runtime values (states, link speed, duplex mode, operational mode, MAC
 * address) are read from the FRO proxy on each read. Creation validates the attribute list, stores
 * the labels, calls onCreate, sends a create request through the proxy, stores the returned id and
 * registers with the indication handler under it. The recovery constructor instead checks the
 * stored data and registers again. Every read or write first joins the coordinator's transaction
 * on the MoData. getAttributes routes each name to local data, proxy parameters, the PM context or
 * the superclass, and setAttributes accepts only userLabel.
 */
package se.elnolia.cello.equipment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.PmRequestContext;
import se.elnolia.cello.mao.PmRequestContextImpl;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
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
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public abstract class MediumAccessUnitMoGen extends CelloMao implements MediumAccessUnitMo {


	/**
	 * Parameters fetched from the proxy in a single read on every getAttributes call, whichever
	 * names were actually requested.
	 */
	protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = { "operationalState", "availabilityStatus", "linkSpeed", "duplexMode", "operationalMode", "macAddress",
			"mauPiuId" };
	/**
	 * The only names the constructor accepts in the creation attribute list;
	 * assertAllowedAttributes rejects any other name.
	 */
	protected String[] NON_READONLY_MOM_ATTRIBUTES = { "MediumAccessUnitId", "userLabel", "connectorLabel" };

	protected FroProxy froProxy = null;
	protected MoData data;
	/**
	 * Shared by all instances; parameterChanged uses it to turn indication tags into parameter
	 * names.
	 */
	protected static final TagNameDictionary DICTIONARY = TagNameDictionaries.create(new ipom_ethmau_mi());
	protected MaoFroIndicationHandler indHandler;

	/**
	 * The same map instance is handed to each PmRequestContextImpl built in getAttributes.
	 */
	Map myPmProxyFroIdMap = new HashMap(3);
	/**
	 * Name of the persistent integer attribute holding the id returned by the create request; it
	 * is registered only after that request succeeds.
	 */
	protected static final String FROID = "mauId";

	/**
	 * Stamped on new data and required by the recovery constructor through assertMoDataRevision.
	 */
	protected static final int MO_DATA_REVISION_LATEST = 3050;

	protected MediumAccessUnitMoGen(Coordinator coordinator, ManagedObject parent, String instanceId, FroProxy froProxy, InitialMaoContext context, AttrList mom, MaoFroIndicationHandler indHandler)
			throws MoAccessException {

		super(parent, "MediumAccessUnit", instanceId, coordinator, context);

		this.froProxy = froProxy;
		this.indHandler = indHandler;

		SetRequestContextImpl setContext = null;
		setContext = new SetRequestContextImpl(mom, coordinator);
		// The attribute list is checked before any MoData exists, so a duplicate or disallowed
		// name fails creation before persistent data is created.
		setContext.assertNoDuplicateAttributes("MediumAccessUnit");
		setContext.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "MediumAccessUnit");

		data = context.createMoData(getLocalDistinguishedName(), "MediumAccessUnit", true, coordinator);

		data.registerPersistentAttr(new StringAttribute("userLabel", true));
		data.registerPersistentAttr(new StringAttribute("connectorLabel", false));

		data.setRevision(MO_DATA_REVISION_LATEST);

		// Write access is joined before any attribute value is set below.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// userLabel
		String userLabelInitialValue = (String) MoGenUtil.checkAndGetAttributeType("userLabel", mom, String.class, "MediumAccessUnit");
		// A missing userLabel becomes the empty string, which still goes through
		// validateUserLabel; if USER_LABEL_MIN_LENGTH is above zero, creating without a label
		// fails.
		if (userLabelInitialValue == null) {
			userLabelInitialValue = "";
		}
		validateUserLabel(userLabelInitialValue, setContext);
		((StringAttribute) data.getAttribute("userLabel")).setValue(userLabelInitialValue);

		// connectorLabel
		String connectorLabelInitialValue = (String) MoGenUtil.checkAndGetAttributeType("connectorLabel", mom, String.class, "MediumAccessUnit");
		// A missing connectorLabel defaults to "Eth"; the base validateConnectorLabel accepts any
		// value, but a subclass check also applies to this default.
		if (connectorLabelInitialValue == null) {
			connectorLabelInitialValue = "Eth";
		}
		validateConnectorLabel(connectorLabelInitialValue, setContext);
		((StringAttribute) data.getAttribute("connectorLabel")).setValue(connectorLabelInitialValue);

		// Runs after both labels are stored but before the create request, so a subclass can add
		// request parameters to setContext or abort by throwing before anything reaches the proxy.
		onCreate(setContext);

		SetRequestContext resultContext = setContext.sendCreateRequest(froProxy);
		int froId = resultContext.getFroId();

		// The id attribute exists only from here on, so getFroId cannot be called earlier in this
		// constructor, including from onCreate.
		data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));

		// Registers this object with the indication handler under the new id, inside the creating
		// transaction.
		indHandler.registerForNotifications(coordinator, this, froId);

	}

	/**
	 * Used when recovering.
	 * 
	 * @param moData
	 * @param context
	 * @param froProxy
	 * @param indHandler
	 * @throws MoNameAlreadyTakenException
	 */
	public MediumAccessUnitMoGen(MoData moData, InitialMaoContext context, FroProxy froProxy, MaoFroIndicationHandler indHandler) throws MoNameAlreadyTakenException {

		// The recovery path passes no coordinator to the superclass, and it never calls onCreate
		// or the proxy.
		super(moData.getLocalDistinguishedName(), context);

		this.froProxy = froProxy;
		this.data = moData;

		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		// Stored data must be at MO_DATA_REVISION_LATEST and hold the id and both labels; the
		// helper checks this before the id is read below.
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute(FROID);
		helper.assertAttribute("userLabel");
		helper.assertAttribute("connectorLabel");

		this.indHandler = indHandler;

		// Read with a null coordinator, as is the registration that follows.
		int froId = ((IntegerAttribute) this.data.getAttribute(FROID)).getValue(null);
		indHandler.registerForNotifications(null, this, froId);

	}

	/**
	 * The user can override this method to do special handling of the create.
	 * 
	 */
	protected void onCreate(SetRequestContext context) throws MoAccessException {
	}

	/**
	 * The user can override this method to do special handling of set attributes.
	 * 
	 */
	protected void onSetAttributes(SetRequestContext context) throws MoAccessException {
	}

	/**
	 * The user can override this method to do special handling of get attributes.
	 * 
	 */
	protected void onGetAttributes(GetRequestContext context) throws MoAccessException {
	}

	/**
	 * The user can override this method to change the values in the returned attribute
	 * 
	 * @param context
	 * @param attributeName
	 * @param value
	 * @return the value to return for the attribute
	 * @throws MoAccessException
	 */
	protected Object onGetAttributes(GetRequestContext context, String attributeName, Object value) throws MoAccessException {
		// The default hands each value back unchanged, so results pass through exactly as read.
		return value;
	}

	/**
	 * The user can override this method to do special handling of the deletion of this MO.
	 * 
	 */
	protected void onDelete(Coordinator coordinator) throws MoAccessException {
	}

	/**
	 * Deletes this MO.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {

		// Write access is joined first. onDelete can then veto by throwing before anything is sent
		// to the proxy.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		onDelete(coordinator);

		// send delete to FRO
		froProxy.delete(coordinator, getFroId(coordinator), null);
		// The id is still readable here because the persistent data is deleted only at the end.
		indHandler.deregisterForNotifications(coordinator, getFroId(coordinator));

		// remove local structure from the mom tree and delete mo persistent data.
		super.delete(coordinator);

		// Deleted last, after the two getFroId calls above no longer need the stored id.
		data.delete(coordinator);

	}

	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
		// Goes through setAttributes, so validation, onSetAttributes, the proxy set request and
		// AVC notifications all apply.
		setAttribute("userLabel", userLabel, coordinator);
	}

	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("userLabel", coordinator);
	}

	public int getOperationalState(Coordinator coordinator) throws MoAccessException {
		// Every typed getter goes through getAttributes, so a single value still costs a full
		// proxy read, and the cast fails if an onGetAttributes override returns a non-Integer.
		return ((Integer) getAttribute("operationalState", coordinator)).intValue();
	}

	public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("availabilityStatus", coordinator)).intValue();
	}

	public String getConnectorLabel(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("connectorLabel", coordinator);
	}

	public int getPmNoOfDot3StatsLateCollisions(Coordinator coordinator) throws MoAccessException {
		// PM counters are served by the PM context, but the proxy read of
		// ATTRIBUTES_TO_REQUEST_FROM_FRO still happens first.
		return ((Integer) getAttribute("pmNoOfDot3StatsLateCollisions", coordinator)).intValue();
	}

	public int getPmNoOfDot3StatsFCSErrors(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmNoOfDot3StatsFCSErrors", coordinator)).intValue();
	}

	public int getLinkSpeed(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("linkSpeed", coordinator)).intValue();
	}

	public int getDuplexMode(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("duplexMode", coordinator)).intValue();
	}

	public int getOperationalMode(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("operationalMode", coordinator)).intValue();
	}

	public String getMacAddress(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("macAddress", coordinator);
	}

	public String getType() {
		// Also used by getAttributes to build the naming attribute name, "MediumAccessUnitId".
		return "MediumAccessUnit";
	}

	public int getFroId(Coordinator coordinator) throws MoAccessException {
		// Joins read access before reading the stored id in the same transaction.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		return ((IntegerAttribute) data.getAttribute(FROID)).getValue(coordinator);

	}

	/**
	 * Extracts one attribute via getAttributes.
	 * 
	 * @param attributeName
	 * @return Object for the attribute.
	 */
	public Object getAttribute(String attributeName, Coordinator coordinator) throws MoAccessException, NoSuchAttributeException {

		String[] attributeNames = new String[1];
		attributeNames[0] = attributeName;
		// Wraps the name in a one-element array and returns the single value from getAttributes.
		return getAttributes(attributeNames, coordinator)[0];

	}

	/**
	 * Gets an array of attribute values.
	 * 
	 * @param attributeNames
	 *            Array of attribute names
	 * @return Array of attribute values (order is consistent with attributeNames).
	 */
	public Object[] getAttributes(String[] attributeNames, Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		GetRequestContextImpl ctx = new GetRequestContextImpl(attributeNames, coordinator);
		// Subclasses may add names to the context before the proxy read; the base
		// addParameterNames adds none.
		addParameterNames(ctx.getParameterNames());
		// One proxy read covers all listed parameters, even when only local attributes were
		// requested.
		ctx.readAttributesFromProxy(froProxy, getFroId(coordinator), ATTRIBUTES_TO_REQUEST_FROM_FRO);

		// match attribute names
		Object[] result = new Object[attributeNames.length];

		// Built once per call and shared by all PM names requested in it.
		PmRequestContext pmCtx = new PmRequestContextImpl(this, myPmProxyFroIdMap, coordinator);
		for (int i = 0; i < attributeNames.length; i++) {

			// All names are matched case-insensitively, so "mediumaccessunitid" also returns the
			// naming value.
			if (attributeNames[i].equalsIgnoreCase(getType() + "Id")) {
				result[i] = super.getNamingAttributeValue();
			} else if (attributeNames[i].equalsIgnoreCase("userLabel")) {
				result[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
			}

			// check for parameters in FRO DB

			else if (attributeNames[i].equalsIgnoreCase("operationalState")) {
				// Proxy-backed values throw FroRequestFailedException with code -1 when the
				// parameter is absent, which ends the whole call and returns no values.
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("operationalState");
				if (p != null) {
					result[i] = new Integer(p.getValue());
				} else {
					throw new FroRequestFailedException("MediumAccessUnit", "Missing parameter from FRO: operationalState", "getAttributes", -1);
				}
			} else if (attributeNames[i].equalsIgnoreCase("availabilityStatus")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("availabilityStatus");
				if (p != null) {
					result[i] = new Integer(p.getValue());
				} else {
					throw new FroRequestFailedException("MediumAccessUnit", "Missing parameter from FRO: availabilityStatus", "getAttributes", -1);
				}
			} else if (attributeNames[i].equalsIgnoreCase("connectorLabel")) {
				result[i] = ((StringAttribute) data.getAttribute("connectorLabel")).getValue(coordinator);
			} else if (attributeNames[i].equalsIgnoreCase("pmNoOfDot3StatsLateCollisions")) {
				result[i] = pmCtx.getPmAttribute("pmNoOfDot3StatsLateCollisions", INTEGER_PM_TYPE);
			} else if (attributeNames[i].equalsIgnoreCase("pmNoOfDot3StatsFCSErrors")) {
				result[i] = pmCtx.getPmAttribute("pmNoOfDot3StatsFCSErrors", INTEGER_PM_TYPE);
			} else if (attributeNames[i].equalsIgnoreCase("linkSpeed")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("linkSpeed");
				if (p != null) {
					result[i] = new Integer(p.getValue());
				} else {
					throw new FroRequestFailedException("MediumAccessUnit", "Missing parameter from FRO: linkSpeed", "getAttributes", -1);
				}
			} else if (attributeNames[i].equalsIgnoreCase("duplexMode")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("duplexMode");
				if (p != null) {
					result[i] = new Integer(p.getValue());
				} else {
					throw new FroRequestFailedException("MediumAccessUnit", "Missing parameter from FRO: duplexMode", "getAttributes", -1);
				}
			} else if (attributeNames[i].equalsIgnoreCase("operationalMode")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("operationalMode");
				if (p != null) {
					result[i] = new Integer(p.getValue());
				} else {
					throw new FroRequestFailedException("MediumAccessUnit", "Missing parameter from FRO: operationalMode", "getAttributes", -1);
				}
			} else if (attributeNames[i].equalsIgnoreCase("macAddress")) {
				StringParameter p = (StringParameter) ctx.getParameter("macAddress");
				if (p != null) {
					result[i] = p.getValue();
				} else {
					throw new FroRequestFailedException("MediumAccessUnit", "Missing parameter from FRO: macAddress", "getAttributes", -1);
				}
			} else {
				// Any other name, including mauPiuId, is resolved by the superclass getAttribute.
				result[i] = super.getAttribute(attributeNames[i], coordinator);
			}
			// Each value, including superclass and PM values, passes through the per-attribute
			// hook, which may replace it.
			result[i] = onGetAttributes(ctx, attributeNames[i], result[i]);
		}

		// Runs once after the loop; it receives only the context, not the result array.
		onGetAttributes(ctx);

		return result;
	}

	// can be overridden in subclasses
	public void addParameterNames(ParameterNames paramNames) {
	}

	public void setAttribute(String attributeName, Object attributeValue, Coordinator coordinator) throws MoAccessException {
		String[] attributeNames = new String[1];
		attributeNames[0] = attributeName;
		Object[] attributeValues = new Object[1];
		attributeValues[0] = attributeValue;
		// Wraps one name and value into arrays for setAttributes.
		setAttributes(attributeNames, attributeValues, coordinator);
	}

	public void setAttributes(String[] attributeNames, Object[] attributeValues, Coordinator coordinator) throws MoAccessException {

		// Write access is joined before any value is validated or stored.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		SetRequestContextImpl ctx = new SetRequestContextImpl(attributeNames, attributeValues, coordinator);

		String name = null;

		Object value = null;

		// Duplicate names are rejected before any value is applied.
		ctx.assertNoDuplicateAttributes("MediumAccessUnit");

		for (int i = 0; i < attributeNames.length; i++) {
			name = attributeNames[i];
			value = attributeValues[i];

			// userLabel is the only settable name; any other, including connectorLabel, throws
			// NoSuchAttributeException.
			if (name.equalsIgnoreCase("userLabel")) {
				if (value instanceof String) {
					String userLabel = (String) value;
					// The label must pass validation before it is stored, and a non-String value
					// throws WrongAttributeTypeException.
					validateUserLabel(userLabel, ctx);
					((StringAttribute) data.getAttribute("userLabel")).setValue(userLabel);
				} else {
					throw new WrongAttributeTypeException("userLabel", "MediumAccessUnit");
				}
			} else {
				throw new NoSuchAttributeException(name, "MediumAccessUnit");
			}
		} // end of i-loop

		// The hook sees the context after local values are stored and before the set request is
		// sent.
		onSetAttributes(ctx);

		// AVC notifications go out only after sendSetRequest returns; if it throws, none are sent.
		ctx.sendSetRequest(froProxy, getFroId(coordinator));

		ctx.sendAvcNotifications(this);

	}

	public void parameterChanged(final MaoFroGenericParameterChdInd ind) {

		// Created without names or values; it only collects AVC notifications for this indication.
		SetRequestContextImpl ctx = new SetRequestContextImpl();

		try {
			Map parameters = ind.getParameters(DICTIONARY);

			Iterator it = parameters.keySet().iterator();

			Object value = null;

			while (it.hasNext()) {
				String key = (String) it.next();
				// Only macAddress changes produce a notification; other keys are traced as errors
				// and skipped.
				if (key.equals("macAddress")) {
					ctx.addAvcNotification("macAddress", ((StringParameter) parameters.get("macAddress")).getValue());
				} else {
					MessageLog.traceError(this.getClass(), "Unknown attribute in parameterChanged()");
				}
			}
		} catch (MoAccessException e) {
			// A tag missing from the dictionary is logged rather than propagated.
			MessageLog.traceError(this.getClass(), "Attribute tag not found");
		}
		// Sent even after a failed lookup, with whatever notifications were collected before it.
		ctx.sendAvcNotifications(this);
	}

	protected void validateUserLabel(String userLabel, SetRequestContext ctx) throws MoAccessException {
		// Bounds are USER_LABEL_MAX_LENGTH and USER_LABEL_MIN_LENGTH; ctx is not used by this
		// check.
		MoGenUtil.checkStringWithLength(userLabel, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "MediumAccessUnit");
	}

	/**
	 * The base accepts any connector label; subclasses override to add checks.
	 */
	protected void validateConnectorLabel(String connectorLabel, SetRequestContext ctx) throws MoAccessException {
	}

}

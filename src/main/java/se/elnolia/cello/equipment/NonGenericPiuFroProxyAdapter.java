/*
 * Adapts Plug-In Unit operations to request and reply signals sent through one OsaPiuMgmntProxy
 * that all methods share. Each operation takes framework Parameter objects, either from a
 * positional list or by name, and sends one request, usually with a transaction id taken from the
 * Coordinator. It then passes the reply to checkSignal before reading its result code. A result
 * other than the accepted code becomes an exception that carries the proxy's message for that
 * code. Accepted replies are turned into maps keyed by attribute name, with Parameter values. One
 * adapter is built lazily and then reused by every call to instance.
 */
package se.elnolia.cello.equipment;

import enea.ose.system.Signal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.equipment.fropxy.OsaPiu2GetAttributesRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiu3GetAttributesRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiu3RestartRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiu4GetAttributesRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiuCreateCfm;
import se.elnolia.cello.equipment.fropxy.OsaPiuDeleteCfm;
import se.elnolia.cello.equipment.fropxy.OsaPiuGetDiskDataRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiuHwTestResultRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiuMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaPiuOperatorReadRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiuOperatorWriteRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiuSetAdmStateCfm;
import se.elnolia.cello.equipment.fropxy.OsaPiuSetAllowedRestartsCfm;
import se.elnolia.cello.equipment.fropxy.OsaPiuSetAttributesCfm;
import se.elnolia.cello.equipment.fropxy.OsaPiuSetDiskLimitRsp;
import se.elnolia.cello.equipment.fropxy.OsaPiuSetGroupNumberCfm;
import se.elnolia.cello.equipment.fropxy.PiuFroProxy;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.suaccess.FroRequestFailedInformationException;
import se.elnolia.cello.mao.ActionNotAllowedException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.RestartRejectedException;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.PmData;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.transaction.Coordinator;

/**
 * FRO proxy adapter used to access the Plug-In Unit (PIU).
 */
public class NonGenericPiuFroProxyAdapter implements PiuFroProxy {

	/**
	 * The adapter that instance returns; it stays null until the first call to instance.
	 */
	private static NonGenericPiuFroProxyAdapter thisProxyAdapter = null;
	/**
	 * Set once in the constructor and used by every request method, so all adapter calls go
	 * through the same proxy and subscription.
	 */
	OsaPiuMgmntProxy proxy = null;

	/**
	 * Only the first call's pvSession and indicationHandler take effect. Later calls return the
	 * stored adapter and ignore their arguments, so a different session passed later does not get
	 * its own subscription.
	 */
	public static NonGenericPiuFroProxyAdapter instance(final PVSession pvSession,
			final MaoFroIndicationHandler indicationHandler) {
		if (NonGenericPiuFroProxyAdapter.thisProxyAdapter == null) {
			NonGenericPiuFroProxyAdapter.thisProxyAdapter = new NonGenericPiuFroProxyAdapter(pvSession,
					indicationHandler);
		}

		return NonGenericPiuFroProxyAdapter.thisProxyAdapter;
	}

	private NonGenericPiuFroProxyAdapter(final PVSession pvSession, final MaoFroIndicationHandler indicationHandler) {
		// The proxy is obtained with the indication handler and then subscribed to the session.
		// Both happen before the adapter is published, so any caller of instance gets a proxy that
		// is already subscribed.
		proxy = OsaPiuMgmntProxy.instance(indicationHandler);
		proxy.subscribeService(pvSession);
	}

	/**
	 * Creates a PIU(Plug In Unit)
	 *
	 * @param c
	 * @param parameters
	 * @return PIU FroData
	 * @throws MoAccessException
	 */
	public FroData create(final Coordinator c, final Collection parameters) throws MoAccessException {

		UpgradeTrace.debug(this.getClass(), 70, "create(Coordinator c, Collection parameters)");

		// The collection must be an ArrayList in fixed order: 0 PIU instance id, 1 slot instance
		// id, 2 group number, 3 administrative state, 4 productData struct, 5 allowed restarts, 6
		// minimumHdVolumeDFreespace. Any other collection type, or an element of another type,
		// fails with ClassCastException.
		final ArrayList paramList = (ArrayList) parameters;

		// productData must hold the five StringParameter members that are read by name below.
		// These are the same members getAttributes builds into its productData struct.
		final StructParameter productData = (StructParameter) paramList.get(4);

		// The coordinator's transaction id goes second, between the PIU instance id and the slot
		// id. This follows the argument order of sendOsaPiuCreateReq, not the order of the list.
		final OsaPiuCreateCfm confirm = proxy.sendOsaPiuCreateReq(
		// PiuInstanceId
				((SignedIntParameter) paramList.get(0)).getValue(),
				// TransactionID
				c.getTransactionID(),
				// SlotInstanceId
				((UnsignedIntParameter) paramList.get(1)).getValue(),
				// PiuGroupNbr
				((SignedIntParameter) paramList.get(2)).getValue(),
				// AdmState
				((SignedIntParameter) paramList.get(3)).getValue(),
				// ProductNo
				((StringParameter) productData.get("productNumber")).getValue(),
				// ProductRev
				((StringParameter) productData.get("productRevision")).getValue(),
				// ProductName
				((StringParameter) productData.get("productName")).getValue(),
				// ProductionDate
				((StringParameter) productData.get("productionDate")).getValue(),
				// SerialNo
				((StringParameter) productData.get("serialNumber")).getValue(),
				// AllowedRestarts
				((SignedIntParameter) paramList.get(5)).getValue(),
				// MinimumHdVolumeDFreespace
				((SignedIntParameter) paramList.get(6)).getValue());

		// A null reply means no answer came back. It is turned into FroNotAccessibleException
		// here, because calling getResult on null would throw NullPointerException instead.
		checkSignal(confirm);

		// Result code 1 means the request was accepted.
		if (confirm.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
			// The message text is only looked up on failure. It is appended to the operation name,
			// so the exception reads "create " followed by the proxy's message.
			final String resultMessage = proxy.getResultMsg(confirm.getResult());
			throw new FroRequestFailedException("PlugInUnit", "Osa fro ", "create " + resultMessage,
					confirm.getResult());
		}

		// Only the FRO id assigned in the confirm is returned; no attribute data is attached.
		// Later calls address this PIU by that id.
		return new FroData(confirm.getFroId(), null);
	}

	/**
	 * 
	 * The delete method deletes a Plug-In Unit FRO.
	 * 
	 * @param c
	 * @param froId
	 * @param parameters
	 * @throws MoAccessException
	 */
	public void delete(final Coordinator c, final int froId, final Collection parameters) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "delete(Coordinator c, int froId,Collection parameters)");

		// The transaction id comes straight from the coordinator, while getAttributes goes through
		// MoAttributeValidator.
		final OsaPiuDeleteCfm confirm = proxy.sendOsaPiuDeleteReq(c.getTransactionID(), froId);
		checkSignal(confirm);
		// Unlike create, the result message is fetched before the check, so getResultMsg runs on
		// success as well.
		final String resultMessage = proxy.getResultMsg(confirm.getResult());

		if (confirm.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
			throw new FroRequestFailedException("PlugInUnit", "osa FRO", "Delete " + resultMessage, confirm.getResult());
		}

	}

	/**
	 * The getAttributes method retrieves a set of attributes from the Plug-In
	 * Unit FRO.
	 * 
	 * @param c
	 * @param froId
	 * @return Map
	 * @throws MoAccessException
	 */
	public Map getAttributes(final Coordinator c, final int froId) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getAttributes(Coordinator c, int froId)");

		Map attributes = null;
		// The transaction id comes from MoAttributeValidator.getTransactionId(c) rather than
		// c.getTransactionID(). The reply is declared as the version 2 type, and its runtime
		// subtype is examined further down.
		final OsaPiu2GetAttributesRsp confirm = proxy.sendOsaPiu2GetAttributesReq(MoAttributeValidator.getTransactionId(c),
				froId);
		checkSignal(confirm);

		if (confirm.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
			final String resultMessage = proxy.getResultMsg(confirm.getResult());
			throw new FroRequestFailedException("PlugInUnit", "osa FRO", "getAttributes(Coordinator c, int froId): "
					+ resultMessage, confirm.getResult());
		}

		// Each entry is keyed by the same name that its Parameter carries. piuFroId and slotFroId
		// are unsigned; every other scalar is signed.
		attributes = new HashMap();
		attributes.put("piuFroId", new UnsignedIntParameter("piuFroId", confirm.getPiuInstanceId()));
		attributes.put("slotFroId", new UnsignedIntParameter("slotFroId", confirm.getSlotInstanceId()));
		attributes.put("role", new SignedIntParameter("role", confirm.getRole()));

		attributes.put("administrativeState", new SignedIntParameter("administrativeState", confirm.getAdmState()));
		attributes.put("operationalState", new SignedIntParameter("operationalState", confirm.getOperState()));

		// The struct mirrors the five product members that create reads by name. Here they are
		// filled from the reply's Adm* getters.
		final StructParameter productDataParameter = new StructParameter("productData");
		productDataParameter.add(new StringParameter("productNumber", confirm.getAdmProductNumber()));
		productDataParameter.add(new StringParameter("productRevision", confirm.getAdmProductRevision()));
		productDataParameter.add(new StringParameter("productName", confirm.getAdmProductName()));
		productDataParameter.add(new StringParameter("productionDate", confirm.getAdmProductDate()));
		productDataParameter.add(new StringParameter("serialNumber", confirm.getAdmSerialNumber()));
		attributes.put("productData", productDataParameter);

		attributes.put("piuGroupNumber", new SignedIntParameter("piuGroupNumber", confirm.getPiuGroupNumber()));
		attributes.put("availabilityStatus", new SignedIntParameter("availabilityStatus", confirm.getAvailStatus()));
		attributes.put("allowedSeqRestarts", new SignedIntParameter("allowedSeqRestarts", confirm
				.getAllowedSeqRestarts()));
		attributes.put("hwTestStatus", new SignedIntParameter("hwTestStatus", confirm.getHwTestStatus()));

		attributes.put("minimumHdVolumeDFreespace", new SignedIntParameter("minimumHdVolumeDFreespace", confirm
				.getDVolFreeLim()));

		attributes.put("greenLed", new SignedIntParameter("greenLed", confirm.getGreenLed()));
		attributes.put("yellowLed", new SignedIntParameter("yellowLed", confirm.getYellowLed()));
		attributes.put("redLed", new SignedIntParameter("redLed", confirm.getRedLed()));

		// The runtime type of the reply decides whether the four indicator values are real. Any
		// reply that is not an OsaPiu3GetAttributesRsp still gets all four keys, set to 0, so
		// callers always find them.
		if (confirm instanceof OsaPiu3GetAttributesRsp) {
			attributes.put("operationalIndicator", new SignedIntParameter("operationalIndicator",
					((OsaPiu3GetAttributesRsp) confirm).getOperationalIndicator()));
			attributes.put("faultIndicator", new SignedIntParameter("faultIndicator",
					((OsaPiu3GetAttributesRsp) confirm).getFaultIndicator()));
			attributes.put("maintenanceIndicator", new SignedIntParameter("maintenanceIndicator",
					((OsaPiu3GetAttributesRsp) confirm).getMaintenanceIndicator()));
			attributes.put("statusIndicator", new SignedIntParameter("statusIndicator",
					((OsaPiu3GetAttributesRsp) confirm).getStatusIndicator()));
		} else {
			// Response does not carry the indicators, so assign default value 0.
			attributes.put("operationalIndicator", new SignedIntParameter("operationalIndicator", 0));
			attributes.put("faultIndicator", new SignedIntParameter("faultIndicator", 0));
			attributes.put("maintenanceIndicator", new SignedIntParameter("maintenanceIndicator", 0));
			attributes.put("statusIndicator", new SignedIntParameter("statusIndicator", 0));
		}

		// This check does not depend on the indicator check above it. A reply that is an
		// OsaPiu4GetAttributesRsp but not an OsaPiu3GetAttributesRsp would carry a real
		// signatureValidationService value with zero indicators.
		if (confirm instanceof OsaPiu4GetAttributesRsp) {
			attributes.put("signatureValidationService", new SignedIntParameter("signatureValidationService",
					((OsaPiu4GetAttributesRsp) confirm).getSignatureValidationService()));
		} else {
			// Response does not carry signatureValidationService, so assign default value 0.
			attributes.put("signatureValidationService", new SignedIntParameter("signatureValidationService",
					0));
		}

		// The map always has the same 19 keys: 14 filled unconditionally, four indicators and
		// signatureValidationService. Only the values of the last five depend on the reply type.
		return attributes;
	}

	/**
	 * attributeNames is not consulted; the call delegates to the two-argument getAttributes and
	 * returns all 19 entries.
	 */
	public Map getAttributes(final Coordinator c, final int froId, final Collection attributeNames) throws MoAccessException {

		return getAttributes(c, froId);
	}

	public Parameter getAttribute(final Coordinator coordinator, final int froId, final String name)
			throws MoAccessException {
		return null;
	}

	public PmData getPmAttributes(final Coordinator coordinator, final int froId) throws MoAccessException {
		return null;
	}

	/**
	 * Writes Plug-In Unit FRO attributes.
	 * 
	 * @param c
	 * @param froId
	 * @param parameters
	 * @throws MoAccessException
	 */
	public void setAttributes(final Coordinator c, final int froId, final Collection parameters)
			throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "setAttributes(Coordinator c, int froId, Collection parameters)");

		final ArrayList paramList = (ArrayList) parameters;
		// The name of element 0 alone selects the request. The list must be an ArrayList, and any
		// further elements are read by position.
		final String paramName = ((Parameter) paramList.get(0)).getName();

		if (paramName.equals("administrativeState")) {
			// Element 0 supplies the state as a SignedIntParameter. Elements 1 and 2 must be
			// UnsignedIntParameter values, and element 2 is narrowed with an int cast before it is
			// sent.
			final OsaPiuSetAdmStateCfm confirm = proxy.sendOsaPiuSetAdmStateReq(c.getTransactionID(), froId,
					// AdministrativeState
					((SignedIntParameter) paramList.get(0)).getValue(),
					((UnsignedIntParameter) paramList.get(1)).getValue(), (int) ((UnsignedIntParameter) paramList
							.get(2)).getValue());

			checkSignal(confirm);

			if (confirm.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
				final String resultMessage = proxy.getResultMsg(confirm.getResult());
				// Failure here raises FroRequestFailedInformationException. The other writes in
				// this adapter raise FroRequestFailedException.
				throw new FroRequestFailedInformationException("PlugInUnit", "osa FRO", "setAdministrativeState "
						+ resultMessage, confirm.getResult());
			}
		} else {
			// Any other leading name, for example "role", is rejected without sending a request.
			throw new NoSuchAttributeException(((Parameter) paramList.get(0)).getName(), "PlugInUnit");
		}

	}

	/**
	 * Writes Plug-In Unit FRO attributes.
	 * 
	 * @param c
	 * @param froId
	 * @param parameter
	 * @throws MoAccessException
	 */
	public void setAttribute(final Coordinator c, final int froId, final Parameter parameter) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "setAttribute(Coordinator c, int froId, Parameter parameters)");
		// The parameter name selects one of three requests: allowedSeqRestarts, piuGroupNumber or
		// minimumHdVolumeDFreespace. Each expects a SignedIntParameter, so any other parameter
		// class fails with ClassCastException.
		if (parameter.getName().equals("allowedSeqRestarts")) {
			final OsaPiuSetAllowedRestartsCfm confirm = proxy.sendOsaPiuSetAllowedRestartsReq(c.getTransactionID(),
					froId, ((SignedIntParameter) parameter).getValue());

			checkSignal(confirm);

			if (confirm.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
				final String resultMessage = proxy.getResultMsg(confirm.getResult());
				throw new FroRequestFailedException("PlugInUnit", "setAllowedRestarts", resultMessage, confirm
						.getResult());
			}
		} else {
			// User tries to set "piuGroupNumber"
			if (parameter.getName().equals("piuGroupNumber")) {
				final OsaPiuSetGroupNumberCfm confirm = proxy.sendOsaPiuSetGroupNumberReq(c.getTransactionID(), froId,
						((SignedIntParameter) parameter).getValue());

				checkSignal(confirm);

				if (confirm.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
					final String resultMessage = proxy.getResultMsg(confirm.getResult());
					throw new FroRequestFailedException("PlugInUnit", "PiuFro", "setPiuGroupNumber "
							+ resultMessage, confirm.getResult());
				}
			} else {
				// User tries to set "minimumHdVolumeDFreespace"
				if (parameter.getName().equals("minimumHdVolumeDFreespace")) {
					// The disk limit reply is an Rsp type rather than a Cfm, but it goes through
					// the same null check and CELLO_PIU_OK comparison.
					final OsaPiuSetDiskLimitRsp confirm = proxy.sendOsaPiuSetDiskLimitReq(c.getTransactionID(), froId,
							((SignedIntParameter) parameter).getValue());

					checkSignal(confirm);

					if (confirm.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
						final String resultMessage = proxy.getResultMsg(confirm.getResult());
						throw new FroRequestFailedException("PlugInUnit", "PiuFro", "setMinimumHdVolumeDFreespace "
								+ resultMessage, confirm.getResult());
					}
				}
				else {
					// Other names are rejected here without sending a request, including names
					// that getAttributes returns. administrativeState, for instance, is only
					// writable through setAttributes.
					throw new NoSuchAttributeException(parameter.getName(), "PlugInUnit");
				}
			}
		}

	}

	/**
	 * Invokes a complex action on the Plug-In Unit FRO.
	 * 
	 * @param c
	 * @param froId
	 * @param actionType
	 * @param parameters
	 * @return Map
	 * @throws MoAccessException
	 */
	public Map actionWithCfm(final Coordinator c, final int froId, final int actionType, final Collection parameters)
			throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70,
				"actionWithCfm(Coordinator context, int froId,int actionType, Collection parameters)");

		// Check of the action type
		if (actionType == osa_piu_mi.READ_REPAIR_DELIV_NOTE) {
			// Function OsaReadRepairDelivNoteReq
			// Prepare the attributes.
			Map attributes = null;
			// The read request takes only froId. Its result is checked against read-specific codes
			// rather than CELLO_PIU_OK: not-exists becomes
			// RepairDeliveryNoteDoesNotExistException, no-access becomes NoAccessToHwLogException,
			// and any other code besides CELLO_PIU_READ_OK becomes FroRequestFailedException.
			final OsaPiuOperatorReadRsp confResult = proxy.sendOsaReadRepairDelivNoteReq(froId);

			checkSignal(confResult);

			// Throws exception if result is not accepted.
			if (confResult.getResult() == CELLO_PIU_READ_NOTE_NOT_EXISTS) {
				throw new RepairDeliveryNoteDoesNotExistException("Repair Delivery Note Not Exists");
			} else if (confResult.getResult() == CELLO_PIU_READ_NO_ACCESS) {
				throw new NoAccessToHwLogException("No Access To HwLog");
			} else if (confResult.getResult() != CELLO_PIU_READ_OK) {
				throw new FroRequestFailedException("PlugInUnit", "OsaPiu FRO", "ReadRepairDelivNote", confResult
						.getResult());
			} else {
				// Set the attribute.
				attributes = new HashMap();
				// On success a one-entry map holds the note text under "deliveryNote".
				attributes.put("deliveryNote", new StringParameter("deliveryNote", confResult.getDeliveryNote()));
				return attributes;
			}
		}

		else if (actionType == osa_piu_mi.MANUAL_RESTART) {
			// Restart
			final ArrayList restartParamList = (ArrayList) parameters;
			// Elements 0 and 1 must be SignedIntParameter and element 2 a StringParameter. They
			// are passed in that order after froId.
			Map attributes = null;
			// Calling the OsaPiu3RestartReq
			final OsaPiu3RestartRsp confResult = proxy.sendOsaPiu3RestartReq(froId,
					((SignedIntParameter) restartParamList.get(0)).getValue(),
					((SignedIntParameter) restartParamList.get(1)).getValue(),
					((StringParameter) restartParamList.get(2)).getValue());

			checkSignal(confResult);

			// A not-allowed result is reported as RestartRejectedException; any other result
			// besides CELLO_PIU_OK becomes FroRequestFailedException.
			if (confResult.getResult() == CELLO_PIU_RESTART_NOT_ALLOWED) {
				throw new RestartRejectedException("Restart Not allowed");
			} else if (confResult.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
				throw new FroRequestFailedException("PlugInUnit", "OsaPiu FRO", "Restart", confResult.getResult());
			}

			// attributes is never assigned in this branch, so a successful restart returns null,
			// not an empty map.
			return attributes;
		}

		else if (actionType == osa_piu_mi.WRITE_REPAIR_DELIV_NOTE) {
			// Function OsaWriteRepairDelivNoteReq
			Map attributes = null;
			final ArrayList paramList = (ArrayList) parameters;
			// Element 0 must be a StringParameter holding the note text. It is passed before
			// froId, the reverse of the read request.
			final OsaPiuOperatorWriteRsp confResult = proxy.sendOsaWriteRepairDelivNoteReq(((StringParameter) paramList
					.get(0)).getValue(), froId);

			// Write results are mapped in order: the note already exists, no access, log full
			// (HwLogFullException with a blank message), then any other code besides
			// CELLO_PIU_WRITE_OK. Each mapping throws.
			checkSignal(confResult);

			// Throws exception if result is not accepted.
			if (confResult.getResult() == CELLO_PIU_WRITE_NOTE_EXISTS) {
				// Repair already exists.
				throw new RepairDeliveryNoteAlreadyExistsException("Repair Delivery Note Already Exists");
			} else if (confResult.getResult() == CELLO_PIU_WRITE_NO_ACCESS) {
				// Throw exception.
				throw new NoAccessToHwLogException("No Access To HwLog");
			} else if (confResult.getResult() == CELLO_PIU_WRITE_LOG_FULL) {
				// Throw exception.
				throw new HwLogFullException(" ");
			} else if (confResult.getResult() != CELLO_PIU_WRITE_OK) {
				throw new FroRequestFailedException("PlugInUnit", "OsaPiu FRO", "WriteRepairDelivNote", confResult
						.getResult());
			}
			// As with restart, a successful write returns null.
			return attributes;
		} else {
			// The action number is appended directly to "action". Example: actionType 7 with froId
			// 3 gives "There is no such action7 on PIU MO, froId 3".
			throw new ActionNotAllowedException("PlugInUnit", "There is no such action" + actionType + " on "
					+ "PIU MO, froId " + froId);
		}
	}

	/**
	 * Invokes a complex action on the Plug-In Unit FRO.
	 * 
	 * @param c
	 * @param froId
	 * @param actionType
	 * @param parameters
	 * @throws MoAccessException
	 */
	public void actionWithoutCfm(final Coordinator c, final int froId, final int actionType, final Collection parameters)
			throws MoAccessException {

		return;
	}

	public void subscribeService() {

	}

	/**
	 * The setPiuAttributes method sets a set of attributes to the Plug-In Unit
	 * FRO.
	 * 
	 * @param c
	 * @param froInstanceId
	 * @param administrativeState
	 * @param productNumber
	 * @param productRevision
	 * @param productName
	 * @param productionDate
	 * @param serialNumber
	 * @param piuGroupNumber
	 * @param allowedSeqRestarts
	 * @param role
	 * @throws FroNotAccessibleException
	 * @throws FroRequestFailedException
	 */
	public void setPiuAttributes(final Coordinator c, final int froInstanceId, final int administrativeState,
			final String productNumber, final String productRevision, final String productName,
			final String productionDate, final String serialNumber, final int piuGroupNumber,
			final int allowedSeqRestarts, final int role) throws MoAccessException {
		// All writable values go out in one request, in parameter order with role last. The
		// transaction id comes from MoAttributeValidator, and no name dispatch happens, unlike
		// setAttribute.
		final OsaPiuSetAttributesCfm confirm = proxy.sendOsaPiuSetAttributesReq(MoAttributeValidator
				.getTransactionId(c), froInstanceId, administrativeState, productNumber, productRevision, productName,
				productionDate, serialNumber, piuGroupNumber, allowedSeqRestarts, role);
		checkSignal(confirm);
		if (confirm.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
			final String resultMessage = proxy.getResultMsg(confirm.getResult());
			throw new FroRequestFailedException("PlugInUnit", "PIU Fro", "setPiuAttributes " + resultMessage, confirm
					.getResult());
		}
	}

	/**
	 * The getDiskDataFroAttributes method retrieves a set of attribute from the
	 * Disk Data FRO.
	 * 
	 * @param c
	 * @param froInstanceId
	 * @return Map
	 * @throws MoAccessException
	 */
	public Map getDiskDataFroAttributes(final Coordinator c, final int froInstanceId) throws MoAccessException {
		Map attributes = null;
		// The request carries only froInstanceId, with no transaction id.
		final OsaPiuGetDiskDataRsp confResult = proxy.sendOsaPiuGetDiskDataReq(froInstanceId);

		checkSignal(confResult);
		// Throws exception if result is not accepted.
		if (confResult.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
			final String resultMessage = proxy.getResultMsg(confResult.getResult());
			throw new FroRequestFailedException("PlugInUnit", "OsaPiuMgmnt", "GetOsaPiuDiskDataReq" + resultMessage,
					confResult.getResult());
		}

		attributes = new HashMap();
		attributes.put("piuFroId", new UnsignedIntParameter("piuFroId", confResult.getPiuInstanceId()));

		// The struct groups four signed values: free space and total size for volumes D and P.
		// Free space comes first for each volume.
		final StructParameter diskDataParameter = new StructParameter("diskData");
		diskDataParameter.add(new SignedIntParameter("hdVolumeDFreespace", confResult.getFreeSpaceD()));
		diskDataParameter.add(new SignedIntParameter("hdVolumePFreespace", confResult.getFreeSpaceP()));
		diskDataParameter.add(new SignedIntParameter("hdVolumeDSize", confResult.getTotalSizeD()));
		diskDataParameter.add(new SignedIntParameter("hdVolumePSize", confResult.getTotalSizeP()));

		attributes.put("diskData", diskDataParameter);
		return attributes;
	}

	/**
	 * The getHwTestResult method retrieves the hardware test result of the
	 * Plug-In Unit FRO.
	 * 
	 * @param txId
	 * @param c
	 * @param froInstanceId
	 * @return Map
	 * @throws MoAccessException
	 */
	public Map getHwTestResult(final int txId, final Coordinator c, final int froInstanceId)
			throws MoAccessException {
		Map attributes = null;
		// The transaction id is the explicit txId argument, not a value taken from the
		// coordinator.
		final OsaPiuHwTestResultRsp confResult = proxy.sendOsaPiuHwTestResultReq(txId, froInstanceId);

		checkSignal(confResult);
		if (confResult.getResult() != OsaPiuMgmntProxy.CELLO_PIU_OK) {
			final String resultMessage = proxy.getResultMsg(confResult.getResult());
			throw new FroRequestFailedException("PlugInUnit", "get attributes", resultMessage, confResult.getResult());
		}
		// Set the attribute.
		attributes = new HashMap();
		// On success the result is returned as a one-entry map under "hwTestResult".
		attributes.put("hwTestResult", new StringParameter("hwTestResult", confResult.getHwTestResult()));
		return attributes;
	}

	private void checkSignal(final Signal sig) throws FroNotAccessibleException {
		// Tracing is guarded so that sig.getSigNo is never called on null. Only a null reply is
		// treated as failure; a non-null reply of any type passes this check.
		if (sig != null) {
			UpgradeTrace.debug(this.getClass(), 70, "checkSignal(enea.ose.system.Signal sig)", "sig: " + sig.getSigNo());
		}
		if (sig == null) {
			throw new FroNotAccessibleException("PlugInUnit", "Resource fRo is not accessible.");
		}
	}

}

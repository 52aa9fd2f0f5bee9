package se.elnolia.cello.equipment;

import enea.ose.system.InSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.suaccess.FanMoAttributesInformation;
import se.elnolia.cello.equipment.suaccess.FanMoSU_Access;
import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.managedelement.PfmUnitBuildIF;
import se.elnolia.cello.managedelement.suaccess.ManagedElementDataMoSU_Access;
import se.elnolia.cello.managedelement.suaccess.SU_ConditionalException;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConvertWeekOfYearToDate;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.mao.TraceHelper;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.mom.commondefinitions.EnumAdmStateCheck;
import se.elnolia.cello.productinventory.HardwareProductData;
import se.elnolia.cello.productinventory.ProductRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.sigutil.SignalObserver;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;
import se.elnolia.cello.util.library.Lib;

/**
 * This class represents the logical counterpart to a real 
 * PFM unit.
 *   
 */
public class PfmUnitMoImpl extends CelloMao implements FanMoInternal, PfmUnitMo, Reservable, SignalObserver,
        FanMoSU_Access, HardwareProductData, PfmUnitBuildIF {

    private Coordinator coordinator = null;

    private static final TagNameDictionary DICTIONARY = TagNameDictionaries.create(new osa_pfmmi());

    private MoData data = null;

    private FroProxy pfmUnitGenericProxy = null;

    private MaoFroIndicationHandler indicationHandler = null;

    private String previousSerialNo = "";

    private String serialNo = "";

    private static final int MO_DATA_REVISION = 9000;

    private static final int MO_DATA_REVISION_LATEST = 9000;

    private static final int RETRYCOUNTER = 60;

    public static final String LOWER = "LOWER";

    public static final String UPPER = "UPPER";

    private AutoConfigurationAlarm anAutoConfigurationAlarm = new AutoConfigurationAlarm();

    private static final String RECONFIGURATION_STATE = "reconfigurationState";

    protected static void create(ManagedObject parent, int subrackNumber, int pfmUnitNumber, int connectedToScx, int admState,
            String identity, Coordinator c, FroProxy aPfmUnitGenericProxy, MaoFroIndicationHandler indicationHandler) throws MoAccessException {
        UpgradeTrace.debug(PfmUnitMoImpl.class, 70, "create(" + "\n\tManagedObject: " + parent.getLocalDistinguishedName()
                + "\n\tint subracknumber: " + subrackNumber + "\n\tint position: " + pfmUnitNumber
                + "\n\tint connectedXB Slot Position : " + connectedToScx + "\n\tint adminState: " + admState
                + "\n\tString identity: " + identity + "\n\tCoordinator c: " + Lib.toString(c)
                + "\n\tFroProxy & Indicationhandler" + "\n\t)");
        MoAttributeValidator.checkTransaction(c);

        MoAttributeValidator.checkParent(parent, "Subrack");
        ManagedObject slot = findSlot(parent, connectedToScx, c);

        ArrayList creationParameters = new ArrayList();
        creationParameters.add(new SignedIntParameter("subrackNumber", subrackNumber));
        creationParameters.add(new SignedIntParameter("connectedToScx", connectedToScx));
        creationParameters.add(new SignedIntParameter("position", pfmUnitNumber));
        creationParameters.add(new SignedIntParameter("administrativeState", admState));

        new PfmUnitMoImpl(parent, creationParameters, slot, pfmUnitNumber, identity, c, aPfmUnitGenericProxy,
                indicationHandler);
    }

    /**
     * Create a Pfm Unit Mo. 
     * @param identity
     * @param c The context of the transaction
     */
    private PfmUnitMoImpl(ManagedObject parent, ArrayList creationParameters, ManagedObject connectedToScx,
            int pfmUnitNumber, String identity, Coordinator c, FroProxy aPfmUnitGenericProxy,
            MaoFroIndicationHandler indicationHandler) throws MoAccessException, MoNameAlreadyTakenException {
        super(parent, "PfmUnit", identity, c);

        UpgradeTrace.debug(this.getClass(), 70, "ManagedObject connectedSlotMo: " + connectedToScx.getLocalDistinguishedName()
                + "\n\tint position: " + pfmUnitNumber + "\n\tString identity: " + identity + "\n\tParameters: "
                + TraceHelper.froParamToString(creationParameters) + "\n\tCoordinator c: " + Lib.toString(c)
                + "\n\tFroProxy : " + aPfmUnitGenericProxy.getClass() + "\n\tIndicationHandler for service: "
                + indicationHandler.getServiceName() + "\n\t)");

        // Reserve by which slot MO (SCX) that contains this PfmUnit mo
        ((Reservable) connectedToScx).reserve(this, c);

        this.pfmUnitGenericProxy = aPfmUnitGenericProxy;
        this.indicationHandler = indicationHandler;
        // The FRO must exist before the persistent data is registered, because its id is stored as
        // the froId attribute.
        int aFroId = this.pfmUnitGenericProxy.create(c, creationParameters).getFroId();

        // The persistent data is set here only, because data is still null after the superclass
        // constructor.
        registerInitialData(aFroId, connectedToScx, pfmUnitNumber, c);

        // indicate inventory change on typeEquipment level
        EquipmentMo equipment = (EquipmentMo) ((SingletonMoFactory) MoFactoryMgr.instance().lookup("Equipment")).getMo();

        equipment.actionTriggerLastHwPiChange(c);
        ProductRepository.instance().registerHw(this, c);

        this.indicationHandler.registerForNotifications(c, this, aFroId);
        PfmPnpProxy.instance().registerForPnpNotification(c, this, aFroId);
        // Register Service
        getMaoContext().getServiceRepository().addService(this, PfmUnitBuildIF.class, c);
    }

    /**
     * using recovery constructor
     * @param recoverdData
     * @throws MoNameAlreadyTakenException
     */
    public PfmUnitMoImpl(MoData recoverdData, FroProxy aPfmUnitGenericProxy,
            MaoFroIndicationHandler indicationHandler) throws MoNameAlreadyTakenException {
        // Recovery rebuilds the MO from stored data; no FRO is created and no slot reservation is
        // made, because both already exist.
        super(recoverdData.getLocalDistinguishedName());
        UpgradeTrace.debug(PfmUnitMoImpl.class, 70, "recovery constructor(\n\t modata recovereddata :" + recoverdData
                + "\n\tFroProxy & Indicationhandler" + "\n\t)");

        this.data = recoverdData;
        this.pfmUnitGenericProxy = aPfmUnitGenericProxy;
        this.indicationHandler = indicationHandler;

        MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(data, this);

        // Stored data must carry revision 9000 and every attribute written by registerInitialData,
        // or recovery fails.
        recoveryHelper.assertMoDataRevision(MO_DATA_REVISION);
        recoveryHelper.assertAttribute("userLabel");
        recoveryHelper.assertAttribute("piuType");
        recoveryHelper.assertAttribute("reservedBy");
        recoveryHelper.assertAttribute("froId");
        recoveryHelper.assertAttribute(RECONFIGURATION_STATE);
        recoveryHelper.assertAttribute("connectedToScx");

        // A null coordinator is used because recovery happens outside any transaction.
        int aFroId = ((IntegerAttribute) data.getAttribute("froId")).getValue(null);
        this.indicationHandler.registerForNotifications(null, this, aFroId);
        PfmPnpProxy.instance().registerForPnpNotification(null, this, aFroId);
        ProductRepository.instance().registerHw(this);
        getMaoContext().getServiceRepository().addService(this, PfmUnitBuildIF.class, null);
    }

    public void delete(Coordinator c) throws MoAccessException {
        // Deletion by an operator is allowed only when system parameter 73 of the parent subrack
        // is 1; otherwise the unit goes away only when the subrack is deleted.
        int nodeMode = ((SubrackMoImpl) getParent()).getSystemParameterValue(SubrackMoImpl.NODE_MODE_KEY, SubrackMoImpl.NODE_MASTER_MODE);
        if (nodeMode == SubrackMoImpl.NODE_SLAVE_MODE) {
            deleteMo(c);
        } else {
            UpgradeTrace.debug(this.getClass(), 70, "delete(Coordinator c)", "c: " + Lib.toString(c)
                    + " not allowed, PfmUnit is automatically deleted at delete of subrack");
            throw new UndeletableMoException(this);
        }

    }

    protected void deleteMo(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "deleteMo (Coordinator c)", "c: " + Lib.toString(c));

        // Write access must be taken before children and references are removed so that every step
        // joins the same transaction.
        data.handleTransaction(c, MoData.WRITE_ACCESS);

        // Deletes the subordinates of this mo.
        deleteChildren(c);
        // Children are deleted first because a child may hold a reservation; any reservation still
        // left after that blocks the delete.
        if (getReservedBy(c).length != 0) {

            throw new MoReservedNotDeletableException(this, (getReservedBy(c)[0]));
        }

        // The FRO is deleted before the froId attribute and the data object are removed, while
        // getFroId can still read it.
        pfmUnitGenericProxy.delete(c, getFroId(c), null);

        PiuTypeAccess piuType = (PiuTypeAccess) ((ReferenceAttribute) data.getAttribute("piuType")).getValue(c);
        if (piuType != null) {
            piuType.release(this, c);
        }
        ProductRepository.instance().deregisterHw(this, c);
        EquipmentMoImpl.instance().actionTriggerLastHwPiChange(c);

        // release the resources taken by this Mo    
        indicationHandler.deregisterForNotifications(c, getFroId(c));
        PfmPnpProxy.instance().deregisterForPnpNotifications(c, getFroId(c));
        ((Reservable) getConnectedToScx(c)).release(this, c);
        // The data object is deleted last because the earlier steps still read froId, piuType and
        // connectedToScx from it.
        super.delete(c);
        data.delete(c);
    }

    public int getFroId(Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.READ_ACCESS);
        return ((IntegerAttribute) data.getAttribute("froId")).getValue(c);
    }

    public void parameterChanged(MaoFroGenericParameterChdInd parameterChdInd) {
        try {
            Map parameters = parameterChdInd.getParameters(DICTIONARY);
            Iterator params = parameters.keySet().iterator();
            // The loop reads every parameter, but its values are not used afterwards.
            while (params.hasNext()) {
                String paramName = params.next().toString();
                Object attr = parameters.get(paramName);
                String value = attr.toString();
            }

            // Only indications that carry operationalProductData are passed on to the
            // plug-and-play controller.
            StructParameter operationalProductData = (StructParameter) parameters.get("operationalProductData");
            if (operationalProductData != null) {
                String productionDate = ((StringParameter) operationalProductData.get("productionDate")).getValue();
                String productName = ((StringParameter) operationalProductData.get("productName")).getValue();
                String productNumber = ((StringParameter) operationalProductData.get("productNumber")).getValue();
                String productRevision = ((StringParameter) operationalProductData.get("productRevision")).getValue();
                String serialNumber = ((StringParameter) operationalProductData.get("serialNumber")).getValue();

                UpgradeTrace.debug(this.getClass(), 70, "parameterChanged (MaoFroGenericParameterChdInd parameterChdInd)"
                        + "\n\t operationalProductData" + "\n\t productionDate: " + productionDate + "\n\t productName: "
                        + productName + "\n\t productNumber: " + productNumber + "\n\t productRevision: " + productRevision
                        + "\n\t serialNumber: " + serialNumber);
                PfmPnpProxy.instance().addSignalToPnpController(parameterChdInd);
            }

            SignedIntParameter administrativeState = (SignedIntParameter) parameters.get("administrativeState");
            if (administrativeState != null) {
                Integer notificationValue = new Integer(administrativeState.getValue());
                // A null coordinator sends the AVC at once, since the indication comes from the
                // FRO and not from a transaction.
                sendNotification("administrativeState", notificationValue, null);
                UpgradeTrace.debug(this.getClass(), 70, "parameterChanged (MaoFroGenericParameterChdInd parameterChdInd)"
                        + "\n\t Administrative State" + administrativeState.getValue());
            }
        } catch (MoAccessException e) {
            MessageLog.traceError(this.getClass(), "Attribute tag not in property file, e " + e);

        }

    }

    /**
     * Get a non-Reservable MO attribute value.
     * @param attrName The name of the attribute.
     * @param c The coordinator. 
     * @return The value of the attribute is returned in the same wrapper class as in MoAttribute subclasses
     *         Integer -> MoIntegerAttribute.
     * @throws MoAccessException.
     */
    public Object getAttribute(String attrName, Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.READ_ACCESS);
        String[] attributes = new String[1];
        attributes[0] = attrName;
        return getAttributes(attributes, c)[0];
    }

    /**
     * Get the values of a number of non-Reservable MO attributes (of classes
     * subclassing MoAttribute).
     * <p>
     * The precondition of this method is that the managed object is part of an
     * on-going transaction.
     * <p>
     * The attribute values are returned in a heterogeneous array. The attribute
     * values are returned directly in the same wrapper class as the
     * corresponding
     * {@link se.elnolia.cello.moframework.MoAttribute} subclass instances.
     * This means that for instance a <code>MoIntegerAttribute</code> value is
     * returned as an <code>Integer</code> object.
     * @param attrNames An array with the names of the attributes for which
     *            values are required.
     * @param c The coordinator for the on-going transaction.
     * @return The values of the requested attributes as an array.
     *         <code>null</code> is returned for a non-valued attribute (that
     *         is, for a <code>MoAttribute</code> with value
     *         <code>null</code>).
     * @throws MoAccessException On any failure to get one of the attribute
     *             values.
     */
    public Object[] getAttributes(String[] attrNames, Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.READ_ACCESS);

        Object[] resultSet = new Object[attrNames.length];

        // The FRO attributes are fetched at most once per call and shared by every FRO-held
        // attribute in the request.
        Map attributesMap = null;

        for (int i = 0; i < attrNames.length; i++) {
            if (attrNames[i].equalsIgnoreCase("activeSwAllocation")) {
                ManagedObject activeSwAllocation = null;
                ManagedObject piuType = getPiuType(c);

                ManagedObject[] swAllocs = getSwAllocations(c);
                // The active SwAllocation stays null when no SwAllocation reserves this unit or no
                // piuType is set.
                if (swAllocs.length > 0 && piuType != null) {
                    activeSwAllocation = ((AutoCreateFanMoAccess) ServiceLocatorFacade.getRepository().getService(
                            AutoCreateFanMoAccess.class)).findSwAllocationWithPiuType(piuType, swAllocs, c);
                }
                resultSet[i] = activeSwAllocation;

            } else if (attrNames[i].equalsIgnoreCase(getType() + "Id")) {
                resultSet[i] = super.getNamingAttributeValue();

            } else if (attrNames[i].equalsIgnoreCase("userLabel")) {
                resultSet[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(c);

            } else if (attrNames[i].equalsIgnoreCase("reservedBy")) {
                resultSet[i] = ReservableImpl
                        .retrieveRefArrayFromSequence((SequenceAttribute) data.getAttribute("reservedBy"), c);

            } else if (attrNames[i].equalsIgnoreCase("piuType")) {
                resultSet[i] = ((ReferenceAttribute) data.getAttribute("piuType")).getValue(c);

            } else if (attrNames[i].equalsIgnoreCase("connectedToScx")) {
                resultSet[i] = ((ReferenceAttribute) data.getAttribute("connectedToScx")).getValue(c);

            } else if (attrNames[i].equalsIgnoreCase("position")) {
                // fetched from the FRO
                attributesMap = getAttrFromRes(attributesMap, c);
                SignedIntParameter param = (SignedIntParameter) attributesMap.get("position");
                // The FRO position 0 maps to LOWER; any other value maps to UPPER.
                if (param.getValue() == 0) { //LOWER
                    resultSet[i] = LOWER;
                } else {
                    resultSet[i] = UPPER; //UPPER      
                }

            } else if (attrNames[i].equalsIgnoreCase("administrativeState")) {
                // fetched from the FRO
                attributesMap = getAttrFromRes(attributesMap, c);
                SignedIntParameter param = (SignedIntParameter) attributesMap.get("administrativeState");
                resultSet[i] = new Integer(param.getValue());

            } else if (attrNames[i].equalsIgnoreCase("maintenanceIndicator")) {
                attributesMap = getAttrFromRes(attributesMap, c);
                SignedIntParameter param = (SignedIntParameter) attributesMap.get("maintenanceIndicator");
                resultSet[i] = new Integer(param.getValue());

            } else if (attrNames[i].equalsIgnoreCase("operationalProductData")) {
                attributesMap = getAttrFromRes(attributesMap, c);
                StructParameter param = (StructParameter) attributesMap.get("operationalProductData");
                resultSet[i] = new OperationalProdData(param).toStruct();

            } else if (attrNames[i].equalsIgnoreCase("operationalState")) {
                attributesMap = getAttrFromRes(attributesMap, c);
                SignedIntParameter param = (SignedIntParameter) attributesMap.get("operationalState");
                resultSet[i] = new Integer(param.getValue());

            } else if (attrNames[i].equalsIgnoreCase("availabilityStatus")) {
                attributesMap = getAttrFromRes(attributesMap, c);
                SignedIntParameter param = (SignedIntParameter) attributesMap.get("availabilityStatus");
                resultSet[i] = new Integer(param.getValue());

            } else {
                // An unknown attribute name stops the whole read; values already gathered for
                // earlier names are discarded.
                throw new NoSuchAttributeException(attrNames[i], "PfmUnit");
            }

        }
        return resultSet;

    }

    /**
     * Set a non-Reservable MO attribute value.
     * @param attrName The attribute name.
     * @param attrValue The attribute value.
     * @param c The coordinator for the current transaction.
     * @throws MoAccessException.
     */
    public void setAttribute(String attrName, Object attrValue, Coordinator c) throws MoAccessException {
        setAttributes(new String[] { attrName }, new Object[] { attrValue }, c);
    }

    /**
     * Set a number of non-Reservable MO attribute values.
     * @param attrNames The names of the attributes.
     * @param attrValues The values of the attributes.
     * @param c The coordinator for the current transaction.
     * @throws MoAccessException.
     */
    public void setAttributes(String[] attrNames, Object[] attrValues, Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        ArrayList froParams = new ArrayList();

        int slotNumber = 0;

        for (int i = 0; i < attrNames.length; i++) {
            if (attrNames[i].equalsIgnoreCase("userLabel")) {

                // The class must be exactly String, and a null value throws NullPointerException
                // here instead of WrongAttributeTypeException.
                if (!attrValues[i].getClass().equals(String.class)) {
                    throw new WrongAttributeTypeException("userLabel", "PfmUnit");
                }
                // Expected userLabel is String of size equal to or less than 128 characters   
                MoAttributeValidator.checkStringWithLength((String) attrValues[i], "userLabel", "PfmUnit", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
                ((StringAttribute) data.getAttribute("userLabel")).setValue((String) attrValues[i]);

            } else if (attrNames[i].equalsIgnoreCase("administrativeState")) {

                if (!attrValues[i].getClass().equals(Integer.class)) {
                    throw new WrongAttributeTypeException("administrativeState", "PfmUnit");
                }

                int admState = ((Integer) attrValues[i]).intValue();
                MoAttributeValidator.checkEnumAttribute("administrativeState", admState, EnumAdmStateCheck.VALUES_ARRAY,
                        "PfmUnit");

                froParams.add(new SignedIntParameter("administrativeState", admState));

                // The AVC is sent before the FRO write at the end, so it is pushed with the
                // coordinator of the transaction that carries the write.
                sendNotification("administrativeState", new Integer(admState), c);

            } else if (attrNames[i].equalsIgnoreCase("piuType")) {

                if (!(attrValues[i] instanceof ManagedObject)) {
                    throw new WrongAttributeTypeException("piuType", "PfmUnit");
                }
                setPiuType((ManagedObject) attrValues[i], c);

            }

            else {
                // Attributes handled before an unknown name have already been applied, while the
                // FRO write for administrativeState is skipped.
                throw new NoSuchAttributeException(attrNames[i], "PfmUnit");
            }
        }

        // Write any changed attributes to FRO object.
        if (!froParams.isEmpty()) {
            pfmUnitGenericProxy.setAttributes(c, getFroId(c), froParams);
        }
    }

    /**
     * send AVC notification for
     * attribute-name and attribute-value.
     * @param attrName The attribute name.
     * @param attrValue The attribute value.
     * @param coordinator The context.
     */
    private void sendNotification(String attrName, Object attrValue, Coordinator coordinator) {
        String[] names = new String[1];
        names[0] = attrName;
        Object[] values = new Object[1];
        values[0] = attrValue;
        if (coordinator == null) {
            NotificationSender.instance().pushAVC(this, names, values);
        } else {
            NotificationSender.instance().pushAVC(this, names, values, coordinator);
        }
    }

    public void setUserLabel(String aUserLabel, Coordinator c) throws MoAccessException {
        setAttribute("userLabel", aUserLabel, c);
    }

    public ManagedObject getActiveSwAllocation(Coordinator c) throws MoAccessException {
        return (ManagedObject) getAttribute("activeSwAllocation", c);
    }

    public int getAdministrativeState(Coordinator c) throws MoAccessException {
        return ((Integer) getAttribute("administrativeState", c)).intValue();
    }

    public void setAdministrativeState(int aAdmState, Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "setAdministrativeState(int value, Coordinator c)", "admState: "
                + aAdmState + "\n\tcontext: " + Lib.toString(c));
        setAttribute("administrativeState", new Integer(aAdmState), c);
    }

    public ManagedObject getConnectedToScx(Coordinator c) throws MoAccessException {
        return (ManagedObject) getAttribute("connectedToScx", c);
    }

    public String getPosition(Coordinator c) throws MoAccessException {
        return (String) getAttribute("position", c);
    }

    public int getMaintenanceIndicator(Coordinator c) throws MoAccessException {
        return ((Integer) getAttribute("maintenanceIndicator", c)).intValue();
    }

    public Struct getOperationalProductData(Coordinator c) throws MoAccessException {
        return (Struct) getAttribute("operationalProductData", c);
    }

    public int getOperationalState(Coordinator c) throws MoAccessException {
        return ((Integer) getAttribute("operationalState", c)).intValue();
    }

    public int getAvailabilityStatus(Coordinator c) throws MoAccessException {
        return ((Integer) getAttribute("availabilityStatus", c)).intValue();
    }

    public ManagedObject getPiuType(Coordinator c) throws MoAccessException {
        return (ManagedObject) getAttribute("piuType", c);
    }

    /**
     * Handle Reference type for piuType. 
     * @throws MoAccessException
     */
    public void setPiuType(ManagedObject piuType, Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        UpgradeTrace.debug(this.getClass(), 70, "setPiuType(ManagedObject value, Coordinator c)", "New piuType: " + piuType
                + "\n\tcurrent piuType: " + getPiuType(c) + "\n\tcontext: " + Lib.toString(c));

        // A null piuType is rejected here; setPiuTypeForSwUpgrade is the path that can clear it.
        if (piuType == null || !(piuType instanceof PiuTypeAccess)) {
            throw new ValueOutOfRangeException("piuType", "PfmUnit");
        }
        // Setting the same piuType again returns early, so no reservation, AVC or product data
        // write is repeated.
        if (piuType.equals(getPiuType(c))) {
            return; // same piuType already exists for the managed object
        }
        //release Old PiType 
        ManagedObject oldpiuType = getPiuType(c);
        // The old piuType is released before the new one is stored and reserved, so this unit
        // holds only one piuType reservation at a time.
        if (oldpiuType != null) {
            ((PiuTypeAccess) oldpiuType).release(this, c);
        }
        ((ReferenceAttribute) data.getAttribute("piuType")).setValue(piuType);
        //reserve New piuType
        ((PiuTypeAccess) piuType).reserve(this, c);

        // Emit AVC on piuType
        sendNotification("piuType", piuType, c);

        // Update the administrative product data
        String productName = ((PiuTypeAccess) piuType).getProductName(c);
        String productRevision = ((PiuTypeAccess) piuType).getProductRevision(c);
        String productNumber = ((PiuTypeAccess) piuType).getProductNumber(c);
        AdministrativeProdData adminProdData = new AdministrativeProdData(productNumber, productRevision, productName);
        setAdminProdData(adminProdData, c);

    }

    public ManagedObject[] getReservedBy(Coordinator c) throws MoAccessException {
        return (ManagedObject[]) getAttribute("reservedBy", c);
    }

    public String getUserLabel(Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.READ_ACCESS);
        return ((StringAttribute) data.getAttribute("userLabel")).getValue(c);
    }

    /**
     * Adds the given mo to the reservedBy list attribute. If a SwAllocation reserves
     * this mo and auto configuration is allowed, an auto configuration resource is registered.
     * @param userId  The mo that want's to reserve this. 
     * @param c  The coordinator.
     * @throws MoAccessException
     */
    public void reserve(ManagedObject userId, Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "reserve( ManagedObject mo, Coordinator context )", "userId: " + userId
                + "\n\tcontext: " + Lib.toString(c));
        ReservableImpl.reserve(userId, c, data, "reservedBy");

        // Only a SwAllocation reservation, and only while ManagedElementData allows auto
        // configuration, schedules the auto configuration that runs on commit.
        if ((userId instanceof SwAllocationMarker)
                && ((ManagedElementDataMoSU_Access) ((SingletonMoFactory) MoFactoryMgr.instance().lookup("ManagedElementData")).getMo())
                        .getAutoConfigurationAllowedForSU(c)) {
            registerResource(c);
        }

    }

    /**
     * This method will release a reservationMo object from the reservedBy list attribute.
     * @param userId  The mo that is using this mo.
     * @param c  The coordinator.
     * @throws MoAccessException
     */
    public void release(ManagedObject userId, Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "release( ManagedObject mo, Coordinator context )", "userId: " + userId
                + "\n\tcontext: " + Lib.toString(c));
        ReservableImpl.release(userId, c, data, "reservedBy");
    }

    /** 
     *  No action for PfmUnit
     * @param restartType
     * @throws MoAccessException
     */
    public void actionRestartFan(int restartType, Coordinator c) throws MoAccessException {
        return;
    }

    /**
     * Clear the autoconfiguration alarm associated to this mo, if it is active.
     */
    public void clearAutoConfigurationAlarm() {
        // The alarm is cleared only when alarm 7 is active for this MO, so clearing is skipped
        // when none is raised.
        if (AlarmManager.getReporter().getActiveAlarm(7, this) != null) {
            anAutoConfigurationAlarm.clearAlarm(this);
        }
    }

    /**
     * Raise the autoconfiguration alarm for this mo.
     * @param errorDescriptionArray
     */
    public void raiseAutoConfigurationAlarm(AdditionalInfo[] errorDescriptionArray) {
        anAutoConfigurationAlarm.raiseAlarm(errorDescriptionArray, this);
    }

    /**
     * Returns the SwAllocation mos among those that reserve this mo.
     */
    public ManagedObject[] getSwAllocations(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getSwAllocations(Coordinator context)", "context: " + Lib.toString(c));
        ArrayList swAllocations = new ArrayList();
        ManagedObject[] reservedBy = getReservedBy(c);
        if (reservedBy != null) {
            for (int i = 0; i < reservedBy.length; i++) {
                if (reservedBy[i] instanceof SwAllocationMarker)
                    swAllocations.add(reservedBy[i]);
            }
        }
        return (ManagedObject[]) swAllocations.toArray(new ManagedObject[] {});
    }

    public String getPreviousSerialNo() {
        return previousSerialNo;
    }

    /**
     * Initiates the auto configuration.
     */
    public void startAutoConfiguration() {
        try {
            sendActionSendOpData();
        } catch (Throwable e) {

            UpgradeTrace.error(this.getClass(),
                    "startAutoConfiguration() called", "Failed to initiate Auto Configuration for PfmUnit: " + this, e);
        }
    }

    /**
     * Lets the program handler of this unit reconfigure its programs.
     */
    public void actionReconfigureProgramPrepare(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "actionReconfigureProgramPrepare(Coordinator c)", "context: "
                + Lib.toString(c));
        data.handleTransaction(c, MoData.READ_ACCESS);
        ProgramHandlerFactoryAccess programHandler = (ProgramHandlerFactoryAccess) ServiceLocatorFacade.getRepository()
                .getService(ProgramHandlerFactoryAccess.class);
        programHandler.getProgramHandlerAccess(this).reconfigurePrograms(c);

    }

    /**
     * Lets the program handler of this unit remove the disabled programs.
     */
    public void actionRemoveDisabledPrograms(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "actionRemoveDisabledPrograms(Coordinator c)", "context: "
                + Lib.toString(c));
        data.handleTransaction(c, MoData.READ_ACCESS);
        ProgramHandlerFactoryAccess programHandler = (ProgramHandlerFactoryAccess) ServiceLocatorFacade.getRepository()
                .getService(ProgramHandlerFactoryAccess.class);
        programHandler.getProgramHandlerAccess(this).removeDisabledPrograms(c);
    }

    /** 
     * Returns the FRO id as the resource id.
     */
    public int getResourceId(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getResourceId(Coordinator c)", "context: " + Lib.toString(c));
        data.handleTransaction(c, MoData.READ_ACCESS);
        return getFroId(c);
    }

    /**
     * Returns the shut down timer setting.
     * @return always 0
     */
    public int getShutDownTimer(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getShutDownTimer(Coordinator c)", "context: " + Lib.toString(c));
        return 0;
    }

    /**
     * Returns the active SwAllocation mo.
     */
    public ManagedObject getSwAllocation(Coordinator c) throws MoAccessException {
        return (ManagedObject) getAttribute("activeSwAllocation", c);
    }

    /**
     * Sets the administrativeState to the given value; the switch value is ignored.
     */
    public void setAdministrativeStateSwitch(int admState, int switchAtLock, Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "setAdministrativeStateSwitch( "
                + "int admState,int switchAtLock, Coordinator context ) ", "admState: " + admState + "\n\tswitchAtLock: "
                + switchAtLock + "\n\tcontext: " + Lib.toString(c));

        setAdministrativeState(admState, c);
    }

    /**
     * Sets the piuType without validation, AVC notification or update of the
     * administrative product data.
     */
    public void setPiuTypeForSwUpgrade(ManagedObject value, Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "setPiuTypeForSwUpgrade( ManagedObject value, Coordinator c )",
                "value: " + value + "\n\tcontext: " + Lib.toString(c));

        data.handleTransaction(c, MoData.WRITE_ACCESS);
        PiuTypeAccess oldPiuType = (PiuTypeAccess) getPiuType(c);
        ((ReferenceAttribute) data.getAttribute("piuType")).setValue(value);
        if (oldPiuType != null) {
            oldPiuType.release(this, c);
        }
        if (value != null) {
            ((PiuTypeAccess) value).reserve(this, c);
        }
    }

    /**
     * Only traces the request; the shut down timer is not stored.
     */
    public void setShutDownTimer(int value, Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "setShutDownTimer(int value, Coordinator c)", "value: " + value
                + "\n\tcontext: " + Lib.toString(c));
    }

    /**
     * Sends the configuration complete action to the unit.
     */
    public void actionRestart(int restartRank, int restartCause, Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "actionRestart(int restartRank, int restartCause, Coordinator c)"
                + "\n\t restartRank: " + restartRank + "\n\t restartCause: " + restartCause + "\n\tcontext: "
                + Lib.toString(c));

        sendActionConfigComplete();
    }

    /**
     *  returns the invalid Administrative State value
     */
    public int getInvalidAdmStateValue() {
        // The value 11 is what this class reports as an invalid administrative state.
        return PFM_INVALID_ADM_STATE;
    }

    /**
     * Returns the fan attributes; only the administrativeState is given.
     */
    public FanMoAttributesInformation getFanAttributesInformation(Coordinator aCoordinator) throws MoAccessException {

        UpgradeTrace.debug(this.getClass(), 70, "getFanAttributesInformation ( Coordinator aCoordinator )",
                "aCoordinator: " + Lib.toString(aCoordinator));

        Integer aAdmState = (Integer) getAttribute("administrativeState", aCoordinator);
        // The value -1 fills every field except administrativeState, which is the only one that is
        // read.
        return new FanMoAttributesInformation(-1, aAdmState.intValue(), -1, -1);
    }

    /**
     * Writes the administrative product data and the administrativeState to the FRO.
     */
    public void setFanAttributes(Coordinator aCoordinatorContext, int aAdministrativeState, String prodNo,
            String prodRev, String prodName, String unusedProductDate, int unusedHdlcAddress, int unusedHighAirTempAlarmLimit,
            int unusedCriticalAirTempAlarmLimit) throws MoAccessException {
        ArrayList froParams = new ArrayList();

        AdministrativeProdData adminProdData = new AdministrativeProdData(prodNo, prodRev, prodName);
        StructParameter adminprodata = adminProdData.toParameter();
        froParams.add(adminprodata);
        froParams.add(new SignedIntParameter("administrativeState", aAdministrativeState));
        pfmUnitGenericProxy.setAttributes(aCoordinatorContext, getFroId(aCoordinatorContext), froParams);

    }

    /**
     * Writes the administrative product data to the FRO.
     */
    private void setAdminProdData(AdministrativeProdData admProdData, Coordinator aCoordinatorContext)
            throws MoAccessException {
        StructParameter adminprodata = admProdData.toParameter();
        pfmUnitGenericProxy.setAttribute(aCoordinatorContext, getFroId(aCoordinatorContext), adminprodata);
    }

    /**
     * Returns the production date; a value not of length 8 is converted from week of year.
     */
    public String getProductionDate(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getProductionDate(Coordinator c)", "c: " + Lib.toString(c));
        data.handleTransaction(c, MoData.READ_ACCESS);
        String productionDate = (String) getOperationalProductData(c).getValue("productionDate");

        // An 8-character value is returned as it stands; any other length is treated as
        // week-of-year form and converted.
        if (productionDate.length() == 8) {
            return productionDate;
        } else {
            return ConvertWeekOfYearToDate.weekOfYearToDate(productionDate);
        }
    }

    /**
     * Gets a stored serial number - Hardware Item Serial Number as an string
     */
    public String getSerialNumber(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getSerialNumber(Coordinator c)", "c: " + Lib.toString(c));
        data.handleTransaction(c, MoData.READ_ACCESS);
        return (String) getOperationalProductData(c).getValue("serialNumber");
    }

    /**
     * Always returns 0.
     */
    public int getSlotPosition(Coordinator context) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getSlotPosition(Coordinator context)", "context: " + Lib.toString(context));
        return 0;
    }

    /**
     * Get the subrack position of the parent.
     */
    public String getSubrackId(Coordinator context) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getSubrackId(Coordinator context)", "context: " + Lib.toString(context));
        data.handleTransaction(context, MoData.READ_ACCESS);
        return ((SubrackMoImpl) getParent()).getSubrackPosition(context);
    }

    /**
     * Gets a stored product name data as an string
     */
    public String getProductName(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getProductName(Coordinator c)", "c: " + Lib.toString(c));
        data.handleTransaction(c, MoData.READ_ACCESS);
        return (String) getOperationalProductData(c).getValue("productName");
    }

    /**
     * Gets the product number as an string
     */
    public String getProductNumber(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getProductNumber(Coordinator c)", "c: " + Lib.toString(c));
        data.handleTransaction(c, MoData.READ_ACCESS);
        return (String) getOperationalProductData(c).getValue("productNumber");
    }

    /**
     * Get the revision on the PIU.
     */
    public String getRState(Coordinator c) throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, "getRState(Coordinator c)", "c: " + Lib.toString(c));
        data.handleTransaction(c, MoData.READ_ACCESS);

        return (String) getOperationalProductData(c).getValue("productRevision");
    }

    /**
     * On a parameter change indication, calls dispatchProductData with the operational product data
     */
    public void signalReceived(InSignal aInSignal) {

        try {

            // Other signals are ignored; a parameter change indication without
            // operationalProductData throws NullPointerException, which the catch below logs.
            if (aInSignal instanceof MaoFroGenericParameterChdInd) {
                Map parameters = ((MaoFroGenericParameterChdInd) aInSignal).getParameters(DICTIONARY);
                StructParameter operationalProductData = (StructParameter) parameters.get("operationalProductData");

                String productNumber = ((StringParameter) operationalProductData.get("productNumber")).getValue();
                String productRevision = ((StringParameter) operationalProductData.get("productRevision")).getValue();
                String serialNo = ((StringParameter) operationalProductData.get("serialNumber")).getValue();

                dispatchProductData(productNumber, productRevision, serialNo);

                EquipmentMoImpl.instance().actionTriggerLastHwPiChange(null);
            }

        } catch (Throwable e) {

            UpgradeTrace.error(this.getClass(), "signalReceived MaoFroGenericParameterChdInd()",
                   "Failed to initiate Auto Configuration for PfmUnit: " + this, e);
        }

    }

    /**
     * Returns the given attribute map, or fetches the attributes from the FRO if it is null.
     * @param collectionRes
     * @param coordinator
     * @return the attribute map
     * @throws MoAccessException
     */
    private Map getAttrFromRes(Map collectionRes, Coordinator coordinator) throws MoAccessException {

        if (collectionRes == null) {
            collectionRes = getFroAttributes(coordinator);
        }
        return collectionRes;
    }

    /**
     * Finds the Slot child of the parent with the given slot position.
     *
     **/
    private static ManagedObject findSlot(ManagedObject parent, int position, Coordinator context) throws MoAccessException {

        ManagedObject returnValue = null;
        MoIterator iter = parent.getChildren();

        SlotMo slot = null;
        // The first Slot child whose position matches connectedToScx is used; with no match the
        // creation fails.
        while (iter != null && iter.hasMoreElements()) {
            returnValue = iter.nextMo();
            if (returnValue instanceof SlotMo) {
                slot = (SlotMo) returnValue;
                if (slot.getSlotPosition(context) == position) {
                    return returnValue;
                }
            }
        }

        throw new MoNotFoundException("No Slot MO defined for SCXB board");
    }

    /**
     * fetch all attributes from the FRO
     * @return Map of all attributes
     */
    private Map getFroAttributes(Coordinator coordinator) throws MoAccessException {

        return pfmUnitGenericProxy.getAttributes(coordinator, getFroId(coordinator));

    }

    /**
     * Registers the persistent data of this MO.
     * @param aFroId The FRO ID.
     * @param connectedSlot The Slot MO.
     * @param position The pfmUnitNumber
     * @param c The coordinator context. May be <code>null</code>.
     */
    private void registerInitialData(int aFroId, ManagedObject connectedSlot, int position, Coordinator c) {
        // Data is registered only once; a failure is logged and rethrown, so the creation fails.
        if (data == null) {
            try {
                data = new MoData(getLocalDistinguishedName(), "PfmUnit", true, c);
                data.registerPersistentAttr(new StringAttribute("userLabel", true, ""));
                data.registerPersistentAttr(new ReferenceAttribute("piuType", false, null));
                data.registerPersistentAttr(new ReferenceAttribute("connectedToScx", false, connectedSlot));
                data.registerPersistentAttr(new IntegerAttribute("position", false, position));
                data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));
                data.registerPersistentAttr(new IntegerAttribute("froId", false, aFroId));
                data.registerPersistentAttr(new IntegerAttribute(RECONFIGURATION_STATE, false, 0));

                // Store data so that it is persisted
                data.handleTransaction(c, MoData.WRITE_ACCESS);

                data.setRevision(MO_DATA_REVISION_LATEST);
            } catch (Exception e) {
                MessageLog.traceError(this.getClass(), "Creation of PfmUnit MO failed could not store persistent data", e);
                throw new RuntimeException("Creation of PfmUnit MO failed could not store persistent data", e);
            }
        }
    }

    /**
     * Registers an auto configuration resource once per transaction
     * @param aCoordinator
     */
    private synchronized void registerResource(Coordinator aCoordinator) {
        // A resource is registered at most once per transaction, so several SwAllocation
        // reservations in one transaction start only one auto configuration thread.
        if ((coordinator == null) || (!coordinator.isSameTransaction(aCoordinator))) {
            coordinator = aCoordinator;
            try {
                coordinator.registerResource(new ResourceAutoConfigFan());
            } catch (InactiveTransactionException e) {
                MessageLog.traceError(this.getClass(), "registerResource failed due to an exception:", e);
            }
        }
    }

    /**
     * Transaction resource that, on commit, starts a thread which orders the
     * sending of the operational product data of this unit.
     */
    private class ResourceAutoConfigFan implements Resource, Runnable {

        public boolean opDataRequestPending = true;

        private static final String THREAD_NAME = "Cma_PfmFan_Restart_Thread";

        /**
         * ResourceAutoConfigFan constructor.
         */
        public ResourceAutoConfigFan() {
        }

        /**
         * Starts the auto configuration thread and clears the stored coordinator.
         */
        public void commit() {

            // The thread runs after the transaction has committed, so sendActionSendOpData is
            // called with a null coordinator and any retries happen outside the transaction.
            Thread ACThread = new Thread(this, THREAD_NAME);
            // commit should not "block" so let a separate thread do the configuration startup actions
            ACThread.start();
            // Clearing the stored coordinator lets the next reservation by a SwAllocation in a
            // later transaction register a new resource.
            coordinator = null;
        }

        /**
         * Prepares this resource for committing.
         * @return <code>true</code> as the commit can be done for this Fan mo.
         */
        public boolean prepare() {
            return true;
        }

        /**
         * Clears the stored coordinator.
         */
        public void rollback() {

            coordinator = null;

        }

        public void run() {
            int counter = 0;
            // The loop stops after the first successful send or after RETRYCOUNTER (60) failures;
            // with a 10000 ms sleep after each failure this gives up after about 10 minutes.
            while (opDataRequestPending && counter < RETRYCOUNTER) {

                // sendActionSendOpData is retried until it succeeds or the retries are used up
                try {
                    sendActionSendOpData();
                    // The flag only records that the order was sent; it is cleared on success, not
                    // when a parameter change indication arrives.
                    opDataRequestPending = false;
                } catch (MoAccessException e) {
                    UpgradeTrace.error(this.getClass(), "run()", "Failed to order sendActionSendOpData of this PfmUnit: "
                            + PfmUnitMoImpl.this, e);
                    counter++;
                    try {
                        Thread.sleep(10000);
                    } catch (Throwable t) {
                    }
                }

            }
        }
    }

    /**
     * Action that requests sending of op prod data.
     */
    public void sendActionSendOpData() throws MoAccessException {

        UpgradeTrace.debug(this.getClass(), 70, "sendActionOpData() ");

        // Action code 1 asks the FRO to send its operational product data; a null coordinator runs
        // it outside any transaction.
        pfmUnitGenericProxy.actionWithCfm(null, getFroId(null), osa_pfmmi.SENDOPDATA, null);
    }

    /**
     * Action that reports completion of initiated configure procedure.
     */
    public void sendActionConfigComplete() throws MoAccessException {

        UpgradeTrace.debug(this.getClass(), 70, "sendActionConfigComplete() ");

        // Action code 2 reports that the configuration started by the unit is complete.
        pfmUnitGenericProxy.actionWithCfm(null, getFroId(null), osa_pfmmi.CONFIGCOMPLETE, null);
    }

    /**
     * Returns null; no supported versions are given.
     */
    public String[] getSupportedVersions() {
        return null;
    }

    public String[] getCurrentlySupportedVersions() throws SU_ConditionalException {
        return null;
    }

    /**
     * If the product data is valid, saves the serial number and lets the auto create service create the fan.
     * @param productNumber product number
     * @param productRevision product revision
     * @param aSerialNo serial number
     * @throws Exception
     */
    public synchronized void dispatchProductData(String productNumber, String productRevision, String aSerialNo)
            throws Exception {

        // Product data with an empty or null product number or revision is dropped, so the serial
        // numbers are kept unchanged and no fan is created.
        if (checkProductData(productNumber, productRevision)) {
            savePreviousSerialNumber(aSerialNo);
            ((AutoCreateFanMoAccess) ServiceLocatorFacade.getRepository().getService(AutoCreateFanMoAccess.class)).create(
                    productNumber, productRevision, aSerialNo, this);
        }
    }

    private boolean checkProductData(String productNumber, String productRevision) throws MoAccessException {
        if (productNumber == null || productNumber.equals("")) {
            UpgradeTrace.debug(this.getClass(), 70, "checkProductData()",
                    "Auto configuration started with empty productNumber, the data will be discarded.");
            return false;
        }

        if (productRevision == null || productRevision.equals("")) {
            UpgradeTrace.debug(this.getClass(), 70, "checkProductData()",
                    "Auto configuration started with empty productRevision, the data will be discarded.");
            return false;
        }
        return true;
    }

    private void savePreviousSerialNumber(String aSerialNumber) {
        // On the first dispatch the previous serial number becomes the new one itself; after that
        // it is the serial number from the dispatch before. For example, "A" then "B" gives
        // previousSerialNo "A" then "A", and a third "C" gives "B".
        if (serialNo.equals("")) {
            previousSerialNo = aSerialNumber;
        } else {
            previousSerialNo = serialNo;
        }
        serialNo = aSerialNumber;
    }

    /**
     * Delete children of this Pfm Unit mo object.
     * @throws MoAccessException 
     */
    private void deleteChildren(Coordinator c) throws MoAccessException {
        // Subordinate MOs are deleted through PiuMoExtendImpl within the same transaction.
        new PiuMoExtendImpl().deleteSubordinates(c, this);
    }
}

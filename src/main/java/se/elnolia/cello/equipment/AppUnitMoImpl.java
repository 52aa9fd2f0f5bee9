/*
 * Manages one application-unit MO in a subrack and links it to a counterpart object on the Fro
 * server, which is reached through the FroProxy. The creation constructor validates the attributes
 * and reserves the referenced SCX slot. It then creates the Fro counterpart from the subrack
 * number, a fixed position, the slot position and the administrative state, and persists
 * reservedBy, userLabel, connectedToScx and the returned Fro id in MoData. The recovery
 * constructor rebuilds the MO from stored MoData without contacting the Fro. Reads and writes
 * dispatch on attribute name: userLabel, connectedToScx and reservedBy live in MoData, while
 * administrativeState, maintenanceIndicator, operationalState and operationalProductData are read
 * from the Fro. Most accessors first join the coordinator's transaction through
 * data.handleTransaction.
 */
package se.elnolia.cello.equipment;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.equipment.mom.AppUnit;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConvertWeekOfYearToDate;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.TraceHelper;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.mom.commondefinitions.EnumAdmStateCheck;
import se.elnolia.cello.productinventory.HardwareProductData;
import se.elnolia.cello.productinventory.ProductRepository;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.util.library.Lib;

/**
 * Mao implementation for MO type AppUnit.
 */

public class AppUnitMoImpl  extends CelloMao  implements AppUnitMo, HardwareProductData 
{

    /**
     * Used to create, read, write and delete the Fro-side counterpart. Every call after creation
     * addresses it by the Fro id kept in data under FROID.
     */
    protected FroProxy froProxy = null;
    
    /**
     * Persistent data of this MO.
     */ 
    protected MoData data = null;
    
    /**
     * Registered with this MO and its Fro id in both constructors, and deregistered in delete.
     */
    private MaoFroIndicationHandler indHandler = null;
    
    /**
     * Keys looked up in the operationalProductData struct by the HardwareProductData getters
     * further down.
     */
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCT_NUMBER = "productNumber";
    public static final String PRODUCT_REVISION = "productRevision";
    public static final String SERIAL_NUMBER = "serialNumber";
    public static final String PRODUCTION_DATE = "productionDate";
    public static final String CONNECTEDAPN =  "connectedapn";
    /**
     * Name of the persistent integer attribute that holds the id returned by froProxy.create.
     * getFroId reads it, and the recovery constructor reads it to re-register for notifications.
     */
    protected static final String FROID = "froId";
    
    /**
     * Stamped on newly created MoData. The recovery constructor asserts that recovered data
     * carries this revision.
     */
    protected static final int MO_DATA_REVISION_LATEST = 9000;
    
    /**
     * Factory method which creates new Mo.
     */
    static synchronized ManagedObject create(
            ManagedObject parent,
            AttrList attrs, 
            String identity,
            ManagedObject source, 
            Coordinator coordinator,
            FroProxy froProxy,
            MaoFroIndicationHandler indHandler) 
    throws MoAccessException {
        // The source argument is never used here. The parent must be a subrack, because the
        // constructor casts it to SubrackMoImplInterface.
        return new  AppUnitMoImpl(coordinator, parent, identity, froProxy, attrs, indHandler);   
    }   
    

    /**
     * Constructor used during creation of a new AppUnit
     * 
     * @param coordinator coordinator
     * @param parent parent
     * @param localName local name
     * @param froProxy proxy towards the Fro
     * @param attributes AppUnit attributes
     * @param indHandler indication handler
     * 
     * @throws MoAccessException
     */
    protected AppUnitMoImpl(Coordinator coordinator, 
                     ManagedObject parent,
                     String localName,
                     FroProxy froProxy,
                     AttrList attributes,
                     MaoFroIndicationHandler indHandler) throws MoAccessException {
        // The parent is later cast to SubrackMoImplInterface to get the subrack number, so a
        // parent of any other kind fails with ClassCastException.
        super(parent, "AppUnit", localName, coordinator); 
        
        // The trace dereferences parent, froProxy and indHandler. A null in any of them therefore
        // fails here with NullPointerException, before validation or reservation.
        UpgradeTrace.debug(this.getClass(), 70, 
                           "AppUnitMoImpl constuctor "
                           + "(\n\tCoordinator c: " + Lib.toString(coordinator)
                           + "\n\tManagedObject: " + parent.getLocalDistinguishedName()
                           + "\n\tString identity: " + localName
                           + "\n\tFroProxy : " + froProxy.getClass()
                           + "Mo attributes" + attributesToString(attributes) 
                           + "\n\tIndicationHandler for service: " + indHandler.getServiceName()
                           + "\n\t)"
                           );

        this.froProxy = froProxy;
        this.indHandler = indHandler;

        // Attributes with default values and attributes which need
        // other processing.
        
        // userLabel        
        String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel",
                                                                        attributes, 
                                                                        false, 
                                                                        "", 
                                                                        "AppUnit", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
        // administrativeState
        // As of now we only support integer instead of enum
        int administrativeState = 
            MoAttributeValidator.checkAndGetIntegerAttribute("administrativeState", attributes, false,
                ADMINISTRATIVE_STATE_DEFAULT, 0, 2, "AppUnit");

        // connectedToScx
        ManagedObject connectedToScx = validateConnectedToScx(attributes, parent, coordinator);
        
        ((Reservable)connectedToScx).reserve(AppUnitMoImpl.this, coordinator);
        
        /*
          Froserver expects the following attributes & values

          subrackNumber	number of the parent subrack 	
          position		1 	
          connectedToScx 	position of scx blade in scx subrack (1 or 27)
          administrativeState			
         */
        ArrayList<SignedIntParameter> froParamList = new ArrayList<SignedIntParameter>();
        
        // Subrack number of the parent, sent to the Fro as the first parameter.
        int subrackNumber = 
            ((SubrackMoImplInterface)parent).getSubrackNumber(coordinator);

        // Always 1 for an application unit. The slot position is sent separately as
        // connectedToScx.
        int position = 1;
        
        // Position of the already reserved slot. validateConnectedToScx has limited it to 1 or 27.
        int connectedToScxPos = 
            ((SlotMoImplInterface) connectedToScx).getSlotPosition(coordinator);
        
        // Fixed parameter order. For example, subrack 2, SCX slot 27 and administrative state 1
        // give subrackNumber=2, position=1, connectedToScx=27, administrativeState=1.
        froParamList.add(new SignedIntParameter("subrackNumber", subrackNumber));
        froParamList.add(new SignedIntParameter("position", position));
        froParamList.add(new SignedIntParameter("connectedToScx", connectedToScxPos));
        froParamList.add(new SignedIntParameter("administrativeState", administrativeState));
        
        UpgradeTrace.debug(this.getClass(), 70, 
                           "AppUnitMoImpl constructor " +
                           "fro parameters \n" + 
                           TraceHelper.froParamToString(froParamList));

        // The Fro object is created before any MoData exists. The returned Fro id is the only link
        // to that object and is persisted a few lines below.
        int froId = this.froProxy.create(coordinator, froParamList).getFroId();

        // Persistent store for this MO, keyed by its distinguished name and the type "AppUnit".
        data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);

        // Register recovery attributes
        data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));
        // Holds the validated label, or "" when the caller gave none.
        data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
        // Stored so that delete can release the same slot and sibling AppUnits can compare against
        // it in validateConnectedToScx.
        data.registerPersistentAttr(new ReferenceAttribute("connectedToScx", false, connectedToScx));
        
        // Register Fro id for reference
        data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
        // Makes this MO known to the product repository as hardware, which can then query the
        // product getters backed by operationalProductData.
        ProductRepository.instance().registerHw(this, coordinator);

        // Register for notifications
        indHandler.registerForNotifications(coordinator, this, getFroId(coordinator));

        // Setting the revision lets the recovery constructor's revision assertion accept this data
        // later.
        data.setRevision(MO_DATA_REVISION_LATEST);
        // Write access is taken only after every attribute has been registered.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);       
    }
    

    
    /**
     * Recovery constructor.
     * 
     * @param data recovered MO data
     * @param froProxy proxy towards the Fro
     * @param indHandler indication handler
     */
    public AppUnitMoImpl(MoData data, FroProxy froProxy, MaoFroIndicationHandler indHandler) throws MoNameAlreadyTakenException 
    {
        // Recovery gets only the distinguished name; no coordinator or parent is passed to the
        // superclass here.
        super(data.getLocalDistinguishedName());
        
        UpgradeTrace.debug(this.getClass(), 70, 
                "AppUnitMoImpl recovery constructor " +
                "recovered data \n" + 
                 TraceHelper.modataToString(data)
                );

        // No froProxy.create call is made during recovery. The existing Fro object is addressed
        // later by the stored Fro id.
        this.froProxy = froProxy;
        this.data = data;
        
        // Assert MoData revision and that all attributes exists
        MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(this.data, this);
        // Recovery stops here if the stored revision differs or if any of the four persisted
        // attributes is missing.
        recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        recoveryHelper.assertAttribute(FROID);
        recoveryHelper.assertAttribute("reservedBy");
        recoveryHelper.assertAttribute("userLabel");
        recoveryHelper.assertAttribute("connectedToScx");
        // Registration without a coordinator, unlike the creation path.
        ProductRepository.instance().registerHw(this);
        this.indHandler = indHandler;
        // The Fro id is read straight from the recovered attribute with a null coordinator, and
        // the same null is passed on to registration.
        indHandler.registerForNotifications(null, this, ((IntegerAttribute)data.getAttribute(FROID)).getValue(null));
  }
    
    /**
     * Deletes this MO unless it is reserved.
     * @param coordinator transaction coordinator
     */
    public void delete(Coordinator coordinator) throws MoAccessException {
    	
    	// Write access is taken before the reservation check, so the check and the removal run in
    	// the same transaction.
    	data.handleTransaction(coordinator, MoData.WRITE_ACCESS);    	

        UpgradeTrace.debug(this.getClass(), 70, "delete (Coordinator c)" +
                				   "\nCoordinator c: " + Lib.toString(coordinator) 
        				   );
        
        
        // A reserved unit is never removed. The exception names only the first reserving MO, and
        // nothing has been changed at that point.
        if(getReservedBy(coordinator).length != 0)
        {
            throw new MoReservedNotDeletableException(this, 
                             getReservedBy(coordinator)[0]);
        }
        // Order matters: getFroId reads from data, so the Fro delete and the deregistration must
        // run before data.delete. The slot reservation is released before the MO itself is
        // removed.
        froProxy.delete(coordinator, getFroId(coordinator), null);
        indHandler.deregisterForNotifications(coordinator, getFroId(coordinator));
        ((Reservable)getConnectedToScx(coordinator)).release(AppUnitMoImpl.this, 
        										  coordinator);
        // Framework removal of the MO comes before its persistent data is dropped.
        super.delete(coordinator);
        this.data.delete(coordinator);
    }
    
    // Reservable
    
    public void reserve(ManagedObject userId, Coordinator coordinator) throws MoAccessException {
    	
        UpgradeTrace.debug(this.getClass(), 70, 
                "reserve (ManagedObject userId, Coordinator c)" +
                "\nReserving MAnaged Object userId: " + 
                userId.getLocalDistinguishedName() + 
                "Coordinator c: " + Lib.toString(coordinator)
               );
        
        // Reservations go into the persistent "reservedBy" sequence, which delete checks before
        // removing anything.
        ReservableImpl.reserve(userId, coordinator, data, "reservedBy");
    }
    
    public void release(ManagedObject userId, Coordinator coordinator) 
    throws MoAccessException  {
    	
        UpgradeTrace.debug(this.getClass(), 70, 
                "release (ManagedObject userId, Coordinator c)" +
                "\nReleasing MAnaged Object userId: " + 
                userId.getLocalDistinguishedName() + 
                "Coordinator c: " + Lib.toString(coordinator)
                );
        
        // Removes userId from the same "reservedBy" sequence that reserve adds to.
        ReservableImpl.release(userId, coordinator, data, "reservedBy");
    }

    // AppUnitMo
    
    public String getAppUnitId(Coordinator context)
    throws MoAccessException{
        // "AppUnitId" matches getType() + "Id" case-insensitively in getAttributes and returns the
        // naming value.
        return (String) getAttribute("AppUnitId", context);
    }


    /**
     * Get method for reservedBy attribute
     * @return the MOs reserving this MO
     */
    public ManagedObject[] getReservedBy(Coordinator coordinator)
    throws MoAccessException{
        // ReservableImpl converts the stored sequence into an array; an empty array means no
        // reservation.
        return ( ManagedObject[]) getAttribute("reservedBy", coordinator);
    }


    public void setUserLabel(String value, Coordinator coordinator)
    throws MoAccessException {
        // Routed through setAttribute, so the type and length checks and the change notification
        // apply.
        setAttribute("userLabel", value, coordinator);
    }

    public String getUserLabel(Coordinator coordinator)
    throws MoAccessException{
        return (String)getAttribute("userLabel", coordinator);
    }


    public void setAdministrativeState(int value, Coordinator coordinator)
    throws MoAccessException {
        // Boxed as Integer, because validateAdministrativeState rejects any other type.
        setAttribute("administrativeState", new Integer(value), coordinator);
    }

    /**
     * Get method for administrativeState attribute.
     */
    public int getAdministrativeState(Coordinator coordinator)
    throws MoAccessException{
        // The value is read live from the Fro on each call, not from MoData.
        return  ((Integer) getAttribute("administrativeState", coordinator)).intValue();
    }

    public ManagedObject getConnectedToScx(Coordinator coordinator)
    throws MoAccessException{
        // Returns the slot reference stored at creation.
        return (ManagedObject)getAttribute("connectedToScx", coordinator);
    }


    public int getMaintenanceIndicator(Coordinator context)
    throws MoAccessException{
        // Read from the Fro; the MO stores no maintenanceIndicator.
        return ((Integer) getAttribute("maintenanceIndicator", context)).intValue();
    }

    public Struct getOperationalProductData(Coordinator context)
    throws MoAccessException{
        // The Fro struct is converted to a Struct by OperationalProdData on each call.
        return (Struct) getAttribute("operationalProductData", context);
    }

    public int getOperationalState(Coordinator context)
    throws MoAccessException{
        // Read from the Fro each time.
        return ((Integer) getAttribute("operationalState", context)).intValue();
    }

    /**
     * Used for the naming-attribute match in getAttributes and as the MO type of the MoData.
     */
    public String getType() {
        return "AppUnit";
    }
    
    /**
     * Takes read access itself, so it can also be called outside getAttributes.
     */
    public int getFroId(Coordinator coordinator) throws MoAccessException{
        // Just use data.MoData API since it should always exist
    	data.handleTransaction(coordinator, MoData.READ_ACCESS);    	
        // Reads the Fro id persisted at creation.
        return ((IntegerAttribute)data.getAttribute(FROID)).getValue(coordinator);
    }

    
    /**
     * Returns attribute with the specifed attribute name
     * 
     * @param attributeName name of the attribute to retrieve
     * @param coordinator coordinator Object
     * @return The value of the given attribute
     * @throws NoSuchAttributeException attribute does not exists
     */
    public Object getAttribute(String attributeName, Coordinator coordinator)
    throws MoAccessException, NoSuchAttributeException {
    	
    	// Delegates to getAttributes with a single name. An unknown name raises
    	// NoSuchAttributeException.
    	data.handleTransaction(coordinator, MoData.READ_ACCESS);
    	
        // Reuse getAttributes
        return (getAttributes(new String[] {attributeName}, coordinator))[0];
    }
        
    /**
     * Returns values in the same order as attributeNames. Names are matched case-insensitively.
     */
    public Object[] getAttributes(final String[] attributeNames, Coordinator coordinator)
    throws MoAccessException{
        
        // Handle Recovery by resuming transaction
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        
        // One slot per requested name.
        Object ret[] = new Object[attributeNames.length];

        // Fro Attributes
        Map froAttributes = null;

        // Loop over attributes
        for (int i = 0; i < attributeNames.length; i++) {
        	
            // ID
            if (attributeNames[i].equalsIgnoreCase(getType() + "Id")) {
                // The naming value comes from the framework, not from MoData.
                ret[i] = super.getNamingAttributeValue();

            // reservedBy
            }else if(attributeNames[i].equalsIgnoreCase("reservedBy")){        
                // Converts the stored sequence into a ManagedObject array.
                ret[i] = ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute)data.getAttribute("reservedBy"), coordinator);

            // userLabel
            }else if(attributeNames[i].equalsIgnoreCase("userLabel")){        
                // Stored value, read under the current coordinator.
                ret[i] = ((StringAttribute)data.getAttribute("userLabel")).getValue(coordinator);
            
            // administrativeState
            }else if(attributeNames[i].equalsIgnoreCase("administrativeState")){
                
                // Read from Fro
                froAttributes = getFroAttributes(froAttributes, coordinator);
                // froAttributes is fetched at most once per call. For example, names
                // {"administrativeState","operationalState"} cause one froProxy.getAttributes
                // call, and the second name reuses the map.
                SignedIntParameter paramEnum = (SignedIntParameter)froAttributes.get("administrativeState");
                // The Fro value is boxed so it can be returned in the Object array.
                ret[i] = new Integer(paramEnum.getValue());

            // connectedToScx
            }else if(attributeNames[i].equalsIgnoreCase("connectedToScx")){        
                // Stored reference, returned without contacting the Fro.
                ret[i] = ((ReferenceAttribute)data.getAttribute("connectedToScx")).getValue(coordinator);

            // maintenanceIndicator
            }else if(attributeNames[i].equalsIgnoreCase("maintenanceIndicator")){
                
                // Read from Fro
                froAttributes = getFroAttributes(froAttributes, coordinator);
                // Shares the map fetched by any earlier Fro-backed name in the same call.
                SignedIntParameter paramEnum = (SignedIntParameter)froAttributes.get("maintenanceIndicator");
                ret[i] = new Integer(paramEnum.getValue());

            // operationalProductData
            }else if(attributeNames[i].equalsIgnoreCase("operationalProductData")){
                
                // Read from Fro
                froAttributes = getFroAttributes(froAttributes, coordinator);
                // The Fro struct parameter is wrapped by OperationalProdData and turned into a
                // Struct on each read.
                OperationalProdData prodData = new OperationalProdData((StructParameter)froAttributes.get("operationalProductData"));
                ret[i] = prodData.toStruct();

            // operationalState
            }else if(attributeNames[i].equalsIgnoreCase("operationalState")){
                
                // Read from Fro
                froAttributes = getFroAttributes(froAttributes, coordinator);
                // Also served from the shared map.
                SignedIntParameter paramEnum = (SignedIntParameter)froAttributes.get("operationalState");
                ret[i] = new Integer(paramEnum.getValue());

            }else{

                // One unknown name aborts the whole call, and values already collected are not
                // returned.
                throw new NoSuchAttributeException(attributeNames[i], "AppUnit");
    		}

    	}//for
        // Every name has either produced a value or thrown before this point.
        return ret;
    }

    /**
     * Sets the attribute with the specified attribute name to the specified value
     * 
     * @throws WrongAttributeTypeException value has the wrong type
     * @throws NoSuchAttributeException attribute does not exists
     */
    public void setAttribute(
            String attributeName, Object value, Coordinator coordinator)
    throws MoAccessException {

        // Do startOfTransaction here before any data is modified
    	data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    	
        // Reuse setAttributes
        setAttributes(new String[] {attributeName},
                      new Object[] {value},
                      coordinator);
    }


    /**
     * Only userLabel and administrativeState are writable. userLabel changes MoData only;
     * administrativeState is sent to the Fro. Both emit an attribute-value-change notification.
     */
    public void setAttributes(
    		final String[] attributeNames,
            final Object[] values,
            Coordinator coordinator)
    throws MoAccessException {
        
        // Do startOfTransaction here before any data is modified
    	data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    	
        // Fro attribute list
        ArrayList froParamList = new ArrayList();
        
    	// Loop over attributes
        for (int i=0; i < attributeNames.length; i++) 
        {
            // userLabel
            if(attributeNames[i].equalsIgnoreCase("userLabel")){   
                // Validate
                validateUserLabel(values[i]);

                // Set Mo data
                ((StringAttribute)data.getAttribute("userLabel")).setValue((String)values[i]);
                
                // Send notification
                sendNotification("userLabel", (String)values[i], coordinator);
           
            // administrativeState
            }else if(attributeNames[i].equalsIgnoreCase("administrativeState")){   
                // Validate
                validateAdministrativeState(values[i]);

                // Push for change to FroServer
                froParamList.add(new SignedIntParameter("administrativeState", 
                                                ((Integer)values[i]).intValue()));
                
                // Send notification
                sendNotification("administrativeState", (Integer)values[i], coordinator);
           
            }else{
                // Attributes handled earlier in the same call have already been applied to MoData
                // and notified when this throws.
                throw new NoSuchAttributeException(attributeNames[i], "AppUnit");
            }

            // Flush changes to Fro
            if (froParamList.size() > 0) {
                // Sends the Fro parameters collected so far for this MO's Fro id.
                froProxy.setAttributes(coordinator, getFroId(coordinator), froParamList);
            }
        } // for
    }

    /**
     * Lazy fetch: the map passed in is returned if non-null; otherwise the Fro attributes are read
     * once by Fro id.
     */
    private Map getFroAttributes(Map froAttributes, Coordinator coordinator) 
    throws MoAccessException {
        // A null map means this call has not fetched yet.
        if (froAttributes == null) {
            froAttributes = froProxy.getAttributes(coordinator, getFroId(coordinator));
        }
        // Callers reassign their variable to this result so that later names reuse it.
        return froAttributes;
    }


    /**
     * Builds a one-entry AVC for the attribute and its new value.
     */
    private void sendNotification(String attribute, Object newValue, Coordinator coordinator) {
        String[] attributeNames  = {attribute};
        Object[] values = {newValue};
        // Pushed with the current coordinator.
        NotificationSender.instance().pushAVC(this, attributeNames, values, coordinator);
    }
    
    /**
     * Part of HardwareProductData; the value comes from the Fro's operationalProductData.
     */
    @Override
    public String getProductionDate(Coordinator c) throws MoAccessException {

        UpgradeTrace.debug(
                this.getClass(), 70,
                "getProductionDate(Coordinator coordinator)",
                "c: " + Lib.toString(c)
                );
        
  	    // Read access is taken before the Fro lookup.
  	    data.handleTransaction(c, MoData.READ_ACCESS);
  	    
        // A null value here would fail on the length check below with NullPointerException.
        String tmpDate = (String) getOperationalProductData(c).getValue(PRODUCTION_DATE);
        // An 8-character value is returned unchanged. Any other length, for example 4 characters,
        // is treated as a week-based value and converted by ConvertWeekOfYearToDate.
        if (tmpDate.length() == 8) {
            return tmpDate; //Is already a full date
        }
        
        /*
         *  production date has been registered as an increasing week number.
         *  Conversion is needed to day,month,year
         */
        return ConvertWeekOfYearToDate.weekOfYearToDate(tmpDate);
    }

    /**
     * Reads the product name from the same struct as the other product getters.
     */
    @Override
    public String getProductName(Coordinator c) throws MoAccessException {

        UpgradeTrace.debug(
                this.getClass(), 70, 
                "getProductName(Coordinator coordinator)", 
                "c: " + Lib.toString(c)
                );

  	    // Read access, as in the other product getters.
  	    data.handleTransaction(c, MoData.READ_ACCESS);
  	    
        // Each product getter fetches operationalProductData from the Fro anew.
        return (String) getOperationalProductData(c).getValue(PRODUCT_NAME);
    }
    
    /**
     * Reads the product number from operationalProductData.
     */
    @Override
    public String getProductNumber(Coordinator c) throws MoAccessException {

        UpgradeTrace.debug(
                this.getClass(), 70,
                "getProductNumber(Coordinator coordinator)",
                "c: " + Lib.toString(c)
                );

  	    // Read access before the Fro lookup.
  	    data.handleTransaction(c, MoData.READ_ACCESS);
  	    
        // Same fetch as getProductName, but with a different key.
        return (String) getOperationalProductData(c).getValue(PRODUCT_NUMBER);
    }

    /**
     * Reads the revision, stored under the productRevision key.
     */
    @Override
    public String getRState(Coordinator c) throws MoAccessException {
        
        UpgradeTrace.debug(
                this.getClass(), 70,
                "getRState(Coordinator coordinator)",
                "c: " + Lib.toString(c)
                );
        
  	    // Read access before the Fro lookup.
  	    data.handleTransaction(c, MoData.READ_ACCESS);
  	    
        // Returns the productRevision entry of the struct.
        return (String) getOperationalProductData(c).getValue(PRODUCT_REVISION);
    }

    /**
     * Reads the serial number from operationalProductData.
     */
    @Override
    public String getSerialNumber(Coordinator c) throws MoAccessException {

        UpgradeTrace.debug(
                this.getClass(), 70,
                "getSerialNumber(Coordinator coordinator)",
                "c: " + Lib.toString(c)
                );

  	    // Read access before the Fro lookup.
  	    data.handleTransaction(c, MoData.READ_ACCESS);
  	    
        // Returns the serialNumber entry of the struct.
        return (String) getOperationalProductData(c).getValue(SERIAL_NUMBER);
    }



    /**
     * Returns the parent subrack's position as text.
     */
    public String getSubrackId(Coordinator context) 
    throws MoAccessException {

        UpgradeTrace.debug(
                this.getClass(), 70,
                "getSubrackId(Coordinator context)",
                "context: " + Lib.toString(context)
                );

        // Read access before the parent lookup.
        data.handleTransaction(context, MoData.READ_ACCESS);
        
        // Casts to the concrete SubrackMoImpl, not to the interface used in the constructor, so
        // the parent must be that class.
        return ((SubrackMoImpl) this.getParent()).getSubrackPosition(context);
    }



    /**
     * Only traces and returns a constant.
     */
    public int getSlotPosition(Coordinator context)
            throws MoAccessException {
        
        UpgradeTrace.debug(
                this.getClass(), 70,
                "getSlotPosition(Coordinator context)", 
                "context: " + Lib.toString(context)
                );
        
        // Always 0, and no transaction access is taken.
        return 0;
    }


    /**
     * Returns the label if it is a String within the label length limits.
     */
    protected String validateUserLabel(Object value) throws MoAccessException{
        // A null value fails the instanceof test and is reported as the wrong type.
        if(value instanceof String){
            String valueStr = (String)value;
            // Length limits are USER_LABEL_MIN_LENGTH to USER_LABEL_MAX_LENGTH, the same bounds
            // the constructor applies.
            MoAttributeValidator.checkStringWithLength(
            valueStr, "userLabel", "AppUnit", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
            
            return valueStr;
        }else{
            throw new WrongAttributeTypeException("userLabel", "AppUnit");   
    	}
    }

    /**
     * Accepts only an Integer that is among EnumAdmStateCheck.VALUES_ARRAY; null and other types
     * fail the type check.
     */
    protected int validateAdministrativeState(Object value) throws MoAccessException{
        if(value instanceof Integer){
            
            int intValue = ((Integer)value).intValue();

            // Rejects integers that are not listed in the enum values array.
            MoAttributeValidator.checkEnumAttribute("administrativeState",
                intValue , EnumAdmStateCheck.VALUES_ARRAY, "AppUnit");
            
            return intValue;
        }
        else throw new WrongAttributeTypeException("administrativeState", "AppUnit");
    }

    /**
     * Validates the connectedToScx reference: it must point to an SCXB slot
     * and not already be used by another AppUnit under the same parent.
     *
     * @param attrs The list of attributes to be validated
     * @param parent the parent MO
     * @param coordinator used as context during validation
     * @return the referenced slot MO
     */
    protected ManagedObject validateConnectedToScx( AttrList attrs,
            ManagedObject parent,
            Coordinator coordinator) throws MoAccessException {
        // The reference is mandatory and must point to a SlotMoImplInterface.
        ManagedObject connectedToScx =  MoAttributeValidator.checkAndGetReferenceAttribute(
                "connectedToScx", attrs, true, SlotMoImplInterface.class, "AppUnit");

        // Is the new refered to slot a Scxb or is there one already connected to some other appUnit?
        int identifiedPos = ((SlotMoImplInterface) connectedToScx).getSlotPosition(coordinator);

        // SCX slots sit only at positions 1 and 27; a reference to, for example, slot 5 is
        // rejected after tracing.
        if( (identifiedPos != 1) && (identifiedPos != 27)) {
            UpgradeTrace.debug(
                    this.getClass(), 70, 
                    "validateConnectedToScx(AttrList attrs, "
                    + "ManagedObject parent, Coordinator coordinator )",
                    "parent:" + parent.getLocalDistinguishedName()
                    + "\n  requested slotPos " + identifiedPos
                    + "is not 1 or 27 the fixed positions of the SCXB boards"
                    + "coordinator is: " + Lib.toString(coordinator));

            throw new InvalidReferenceException("Slot", connectedToScx);  
    	}
        // Scans sibling MOs under the same parent so that two AppUnits never share one SCX slot.
        for ( MoIterator iter = parent.getChildren(); iter.hasMoreElements(); ) {
            ManagedObject child = (ManagedObject) iter.nextElement();
            // This MO is skipped, so it is never compared against itself.
            if ( (child instanceof AppUnit) && (child != this)) {
                // Compared by object identity, not by name.
                if( ((AppUnit) child).getConnectedToScx(coordinator) == connectedToScx){
                    throw new IllegalAttributeValueException( "AppUnit MO already configured for Slot MO " + "connectedToScx" + ": "
                                                            + child.getLocalDistinguishedName(), "connectedToScx", "AppUnit");
                }
            }
        }
        // The returned slot is the one the constructor reserves and sends to the Fro.
        return connectedToScx;
    }

    
    // MaoFroIndicationReceiverIf
    public void parameterChanged(MaoFroGenericParameterChdInd ind) {
        
    }

    /**
     * Builds a tracing text of names and values.
     */
    private String attributesToString(AttrList attrs){
        StringBuffer sb = new StringBuffer();
        sb.append("\nReceived AppUnit attributes");
        // Any exception, such as a null value, ends the loop, and the text built so far is still
        // returned.
        try{
            for(int i=0; i < attrs.size(); i++){
                String attr_name = attrs.getName(i); 
                sb.append("\n" + attr_name);
                String attr_value = attrs.getValue(i).toString();
                sb.append("\t" + attr_value);
            }
        }catch(Exception ex){
            // Only used for tracing; failures are ignored
        }
        // May be partial if reading the list failed.
        return sb.toString();
    }
}

/*
 * Manages an InterPiuLink object that joins two slots, with its data split in two places:
 * userLabel, the two slot references and froId are persisted in MoData, while administrativeState,
 * operationalState and availabilityStatus live on the FRO side and are read and written through
 * the FroProxy. The static create validates parameters and slot rules, and the private constructor
 * then creates the FRO, persists the local attributes, reserves both slots and registers for
 * indications. Recovery rebuilds the object from stored MoData and re-registers by the stored
 * froId. Attribute reads and writes, getFroId and delete each first join the transaction through
 * handleTransaction, and delete undoes creation step by step.
 */
package se.elnolia.cello.equipment;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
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
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class InterPiuLinkMoImpl extends CelloMao implements InterPiuLinkMo {

	// Local attribute string constants
	public static final String PRIMARY_SLOT_FRO_ID = "primarySlotFroId";

	/**
	 * Together with PRIMARY_SLOT_FRO_ID, this names the parameter that carries a slot's FRO id in
	 * the create request; the values come from each slot's FroInfo.getFroId.
	 */
	public static final String SECONDARY_SLOT_FRO_ID = "secondarySlotFroId";

	/**
	 * The create path passes this constant to checkNoOfSiblings, so changing it here changes the
	 * limit there.
	 */
	public static final int MAX_NO_OF_SIBLINGS = 1;
	
	/**
	 * Data handler for this MO
	 */
	private MoData data;

	/**
	 * FroProxy object referring to the implementor side
	 */
	private FroProxy genericProxyInstance;

	/**
	 * MaoFroIndicationHandler object
	 */
	private MaoFroIndicationHandler indicationHandler;
	
    /**
     * Revision stamped into MoData at creation and required on recovery; the latest alias
     * currently equals it, so both paths agree on 7000.
     */
    private static final int MO_DATA_REVISION_7 = 7000;
    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_7;

	/**
	 * Validates everything before any object exists, so a failed check creates nothing on either
	 * side; the FRO parameters are then prepared here and handed to the private constructor, which
	 * performs the creation.
	 */
	public static synchronized ManagedObject create(ManagedObject parent, AttrList admOpers, String instanceId, ManagedObject restore, Coordinator trans, FroProxy genericProxyInstance, MaoFroIndicationHandler indicationHandler) throws MoAccessException {
		// check transaction
		MoAttributeValidator.checkTransaction( trans );
	
		// Check parent type and cardinality
		MoAttributeValidator.checkParent( parent, "Equipment" );
		// The limit comes from MAX_NO_OF_SIBLINGS, currently 1.
		MoAttributeValidator.checkNoOfSiblings( parent, "InterPiuLink", MAX_NO_OF_SIBLINGS );
	
		//Check attributes
		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength( "userLabel", admOpers, false, "", "InterPiuLink", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		// administrativeState must fall in 0 to 2; it is never stored locally and is only sent to
		// the FRO below.
		int administrativeState = MoAttributeValidator.checkAndGetIntegerAttribute( "administrativeState", admOpers, false, ADMINISTRATIVE_STATE_DEFAULT, 0, 2, "InterPiuLink" );
		// Both slot references are checked against the SlotMo class, which is loaded into
		// slotMoClass on first use and reused afterwards.
		ManagedObject primaryPiuSlot = MoAttributeValidator.checkAndGetReferenceAttribute( "primaryPiuSlot", admOpers, true, slotMoClass==null?(slotMoClass=loadClass("se.elnolia.cello.equipment.SlotMo")):slotMoClass, "InterPiuLink" );
		ManagedObject secondaryPiuSlot = MoAttributeValidator.checkAndGetReferenceAttribute( "secondaryPiuSlot", admOpers, true, slotMoClass==null?(slotMoClass=loadClass("se.elnolia.cello.equipment.SlotMo")):slotMoClass, "InterPiuLink" );
		MoAttributeValidator.checkOtherAttributes(admOpers,"InterPiuLink");
		// Rejects identical slots and any pair whose subracks are not both ETHERNET_CABLE, before
		// anything is created on the FRO side.
		checkAdditionalRestrictionsOnSlots(primaryPiuSlot, secondaryPiuSlot, trans);
	
		//Destined to FRO
		ArrayList froParams = new ArrayList();
		froParams.add( new SignedIntParameter( "administrativeState", administrativeState ) );
		// Each slot must also implement FroInfo, since the FRO receives the slot's FRO id rather
		// than the MO reference.
		froParams.add( new SignedIntParameter( PRIMARY_SLOT_FRO_ID, ((FroInfo)primaryPiuSlot).getFroId(trans) ) );
		froParams.add( new SignedIntParameter( SECONDARY_SLOT_FRO_ID, ((FroInfo)secondaryPiuSlot).getFroId(trans) ) );
	
	
		return new InterPiuLinkMoImpl ( parent, instanceId, userLabel, primaryPiuSlot, secondaryPiuSlot, froParams, trans, genericProxyInstance, indicationHandler );
	}

	/**
	 * A single-name read reuses the batch path and returns its only element, so unknown names
	 * raise NoSuchAttributeException from there.
	 */
	public Object getAttribute(String name, Coordinator transaction) throws MoAccessException, NoSuchAttributeException {
		return getAttributes( new String[] { name }, transaction )[0];
	}

	public Object[] getAttributes(String names[], Coordinator transaction) throws MoAccessException {
		data.handleTransaction( transaction, MoData.READ_ACCESS );

		ArrayList result = new ArrayList();
	
		// Stays null until the first FRO-backed name; getFroParameters then fetches the whole FRO
		// attribute map once and later names reuse it, so reading availabilityStatus,
		// operationalState and administrativeState together costs one FRO round trip.
		Map froAttributes=null;
		for ( int i=0;i<names.length; i++ ){
			// Names match case-insensitively and the results keep the order of names; the first
			// unknown name aborts the whole read.
			if ( names[i].equalsIgnoreCase( "availabilityStatus" ) ){
				froAttributes = getFroParameters(froAttributes, transaction);
				result.add( new Integer( ((SignedIntParameter)froAttributes.get("availabilityStatus")).getValue() ) );
			} else if ( names[i].equalsIgnoreCase( "operationalState" ) ){
				froAttributes = getFroParameters(froAttributes, transaction);
				result.add( new Integer( ((SignedIntParameter)froAttributes.get("operationalState")).getValue() ) );
			} else if ( names[i].equalsIgnoreCase( "primaryPiuSlot" ) ){
				result.add( ((ReferenceAttribute)data.getAttribute( "primaryPiuSlot" )).getValue(transaction) );
			} else if ( names[i].equalsIgnoreCase( "secondaryPiuSlot" ) ){
				result.add( ((ReferenceAttribute)data.getAttribute( "secondaryPiuSlot" )).getValue(transaction) );
			} else if ( names[i].equalsIgnoreCase( "userLabel" ) ){
				result.add( ((StringAttribute)data.getAttribute( "userLabel" )).getValue(transaction) );
			} else if ( names[i].equalsIgnoreCase( "administrativeState" ) ){
				froAttributes = getFroParameters(froAttributes, transaction);
				result.add( new Integer( ((SignedIntParameter)froAttributes.get("administrativeState")).getValue() ) );
			} else if ( names[i].equalsIgnoreCase("InterPiuLinkId") ){
				// InterPiuLinkId is the naming attribute held by the superclass, not by MoData.
				result.add( super.getNamingAttributeValue() );
			} else {
		        throw new NoSuchAttributeException(names[i], "InterPiuLink" );
			}
		}
	
		return result.toArray();
	}

	public void setAttribute(String name, Object value, Coordinator transaction) throws MoAccessException {
		setAttributes( new String[]{ name }, new Object[]{ value }, transaction );
	}

	/**
	 * Only userLabel and administrativeState are writable: userLabel is written straight into
	 * MoData, while administrativeState changes are collected and sent to the FRO in a single call
	 * at the end.
	 */
	public void setAttributes(String names[], Object values[], Coordinator transaction) throws MoAccessException {
		data.handleTransaction( transaction, MoData.WRITE_ACCESS );
		
    	// Collects the FRO-bound changes so they go out in one setAttributes call after the loop.
    	ArrayList froParams = new ArrayList();

		for ( int i=0; i<names.length; i++ ){
			
			// userLabel
			if ( names[i].equalsIgnoreCase("userLabel") ){
				// The exact-class test admits only String; a null value fails at getClass with a
				// NullPointerException instead.
				if ( !values[i].getClass().equals( stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass ) ) throw new WrongAttributeTypeException( "userLabel", "InterPiuLink" );
				String userLabel = (String) values[i];
				// The length limits are checked before the local attribute is overwritten.
				MoAttributeValidator.checkStringWithLength( userLabel, "userLabel", "InterPiuLink", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
				((StringAttribute)data.getAttribute("userLabel")).setValue( userLabel );
				
			// administrativeState
			} else if ( names[i].equalsIgnoreCase("administrativeState") ){
				// Only an Integer is accepted here, and the value must then lie in 0 to 2.
				if ( !values[i].getClass().equals( integerClass==null?(integerClass=loadClass("java.lang.Integer")):integerClass ) ) throw new WrongAttributeTypeException( "administrativeState", "InterPiuLink" );
				int administrativeState = ((Integer) values[i]).intValue();
				MoAttributeValidator.checkIntegerAttribute( "administrativeState", administrativeState, 0, 2, "InterPiuLink" );
				froParams.add( new SignedIntParameter( "administrativeState", administrativeState ) );
				// Only administrativeState pushes an attribute value change notification, and it
				// is sent per name while the loop runs, before the FRO request.
				sendNotification( "administrativeState", new Integer(administrativeState), transaction );
								
			// otherAttributes
			} else {
				// An unknown name ends the method before the FRO request, so no FRO change is
				// sent, while userLabel values written by earlier names stay set in MoData for
				// this transaction.
				throw new NoSuchAttributeException(names[i], "InterPiuLink" );
			}
		}
	
    	// Send request to FRO, if there are any
    	if ( !froParams.isEmpty() ){
        	// Skipped when only userLabel was set, since that attribute lives only in MoData.
        	genericProxyInstance.setAttributes( transaction, getFroId(transaction), froParams );
    	}
	}

	/**
	 * The typed accessors all go through getAttribute, so each cast relies on the types
	 * getAttributes produces: Integer for the states, ManagedObject for the slots and String for
	 * userLabel.
	 */
	public int getAvailabilityStatus(Coordinator transaction) throws MoAccessException{
		return ((Integer)getAttribute( "availabilityStatus", transaction )).intValue();
	}

	public int getOperationalState(Coordinator transaction) throws MoAccessException{
		return ((Integer)getAttribute( "operationalState", transaction )).intValue();
	}

	public ManagedObject getPrimaryPiuSlot(Coordinator transaction) throws MoAccessException{
		return (ManagedObject)getAttribute( "primaryPiuSlot", transaction );
	}

	public ManagedObject getSecondaryPiuSlot(Coordinator transaction) throws MoAccessException{
		return (ManagedObject)getAttribute( "secondaryPiuSlot", transaction );
	}

	public String getUserLabel(Coordinator transaction) throws MoAccessException{
		return (String)getAttribute( "userLabel", transaction );
	}

	public void setUserLabel(String userLabel, Coordinator transaction) throws MoAccessException{
		setAttribute( "userLabel", userLabel, transaction );
	}

	public int getAdministrativeState(Coordinator transaction) throws MoAccessException{
		return ((Integer)getAttribute( "administrativeState", transaction )).intValue();
	}

	public void setAdministrativeState(int administrativeState, Coordinator transaction) throws MoAccessException{
		setAttribute( "administrativeState", new Integer(administrativeState), transaction );
	}
	
	/**************************************************************
	 * 
	 * @param transaction
	 * @return int (The fro-id of this MO)
	 * @throws MoAccessException
	 */
	public int getFroId(Coordinator transaction)	throws MoAccessException{
		data.handleTransaction( transaction, MoData.READ_ACCESS );
		// froId is stored once at creation from the FRO create result, and setAttributes never
		// changes it.
		return ((IntegerAttribute)data.getAttribute( "froId" )).getValue(transaction);
	}


	/**
	 * Recovery constructor: it rebuilds the object from stored MoData without creating a FRO or
	 * reserving slots, and only re-registers for indications.
	 */
	public InterPiuLinkMoImpl(MoData data, FroProxy genericProxyInstance, MaoFroIndicationHandler indicationHandler) throws MoNameAlreadyTakenException {
		super( data.getLocalDistinguishedName() );
		this.data = data;
		this.genericProxyInstance = genericProxyInstance;
		this.indicationHandler = indicationHandler;
		
		MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(this.data, this);
		// Recovery expects the revision stamped at creation and the four persisted attributes;
		// administrativeState is not asserted because only the FRO side holds it.
		recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_7);
		recoveryHelper.assertAttribute( "userLabel" );
		recoveryHelper.assertAttribute( "primaryPiuSlot" );
		recoveryHelper.assertAttribute( "secondaryPiuSlot" );
		recoveryHelper.assertAttribute( "froId" );
		
		// No transaction exists during recovery, so both the registration and the froId read pass
		// null.
		this.indicationHandler.registerForNotifications(null, this, ((IntegerAttribute)this.data.getAttribute( "froId" )).getValue(null));
	}

	public void delete(Coordinator transaction) throws MoAccessException{
		data.handleTransaction( transaction, MoData.WRITE_ACCESS );
		// Runs before anything is released, so a refused delete leaves the slots, the FRO and the
		// data untouched.
		checkDeleteAllowed( transaction );
		
		// Free the PIU slots
		((SlotMoInternal)getPrimaryPiuSlot(transaction)).release(this, transaction);
		((SlotMoInternal)getSecondaryPiuSlot(transaction)).release(this, transaction);

		// Clean up the FRO part of the MO.
		genericProxyInstance.delete( transaction, getFroId(transaction), null );
		// Both FRO calls read froId from MoData, so they must come before data.delete below.
		indicationHandler.deregisterForNotifications(transaction, getFroId(transaction));
		
		
		// Clean up the MO part of the Managed Object.
		super.delete( transaction );
		data.delete( transaction );
	}

	//******************************* Private **************************************//

	private InterPiuLinkMoImpl(ManagedObject parent, String namingAttribute, String userLabel, ManagedObject primaryPiuSlot, ManagedObject secondaryPiuSlot, ArrayList froParams, Coordinator transaction, FroProxy genericProxyInstance, MaoFroIndicationHandler indicationHandler) throws MoAccessException {
		// The superclass constructor must run first, because MoData is built from the
		// distinguished name and type it sets up.
		super(parent, "InterPiuLink", namingAttribute, transaction);
		this.genericProxyInstance = genericProxyInstance; 
		this.indicationHandler = indicationHandler;
		this.data = new MoData( getLocalDistinguishedName(), getType(), true, transaction);

		// Create the FROs.
		int froId = this.genericProxyInstance.create( transaction, froParams ).getFroId();

		//FRO create OK, so persist attributes
		data.registerPersistentAttr(new StringAttribute( "userLabel", true, userLabel ));
		data.registerPersistentAttr(new ReferenceAttribute( "primaryPiuSlot", false, primaryPiuSlot ));
		data.registerPersistentAttr(new ReferenceAttribute( "secondaryPiuSlot", false, secondaryPiuSlot ));
		data.registerPersistentAttr(new IntegerAttribute( "froId", false, froId ));
		
		//Inform slots they have been preassigned to this interpiulink
		((SlotMoInternal)primaryPiuSlot).reserve(this, transaction);
		((SlotMoInternal)secondaryPiuSlot).reserve(this, transaction);
		
		//Register for notifications from the FRO
		this.indicationHandler.registerForNotifications(transaction, this, froId);
		
		// When created, assert that we are ready for commit
		data.setRevision( MO_DATA_REVISION_LATEST );
		// The revision is stamped before the final write access, so a later recovery's
		// assertMoDataRevision finds MO_DATA_REVISION_7.
		data.handleTransaction( transaction, MoData.WRITE_ACCESS );
	}

	/**
	 * Returns a non-null map unchanged, and otherwise fetches all FRO attributes for this froId;
	 * getAttributes feeds the result back in, which caches it for one read.
	 */
	private Map getFroParameters(Map froAttributes, Coordinator transaction) throws MoAccessException{
		if ( froAttributes==null ){
		    froAttributes = genericProxyInstance.getAttributes( transaction, getFroId(transaction) );
	    }
	    return froAttributes;
	}

	/**
	 * Wraps a single name and value into one-element arrays, as pushAVC on the NotificationSender
	 * singleton expects.
	 */
	private void sendNotification(String attName, Object attValue, Coordinator transaction){
		String[] attNames = new String[]{ attName };
		Object[] attValues = new Object[]{ attValue };
		NotificationSender.instance().pushAVC( this, attNames, attValues, transaction );
	}

	/**
	 * Example: primary and secondary pointing at the same Slot fail the equals test, and distinct
	 * slots still fail unless each slot's parent subrack's product type reports ETHERNET_CABLE.
	 * Each parent is cast to SubrackMo and its product type ref to SubrackProdTypeBuildIF.
	 */
	private static void checkAdditionalRestrictionsOnSlots( ManagedObject primaryPiuSlot, ManagedObject secondaryPiuSlot, Coordinator transaction ) throws OperationNotAllowedException, MoAccessException {
		if (primaryPiuSlot.equals(secondaryPiuSlot)) {
			throw new OperationNotAllowedException( "PrimaryPiuSlot and SecondaryPiuSlot can not refer to the same Slot, " + primaryPiuSlot, "InterPiuLink" );
		}
      // Transmission type 3 is ETHERNET_CABLE
      if (((SubrackProdTypeBuildIF)((SubrackMo)primaryPiuSlot.getParent()).getSubrackProdTypeRef(transaction)).getTransmissionType(transaction) == TransmissionType.ETHERNET_CABLE
          && ((SubrackProdTypeBuildIF)((SubrackMo)secondaryPiuSlot.getParent()).getSubrackProdTypeRef(transaction)).getTransmissionType(transaction) == TransmissionType.ETHERNET_CABLE) {
      } else {
        throw new OperationNotAllowedException("TransmissionType for the subracks of primaryPiuSlot and secondarySlot has to be ETHERNET_CABLE.",
            "InterPiuLink");
      }
	}

  /**
   * Only the secondary slot is inspected, and any child under it blocks deletion; a null iterator
   * counts as no children.
   */
  private void checkDeleteAllowed(Coordinator transaction) throws OperationNotAllowedException, MoAccessException {
    MoIterator childrenOfSecondarySlot = getSecondaryPiuSlot(transaction).getChildren();
    if (childrenOfSecondarySlot != null && childrenOfSecondarySlot.hasMoreElements()) {
      throw new OperationNotAllowedException("The InterPiuLink can not be deleted when secondaryPiuSlot has a PlugInUnit configured.",
          "InterPiuLink");
    }
  }

  /**
   * Class objects filled lazily by the conditional expressions where they are used, then reused.
   */
  static Class slotMoClass;
  static Class stringClass;
  static Class integerClass;

  /**
   * Class.forName failures surface as NoClassDefFoundError with the ClassNotFoundException as
   * cause, so callers declare no checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}

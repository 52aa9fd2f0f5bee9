package se.elnolia.cello.equipment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoCanNotBeDeletedException;
import se.elnolia.cello.mao.MoReservedByOtherUserException;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.Removable;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.IllegalParentException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;

/**
* <pre> This class implement Managed Object GeneralProcessorUnit.</pre>
*/
public class GeneralProcessorUnitMoImpl extends ManagedObjectBase implements GeneralProcessorUnitMo, Removable, Reservable, CppBoardMarker {

    // Attributes of this MO.
    /**
     * userLabels, contains string upto max length of 128 charachters.
     */
    private StringAttribute userLabel;  //persistent
    /**
     * reservedBy, list of MO instances that have reserved this MO.
     */
    private SequenceAttribute reservedBy;


    // Main MO data instance
    private MoData data;

    // handle to PiuProxyDelegator.
    private static PiuFroProxyDelegator PiuProxy = PiuFroProxyDelegator.instance(null);

    // MO data revisions.
    private final static int MO_DATA_REVISION_42 = 4200;
    private final static int MO_DATA_REVISION_423 = 4230;
    /**
     * The latest revision is written on create and required on recovery. Raising it without
     * updating recovery would reject stored data.
     */
    private final static int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_423;

    /**
     * GeneralProcessorUnit Call MO constructor. Performs create validations based on the
     * MO model and creates the MO.
     *
     * @param parent MO parent
     * @param attrList create operation attribute list
     * @param name RDN of MO instance
     * @param extra extra parameter (e.g. PiuTypeRef for PlugInUnit)
     * @param coordinator transaction context for this operation
     * @return ManagedObject newly created GeneralProcessorUnit instance
     * @exception MoAccessException when validation failed based on
     *            MO model or optional feature not supported
     */
    public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList,
                                                    String name, ManagedObject extra,
                                                    Coordinator coordinator) throws
        MoAccessException {

        String currentType = null;
        MoAttributeValidator.checkTransaction(coordinator);
        String[] parents = {
            "Cbu", "PlugInUnit"};
        MoAttributeValidator.checkParents(parent, parents);
        // The role is checked only after checkParents, so the casts in checkRole only ever see a
        // Cbu or a PlugInUnit.
        checkRole(parent, coordinator);

        currentType = "GeneralProcessorUnit";
        MoAttributeValidator.checkIdentity(currentType, name);
        // At most one GeneralProcessorUnit is allowed under each parent.
        MoAttributeValidator.checkNoOfSiblings(parent, currentType, 1);

        // Get the attribute value to be assigned to this Managed Object.
        String userLabelVal = MoAttributeValidator.checkAndGetStringAttributeWithLength(
            "userLabel", attrList, false, "", currentType,
            USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

        // The attribute is optional and defaults to 20 when it is absent. The value must lie
        // between 0 and 999.
        int minimumHdVolumeDFreespaceVal = MoAttributeValidator.checkAndGetIntegerAttribute(
            "minimumHdVolumeDFreespace", attrList, false, MINIMUM_HD_VOLUME_DFREESPACE_DEFAULT, MINIMUM_HD_VOLUME_DFREESPACE_MIN, MINIMUM_HD_VOLUME_DFREESPACE_MAX, currentType);

        // Any attribute other than the two read above makes creation fail.
        MoAttributeValidator.checkOtherAttributes(attrList, currentType);

        return new GeneralProcessorUnitMoImpl(parent, name,
                                              userLabelVal,
                                              minimumHdVolumeDFreespaceVal, coordinator);
    }

    /**
     * This constructor is private. it's called from
     * GeneralProcessorUnit.create() only. this makes sure
     * that all attributes are set before storing.
     *
     * @param parent MO instance, parent for this managed Object
     * @param name the rdn
     * @param userLabelVal user label
     * @param minimumHdVolumeDFreespaceVal minimum free space on hard disk volume D
     * @param coordinator  transaction handler
     *
     */
    private GeneralProcessorUnitMoImpl(ManagedObject parent, String name,
                                       String userLabelVal,
                                       int minimumHdVolumeDFreespaceVal,
                                       Coordinator coordinator) throws
        MoAccessException {
        super(parent, "GeneralProcessorUnit", name, coordinator);
        data = new MoData(getLocalDistinguishedName(), getType(),
                          true, coordinator);

        // userLabel is persistent and stored in MoData. minimumHdVolumeDFreespace is not stored
        // here: it lives only in the FRO and is read from there on every access.
        userLabel = new StringAttribute("userLabel", true, userLabelVal);
        data.registerPersistentAttr(userLabel);
        // reservedBy is registered as persistent so that reservations survive checkpoint recovery.
        this.reservedBy = new SequenceAttribute("reservedBy", false);
        data.registerPersistentAttr(this.reservedBy);

        // New instances are stamped with the latest revision, which the recovery constructor
        // asserts again when the data is read back.
        data.setRevision(MO_DATA_REVISION_LATEST);

        // Write access is taken before the free-space value is sent to the FRO. This lets the
        // setter's own handleTransaction run inside the same transaction.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        // minimumHdVolumeDFreespace is from FR/FRO , it could throw MoAccessException
        setMinimumHdVolumeDFreespace(minimumHdVolumeDFreespaceVal,coordinator);
    }

   /**
    * Constructor for MoCheckpointRecovery.recover operation.
    *
    * @param recoveryData MoData instance
    */
   public GeneralProcessorUnitMoImpl(MoData recoveryData)
       throws MoNameAlreadyTakenException {
       super(recoveryData.getLocalDistinguishedName());
       data = recoveryData;

       MoDataRecoveryHelper check = new MoDataRecoveryHelper(data, this);

       // assert the current MO Data revision
       check.assertMoDataRevision(MO_DATA_REVISION_LATEST);
       // assert read and cache non transient attributes
       check.assertAttribute("userLabel"); // parent:GeneralProcessorUnit
       check.assertAttribute("reservedBy");

       // Both cached fields must be re-bound to the recovered attributes, otherwise later reads
       // would use objects that are not in data.
       userLabel = (StringAttribute) data.getAttribute("userLabel");
       reservedBy = (SequenceAttribute) data.getAttribute("reservedBy");
   }

    /**
    * Method to delete this Managed Object.
    * If the parent of this MO is PlugInUnit it can be deleted.
    * If parent is Cbu it can not be deleted.
    * @param coordinator  transaction handler.
    * @exception MoAccessException if failed.
    */
    public void delete(Coordinator coordinator) throws MoAccessException {
        // Only an instance under a PlugInUnit is deleted here. Under a Cbu, deletion happens only
        // by deleting the Cbu. Any other parent type returns without doing anything.
        if (getParent().getType().equals("PlugInUnit")) {
            doDelete(coordinator);
        } else if (getParent().getType().equals("Cbu")) {
            throw new MoCanNotBeDeletedException(
                "GeneralProcessorUnit. Delete of this MO under Cbu is possible by deleting Cbu MO.");
        }
    }

    /**
      * Method to delete this Managed Object.
      *
      * @param coordinator  transaction handler.
      * @exception MoAccessException if the operation fails.
      */
    public void doDelete(Coordinator coordinator) throws
        MoAccessException {
        // check validity of transaction
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        // a reserved MO can not be deleted
        if (getReservedBy(coordinator).length != 0) {
            throw new MoReservedNotDeletableException("GeneralProcessorUnit");
        }

        // The framework deletion runs only after the reservation check has passed. The persistent
        // data is removed last of all.
        super.delete(coordinator);

        //delete persistently after all validations
        data.delete(coordinator);
    }

   /**
    * Get the user Label.
    *
    * @param coordinator  transaction handler.
    * @exception MoAccessException if the operation fails.
    * @return String value of attribute userLabel.
    */
    public String getUserLabel(Coordinator coordinator) throws
        MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return userLabel.getValue(coordinator);
    }

      /**
       * Set the user Label.
       *
       * @param s value to be set in string form
       * @param coordinator transaction handler.
       * @exception MoAccessException if set operation failed.
     */
    public void setUserLabel(String s, Coordinator coordinator)
        throws MoAccessException {
        // The length is validated before write access is taken, so an over-long label fails
        // without joining the transaction.
        MoAttributeValidator.checkStringWithLength(s, "userLabel",
                                                   "GeneralProcessorUnit",
                                                   USER_LABEL_MAX_LENGTH,
                                                   USER_LABEL_MIN_LENGTH);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        userLabel.setValue(s);
    }

    /**
     * Get operational state of GPU.
     *
     * @param coordinator  transaction handler.
     * @exception MoAccessException if check failed.
     * @return int operational state of the PlugInUnit this MO belongs to.
     */
   public int getOperationalState(Coordinator coordinator) throws
        MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        PlugInUnitMo parentObj = null;
        if (getParent().getType().equals("PlugInUnit")) {
            parentObj = (PlugInUnitMo)getParent();
        } else if (getParent().getType().equals("Cbu")) {
            // Under a Cbu, the operational state comes from the grandparent PlugInUnit.
            parentObj = (PlugInUnitMo)getParent().getParent();
        } else {
            MessageLog.traceError(this.getClass(),
                                  "---CMA---getOperationalState(). " +
                                  getParent());
        }
        return (parentObj.getOperationalState(coordinator));
    }

    /**
     * Get the Hard disc volume D size.
     *
     * @param coordinator  transaction handler.
     * @exception MoAccessException if check failed.
     * @return int value of hdVolumeDSize in the FRO disk data.
     */
    public int getHdVolumeDSize(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        Map froAttrs = retrieveFroAttributes(coordinator);
        // diskData is a struct parameter and the size is one of its signed int fields.
        return (((SignedIntParameter) ((StructParameter) froAttrs.get(
            ("diskData"))).get("hdVolumeDSize")).getValue());
    }

   /**
    * Get the Hard disk Volume D free space.
    *
    * @param coordinator transaction handler.
    * @exception MoAccessException if operation not allowed
    * @return int value of retrieveFroAttributes(coordinator).get("diskData"))
    * ".get("hdVolumeDFreespace"))).getValue().
    */
    public int getHdVolumeDFreespace(Coordinator coordinator) throws
        MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        Map froAttrs = retrieveFroAttributes(coordinator);
        return (((SignedIntParameter) ((StructParameter) froAttrs.get(
            ("diskData"))).get("hdVolumeDFreespace")).getValue());
    }

    /**
     * Get the Minimum hard disk Volume D free space.
     *
     * @param coordinator  transaction handler.
     * @exception MoAccessException if check failed.
     * @return int value of PiuProxy.getAttributes(coordinator, resId, attrNames).get("minimumHdVolumeDFreespace")).getValue().
     */
     public int getMinimumHdVolumeDFreespace(Coordinator coordinator) throws
         MoAccessException {

         data.handleTransaction(coordinator, MoData.READ_ACCESS);
         int resourceId = 0;
         // The FRO resource id belongs to the owning PlugInUnit, which is the parent or, under a
         // Cbu, the grandparent. For any other parent the id stays 0.
         if (getParent().getType().equals("PlugInUnit")){
           resourceId = ((PlugInUnitMoImpl) getParent()).getResourceId(coordinator);
         }
         else if(getParent().getType().equals("Cbu")){
           resourceId = ((PlugInUnitMoImpl) getParent().getParent()).getResourceId(coordinator);
         }
         ArrayList attrNames = new ArrayList();
         attrNames.add("minimumHdVolumeDFreespace");
         Map froRetrAttrs = PiuProxy.getAttributes(coordinator, resourceId,attrNames);
         return (((SignedIntParameter) froRetrAttrs.get("minimumHdVolumeDFreespace")).getValue());

     }

    /**
     * Set the Minimum hard disk volume D free space.
     *
     * @param minimumHdVolumeDFreespaceValue value to be set in int form.
     * @param coordinator transaction handler.
     * @exception MoAccessException if set operation failed.
     */
    public void setMinimumHdVolumeDFreespace(int minimumHdVolumeDFreespaceValue,
                                             Coordinator coordinator) throws
        MoAccessException {
        // This is the same 0 to 999 range as create enforces. It is checked before the transaction
        // so that out-of-range values fail early.
        if (minimumHdVolumeDFreespaceValue < MINIMUM_HD_VOLUME_DFREESPACE_MIN || minimumHdVolumeDFreespaceValue > MINIMUM_HD_VOLUME_DFREESPACE_MAX) {
            throw new ValueOutOfRangeException("minimumHdVolumeDFreespace",
                                               "GeneralProcessorUnit");
        }
        // The setter may be called directly as well as from the constructor, so the transaction is
        // validated here too.
        MoAttributeValidator.checkTransaction(coordinator);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        int resourceId = 0;
        if (getParent().getType().equals("PlugInUnit")){
          resourceId = ((PlugInUnitMoImpl) getParent()).getResourceId(coordinator);
        }
        else if(getParent().getType().equals("Cbu")){
          resourceId = ((PlugInUnitMoImpl) getParent().getParent()).getResourceId(coordinator);
        }
        // The value is written to the FRO first. The change notification is sent only if that
        // write does not throw.
        PiuProxy.setAttribute(coordinator, resourceId,
                                  new SignedIntParameter(
                                      "minimumHdVolumeDFreespace",
                                      minimumHdVolumeDFreespaceValue));
        // The attribute value change is reported with the value that was requested, not with a
        // value read back from the FRO.
        sendChangeNotification(this, new String[] {"minimumHdVolumeDFreespace"},
                               new Object[] {new Integer(minimumHdVolumeDFreespaceValue)},
                               coordinator);
    }

    /**
     * Get the Hard disc Volume P size.
     *
     * @param coordinator  transaction handler.
     * @exception MoAccessException if check failed.
     * @return int value of hdVolumePSize in the FRO disk data.
     */
    public int getHdVolumePSize(Coordinator coordinator) throws
        MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        Map froAttrs = retrieveFroAttributes(coordinator);
        return (((SignedIntParameter) ((StructParameter) froAttrs.get(
            ("diskData"))).get("hdVolumePSize")).getValue());
    }

   /**
    * Get the Hard disk Volume P free space.
    *
    * @param coordinator transaction handler.
    * @exception MoAccessException if operation not allowed
    * @return int value of retrieveFroAttributes(coordinator).get("diskData"))
    * ".get("hdVolumePFreespace"))).getValue().
    */
   public int getHdVolumePFreespace(Coordinator coordinator) throws
       MoAccessException {

       data.handleTransaction(coordinator, MoData.READ_ACCESS);
       Map froAttrs = retrieveFroAttributes(coordinator);
       return (((SignedIntParameter) ((StructParameter) froAttrs.get(
           ("diskData"))).get("hdVolumePFreespace")).getValue());
   }


    /**
    * Reserve this Managed Object from ManagedObject mo.
    * @param mo ManagedObject reference, which is reserving this MO.
    * @param coordinator  transaction handler.
    * @exception MoAccessException if failed.
    */
    public void reserve(ManagedObject mo,
                        Coordinator coordinator) throws MoAccessException {
        // Only one reserver is allowed. Any existing entry, even one made by the same object,
        // causes the new reservation to be rejected.
        if (!reservedBy.isEmpty()) {
            throw new MoReservedByOtherUserException(mo.getType(),
                "GeneralProcessorUnit");
        }
        // The helper returns the sequence attribute to keep, and the field is replaced with that
        // result.
        reservedBy = ReservableImpl.reserve(mo, coordinator,
                                            "GeneralProcessorUnit", data,
                                            reservedBy);
    }

    /**
    * Release this Managed Object from ManagedObject mo.
    * @param mo ManagedObject reference, which is releasing reserved this MO.
    * @param coordinator  transaction handler.
    * @exception MoAccessException if failed.
    */
    public void release(ManagedObject mo,
                        Coordinator coordinator) throws MoAccessException {
        // As with reserve, the field takes the attribute returned by the helper.
        reservedBy = ReservableImpl.release(mo, coordinator,
                                            "GeneralProcessorUnit", data,
                                            reservedBy);
    }

    /**
     * Method returns list of Managed Objects who have reserved this Managed Object.
     * @param coordinator  transaction handler.
     * @exception MoAccessException if failed.
     * @return List of Managed Objects from reservedBy attribute.
     */
    public ManagedObject[] getReservedBy(Coordinator coordinator) throws
        MoAccessException {

	int j = 0;
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        Attribute[] temp = reservedBy.getValue(coordinator);
		int len = temp.length;


		//Get the IpacHost list from the GeneralProcessorUnit's Reserving List
		int offset=0;
		// A null result means no registered host names this unit as active, and then only the
		// stored reservedBy references are returned.
		ManagedObject[] ipacHosts = getReservingIpacHosts(coordinator);
		ManagedObject[] ipacRetVals=null;

		if (ipacHosts != null)
		{
		    // len grows to hold both the IP access hosts that name this unit as active and the
		    // stored references. The hosts are placed first in the returned array.
		    len+=ipacHosts.length;
		    ipacRetVals = new ManagedObject[len];
		    for(int k=0;k < ipacHosts.length;k++)
		    {
		        ipacRetVals[k] = ipacHosts[k];
		    }
		    offset = ipacHosts.length;

		} else {
		    ipacRetVals = new ManagedObject[len];

		}

        for(j=offset;j<len;j++)
        {
		    // Repository references fill the slots after the IP access hosts, so temp is read from
		    // index zero while ipacRetVals is written from offset onward. With 2 hosts and 3
		    // stored references, len is 5 and slots 2 to 4 take temp[0] to temp[2].
		    ipacRetVals[j] = ((ReferenceAttribute)temp[j-offset]).getValue(coordinator);
        }
		return ipacRetVals;
    }

    /**
     * Method returns list of Ipac Hosts who have reserved this Managed Object.
     * @param coordinator  transaction handler.
     * @exception MoAccessException if failed.
     * @return List of Managed Objects from reservedBy attribute.
     */
    public ManagedObject[]  getReservingIpacHosts(Coordinator coordinator) throws MoAccessException {

    //Get the list of registered HW's
        // The Class object is looked up by name only once and then kept in
        // ipAccessHostGpbBuildIFClass for later calls. Every registered service is then checked
        // against this unit.
        Iterator iterator = ServiceLocatorFacade.getRepository().getServices((ipAccessHostGpbBuildIFClass == null)?(ipAccessHostGpbBuildIFClass=classForName("se.elnolia.cello.equipment.IpAccessHostGpbBuildIF")):ipAccessHostGpbBuildIFClass);

        if (iterator != null && iterator.hasNext())
        {
            ArrayList registredIpacHosts = new ArrayList();
            while (iterator.hasNext())
            {
                Object ipacHostObj = iterator.next();
                IpAccessHostGpbBuildIF ipacHost = (IpAccessHostGpbBuildIF) ipacHostObj;

                //check if reserved by this GPU
                ManagedObject reservingGpu = ipacHost.getActiveGpuId(coordinator);
                // Hosts are matched by equals against this instance, so only hosts whose active
                // unit is this object are collected.
                if(reservingGpu.equals(this))
                {
                    registredIpacHosts.add(ipacHostObj);
                }
          }

          // An empty match list gives null rather than an empty array. Callers such as
          // getReservedBy depend on null to mean that there are no hosts.
          if (registredIpacHosts.size() > 0)
          {
              return convertListToMOArr(registredIpacHosts);
            }
            else
            {
              return null;
            }
        }
        return null;
    }

    /**
     * Method returns Managed Object Array from ArrayList
     * @param aList from its we want to create as a ManagedObject Array
     * @return Array  of Managed Objects from array list.
     */
    public static ManagedObject[] convertListToMOArr(ArrayList aList)
    {
        ManagedObject[] mo = new ManagedObject[aList.size()];
        aList.toArray(mo);
        return mo;
    }
  /**
   * Retrieve the disk data attributes of the parent PlugInUnit from the FRO.
   *
   * @param coordinator  transaction handler.
   * @return Map of froAttrs
   * @exception MoAccessException if operation not allowed
   */
  private Map retrieveFroAttributes(Coordinator coordinator) throws
      MoAccessException {

      data.handleTransaction(coordinator, MoData.READ_ACCESS);
      int resourceId = 0;
      if (getParent().getType().equals("PlugInUnit")){
              resourceId = ((PlugInUnitMoImpl) getParent()).getResourceId(coordinator);
      }
      else if(getParent().getType().equals("Cbu")){
              resourceId = ((PlugInUnitMoImpl) getParent().getParent()).getResourceId(coordinator);
      }
      // Every disk getter goes through here. Each call asks the FRO again, and nothing is cached.
      return PiuProxy.getDiskDataFroAttributes(coordinator, resourceId);
  }

    /**
     * Method to get the MO type .
     *
     * @return String, type of this MO
     */
    public String getType() {
        // This is the type string used for the MoData and for sibling and identity checks, so it
        // must match the name used in create.
        return "GeneralProcessorUnit";
    }

    /**
     * This method is checking the RoleValue of PiuType MO.
     */
    private static void checkRole(ManagedObject mo, Coordinator coordinator) throws MoAccessException {
        ManagedObject piuType = null;
        if (mo.getType().equals("PlugInUnit")){
          piuType = ((PlugInUnitMo) mo).getPiuType(coordinator);
        }
        else if(mo.getType().equals("Cbu")){
          // Under a Cbu, the PiuType is read from the Cbu's parent, which is the PlugInUnit.
          piuType = ((PlugInUnitMo) mo.getParent()).getPiuType(coordinator);
        }
        if (piuType != null ) {
            // A GeneralProcessorUnit may only be created on a board whose PiuType role is 1. Any
            // other role is reported as an illegal parent.
            if (((PiuTypeAccess) piuType).getRole(coordinator) != PiuTypeRole.MP) {
                throw new IllegalParentException("GeneralProcessorUnit");
            }
        } else {
            // A Cbu or PlugInUnit without a PiuType reference cannot be checked, so creation is
            // refused.
            throw new ValueOutOfRangeException(
                "checkRole(), piuType reference is null",
                "GeneralProcessorUnit");
        }
    }

    private static void sendChangeNotification(ManagedObject mo,
                                               String[] attrNames,
                                               Object[] attrValues,
                                               Coordinator coordinator) {
        NotificationSender.instance().pushAVC(mo, attrNames, attrValues,
                                              coordinator);
    }

    // used by the class .class construct
    static /* synthetic */ Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing interface class is rethrown as an Error with the original exception as its
            // cause, so callers do not need to handle a checked exception.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Starts as null and is filled in on the first call to getReservingIpacHosts.
     */
    static /* synthetic */ Class ipAccessHostGpbBuildIFClass;
}

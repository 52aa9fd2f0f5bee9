package se.elnolia.cello.equipment;

import java.text.StringCharacterIterator;

import se.elnolia.cello.equipment.suaccess.SubrackProdTypeMoSU_Access;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.SoftwareErrorException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructAttribute;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.ProductDataInterface;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.ProxySelectorEquInterface;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.SubrackProdTypeProxyInformation;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.SubrackProdTypeReadProxyInterface;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.util.library.Lib;

/**
 * This class represents the Product information that is to be connected to a
 * SubrackEqType.
 */

public class SubrackProdTypeMoImpl extends ManagedObjectBase implements
  SubrackProdTypeMo, SubrackProdTypeBuildIF, SubrackProdTypeMoSU_Access {
  /**
   * These are cached per instance. The proxy information is refreshed on every lookup, while the
   * selector is fetched only once.
   */
  SubrackProdTypeProxyInformation mySubrackProdTypeProxyInformation = null;
  ProxySelectorEquInterface myProxySelectorInterface = null;

  /** @rtt attribute */
  String myProductNumberOpt = null;

  /** @rtt attribute */
  String myProductRevisionOpt = null;

  /**
   * Name of the attribute holding the productNumber string, optimized by
   * Lib.optimize.
   */
  private static final String PRODUCT_NUMBER_OPT = "productNumberOpt";

  /**
   * Name of the attribute holding the productRevision string, optimized by
   * Lib.optimize.
   */
  private static final String PRODUCT_REVISION_OPT = "productRevisionOpt";

  /**
   * Handle to persistent attributes
   * 
   * @rtt agg thisa
   */
  private MoData myData;

  /**
   * Administrative product data for this SubrackProdType MO.
   */
  private static String[] adminProductDataNames = {"productNumber",
    "productRevision", "productName", "productInfo", "productionDate"};

  /**
   * This containing the supported versions that this class supports.
   */
  static final String[] SUPPORTED_VERSIONS = {"SU_1", "SU_2", "SU_3", "SU_4"};

  /**
   * These are the member names of the boardPositions struct, in the order used when the struct is
   * built from proxy values.
   */
  private static String[] structNames = {"cmxbPositionA", "cmxbPositionB",
    "scuPositionA", "scuPositionB", "tuPositionA", "tuPositionB"};

  /**
   * This is the revision stamped on new data and required on restore. Only the latest value is
   * ever used.
   */
  private static final int MO_DATA_REVISION_7000 = 7000;
  private static final int MO_DATA_REVISION_14100 = 14100;
  private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_14100;

  /**
   * This method creates a SubrackProdTypeMo object.
   */
  public synchronized static ManagedObject create(ManagedObject aParent,
    AttrList anAttributes, String anIdentity, ManagedObject aSource,
    Coordinator aCoordinator) throws MoAccessException {
    UpgradeTrace
      .debug(
        SubrackProdTypeMoImpl.class,
        70,
        "create(ManagedObject aParent, AttrList anAttributes, String anIdentity, ManagedObject source, Coordinator aCoordinator)",
        new StringBuffer().append("aParent: ").append(aParent).append(
          "\n\tanAttributes: ").append(Lib.toString(anAttributes)).append(
          "\n\tanIdentity: ").append(anIdentity).append("\n\taSource: ").append(
          aSource).append("\n\taCoordinator: ").append(Lib.toString(aCoordinator))
          .toString());
    return createMO(aParent, anAttributes, anIdentity, true, aCoordinator);
  }

  /**
   * This method creates a SubrackProdTypeMo object on upgrade
   */
  public synchronized static ManagedObject createAtUpgrade(
    ManagedObject aParent, AttrList anAttributes, String anIdentity,
    Coordinator aCoordinator) throws MoAccessException {
    UpgradeTrace
      .debug(
        SubrackProdTypeMoImpl.class,
        70,
        "createAtUpgrade(ManagedObject aParent, AttrList anAttributes, String anIdentity, Coordinator aCoordinator)",
        new StringBuffer().append("aParent: ").append(aParent).append(
          "\n\tanAttributes: ").append(Lib.toString(anAttributes)).append(
          "\n\tanIdentity: ").append(anIdentity).append("\n\taCoordinator: ").append(
          Lib.toString(aCoordinator)).toString());
    return createMO(aParent, anAttributes, anIdentity, false, aCoordinator);
  }

  public synchronized static SubrackProdTypeMoSU_Access createAtUpgrade(
    ManagedObject aParent, String anIdentity, String aProductNumber,
    String aProductRevision, String anUserLabel, int aTransmissionType,
    int aFanConfiguration, Coordinator aCoordinator) throws MoAccessException {
    UpgradeTrace
      .debug(
        SubrackProdTypeMoImpl.class,
        70,
        "createAtUpgrade(ManagedObject aParent, String anIdentity, String aProductNumber, String aProductRevision, String anUserLabel, int aTransmissionType, int aFanConfiguration, Coordinator aCoordinator)",
        new StringBuffer().append("aParent: ").append(aParent).append(
          "\n\tanIdentity: ").append(anIdentity).append("\n\taProductNumber: ")
          .append(aProductNumber).append("\n\taProductRevision: ").append(
            aProductRevision).append("\n\tanUserLabel: ").append(anUserLabel).append(
            "\n\taTransmissionType: ").append(aTransmissionType).append(
            "\n\taFanConfiguration: ").append(aFanConfiguration).append(
            "\n\taCoordinator: ").append(Lib.toString(aCoordinator)).toString());
    // Check that we are in a transaction
    MoAttributeValidator.checkTransaction(aCoordinator);

    // Check identity validity
    MoAttributeValidator.checkIdentity("SubrackProdType", anIdentity);

    // Check parent
    MoAttributeValidator.checkParent(aParent, "Equipment");

    // The following combinations for setting transmissionType and fanConfiguration
    if (aTransmissionType == 5 && aFanConfiguration != CAX_TWO)
      throw new ConfigurationMismatchException(
        "Attribute fanConfiguration must be set to CAX_TWO value 5when attribute TransmissionType is set to ETHERNET_1G_10G_40G value 5",
        "SubrackProdType", "transmissionType");

    if (aFanConfiguration == CAX_TWO && aTransmissionType != 5)
      throw new ConfigurationMismatchException(
        "Attribute transmissionType must be set to ETHERNET_1G_10G_40G value 5 when attribute fanConfiguration is set to CAX_TWO value 5",
        "SubrackProdType", "fanConfiguration");

    if (aTransmissionType == 4 && aFanConfiguration != EGEM2_TWO)
      throw new ConfigurationMismatchException(
        "Attribute fanConfiguration must be set to EGEM2_TWO value 4when attribute TransmissionType is set to ETHERNET_1G_10G value 4",
        "SubrackProdType", "fanConfiguration");

    if (aFanConfiguration == EGEM2_TWO && aTransmissionType != 4)
      throw new ConfigurationMismatchException(
        "Attribute transmissionType must be set to ETHERNET_1G_10G value 4 when attribute fanConfiguration is set to EGEM2_TWO value 4",
        "SubrackProdType", "TRANSMISSIONTYPE");

    // Unless it is the wildcard "*", the revision must start with R or P
    // followed by a digit
    if (!aProductRevision.equals("*")) {
      // The revision must have at least two characters unless it is "*". For "R" or "", next() or
      // first() returns DONE, which is not a digit, so the value is rejected. For example, "R1A"
      // passes and "RA1" fails. A null revision throws a NullPointerException.
      StringCharacterIterator iterator = new StringCharacterIterator(aProductRevision);
      char first = iterator.first();
      if (!(first == 'R' | first == 'r' | first == 'P' | first == 'p'))
        throw new ValueOutOfRangeException("productRevision", "SubrackProdType");
      else if (!Character.isDigit(iterator.next()))
        throw new ValueOutOfRangeException("productRevision", "SubrackProdType");
    }

    // This path does no range check on transmissionType or fanConfiguration beyond the pairing
    // rules above, and neither value is stored here.
    return new SubrackProdTypeMoImpl(aParent, anIdentity, aProductNumber,
      aProductRevision, anUserLabel, aCoordinator);
  }

  /**
   * Validates the given attributes and creates a SubrackProdTypeMo object.
   */
  private static ManagedObject createMO(ManagedObject aParent,
    AttrList anAttributes, String anIdentity,
    boolean anIsCheckOfExistingRevisionsNeeded, Coordinator aCoordinator)
    throws MoAccessException {
    UpgradeTrace
      .debug(
        SubrackProdTypeMoImpl.class,
        70,
        "create( ManagedObject aParent, AttrList anAttributes, String anIdentity, boolean anIsCheckOfExistingRevisionsNeeded, Coordinator aCoordinator)",
        new StringBuffer().append("aParent: ").append(aParent).append(
          "\n\tanAttributes: ").append(Lib.toString(anAttributes)).append(
          "\n\tanIdentity: ").append(anIdentity).append(
          "\n\tanIsCheckOfExistingRevisionsNeeded: ").append(
          anIsCheckOfExistingRevisionsNeeded).append("\n\taCoordinator: ").append(
          Lib.toString(aCoordinator)).toString());
    // Check that we are in a transaction
    MoAttributeValidator.checkTransaction(aCoordinator);

    // Check identity validity
    MoAttributeValidator.checkIdentity("SubrackProdType", anIdentity);

    // Check parent
    MoAttributeValidator.checkParent(aParent, "Equipment");

    // Get and range check the integer attributes
    int theMaxPowerDissipation = MoAttributeValidator.checkAndGetIntegerAttribute(
      "maxPowerDissipation", anAttributes, false, MAX_POWER_DISSIPATION_DEFAULT, MAX_POWER_DISSIPATION_MIN, MAX_POWER_DISSIPATION_MAX,
      "SubrackProdType");

    // transmissionType must be 1 to 5, defNumberOfSlots 1 to 28 and fanConfiguration 0 to 5.
    // maxPowerDissipation is optional, defaults to 0 and must be 0 to 100000.
    int theTransmissionType = MoAttributeValidator.checkAndGetIntegerAttribute(
      "transmissionType", anAttributes, true, 0, 1, 5, "SubrackProdType");

    int theDefNumberOfSlots = MoAttributeValidator.checkAndGetIntegerAttribute(
      "defNumberOfSlots", anAttributes, true, 0, DEF_NUMBER_OF_SLOTS_MIN, DEF_NUMBER_OF_SLOTS_MAX, "SubrackProdType");

    int theFanConfiguration = MoAttributeValidator.checkAndGetIntegerAttribute(
      "fanConfiguration", anAttributes, true, 0, 0, 5, "SubrackProdType");

    // The following combinations for setting transmissionType and fanConfiguration
    if (theTransmissionType == 5 && theFanConfiguration != CAX_TWO)
      throw new ConfigurationMismatchException(
        "Attribute fanConfiguration must be set to CAX_TWO value 5when attribute TransmissionType is set to ETHERNET_1G_10G_40G value 5",
        "SubrackProdType", "transmissionType");

    if (theFanConfiguration == CAX_TWO && theTransmissionType != 5)
      throw new ConfigurationMismatchException(
        "Attribute transmissionType must be set to ETHERNET_1G_10G_40G value 5 when attribute fanConfiguration is set to CAX_TWO value 5",
        "SubrackProdType", "fanConfiguration");

    if (theTransmissionType == 4 && theFanConfiguration != EGEM2_TWO)
      throw new ConfigurationMismatchException(
        "Attribute fanConfiguration must be set to EGEM2_TWO value 4when attribute TransmissionType is set to ETHERNET_1G_10G value 4",
        "SubrackProdType", "fanConfiguration");

    if (theFanConfiguration == EGEM2_TWO && theTransmissionType != 4)
      throw new ConfigurationMismatchException(
        "Attribute transmissionType must be set to ETHERNET_1G_10G value 4 when attribute fanConfiguration is set to EGEM2_TWO value 4",
        "SubrackProdType", "TRANSMISSIONTYPE");

    // userLabel is optional, defaults to "" and may be up to 128 characters.
    String theUserLabel = MoAttributeValidator
      .checkAndGetStringAttributeWithLength("userLabel",
        anAttributes, false, "", "SubrackProdType", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

    // Get boardTypePositions attribute
    BoardTypePositions aBoardTypePositions = new BoardTypePositions(anAttributes,
      theDefNumberOfSlots);

    // Get productData (mandatory)
    Struct theProductData = checkAndGetProductData(anAttributes,
      anIsCheckOfExistingRevisionsNeeded);

    // Any attribute not consumed by the checks above is rejected, so new attributes must be read
    // before this line.
    MoAttributeValidator.checkOtherAttributes(anAttributes, "SubrackProdType");

    // Create product
    return new SubrackProdTypeMoImpl(aParent, anIdentity, theMaxPowerDissipation,
      theTransmissionType, theDefNumberOfSlots, theFanConfiguration,
      aBoardTypePositions, theProductData, theUserLabel, aCoordinator);
  }

  /**
   * Creation constructor for the value tree part of a VDN
   * 
   * @param aNamingAttributeValue
   *          The naming attribute of the new MO object
   * @throws MoAccessException
   */
  private SubrackProdTypeMoImpl(ManagedObject aParent,
    String aNamingAttributeValue, int aMaxPowerDissipation, int aTransmissionType,
    int aDefNumberOfSlots, int aFanConfiguration,
    BoardTypePositions aBoardTypePositions, Struct aProductData, String anUserLabel,
    Coordinator aCoordinator) throws MoAccessException {
    super(aParent, "SubrackProdType", aNamingAttributeValue, aCoordinator);
    UpgradeTrace
      .debug(
        this.getClass(),
        70,
        "SubrackProdTypeMoImpl( ManagedObject parent, String identity, int maxPowerDissipation, int aTransmissionType, int defNumberOfSlots, int fanConfiguration, BoardTypePositions aBoardTypePositions, Struct productData, String userLabel, Coordinator context )",
        new StringBuffer().append("parent: ").append(aParent).append("\n\tidentity: ")
          .append(aNamingAttributeValue).append("\n\tmaxPowerDissipation: ").append(
            aMaxPowerDissipation).append("\n\taTransmissionType: ").append(
            aTransmissionType).append("\n\tdefNumberOfSlots: ").append(
            aDefNumberOfSlots).append("\n\tfanConfiguration: ").append(
            aFanConfiguration).append("\n\taBoardTypePositions: ").append(
            aBoardTypePositions).append("\n\tproductData: ").append(
            Lib.toString(aProductData)).append("\n\tuserLabel: ").append(anUserLabel)
          .append("\n\tcontext: ").append(Lib.toString(aCoordinator)).toString());

    // Every attribute listed in the restore constructor's assertAttribute calls must be registered
    // here, or restore fails on that check.
    myData = new MoData(getLocalDistinguishedName(), getType(), true, aCoordinator);

    // The key is left empty, which marks this MO as configured locally rather than controlled from
    // SU DOM.
    StructAttribute S_SU_DOM_KEY = new StructAttribute("SU_DOM_KEY", false);
    myData.registerPersistentAttr(S_SU_DOM_KEY);

    StringAttribute A_USERLABEL = new StringAttribute("userLabel", true, anUserLabel);
    myData.registerPersistentAttr(A_USERLABEL);

    IntegerAttribute A_MAXPOWERDISSIPATION = new IntegerAttribute(
      "maxPowerDissipation", false, aMaxPowerDissipation);
    myData.registerPersistentAttr(A_MAXPOWERDISSIPATION);

    IntegerAttribute TRANSMISSIONTYPE = new IntegerAttribute(
      "transmissionType", false, aTransmissionType);
    myData.registerPersistentAttr(TRANSMISSIONTYPE);

    IntegerAttribute A_DEFNUMBEROFSLOTS = new IntegerAttribute(
      "defNumberOfSlots", false, aDefNumberOfSlots);
    myData.registerPersistentAttr(A_DEFNUMBEROFSLOTS);

    IntegerAttribute FANCONFIGURATION = new IntegerAttribute(
      "fanConfiguration", false, aFanConfiguration);
    myData.registerPersistentAttr(FANCONFIGURATION);

    // BoardTypePositions was built and checked against defNumberOfSlots in createMO.
    myData.registerPersistentAttr(aBoardTypePositions.getAsStructAttribute());

    StructAttribute S_PRODUCTDATA = new StructAttribute("productData", false);
    StringAttribute currPid = null;
    // This loop relies on productNumber coming before productRevision in adminProductDataNames.
    // currPid is set on the first name and read on the second, so reordering the array would make
    // currPid null here.
    for (int i = 0; i < adminProductDataNames.length; i++) {
      StringAttribute thePid = new StringAttribute(adminProductDataNames[i], false,
        (String) aProductData.getValue(adminProductDataNames[i]));
      S_PRODUCTDATA.addElement(thePid);
      if (adminProductDataNames[i].equals("productNumber"))
        currPid = thePid;
      else if (adminProductDataNames[i].equals("productRevision")) {
        myProductNumberOpt = Lib.optimize(currPid.getValue(aCoordinator));
        myProductRevisionOpt = Lib.optimize(thePid.getValue(aCoordinator));
      }
    }
    myData.registerPersistentAttr(S_PRODUCTDATA);

    SequenceAttribute A_RESERVEDBY = new SequenceAttribute("reservedBy", false);
    A_RESERVEDBY.setValue(new Attribute[0]);
    myData.registerPersistentAttr(A_RESERVEDBY);

    // This stamps the revision that the restore constructor asserts. Raise MO_DATA_REVISION_LATEST
    // together with any change to the attribute layout.
    myData.setRevision(MO_DATA_REVISION_LATEST);
    // Write access is taken after all attributes are registered, so the new data joins the
    // creating transaction.
    myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

  }

  /**
   * Creation constructor for the value tree part of a VDN, - the minimal
   * SubrackProdTypeMo needed for matching the real board.
   * 
   * @param aNamingAttributeValue
   *          The naming attribute of the new MO object
   */
  private SubrackProdTypeMoImpl(ManagedObject aParent,
    String aNamingAttributeValue, String aHwProductNumber, String aHwProductRevision,
    String anUserLabel, Coordinator aCoordinator) throws MoAccessException {
    super(aParent, "SubrackProdType", aNamingAttributeValue, aCoordinator);
    UpgradeTrace
      .debug(
        this.getClass(),
        70,
        "SubrackProdTypeMoImpl(ManagedObject aParent, String anIdentity, String aProductNumber, String aProductRevision, String anUserLabel, Coordinator aCoordinator)",
        new StringBuffer().append("parent: ").append(aParent).append("\n\tidentity: ")
          .append(aNamingAttributeValue).append("\n\taProductNumber: ").append(
            aHwProductNumber).append("\n\taProductRevision: ").append(
            aHwProductRevision).append("\n\tanUserLabel: ").append(anUserLabel).append(
            "\n\taCoordinator: ").append(Lib.toString(aCoordinator)).toString());

    myData = new MoData(getLocalDistinguishedName(), getType(), true, aCoordinator);

    // A filled key marks this MO as controlled from SU DOM. The integer, boardPositions and
    // productData attributes are then only placeholders, because reads are delegated to the proxy.
    StructAttribute S_SU_DOM_KEY = new StructAttribute("SU_DOM_KEY", false);
    StringAttribute PRODUCTNUMBER = new StringAttribute("productNumber", false,
      aHwProductNumber);
    S_SU_DOM_KEY.addElement(PRODUCTNUMBER);

    StringAttribute PRODUCTREVISION = new StringAttribute("productRevision", false,
      aHwProductRevision);
    S_SU_DOM_KEY.addElement(PRODUCTREVISION);

    myData.registerPersistentAttr(S_SU_DOM_KEY);

    // remember product number and revision for matching against the configured
    // SubrackProdType Mo
    myProductNumberOpt = aHwProductNumber;
    myProductRevisionOpt = aHwProductRevision;

    StringAttribute A_USERLABEL = new StringAttribute("userLabel", true, anUserLabel);
    myData.registerPersistentAttr(A_USERLABEL);

    SequenceAttribute A_RESERVEDBY = new SequenceAttribute("reservedBy", false);
    A_RESERVEDBY.setValue(new Attribute[0]);
    myData.registerPersistentAttr(A_RESERVEDBY);

    IntegerAttribute A_MAXPOWERDISSIPATION = new IntegerAttribute(
      "maxPowerDissipation", false, 0);
    myData.registerPersistentAttr(A_MAXPOWERDISSIPATION);

    IntegerAttribute TRANSMISSIONTYPE = new IntegerAttribute(
      "transmissionType", false, 0);
    myData.registerPersistentAttr(TRANSMISSIONTYPE);

    IntegerAttribute A_DEFNUMBEROFSLOTS = new IntegerAttribute(
      "defNumberOfSlots", false, 0);
    myData.registerPersistentAttr(A_DEFNUMBEROFSLOTS);

    IntegerAttribute FANCONFIGURATION = new IntegerAttribute(
      "fanConfiguration", false, 0);
    myData.registerPersistentAttr(FANCONFIGURATION);

    StructAttribute S_BOARDPOSITION = new StructAttribute("boardPositions", false);
    myData.registerPersistentAttr(S_BOARDPOSITION);

    StructAttribute S_PRODUCTDATA = new StructAttribute("productData", false);
    myData.registerPersistentAttr(S_PRODUCTDATA);

    myData.setRevision(MO_DATA_REVISION_LATEST);
    myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

  }

  /**
   * This method restores an object from memory.
   */
  public SubrackProdTypeMoImpl(MoData aData) throws MoAccessException {
    super(aData.getLocalDistinguishedName());
    myData = aData;

    // Check the stored revision and attributes of the restored data
    MoDataRecoveryHelper helper = new MoDataRecoveryHelper(myData, this);
    // Restore fails unless the stored data carries exactly the latest revision. No migration from
    // older revisions is done here.
    helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);

    helper.assertAttribute("boardPositions");
    helper.assertAttribute("defNumberOfSlots");
    helper.assertAttribute("transmissionType");
    helper.assertAttribute("fanConfiguration");
    helper.assertAttribute("maxPowerDissipation");
    helper.assertAttribute("productData");
    helper.assertAttribute("reservedBy");
    helper.assertAttribute("userLabel");
    helper.assertAttribute("SU_DOM_KEY");
    // The optimized number and revision are kept only in memory, so they must be rebuilt after
    // every restore.
    optimizeProductData();

  }

  /**
   * Activate the SubrackProdType MO for an HW board if not yet activated.
   * 
   * @param aProductNumber
   *          the product number of the HW board
   * @param aRevision
   *          the product revision of the HW board
   * @param aCoordinator
   *          the active transaction coordinator
   */
  public void activateSubrackrackProdTypeMo(String aProductNumber,
    String aRevision, Coordinator aCoordinator) throws MoAccessException {
    UpgradeTrace
      .debug(
        this.getClass(),
        70,
        "activateSubrackrackProdTypeMo(String aProductNumber, String aRevision, Coordinator aCoordinator)",
        new StringBuffer().append("aProductNumber: ").append(aProductNumber).append(
          "\n\taRevision: ").append(aRevision).append("\n\taCoordinator: ").append(
          Lib.toString(aCoordinator)).toString());

    myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

    StructAttribute S_SU_DOM_KEY = getSU_DOM_Key();
    // Activation happens only once. A key that is already filled leaves the MO untouched, so a
    // second activation with another number or revision has no effect. When the key is filled, all
    // locally stored values are reset to 0 or the empty string, since reads are then delegated.
    if (S_SU_DOM_KEY.isEmpty()) {
      StringAttribute PRODUCTNUMBER = new StringAttribute("productNumber", false,
        aProductNumber);
      S_SU_DOM_KEY.addElement(PRODUCTNUMBER);
      StringAttribute PRODUCTREVISION = new StringAttribute("productRevision",
        false, aRevision);
      S_SU_DOM_KEY.addElement(PRODUCTREVISION);
      ((IntegerAttribute) myData
        .getAttribute("maxPowerDissipation")).setValue(0);
      ((IntegerAttribute) myData.getAttribute("transmissionType"))
        .setValue(0);
      ((IntegerAttribute) myData.getAttribute("defNumberOfSlots"))
        .setValue(0);
      ((IntegerAttribute) myData.getAttribute("fanConfiguration"))
        .setValue(0);

      // Set BoardPositions
      StructAttribute positionsTypeAttr = (StructAttribute) myData
        .getAttribute("boardPositions");
      ((IntegerAttribute) (positionsTypeAttr.getElement("cmxbPositionA",
        aCoordinator))).setValue(0);
      ((IntegerAttribute) (positionsTypeAttr.getElement("cmxbPositionB",
        aCoordinator))).setValue(0);
      ((IntegerAttribute) (positionsTypeAttr.getElement("scuPositionA",
        aCoordinator))).setValue(0);
      ((IntegerAttribute) (positionsTypeAttr.getElement("scuPositionB",
        aCoordinator))).setValue(0);
      ((IntegerAttribute) (positionsTypeAttr.getElement("tuPositionA",
        aCoordinator))).setValue(0);
      ((IntegerAttribute) (positionsTypeAttr.getElement("tuPositionB",
        aCoordinator))).setValue(0);

      // Set productData
      StructAttribute S_PRODUCTDATA = (StructAttribute) myData
        .getAttribute("productData");
      for (int i = 0; i < adminProductDataNames.length; i++) {
        ((StringAttribute) (S_PRODUCTDATA.getElement(adminProductDataNames[i],
          aCoordinator))).setValue("");
      }
    }
  }

  /**
   * This method is used to delete a SubrackProdType MO.
   * 
   * @param aCoordinator
   */
  public void delete(Coordinator aCoordinator) throws MoAccessException {
    UpgradeTrace.debug(this.getClass(), 70,
      "delete(Coordinator context)", new StringBuffer().append("context: ").append(
        Lib.toString(aCoordinator)).toString());

    myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

    SequenceAttribute A_RESERVEDBY = (SequenceAttribute) myData
      .getAttribute("reservedBy");

    // If the MO is not reserved it can be deleted
    if (!A_RESERVEDBY.isEmpty())
      throw new MoReservedNotDeletableException("SubrackProdType");

    // The framework object is deleted before the persistent data, and both happen within the same
    // transaction.
    super.delete(aCoordinator);
    myData.delete(aCoordinator);

  }

  /**
   * Create a reference between this object and another management object.
   * 
   * @param aReservingMo
   *          The managed object to be reserved by
   * @param aCoordinator
   *          Represents the complete transaction. Defines related transactions and
   *          their participation in the set of transactions.
   * @exception MoAccessException
   */
  public void reserve(ManagedObject aReservingMo, Coordinator aCoordinator)
    throws MoAccessException {
    // Set the reference.
    ReservableImpl.reserve(aReservingMo, aCoordinator, "SubrackProdType",
      myData, (SequenceAttribute) myData.getAttribute("reservedBy"));
  }

  /**
   * Remove reference
   * 
   * @param aReservingMo
   * @param aCoordinator
   */
  public void release(ManagedObject aReservingMo, Coordinator aCoordinator)
    throws MoAccessException {

    // Release reserved attribute.
    ReservableImpl.release(aReservingMo, aCoordinator, "SubrackProdType",
      myData, (SequenceAttribute) myData.getAttribute("reservedBy"));
  }

  /**
   * This method returns the value of the attribute.
   * 
   * @param anAttributeName
   *          String
   * @param aCoordinator
   *          Represents the complete transaction. Defines related transactions and
   *          their participation in the set of transactions.
   * @return Variant
   * @throws MoAccessException
   *           is used when an attempt to access a member that doesn’t exist
   */
  public Object getAttribute(String anAttributeName, Coordinator aCoordinator)
    throws MoAccessException {
    myData.handleTransaction(aCoordinator, MoData.READ_ACCESS);
    String[] attributeNames = {anAttributeName};
    return getAttributes(attributeNames, aCoordinator)[0];
  }

  /**
   * This operation is the mechanism through which management applications could
   * obtain the values of the attributes.
   * 
   * @param anAttributeNames
   *          String[]
   * @param aCoordinator
   * @return Object[]
   * @throws MoAccessException
   *           is used when an attempt to access a member that doesn’t exist
   * @throws NoSuchAttributeException
   *           is used when an attribute that not exist on an MO object is requested.
   */
  public Object[] getAttributes(String[] anAttributeNames, Coordinator aCoordinator)
    throws MoAccessException {
    myData.handleTransaction(aCoordinator, MoData.READ_ACCESS);

    Object[] attributeValues = new Object[anAttributeNames.length];

    for (int i = 0; i < anAttributeNames.length; i++) {
      // The "SubrackProdTypeId" branch further down is never reached, because this check on
      // getType() + "Id" matches the same name first.
      if (anAttributeNames[i].equalsIgnoreCase(getType() + "Id")) {
        // Get naming attribute
        attributeValues[i] = super.getNamingAttributeValue();
      } else if (anAttributeNames[i].equalsIgnoreCase("userLabel")) {
        attributeValues[i] = ((StringAttribute) myData
          .getAttribute("userLabel")).getValue(aCoordinator);
      } else if (anAttributeNames[i]
        .equalsIgnoreCase("maxPowerDissipation")) {
        // An empty SU_DOM_KEY means the value is read from this MO's own persistent data. A filled
        // key delegates the read to the read proxy, and the stored zeros are then ignored.
        if (getSU_DOM_Key().isEmpty()) {
          int i_maxdiss = ((IntegerAttribute) myData
            .getAttribute("maxPowerDissipation"))
            .getValue(aCoordinator);
          attributeValues[i] = new Integer(i_maxdiss);
        } else { // get from subrack equipment type instance.
          attributeValues[i] = getSubrackProdTypeReadProxyInterface()
            .getMaxPowerDissipation(this);
          // Only maxPowerDissipation maps a null proxy answer to 0. The other delegated integers
          // may come back null, and the int getters would then throw when unboxing.
          if (attributeValues[i] == null)
            attributeValues[i] = new Integer(0);
        }
      } else if (anAttributeNames[i].equalsIgnoreCase("defNumberOfSlots")) {
        if (getSU_DOM_Key().isEmpty()) {
          int defNumberOfSlots = ((IntegerAttribute) myData
            .getAttribute("defNumberOfSlots"))
            .getValue(aCoordinator);
          attributeValues[i] = new Integer(defNumberOfSlots);
        } else { // get from subrack equipment type instance.
          attributeValues[i] = getSubrackProdTypeReadProxyInterface()
            .getDefNumberOfSlots(this);
        }
      } else if (anAttributeNames[i].equalsIgnoreCase("fanConfiguration")) {
        if (getSU_DOM_Key().isEmpty()) {
          int fanConfiguration = ((IntegerAttribute) myData
            .getAttribute("fanConfiguration"))
            .getValue(aCoordinator);
          attributeValues[i] = new Integer(fanConfiguration);
        } else { // get from subrack equipment type instance.
          attributeValues[i] = getSubrackProdTypeReadProxyInterface()
            .getFanConfigurationAsInteger(this);
        }
      } else if (anAttributeNames[i]
        .equalsIgnoreCase("transmissionType")) {
        if (getSU_DOM_Key().isEmpty()) {
          int transmissionType = ((IntegerAttribute) myData
            .getAttribute("transmissionType"))
            .getValue(aCoordinator);
          attributeValues[i] = new Integer(transmissionType);
        } else { // get from subrack equipment type instance.
          attributeValues[i] = getSubrackProdTypeReadProxyInterface()
            .getTransmissionTypeAsInteger(this);
        }
      } else if (anAttributeNames[i].equalsIgnoreCase("SubrackProdTypeId")) {
        attributeValues[i] = super.getNamingAttributeValue();
      } else if (anAttributeNames[i].equalsIgnoreCase("boardPositions")) {
        if (getSU_DOM_Key().isEmpty()) {
          BoardTypePositions aBoardTypePositions = new BoardTypePositions(
            (StructAttribute) myData.getAttribute("boardPositions"), aCoordinator);
          attributeValues[i] = aBoardTypePositions.getAsStruct();
        } else { // get from subrack equipment type instance.
          SubrackProdTypeReadProxyInterface subrackProdTypeReadProxyInterface = getSubrackProdTypeReadProxyInterface();
          Integer cmxbPositionA = subrackProdTypeReadProxyInterface
            .getCmxbPositionA(this);
          Integer cmxbPositionB = subrackProdTypeReadProxyInterface
            .getCmxbPositionB(this);
          Integer scuPositionA = subrackProdTypeReadProxyInterface
            .getScuPositionA(this);
          Integer scuPositionB = subrackProdTypeReadProxyInterface
            .getScuPositionB(this);
          Integer tuPositionA = subrackProdTypeReadProxyInterface.getTuPositionA(this);
          Integer tuPositionB = subrackProdTypeReadProxyInterface.getTuPositionB(this);
          // The order must match structNames, because StructImpl pairs names and values by index.
          Object values[] = {cmxbPositionA, cmxbPositionB, scuPositionA,
            scuPositionB, tuPositionA, tuPositionB};
          attributeValues[i] = new StructImpl(structNames, values);
        }
      } else if (anAttributeNames[i]
        .equalsIgnoreCase("productData")) {
        // There are five slots, in the order of adminProductDataNames, because values[0..4] below
        // rely on that order.
        Object[] values = new Object[5];
        if (getSU_DOM_Key().isEmpty()) {
          StructAttribute S_PRODUCTDATA = (StructAttribute) myData
            .getAttribute("productData");
          for (int j = 0; j < adminProductDataNames.length; j++) {
            values[j] = ((StringAttribute) (S_PRODUCTDATA.getElement(
              adminProductDataNames[j], aCoordinator))).getValue(aCoordinator);
          }
        } else {
          ProductDataInterface productDataInterface = getSubrackProdTypeReadProxyInterface()
            .getProductData(this);
          values[0] = productDataInterface.getNumberRaw();
          values[1] = productDataInterface.getRevisionRaw();
          values[2] = productDataInterface.getName();
          values[3] = productDataInterface.getInformation();
          values[4] = productDataInterface.getDate();
          // Null attribute values are replaced by the empty string to explicitly
          // show that no value has been set.
          if (values[3] == null)
            values[3] = "";
          if (values[4] == null)
            values[4] = "";
        }
        attributeValues[i] = new StructImpl(adminProductDataNames, values);
      } else if (anAttributeNames[i].equalsIgnoreCase("reservedBy")) {
        Attribute[] ret = ((SequenceAttribute) myData.getAttribute("reservedBy"))
          .getValue(aCoordinator);
        ManagedObject[] moArray = new ManagedObject[ret.length];
        for (int j = 0; j < ret.length; j++) {
          moArray[j] = ((ReferenceAttribute) ret[j]).getValue(aCoordinator);
        }
        attributeValues[i] = moArray;
      } else if (anAttributeNames[i].equalsIgnoreCase(PRODUCT_NUMBER_OPT)) {
        attributeValues[i] = getProductNumberOpt(aCoordinator);
      } else if (anAttributeNames[i].equalsIgnoreCase(PRODUCT_REVISION_OPT)) {
        attributeValues[i] = getProductRevisionOpt(aCoordinator);
      } else {
        throw new NoSuchAttributeException(anAttributeNames[i], "SubrackProdType");
      }
    }
    return attributeValues;
  }

  /**
   * @param anAttributeName
   * @param aValue
   * @param aCoordinator
   */
  public void setAttribute(String anAttributeName, Object aValue,
    Coordinator aCoordinator) throws MoAccessException {
    myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

    String[] attributeNames = new String[1];
    attributeNames[0] = anAttributeName;
    Object[] attributeValues = new Object[1];
    attributeValues[0] = aValue;

    setAttributes(attributeNames, attributeValues, aCoordinator);
  }

  /**
   * This operation could be used to set the values of attributes of the AF object.
   * 
   * @param anAttributeNames
   *          String[]
   * @param anAttributeValues
   *          Object[]
   * @param aCoordinator
   * @throws NoSuchAttributeException
   *           is used when an attribute that not exist on an MO object is requested.
   * @throws ValueOutOfRangeException
   *           is used when an attribute value is out of the allowed value range.
   */
  public void setAttributes(String[] anAttributeNames, Object[] anAttributeValues,
    Coordinator aCoordinator) throws MoAccessException {
    myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

    // Only userLabel can be set; any other name throws. Names earlier in the array may already
    // have been set when a later name fails.
    for (int i = 0; i < anAttributeNames.length; i++) {

      if (anAttributeNames[i].equalsIgnoreCase("userLabel")) {
        // An exact class check is used, so a null value throws a NullPointerException rather than
        // a WrongAttributeTypeException.
        if (!anAttributeValues[i].getClass().equals(String.class))
          throw new WrongAttributeTypeException("userLabel", "SubrackProdType");
        MoAttributeValidator.checkStringWithLength((String) anAttributeValues[i],
          "userLabel", "SubrackProdType", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
        ((StringAttribute) myData.getAttribute("userLabel"))
          .setValue((String) anAttributeValues[i]);
      } else {
        throw new NoSuchAttributeException(anAttributeNames[i], "SubrackProdType");
      }
    }
  }

  /**
   * An operation that should only be used during upgrade. This operation is used to
   * update transmissionType, fanConfiguration, defNumberOfSlots and
   * maxPowerDissipation for attributes without delegation to SU DOM. Further update
   * of boardPositions struct is also supported. For attributes with delegation to SU
   * DOM this operation will log a warning (but not throw exception).
   * 
   * @param someAttributes
   *          the attributes to set
   * @param aCoordinator
   */
  public void setAttributesForUpgrade(AttrList someAttributes, Coordinator aCoordinator)
    throws MoAccessException {
    myData.handleTransaction(aCoordinator, MoData.WRITE_ACCESS);

    if (UpgradeTrace.valid(this.getClass(), 70))
      UpgradeTrace.debug(this.getClass(), 70,
        "setAttributesForUpgrade(AttrList attributes, Coordinator c)", new StringBuffer()
          .append(this.getClass()).append(":").append(this.getLocalDistinguishedName())
          .append("\n\tc: ").append(Lib.toString(someAttributes)).toString());

    // Upgrade updates apply only to MOs that are not controlled from SU DOM. Otherwise a warning
    // is logged and nothing is changed. The values are cast without any range or pairing check,
    // unlike createMO.
    if (getSU_DOM_Key().isEmpty()) {
      int index = someAttributes.indexOf("fanConfiguration");
      if (index != -1) {
        Integer fanConfiguration = (Integer) someAttributes.getValue(index);
        ((IntegerAttribute) myData.getAttribute("fanConfiguration"))
          .setValue(fanConfiguration);
      }

      index = someAttributes.indexOf("transmissionType");
      if (index != -1) {
        Integer transmissionType = (Integer) someAttributes.getValue(index);
        ((IntegerAttribute) myData.getAttribute("transmissionType"))
          .setValue(transmissionType);
      }

      index = someAttributes.indexOf("defNumberOfSlots");
      if (index != -1) {
        Integer defNumberOfSlots = (Integer) someAttributes.getValue(index);
        ((IntegerAttribute) myData
          .getAttribute("defNumberOfSlots")).setValue(defNumberOfSlots);
      }

      index = someAttributes.indexOf("maxPowerDissipation");
      if (index != -1) {
        Integer maxPowerDissipation = (Integer) someAttributes.getValue(index);
        ((IntegerAttribute) myData
          .getAttribute("maxPowerDissipation"))
          .setValue(maxPowerDissipation);
      }

      index = someAttributes.indexOf("boardPositions");
      if (index != -1) {
        // A boardPositions value must hold all six members as Integer, or the cast or unboxing
        // throws partway through, after earlier members are already set.
        Struct boardPositionsValue = (Struct) someAttributes.getValue(index);
        StructAttribute boardPositionsAttr = (StructAttribute) myData
          .getAttribute("boardPositions");

        ((IntegerAttribute) (boardPositionsAttr.getElement("cmxbPositionA",
          aCoordinator))).setValue(((Integer) boardPositionsValue
          .getValue("cmxbPositionA")).intValue());
        ((IntegerAttribute) (boardPositionsAttr.getElement("cmxbPositionB",
          aCoordinator))).setValue(((Integer) boardPositionsValue
          .getValue("cmxbPositionB")).intValue());
        ((IntegerAttribute) (boardPositionsAttr.getElement("scuPositionA",
          aCoordinator))).setValue(((Integer) boardPositionsValue
          .getValue("scuPositionA")).intValue());
        ((IntegerAttribute) (boardPositionsAttr.getElement("scuPositionB",
          aCoordinator))).setValue(((Integer) boardPositionsValue
          .getValue("scuPositionB")).intValue());
        ((IntegerAttribute) (boardPositionsAttr.getElement("tuPositionA",
          aCoordinator))).setValue(((Integer) boardPositionsValue
          .getValue("tuPositionA")).intValue());
        ((IntegerAttribute) (boardPositionsAttr.getElement("tuPositionB",
          aCoordinator))).setValue(((Integer) boardPositionsValue
          .getValue("tuPositionB")).intValue());
      }
    } else {
      UpgradeTrace
        .warning(
          this.getClass(),
          "setAttributesForUpgrade(AttrList attributes, Coordinator c)",
          "Not possible to update the SubrackProdTypeMo since SU DOM is used");
    }
  }

  /**
   * This operation returns the reserving Mo:s (if they exist).
   * 
   * @param aCoordinator
   *          Coordinator
   * @return ManagedObject[]
   */
  public ManagedObject[] getReservedBy(Coordinator aCoordinator)
    throws MoAccessException {
    return (ManagedObject[]) getAttribute("reservedBy", aCoordinator);
  }

  /**
   * This operation returns the userLabel attribute value.
   * 
   * @param aCoordinator
   *          Coordinator
   * @return String
   */
  public String getUserLabel(Coordinator aCoordinator) throws MoAccessException {
    return (String) getAttribute("userLabel", aCoordinator);
  }

  /**
   * This operation sets the userLabel attribute value.
   * 
   * @param aCoordinator
   *          Coordinator
   */
  public void setUserLabel(String userLabel, Coordinator aCoordinator)
    throws MoAccessException {
    setAttribute("userLabel", userLabel, aCoordinator);
  }

  /**
   * This operation should be implemented on mo classes that have product information
   * in its attributes.
   * 
   * @param aCoordinator
   *          Coordinator
   * @return Structproductdata
   */
  public Struct getProductData(Coordinator aCoordinator) throws MoAccessException {
    return (Struct) getAttribute("productData", aCoordinator);
  }

  /**
   * This method returns the attribute maxPowerDissipation.
   * 
   * @param aCoordinator
   *          Coordinator
   * @return maxPowerDissipation
   */
  public int getMaxPowerDissipation(Coordinator aCoordinator) throws MoAccessException {
    return ((Integer) getAttribute("maxPowerDissipation",
      aCoordinator)).intValue();
  }

  /**
   * This method accesses the su dom key attribute. This attribute is an empty
   * struct for a SubrackProdTypeMo not controlled from SU DOM.
   * 
   * @return SU_DOM_KEY of this SubrackProdTypeMo.
   */
  public StructAttribute getSU_DOM_Key() throws MoAccessException {
    return (StructAttribute) myData.getAttribute("SU_DOM_KEY");
  }

  /**
   * This method is used to decide if SU DOM is used to control SubrackProdTypes MOs.
   * 
   * @param aCoordinator
   * 
   * @return true if SU DOM is used to control SubrackProdTypeMOs
   */
  public boolean getSU_DOM_Required(Coordinator aCoordinator) throws MoAccessException {
    UpgradeTrace.debug(this.getClass(), 70,
      "getSU_DOM_Required(Coordinator aCoordinator)");

    if (getSU_DOM_Key().isEmpty())
      return false;
    else
      return true;
  }

  /**
   * This method returns the attribute defNumberOfSlots.
   * 
   * @param aCoordinator
   *          Coordinator
   * @return defNumberOfSlots
   */
  public int getDefNumberOfSlots(Coordinator aCoordinator) throws MoAccessException {
    return ((Integer) getAttribute("defNumberOfSlots", aCoordinator))
      .intValue();
  }

  /**
   * This method returns the attribute fanConfiguration.
   * 
   * @param aCoordinator
   *          Coordinator
   * @return fanConfiguration
   */
  public int getFanConfiguration(Coordinator aCoordinator) throws MoAccessException {
    return ((Integer) getAttribute("fanConfiguration", aCoordinator))
      .intValue();
  }

  /**
   * This method returns the attribute transmissionType.
   * 
   * @param aCoordinator
   *          Coordinator
   * @return transmissionType
   */
  public int getTransmissionType(Coordinator aCoordinator) throws MoAccessException {
    return ((Integer) getAttribute("transmissionType", aCoordinator))
      .intValue();
  }

  /**
   * This method returns the attribute boardPositions.
   * 
   * @param aCoordinator
   *          Coordinator
   * @return boardPositions
   */
  public Struct getBoardPositions(Coordinator aCoordinator) throws MoAccessException {
    return (Struct) getAttribute("boardPositions", aCoordinator);
  }

  /**
   * This method gets the naming attribute of this mo.
   */
  public String getSubrackProdTypeld(Coordinator aCoordinator)
    throws MoAccessException {
    myData.handleTransaction(aCoordinator, MoData.READ_ACCESS);

    return super.getNamingAttributeValue();
  }

  /**
   * Get the supported versions for this type of class.
   * 
   * @return String[] with supported versions.
   */
  public String[] getSupportedVersions() {
    return SUPPORTED_VERSIONS;
  }

  /**
   * @return String The type.
   */
  public String getType() {
    return "SubrackProdType";
  }

  /**
   * getProductNumber( ) returns Mo productData.productNumber attribute value.
   * 
   * @param aCoordinator
   * 
   * @return productData.productNumber attribute value.
   */
  public String getProductNumber(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInProductData("productNumber", aCoordinator);
  }

  /**
   * getProductRevision( ) returns Mo productData.productRevision attribute value.
   * 
   * @param aCoordinator
   * 
   * @return productData.productRevision attribute value.
   */
  public String getProductRevision(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInProductData("productRevision", aCoordinator);
  }

  /**
   * getProductNumberOpt( ) returns the remembered optimized product number.
   * 
   * @param aCoordinator
   * 
   * @return optimized product number.
   */
  public String getProductNumberOpt(Coordinator aCoordinator) throws MoAccessException {
    return myProductNumberOpt;
  }

  /**
   * getProductRevisionOpt( ) returns the remembered optimized product revision.
   * 
   * @param aCoordinator
   * 
   * @return optimized product revision.
   */
  public String getProductRevisionOpt(Coordinator aCoordinator)
    throws MoAccessException {
    return myProductRevisionOpt;
  }

  /**
   * getProductName( ) returns Mo productData.productName attribute value.
   * 
   * @param aCoordinator
   * 
   * @return productData.productName attribute value.
   */
  public String getProductName(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInProductData("productName", aCoordinator);
  }

  /**
   * getProductDate( ) returns Mo productData.productionDate attribute value.
   * 
   * @param aCoordinator
   * 
   * @return productData.productionDate attribute value.
   */
  public String getProductDate(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInProductData("productionDate", aCoordinator);
  }

  /**
   * getProductInfo( ) returns Mo productData.productInfo attribute value.
   * 
   * @param aCoordinator
   * 
   * @return productData.productInfo attribute value.
   */
  public String getProductInfo(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInProductData("productInfo", aCoordinator);
  }

  /**
   * @param aCoordinator
   * 
   * @return boardPositions.cmxbPositionA attribute value.
   */
  public int getCmxbPositionA(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInBoardPositions("cmxbPositionA", aCoordinator);
  }

  /**
   * @param aCoordinator
   * 
   * @return boardPositions.cmxbPositionB attribute value.
   */
  public int getCmxbPositionB(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInBoardPositions("cmxbPositionB", aCoordinator);
  }

  /**
   * @param aCoordinator
   * 
   * @return boardPositions.scuPositionA attribute value.
   */
  public int getScuPositionA(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInBoardPositions("scuPositionA", aCoordinator);
  }

  /**
   * @param aCoordinator
   * 
   * @return boardPositions.scuPositionB attribute value.
   */
  public int getScuPositionB(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInBoardPositions("scuPositionB", aCoordinator);
  }

  /**
   * @param aCoordinator
   * 
   * @return boardPositions.tuPositionA attribute value.
   */
  public int getTubPositionA(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInBoardPositions("tuPositionA", aCoordinator);
  }

  /**
   * @param aCoordinator
   * 
   * @return boardPositions.tuPositionB attribute value.
   */
  public int getTubPositionB(Coordinator aCoordinator) throws MoAccessException {
    return getMemberInBoardPositions("tuPositionB", aCoordinator);
  }

  /**
   * This method checks the productData struct and extracts its members.
   * 
   * @param anAttributes
   * @param anIsCheckOfExistingRevisionsNeeded
   * @return struct with extracted attributes.
   */
  private static Struct checkAndGetProductData(AttrList anAttributes,
    boolean anIsCheckOfExistingRevisionsNeeded) throws MoAccessException {
    UpgradeTrace
      .debug(
        SubrackProdTypeMoImpl.class,
        70,
        "checkAndGetProductData( AttrList attributes, boolean anIsCheckOfExistingRevisionsNeeded)",
        new StringBuffer().append("attributes: ").append(Lib.toString(anAttributes))
          .append("\n\tanIsCheckOfExistingRevisionsNeeded: ").append(
            anIsCheckOfExistingRevisionsNeeded).toString());

    // Mandatory, has no default, get Struct
    Struct productData = null;
    int index = anAttributes.indexOf("productData");
    if (index == -1)
      throw new AttrMissingAtCreateException("productData", "SubrackProdType");
    if (!(anAttributes.getValue(index) instanceof Struct))
      throw new WrongAttributeTypeException("productData", "SubrackProdType");

    productData = (Struct) anAttributes.getValue(index);
    // Check productData struct
    if (productData.size() > adminProductDataNames.length)
      throw new se.elnolia.cello.moframework.NoSuchFieldException(
        "Unknown field in struct");

    String theProductNumber = null;
    String theProductRevision = null;
    String theProductName = null;
    String theProductInfo = null;
    String theProductionDate = null;

    try {
      // The revision, number and name are mandatory. A missing member or a null value is reported
      // as a missing productData attribute.
      theProductRevision = (String) productData.getValue("productRevision");
      theProductNumber = (String) productData.getValue("productNumber");
      theProductName = (String) productData.getValue("productName");

      if (theProductRevision == null || theProductNumber == null
        || theProductName == null)
        throw new AttrMissingAtCreateException("productData", "SubrackProdType");

    } catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
      throw new AttrMissingAtCreateException("productData", "SubrackProdType");
    }
    // Missing or null optional members default to the empty string
    try {
      theProductInfo = (String) productData.getValue("productInfo");
      if (theProductInfo == null)
        theProductInfo = "";
    } catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
      theProductInfo = "";
    }
    try {
      theProductionDate = (String) productData.getValue("productionDate");
      if (theProductionDate == null)
        theProductionDate = "";
    } catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
      theProductionDate = "";
    }

    // Type and length are checked only for fields that are present: productInfo up to 13
    // characters, productName 1 to 12, productNumber 1 to 24, productRevision 1 to 7.
    // productionDate must be empty, eight digits, or two digits, 'w' or 'W', and two digits, such
    // as "20250101" or "12w34".
    validateAdministrativeProductData(productData);

    // Unless it is the wildcard "*", the revision must start with R or P
    // followed by a digit
    if (!theProductRevision.equals("*")) {
      StringCharacterIterator iterator = new StringCharacterIterator(theProductRevision);
      char first = iterator.first();
      if (!(first == 'R' | first == 'r' | first == 'P' | first == 'p'))
        throw new ValueOutOfRangeException("productRevision", "SubrackProdType");
      else if (!Character.isDigit(iterator.next()))
        throw new ValueOutOfRangeException("productRevision", "SubrackProdType");
    }

    // Optionally verify that the product number and revision are allowed
    if (anIsCheckOfExistingRevisionsNeeded)
      SubrackProdTypeMoFactory.instance().verifyThatProductNumberAndRevisionIsAllowed(
        theProductNumber, theProductRevision);

    // Create struct
    String[] values = {theProductNumber, theProductRevision, theProductName,
      theProductInfo, theProductionDate};
    Struct theStruct = new StructImpl(adminProductDataNames, values);
    // productData is removed from the caller's list so that checkOtherAttributes does not reject
    // it.
    anAttributes.removeElementAt(index);
    return theStruct;
  }

  /**
   * This method checks the date format.
   * 
   * @param aDate
   *          empty, eight digits, or two digits, 'w' or 'W' and two digits.
   */
  private static void checkDateFormat(String aDate) throws ValueOutOfRangeException {

    // An empty date is allowed. In the five-character form, the other four characters must be
    // digits, so "12W3x" is rejected.
    if (aDate.length() == 0)
      return;

    if (aDate.length() != 5 && aDate.length() != 8)
      throw new ValueOutOfRangeException("productionDate", "SubrackProdType");

    if (aDate.length() == 8) {
      for (int i = 0; i < aDate.length(); i++)
        if (!Character.isDigit(aDate.charAt(i)))
          throw new ValueOutOfRangeException("productionDate", "SubrackProdType");
    } else { // length is 5
      char c = aDate.charAt(2); // check that third char is "w" or "W"
      if (c != 'w' && c != 'W')
        throw new ValueOutOfRangeException("productionDate", "SubrackProdType");
      for (int i = 0; i < aDate.length(); i++)
        if (!Character.isDigit(aDate.charAt(i)) && i != 2)
          throw new ValueOutOfRangeException("productionDate", "SubrackProdType");
    }
  }

  /**
   * Check if given fields in given struct has valid types and values.
   * 
   * @param adminProductData
   *          object to check.
   */
  private static void validateAdministrativeProductData(Struct adminProductData)
    throws MoAccessException {
    String[] names = adminProductData.getNames();
    String fullClassName = "java.lang.String";

    UpgradeTrace.debug(SubrackProdTypeMoImpl.class,
      70, "validateAdministrativeProductData(Struct "
        + "adminProductData))", new StringBuffer().append("names: ").append(
        Lib.toString(names)).toString());

    if (names != null)
      for (int i = 0; i < names.length; i++) {

        // productNumber, productRevision, productName, productInfo, productionDate
        if (names[i].equalsIgnoreCase("productInfo")) {
          // A null productInfo or productionDate defaults to the empty string and is skipped here.
          // checkAndGetProductData has already rejected null mandatory members.
          if (adminProductData.getValue("productInfo") == null)
            continue;
          if (!adminProductData.getValue("productInfo").getClass().getName()
            .equals(fullClassName))
            throw new WrongAttributeTypeException("productInfo", "SubrackProdType");
          MoAttributeValidator.checkStringWithLength((String) adminProductData
            .getValue("productInfo"), "productInfo", "SubrackProdType", 13, 0);
        } else if (names[i].equalsIgnoreCase("productionDate")) {
          if (adminProductData.getValue("productionDate") == null)
            continue;
          if (!adminProductData.getValue("productionDate").getClass().getName()
            .equals(fullClassName))
            throw new WrongAttributeTypeException("productionDate", "SubrackProdType");
          checkDateFormat((String) adminProductData.getValue("productionDate"));
        } else if (names[i].equalsIgnoreCase("productName")) {
          if (!adminProductData.getValue("productName").getClass().getName()
            .equals(fullClassName))
            throw new WrongAttributeTypeException("productName", "SubrackProdType");
          MoAttributeValidator.checkStringWithLength((String) adminProductData
            .getValue("productName"), "productName", "SubrackProdType", 12, 1);
        } else if (names[i].equalsIgnoreCase("productNumber")) {
          if (!adminProductData.getValue("productNumber").getClass().getName()
            .equals(fullClassName))
            throw new WrongAttributeTypeException("productNumber", "SubrackProdType");
          MoAttributeValidator.checkStringWithLength((String) adminProductData
            .getValue("productNumber"), "productNumber", "SubrackProdType", 24, 1);
        } else if (names[i].equalsIgnoreCase("productRevision")) {
          if (!adminProductData.getValue("productRevision").getClass().getName()
            .equals(fullClassName))
            throw new WrongAttributeTypeException("productRevision",
              "SubrackProdType");
          MoAttributeValidator.checkStringWithLength((String) adminProductData
            .getValue("productRevision"), "productRevision", "SubrackProdType", 7, 1);
        } else
          throw new se.elnolia.cello.moframework.NoSuchFieldException(
            "SubrackProdType" + ". Unknown field in administrativeProductData "
              + names[i]);
      }
  }

  /**
   * getMemberInProductData( ) returns Mo productData of specified member attribute
   * value.
   * 
   * @param aName
   *          of attribute.
   * @param aCoordinator
   * 
   * @return productData.<name> attribute value.
   */
  private String getMemberInProductData(String aName, Coordinator aCoordinator)
    throws MoAccessException {
    return (String) ((Struct) getAttribute("productData",
      aCoordinator)).getValue(aName);
  }

  /**
   * getMemberInBoardPositions( ) returns Mo boardPositions of specified member
   * attribute value.
   * 
   * @param aName
   *          of attribute.
   * @param aCoordinator
   * 
   * @return boardPositions.<name> attribute value.
   */
  private int getMemberInBoardPositions(String aName, Coordinator aCoordinator)
    throws MoAccessException {
    return ((Integer) ((Struct) getAttribute("boardPositions",
      aCoordinator)).getValue(aName)).intValue();
  }

  /**
   * Weak verification of a [product number, product revision] pair against this
   * SubrackProdTypeMo.
   * 
   * @param aProdNo
   * @param aProdRev
   * @param aCoordinator
   * @return true if prodNo and prodNo from SubrackProdTypeMo are equal according to
   *         pidcompare( ) and prodRev and prodRev from SubrackProdTypeMo are equal
   *         according to pidcompare( ) else false.
   */
  public boolean matchSubrackProdTypeMo(String aProdNo, String aProdRev,
    Coordinator aCoordinator) throws MoAccessException {
    UpgradeTrace.debug(this.getClass(), 70,
      "matchSubrackProdTypeMo(String prodNo, String prodRev, Coordinator c)",
      new StringBuffer().append("prodNo: ").append(aProdNo).append("\n\tprodRev: ")
        .append(aProdRev).append("\n\tc: ").append(Lib.toString(aCoordinator))
        .toString());

    myData.handleTransaction(aCoordinator, MoData.READ_ACCESS);

    // The revision is compared first, and the check stops there when it differs. Both values come
    // from productData: stored values when SU_DOM_KEY is empty, proxy values when it is not.
    if (pidcompare(getProductRevision(aCoordinator), aProdRev)
      && pidcompare(getProductNumber(aCoordinator), aProdNo))
      return true;

    return false;
  }

  /** optimize product data in order to simplify matching. */
  private void optimizeProductData() throws MoAccessException {
    // An empty SU_DOM_KEY means the MO was configured with full product data, so the optimized
    // values are taken from productData. Otherwise the raw key values are kept without
    // Lib.optimize, just as the minimal constructor keeps them.
    if (getSU_DOM_Key().isEmpty()) {
      // A null coordinator is passed because this runs during restore, outside any transaction.
      myProductNumberOpt = getProductNumber(null);
      myProductNumberOpt = Lib.optimize(myProductNumberOpt);
      myProductRevisionOpt = getProductRevision(null);
      myProductRevisionOpt = Lib.optimize(myProductRevisionOpt);
      if (UpgradeTrace.valid(this.getClass(), 72))
        UpgradeTrace.debug(this.getClass(), 72,
          "optimizeProductData()", new StringBuffer().append("Initial "
            + "configured i.e. not accessible from SU DOM: myProductNumberOpt: ")
            .append(myProductNumberOpt).append(" myProductRevisionOpt: ").append(
              myProductRevisionOpt).toString());
    } else {
      myProductNumberOpt = getSU_DOM_KeyProductNumber();
      myProductRevisionOpt = getSU_DOM_KeyProductRevision();
      if (UpgradeTrace.valid(this.getClass(), 72))
        UpgradeTrace.debug(this.getClass(), 72,
          "optimizeProductData()", new StringBuffer().append(
            "SubrackProdType Mo is accessible via SU DOM: myProductNumberOpt: ")
            .append(myProductNumberOpt).append(" myProductRevisionOpt: ").append(
              myProductRevisionOpt).toString());
    }
  }

  /**
   * Weak comparison of two product identities.
   * 
   * @param aProductIdent
   * @param anotherProductIdent
   * @return true if both are null, or if they are equal ignoring case and space
   *         characters, else false.
   */
  private static boolean pidcompare(String aProductIdent,
    String anotherProductIdent) {
    // Two null identities match; a null against a non-null never matches, since removeWhiteSpace
    // returns null only for null input. Otherwise both sides lose their space characters and are
    // compared ignoring case, so "R1A" matches "r 1a".
    if (aProductIdent == null) {
      if (SubrackProdTypeMoImpl.removeWhiteSpace(anotherProductIdent) == null)
        return true;
    } else if (anotherProductIdent == null) {
      if (SubrackProdTypeMoImpl.removeWhiteSpace(aProductIdent) == null)
        return true;
    } else if (SubrackProdTypeMoImpl.removeWhiteSpace(aProductIdent).equalsIgnoreCase(
      SubrackProdTypeMoImpl.removeWhiteSpace(anotherProductIdent)))
      return true;

    return false;
  }

  /**
   * @param aString
   * @return aString without any space characters
   */
  private static String removeWhiteSpace(String aString) {
    if (aString == null) {
      return null;
    }

    int len = aString.length();

    StringBuffer tmp = new StringBuffer();
    for (int i = 0; i < len; i++) {
      // Only Unicode space separators are dropped. Tabs and newlines are not space characters
      // under isSpaceChar and are kept.
      if (!Character.isSpaceChar(aString.charAt(i))) {
        tmp.append(aString.charAt(i));
      }
    }

    return tmp.toString();
  }

  /**
   * This method accesses the su dom key attribute productNumber attribute.
   * 
   * @throws MoAccessException
   * @return SU_DOM_KEY.productnumber value.
   */
  private String getSU_DOM_KeyProductNumber() throws MoAccessException {
    // A null coordinator reads the key outside any transaction. If the key is empty, the element
    // is missing and this call fails.
    return ((StringAttribute) getSU_DOM_Key().getElement("productNumber", null))
      .getValue(null);
  }

  /**
   * This method accesses the su dom key attribute productRevision attribute.
   * 
   * @throws MoAccessException
   * @return SU_DOM_KEY.productRevision value.
   */
  private String getSU_DOM_KeyProductRevision() throws MoAccessException {
    return ((StringAttribute) getSU_DOM_Key().getElement("productRevision", null))
      .getValue(null);
  }

  /**
   * Get _the_ SubrackProdTypeReadProxyInterface via the proxy information.
   * 
   * @throws MoAccessException
   * @return The instance of SubrackProdTypeReadProxyInterface.
   * 
   */
  private SubrackProdTypeReadProxyInterface getSubrackProdTypeReadProxyInterface()
    throws MoAccessException {
    // Get the ProxySelector and fetch the interface
    try {
      return getSubrackProdTypeProxyInformation().getSubrackProdTypeReadProxyInterface();

    } catch (Throwable e) {
      // log diagnostic information and wrap the failure
      String errorMsg = new StringBuffer().append("\n\tSU_DOM_KeyProductNumber: ")
        .append(getSU_DOM_KeyProductNumber()).append("\n\tSU_DOM_KeyProductRevision: ")
        .append(getSU_DOM_KeyProductRevision()).toString();
      // When the first call throws a NullPointerException, the lookup is repeated only to record
      // which step returned null. Any throwable is then wrapped in a SoftwareErrorException.
      if (e instanceof NullPointerException) {
        SubrackProdTypeProxyInformation subrackProdTypeProxyInformation = getSubrackProdTypeProxyInformation();
        errorMsg = new StringBuffer().append(errorMsg).append(
          "\n\tgetSubrackProdTypeProxyInformation( ) returns ").append(
          subrackProdTypeProxyInformation).toString();
        if (subrackProdTypeProxyInformation != null) {
          SubrackProdTypeReadProxyInterface subrackProdTypeReadProxyInterface = subrackProdTypeProxyInformation
            .getSubrackProdTypeReadProxyInterface();
          errorMsg = new StringBuffer()
            .append(errorMsg)
            .append(
              "\n\tgetSubrackProdTypeProxyInformation( ).getSubrackProdTypeReadProxyInterface( ) returns ")
            .append(subrackProdTypeReadProxyInterface).toString();
        }
      }
      UpgradeTrace.error(this.getClass(), "getSubrackProdTypeReadProxyInterface( )",
        new StringBuffer().append("Throwable caught,").append(errorMsg).toString(), e);
      throw new SoftwareErrorException(e);
    }
  }

  /**
   * Get the SubrackProdTypeProxyInformation using the ProxySelectorEquInterface.
   * 
   * @throws MoAccessException
   * @return The instance of SubrackProdTypeProxyInformation.
   * 
   */
  private SubrackProdTypeProxyInformation getSubrackProdTypeProxyInformation()
    throws MoAccessException {
    // The previous proxy information is passed back in, so the selector can reuse or replace it.
    // The field always holds the latest answer.
    mySubrackProdTypeProxyInformation = getProxySelectorInterface()
      .getSubrackProdTypeReadProxyInterface(getSU_DOM_KeyProductNumber(),
        getSU_DOM_KeyProductRevision(), mySubrackProdTypeProxyInformation);
    return mySubrackProdTypeProxyInformation;
  }

  /**
   * Get the proxy selector interface from the service locator, looked up once.
   */
  private ProxySelectorEquInterface getProxySelectorInterface() {
    // The service is looked up once per instance and cached. If the lookup returns null, it is
    // retried on the next call.
    if (myProxySelectorInterface == null)
      myProxySelectorInterface = ((ProxySelectorEquInterface) ServiceLocatorFacade
        .getRepository().getService(ProxySelectorEquInterface.class));

    return myProxySelectorInterface;
  }
}

/*
 * Implements the Program managed object, which mirrors one program held by a remote FRO and
 * addresses it by the FRO id that the create confirm returns. The static create method validates
 * the caller's attribute list against the parent and the referenced load module. The private
 * constructor then sends the create request and builds the persistent MoData tuple through
 * initMoData; the MoData constructor instead rebuilds the same tuple at start up. Only the user
 * label, load module reference, FRO id and upgrade flag are persisted; startState, heap, pool,
 * restart settings and program instances are fetched from or sent to the FRO on each call. Fan and
 * PfmUnit parents go through fanPgmProxy and every other parent through roProxy, and most
 * accessors first join the caller's transaction on the shared MoData tuple.
 */
package se.elnolia.cello.equipment;

import enea.ose.system.Signal;

import se.elnolia.cello.equipment.eqaccess.MO_HandlerFactoryAccess;
import se.elnolia.cello.equipment.fropxy.OsaFanPgmCreateCfm;
import se.elnolia.cello.equipment.fropxy.OsaFanPgmDeleteCfm;
import se.elnolia.cello.equipment.fropxy.OsaFanPgmGetAttributesRsp;
import se.elnolia.cello.equipment.fropxy.OsaFanPgmMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaFanPgmSetStartStateCfm;
import se.elnolia.cello.equipment.fropxy.OsaPgm3GetAttributeRsp;
import se.elnolia.cello.equipment.fropxy.OsaPgmCreateCfm;
import se.elnolia.cello.equipment.fropxy.OsaPgmDeleteCfm;
import se.elnolia.cello.equipment.fropxy.OsaPgmMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaPgmRestartRsp;
import se.elnolia.cello.equipment.fropxy.OsaPgmSetHeapSizeCfm;
import se.elnolia.cello.equipment.fropxy.OsaPgmSetPoolSizeCfm;
import se.elnolia.cello.equipment.fropxy.OsaPgmSetRestartCounterLimitCfm;
import se.elnolia.cello.equipment.fropxy.OsaPgmSetRestartTimerCfm;
import se.elnolia.cello.equipment.fropxy.OsaPgmSetStartStateCfm;
import se.elnolia.cello.equipment.fropxy.OsaPgmUpgradeRsp;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.suaccess.ProgramMoSU_Access;
import se.elnolia.cello.equipment.suaccess.StartOpState;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.ActionNotAllowedException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.AccessControlHelper;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.BooleanAttribute;
import se.elnolia.cello.moframework.FilterSyntaxException;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.LongAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.util.library.Lib;

/**
 * MO implementation class. This class represents the "Program" class.
 * 
 */
public class ProgramMoImpl extends ManagedObjectBase implements
								    ProgramMoInternal,
								    ProgramMoSU_Access,
								    ProgramHeapAndPoolSizeInterfaceBase
{
    /**
     * Persistent tuple shared by all accessors; it is created in initMoData or handed in by the
     * recovery constructor, and most methods call handleTransaction on it with the caller's
     * coordinator before touching any attribute.
     */
    private MoData data;

    //attributes
    private LongAttribute resourceId;
    /**
     * Together with resourceId above, these four attributes are registered as persistent in
     * initMoData and looked up by the same names in the recovery constructor; resourceId holds the
     * FRO id, and every FRO request after create is addressed by it.
     */
    private StringAttribute userLabel;
    private ReferenceAttribute loadModule;
    private BooleanAttribute isUpgradePersistent;

    // Attributes not persisted
    private OsaPgmMgmntProxy roProxy = OsaPgmMgmntProxy.getPgmProxy();
    /**
     * The two proxies are chosen per call by parent type: Fan and PfmUnit parents use fanPgmProxy,
     * all other parents use roProxy; neither is part of the persisted tuple.
     */
    private OsaFanPgmMgmntProxy fanPgmProxy = OsaFanPgmMgmntProxy.instance();

    /**
     * Compared with the load module's product number after
     * MoAttributeValidator.formatProductNumber; a match on either constant triggers the restart
     * timer floor below.
     */
    private static final String JVM_PRODUCT_NUMBER = "CXC1320784";
    private static final String J9_PRODUCT_NUMBER = "CXC1732844";
    /**
     * Restart timer floor in seconds: a requested timer below this value is replaced by it when
     * the load module product matches one of the two constants above, both at creation and in
     * setRestartTimer.
     */
    private static final int JVM_RESTART_TIMER_INITIAL_VALUE = 900;

    /**
     * The only two startState values accepted; create and setStartState reject anything else.
     */
    public static final int STARTSTATE_ENABLED = 1;
    public static final int STARTSTATE_DISABLED = 0;

    /**
     * File state value meaning the load module file is not installed; create refuses to build a
     * program when getFileState returns it.
     */
    public static final int NOT_INSTALLED = 0;

    /**
     * Returned as is by getSupportedVersions, so every caller gets this same array instance and a
     * write into it would be seen by all callers.
     */
    static final String[] SUPPORTED_VERSIONS = new String[]
	{
	    "SU_1",
	    "SU_2",
	    "SU_3"
	};

    /**
     * This method is called by the MAO in order to create a new managed
     * object of type Program.
     * 
     * @param parent
     *            Parent managed object.
     * @param attributes
     *            The list of the attributes of the new Program managed
     *            object.
     * @param identity
     *            The name of the new managed object.
     * @param definedBy
     *            Managed object in the model where the creation of the new
     *            managed object is defined.
     * @param c
     *            Coordinator node to be used for the transaction context.
     * 
     * @return newly created managed object
     * 
     */
    static synchronized ManagedObject create(ManagedObject parent,
					     AttrList attributes, String identity, 
					     ManagedObject definedBy, Coordinator c)
	throws MoAccessException {

	// The method is static synchronized, so creations in this JVM are serialized on the class;
	// this keeps the check for an existing enabled sibling and the creation below from
	// interleaving with another create.
	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "create(ManagedObject parent, AttrList attributes, String identity, ManagedObject source, Coordinator c)", 
			   "parent: " + parent +
			   "\n\tattributes: " + Lib.toString(attributes) +
			   "\n\tidentity: " + identity +
			   "\n\tsource: " + definedBy +
			   "\n\tc: " + Lib.toString(c));

	// The transaction and identity are checked before any attribute is read, so an invalid call
	// fails without consuming entries from the attribute list.
	MoAttributeValidator.checkTransaction(c);
	MoAttributeValidator.checkIdentity("Program", identity);
	// Only PlugInUnit, Fan and PfmUnit parents are accepted; later code branches on exactly these
	// three type names.
	MoAttributeValidator.checkParents(parent, new String[]
					      {"PlugInUnit", "Fan", "PfmUnit"});

	// Process attributes.
	String theUserLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength
	    ("userLabel", attributes, false, "", "Program", 
	     128, 0);
	
	// loadModule is mandatory and must reference an MO of the load module class; it is cast to
	// LoadModuleBuildIF because all later defaults and product data are read through that
	// interface.
	LoadModuleBuildIF lmMo = (LoadModuleBuildIF)MoAttributeValidator.checkAndGetReferenceAttribute("loadModule", 
												       attributes, 
												       true, LM_CLASSNAME, "Program");

	// Check if loadModule has been installed
	if (lmMo.getFileState(c) == NOT_INSTALLED) {
	    // Creation stops here when the load module file state equals NOT_INSTALLED, before any FRO
	    // request is sent.
	    throw new OperationNotAllowedException("Configuration of the program is not possible as LoadModule " +
												"is not installed", "Program");
	}
	// Get the loader type
	int loaderType = checkAndGetLoaderType(parent, lmMo, attributes, c);

	// Processing of startState vs loaderType management
	int startState = MoAttributeValidator.checkAndGetIntegerAttribute("startState", attributes, 
									  false, STARTSTATE_DISABLED, 
									  STARTSTATE_DISABLED, STARTSTATE_ENABLED, "Program");
	// If startState enabled make sure that only one program with startstate 
	// enabled exists for a loadModule under a PIU (not under a fan or an upgradeablePiu).
	if ((parent instanceof PlugInUnitMo) && (startState == STARTSTATE_ENABLED)) {
	    // The uniqueness check only applies under a PlugInUnitMo parent with startState enabled;
	    // it looks for a sibling program on the same load module that already has startState
	    // enabled.
	    ProgramMo existingEnabledProgram = getExistingEnabledProgram(parent, (ManagedObject)lmMo, c);
	    // A clash is tolerated only for a mixed OSE and DEVICE pair; for example a new OSE program
	    // next to an enabled DEVICE program passes, while two enabled OSE programs on one load
	    // module cause the exception below.
	    if ((null != existingEnabledProgram) && 
		(!checkIfDeviceAndOSEloader(loaderType,
				      existingEnabledProgram.getLoaderType(c)))) {
		throw new ValueOutOfRangeException("startState", "Program", 
						   "A program with startState enabled already exist under PIU: " 
						   + parent.getLocalDistinguishedName());
	    }
	}
	
	
	// Optional flag, false when absent; it is stored only in the persistent tuple and never sent
	// to the FRO.
	boolean theIsUpgradePersistent = MoAttributeValidator.checkAndGetBooleanAttribute("isUpgradePersistent", 
											  attributes, 
											  false, 
											  false, "Program");
	// Heap and pool sizes come from the attribute list when present, otherwise from the load
	// module's OSE program heap and pool sizes; see the helpers below for the rules.
	int theHeapSize = checkAndGetHeapSize(attributes, lmMo, c);
	int thePoolSize = checkAndGetPoolSize(attributes, lmMo, c);

	// Optional, defaulting to 60 and bounded to -1..65535; the constructor may still raise it to
	// the floor of 900 depending on the product number.
	int theRestartTimer = MoAttributeValidator.checkAndGetIntegerAttribute("restartTimer", attributes, 
									       false, 60, 
									       -1, 65535, "Program");

	// Optional, defaulting to 3 and bounded to -1..65535 like the restart timer.
	int theRestartCounterLimit = MoAttributeValidator.checkAndGetIntegerAttribute("restartCounterLimit", attributes, 
										      false, 3, 
										      -1, 65535, "Program");
	
	// Program instances are only taken from the list under a PlugInUnitMo parent; otherwise an
	// empty ProgramInstances is used.
	ProgramInstances programInstances = checkAndGetProgramInstances(attributes, parent);

	// Device loader name and information fall back to the load module's values when the caller
	// omits them.
	String theDeviceLoaderName = checkAndGetDeviceLoaderName(lmMo, attributes, c);

	String theDeviceLoaderInformation = checkAndGetDeviceLoaderInformation(lmMo, attributes, c);

	// Identify any unrecognized attributes.
	MoAttributeValidator.checkOtherAttributes(attributes, "Program");
	// All validation is finished here; the constructor performs the FRO create, so a failure there
	// aborts the creation after validation succeeded.
	return new ProgramMoImpl(parent, theUserLabel, lmMo, startState, theHeapSize, 
				 thePoolSize, theRestartTimer, theRestartCounterLimit, loaderType, 
				 identity, theIsUpgradePersistent, programInstances, theDeviceLoaderName, theDeviceLoaderInformation, c);
    }
    // Constructor for persistence of attributes and tuple.
    private ProgramMoImpl(ManagedObject parentMo, String theUserLabel, 
			  LoadModuleBuildIF lmMo, int startState, long theHeapSize,
			  long thePoolSize, int theRestartTimer, int theRestartCounterLimit,
			  int loadModuleType, String identity, 
			  boolean theIsUpgradePersistent, ProgramInstances programInstances, 
			  String theDeviceLoaderName, String theDeviceLoaderInformation, Coordinator c)
	throws MoAccessException
    {
	// Registers the base object under the parent before any FRO request is made.
	super(parentMo, "Program", identity, c);

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
                           "ProgramMoImpl(ManagedObject parent, String userLabel, LoadModuleBuildIF lmMo, int startState, int heapSize, int poolSize, int restartTimer, int restartCounterLimit, int loadModuleType, String identity, boolean upgradePersistent, Coordinator c)", 
                           "parent: " + parentMo + 
			   "\n\tuserLabel: " + theUserLabel +
			   "\n\tlmMo: " + lmMo +
			   "\n\tstartState: " + startState +
			   "\n\theapSize: " + theHeapSize +
			   "\n\tpoolSize: " + thePoolSize +
			   "\n\trestartTimer: " + theRestartTimer +
			   "\n\trestartCounterLimit: " + theRestartCounterLimit +
			   "\n\tloadModuleType: " + loadModuleType +
			   "\n\tidentity: " + identity +
			   "\n\tupgradePersistent: " + theIsUpgradePersistent  + 
			   "\n\tprogramInstances: " + programInstances.toString() +
			   "\n\tc: " + Lib.toString(c));

	// The FRO create needs the parent's resource id; it stays 0 when the parent is not a
	// GenericUpgradeablePlugInUnit, in which case only an error trace is written and creation
	// continues with 0.
	long parentResourceId = 0;
	if (parentMo instanceof GenericUpgradeablePlugInUnit) {
	    parentResourceId = ((GenericUpgradeablePlugInUnit)parentMo).getResourceId(c);
	}
	else {
	    UpgradeTrace.error(this.getClass(), "ProgramMoImpl(ManagedObject parent, String userLabel, LoadModuleBuildIF lmMo, int startState, int heapSize, int poolSize, int restartTimer, int restartCounterLimit, int loadModuleType, String identity, boolean upgradePersistent, Coordinator c)", 
			   "Parent Id not instanciated," + 
			   "\n\tparent: " + parentMo +
			   "\n\tparent type: " + parentMo.getType());
	}

	// Product number and revision are read once and sent in the create request of both branches.
	String productNumber = lmMo.getProductNumber(c);
	String productRevision = lmMo.getProductRevision(c);
	
	// Check if safe restart timer value 900s is required
	if (theRestartTimer < JVM_RESTART_TIMER_INITIAL_VALUE) {
	    // Worked example: a requested timer of 60 is below 900, so when the formatted product
	    // equals either constant the timer becomes 900; a timer of 1200 is left unchanged, and -1
	    // is also below 900 and is raised to 900 on a match.
	    String product = MoAttributeValidator.formatProductNumber(productNumber);
	    if (product != null && (product.equals(JVM_PRODUCT_NUMBER) || product.equals(J9_PRODUCT_NUMBER))) {
		theRestartTimer = JVM_RESTART_TIMER_INITIAL_VALUE;
	    }
	}

	// Fan and PfmUnit programs are created through the fan proxy with only ids, product data and
	// the file path; heap, pool, restart settings, loader type and program instances are not sent
	// in this branch.
	if (parentMo.getType().equals("Fan") || parentMo.getType().equals("PfmUnit")) {
	    OsaFanPgmCreateCfm fanPgmCreateCfm = null;
	    // Up to MAX_NOF_RETRIES attempts are made while the confirm is null; if both attempts
	    // return null, checkSignal throws FroNotAccessibleException.
	    int nofRetries = 0;
	    final int MAX_NOF_RETRIES = 2;
	    while ((nofRetries < MAX_NOF_RETRIES) && (fanPgmCreateCfm == null)) {
		fanPgmCreateCfm = fanPgmProxy.sendOsaFanPgmCreateReq(c.getTransactionID(), parentResourceId,
								 productNumber, productRevision, 
								 lmMo.getLoadModuleFilePath(c));
		nofRetries++;
	    }
	    // checkSignal must run before getResult, since the confirm may be null after the retries.
	    checkSignal(fanPgmCreateCfm);
	    checkResult(fanPgmCreateCfm.getResult(), "CreateFroReq: ");

	    // initMoData needs the FRO id from the confirm, and setStartStateInFro reads resourceId,
	    // so the tuple has to exist before the start state is sent.
	    initMoData(fanPgmCreateCfm.getFroId(), theUserLabel, lmMo, theIsUpgradePersistent, c);

	    // Set the startState in the FRO
	    if (startState == STARTSTATE_ENABLED) {
		// The FRO is only told about an enabled start state; a disabled one is not sent at
		// creation.
		setStartStateInFro(startState, c);
	    }
	}
	else {
	    // Same two-attempt retry as the fan branch, but the request carries the full set of
	    // program settings, including hashCode() of this object, the heap and pool sizes and the
	    // loader type.
	    OsaPgmCreateCfm pgmCreateCfm = null;
	    int nofRetries = 0;
	    final int MAX_NOF_RETRIES = 2;
	    while ((nofRetries < MAX_NOF_RETRIES) && (pgmCreateCfm == null)) {
		pgmCreateCfm = roProxy.sendOsaPgm3CreateReq(hashCode(), 
							    theRestartCounterLimit, 
							    theRestartTimer, 
							    c.getTransactionID(),
							    lmMo.getOseProgramLoadClass(c),
							    parentResourceId,
							    theHeapSize,
							    thePoolSize,
							    loadModuleType,
							    productNumber,
							    productRevision,
							    lmMo.getFuncId(c),
							    lmMo.getLoadModuleFilePath(c), theDeviceLoaderName, theDeviceLoaderInformation,
							    programInstances);
		nofRetries++;
	    }
	    checkSignal(pgmCreateCfm);
	    checkResult(pgmCreateCfm.getResult(), "CreateFroReq: ");

	    // Same ordering reason as the fan branch: the tuple with the FRO id must exist before
	    // setStartStateInFro uses resourceId.
	    initMoData(pgmCreateCfm.getFroId(), theUserLabel, lmMo, theIsUpgradePersistent, c);

	    // Set the startState in the FRO
	    if (startState == STARTSTATE_ENABLED) {
		setStartStateInFro(startState, c);
	    }
	}
	// check if reliable program and create on RPU
	if (isParentMp(parentMo, c)){		
	    // Only when the parent's PIU type role is 1 and the load module has a non-empty reliable
	    // program label is the RPU handler told that this program was created.
	    if (lmMo.getReliableProgramLabel(c).equals("") == false){
		((MO_HandlerFactoryAccess)ServiceLocatorFacade.getRepository()
		    .getService(MO_HandlerFactoryAccess.class)
		    ).getRPU_MO_HandlerAccess().reliableProgramCreated(this, c);
	    }
	}
    }

   
    /**
     * Builds the persistent tuple for a newly created program and registers the four persisted
     * attributes under the names that the recovery constructor later asserts and reads.
     */
    private void initMoData(long theResourceId, String theUserLabel, LoadModuleBuildIF lmMo, 
			    boolean theIsUpgradePersistent, Coordinator c)
	throws MoAccessException
    {
	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "initMoData(long resId, String label, LoadModuleBuildIF lmMo, boolean upgradePersistent, Coordinator c)", 
			   "resId: " + theResourceId +
			   "\n\tlabel: " + theUserLabel + 
			   "\n\tlmMo: " + lmMo +
			   "\n\tupgradePersistent: " + theIsUpgradePersistent + 
			   "\n\tc: " + Lib.toString(c));
	
	// Create MoData
	data = new MoData(getLocalDistinguishedName(), getType(), true, c);
	// The revision is set to MO_DATA_REVISION_LATEST so that assertMoDataRevision in the recovery
	// constructor accepts this tuple after a restart.
	data.setRevision(MO_DATA_REVISION_LATEST);

	// Create attributes
	isUpgradePersistent = 
	    new BooleanAttribute("isUpgradePersistent", false, theIsUpgradePersistent);
	data.registerPersistentAttr(isUpgradePersistent);

	// The FRO id from the create confirm is stored here; every later FRO request for this program
	// is addressed by this value.
	resourceId = new LongAttribute("resourceId", false);
	resourceId.setValue(theResourceId);
	data.registerPersistentAttr(resourceId);

	userLabel = new StringAttribute("userLabel", true);
	userLabel.setValue(theUserLabel);
	data.registerPersistentAttr(userLabel);
	
	loadModule = new ReferenceAttribute("loadModule", false);
	// The load module is stored as a ReferenceAttribute, so the cast back to ManagedObject is
	// needed; delete later checks that the stored value is still a LoadModuleBuildIF.
	loadModule.setValue((ManagedObject)lmMo);
	data.registerPersistentAttr(loadModule);
        
        // Make sure updated attr are persisted:
        data.handleTransaction(c, MoData.WRITE_ACCESS);
    }

    /**
     * This method is called by the MaoEngine in order to recover the managed
     * object at start up. This method is called as many times as new instances
     * are recovered from the RecoveryData. The RecoveryData object contains
     * the image of the persistent information that was associated with this
     * instance at runtime.
     * 
     * @param recoveredData
     *            Contains the image of the persistent data that was associated
     *            with this instance at runtime.
     * @throws MoNameAlreadyTakenException
     * 
     */
    public ProgramMoImpl(MoData recoveredData) throws MoNameAlreadyTakenException {
	// Recovery path: the base object is named from the recovered tuple, and no FRO request is
	// sent, since the FRO id is already in the tuple.
	super(recoveredData.getLocalDistinguishedName());
        
        UpgradeTrace.debug(this.getClass(), 70, 
			   "ProgramMoImpl(MoData recoveredData)", 
			   "recoveredData: " + recoveredData);
	
	 // Get recovered tuple.
	data = recoveredData;
	    
	// The helper checks the tuple before any cast below, so a tuple with a different revision or a
	// missing attribute fails here rather than with a ClassCastException or null later.
	MoDataRecoveryHelper recovery = new MoDataRecoveryHelper(data, this);

	// Assert that the Revision has the expected value
	recovery.assertMoDataRevision(MO_DATA_REVISION_LATEST);

	// Assert that the attributes exist in persistent data
	recovery.assertAttribute("resourceId");
	recovery.assertAttribute("userLabel");
	recovery.assertAttribute("loadModule");
	recovery.assertAttribute("isUpgradePersistent");


	// Get recovered attributes.
	resourceId = (LongAttribute)data.getAttribute("resourceId");
	userLabel = (StringAttribute)data.getAttribute("userLabel");
	loadModule = (ReferenceAttribute)data.getAttribute("loadModule");
	isUpgradePersistent = (BooleanAttribute)data.getAttribute("isUpgradePersistent");
        
    }

    /**
     * This method is called by the MaoEngine in order to delete a managed
     * object.
     * 
     * 
     * @param c
     *            Coordinator node to be used for the transaction context.
     * 
     * 
     * 
     */
    public void delete(Coordinator c) throws MoAccessException {
	
	// Deletion order: join the write transaction, notify the RPU handler if needed, delete in the
	// FRO, then delete the tuple and the base object; a failing FRO delete throws before the tuple
	// is removed.
	UpgradeTrace.debug(this.getClass(), 70, 
			   "delete(Coordinator c)", 
			   "c: " + Lib.toString(c));
	
	// Start transaction.
	data.handleTransaction(c, MoData.WRITE_ACCESS);

	// When the stored reference is not a LoadModuleBuildIF, the RPU notification is skipped, an
	// error is traced, and deletion still goes ahead.
	ManagedObject loadModuleObject = loadModule.getValue(c);
	if (loadModuleObject instanceof LoadModuleBuildIF) {
	    // The RPU handler is notified only for a role 1 PlugInUnit parent and a non-empty reliable
	    // program label, the same condition used when the program was created.
	    if (isParentMp(getParent(),c)){		
		if (((LoadModuleBuildIF)loadModuleObject).getReliableProgramLabel(c).compareTo("") != 0){
		    ((MO_HandlerFactoryAccess)ServiceLocatorFacade.getRepository()
			.getService(MO_HandlerFactoryAccess.class)
			).getRPU_MO_HandlerAccess().reliableProgramDeleted(this, c);
		}
	    }
	} else {
	    UpgradeTrace.error(this.getClass(), "delete(Coordinator c)", "No LoadModule " +
			       "reference present, " + this.toString() + " Forced: program IS deleted");
	}

	// The FRO delete uses the same parent type split as create but is tried once, without the
	// retry loop used for create.
	if (getParent().getType().equals("Fan") || getParent().getType().equals("PfmUnit")) { 
	    OsaFanPgmDeleteCfm fanPgmDeleteCfm = fanPgmProxy.sendOsaFanPgmDeleteReq(c.getTransactionID(), resourceId.getValue(c));
	    checkSignal(fanPgmDeleteCfm);
	    checkResult(fanPgmDeleteCfm.getResult(), "DeleteFroReq: ");
	}
	else {
	    OsaPgmDeleteCfm pgmDeleteCfm = roProxy.sendOsaPgmDeleteReq(c.getTransactionID(), resourceId.getValue(c));
	    checkSignal(pgmDeleteCfm);
	    checkResult(pgmDeleteCfm.getResult(), "DeleteFroReq: ");
	}
	
	// Delete tuple.
	data.delete(c);
	
	// Delete base object
	super.delete(c);
    }


    // StringAttribute User Label access methods  ----------------------------------------------------------------------------------------

    public String getUserLabel(Coordinator c) throws MoAccessException {
	// Reads the persisted label only; no FRO request is made.
	UpgradeTrace.debug(this.getClass(), 70, 
			   "getUserLabel(Coordinator c)", 
			   "c: " + Lib.toString(c));   
	data.handleTransaction(c, MoData.READ_ACCESS);

	return userLabel.getValue(c);
    }


    /**
     * The value is validated against the same 0..128 length bounds used by create before the
     * transaction is joined, so an invalid label throws without touching the tuple.
     */
    public void setUserLabel(String value, Coordinator c) throws MoAccessException {
	UpgradeTrace.debug(this.getClass(), 70, 
			   "setUserLabel(String value, Coordinator c)", 
			   "value: " + value +
			   "\n\tc: " + Lib.toString(c));


	// Validate new value.
	MoAttributeValidator.checkStringWithLength(value, "userLabel", "Program", 
						   128, 
						   0);
	// Joining the write transaction before the change makes the new label part of transaction c.
	data.handleTransaction(c, MoData.WRITE_ACCESS);

	// Update attributes.
	userLabel.setValue(value);
    }

    // ************************************************************************************************** 
    // ProgramMo implementation 
    // **************************************************************************************************
    
    /**
     * Used to get the loader type of this program.
     */
    public int getLoaderType(Coordinator aCoordinator) throws MoAccessException { 
	// The loader type is not persisted: for a PlugInUnit parent it is read from the FRO, for other
	// parents from the load module, even though create passes 0 for Fan and PfmUnit programs.
	UpgradeTrace.debug(this.getClass(), 70, 
			   "getLoaderType(Coordinator aCoordinator)", 
			   "aCoordinator: " + Lib.toString(aCoordinator));

	data.handleTransaction(aCoordinator, MoData.READ_ACCESS);
	
	int theReturnValue;

	// Only the exact type name PlugInUnit takes the FRO path; Fan and PfmUnit parents fall through
	// to the load module.
	if (getParent().getType().equals("PlugInUnit")) {
	    OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(MoAttributeValidator.getTransactionId(aCoordinator), 
									   resourceId.getValue(aCoordinator));
	    checkSignal(rsp);
	    checkResult(rsp.getResult(), "GetAttrReq: ");
	    // checkSignal and checkResult above make sure rsp is non-null and successful before this
	    // value is read.
	    theReturnValue = rsp.getloadModuleType();
	}
	else {
	    // For Fans and Pfmu
	    LoadModuleBuildIF loadModuleBuildIF = (LoadModuleBuildIF) getLoadModule(aCoordinator);
	    // For Fan and PfmUnit programs the value comes from the referenced load module, not from
	    // the FRO.
	    theReturnValue = loadModuleBuildIF.getLoaderType(aCoordinator);
	}
	return theReturnValue;
    }
    
    /**
     * Used to get the device loader name of this program.
     */
    public String getDeviceLoaderName(Coordinator aCoordinator) throws MoAccessException { 
	// Same split as getLoaderType: the FRO value for PlugInUnit parents, the load module value
	// otherwise.
	UpgradeTrace.debug(this.getClass(), 70, "getDeviceLoaderName(Coordinator aCoordinator)", 
			   "aCoordinator: " + Lib.toString(aCoordinator));
	data.handleTransaction(aCoordinator, MoData.READ_ACCESS);

	String theReturnValue;

        if (getParent().getType().equals("PlugInUnit")) {
            OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(MoAttributeValidator.getTransactionId(aCoordinator), 
                    resourceId.getValue(aCoordinator));
            checkSignal(rsp);
            checkResult(rsp.getResult(), "GetAttrReq: ");
            // Returned only after checkSignal and checkResult have accepted the response.
            theReturnValue = rsp.getdeviceLoaderName();
        }
        else {
            // For Fans and Pfmu
            LoadModuleBuildIF loadModuleBuildIF = (LoadModuleBuildIF) getLoadModule(aCoordinator);
            theReturnValue = loadModuleBuildIF.getDeviceLoaderName(aCoordinator);
        }
        
	return theReturnValue;
    }

    /**
     * Used to get the device loader information of this program.
     */
    public String getDeviceLoaderInformation(Coordinator aCoordinator) throws MoAccessException { 
        // Same split as getDeviceLoaderName, returning the device loader information instead.
        UpgradeTrace.debug(this.getClass(), 70, "getDeviceLoaderInformation(Coordinator aCoordinator)", 
                "aCoordinator: " + Lib.toString(aCoordinator));
        data.handleTransaction(aCoordinator, MoData.READ_ACCESS);
        
        String theReturnValue;
        
        if (getParent().getType().equals("PlugInUnit")) {
            OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(MoAttributeValidator.getTransactionId(aCoordinator), 
                    resourceId.getValue(aCoordinator));
            checkSignal(rsp);
            checkResult(rsp.getResult(), "GetAttrReq: ");
            // Returned only after checkSignal and checkResult have accepted the response.
            theReturnValue = rsp.getdeviceLoaderInformation();
        }
        else {
            // For Fans and Pfmu
            LoadModuleBuildIF loadModuleBuildIF = (LoadModuleBuildIF) getLoadModule(aCoordinator);
            theReturnValue = loadModuleBuildIF.getDeviceLoaderInformation(aCoordinator);
        }
        
        return theReturnValue;
    }

	// ReferenceAttribute Load Module Access methods  ---------------------------------------------------------------------------

	public ManagedObject getLoadModule(Coordinator c)
		throws MoAccessException {
        // Reads the persisted reference; create, setStartState and the non-PlugInUnit getters
        // depend on this value.
        UpgradeTrace.debug(this.getClass(), 70, 
        		"getLoadModule(Coordinator c)", 
        		"c: " + Lib.toString(c));

        data.handleTransaction(c, MoData.READ_ACCESS);

		// Returns the referenced MO; callers cast it to LoadModuleBuildIF where load module data
		// is needed.
		return loadModule.getValue(c);	
	}

	// Operational State Access methods  ---------------------------------------------------------------------------

	public int getOperationalState(Coordinator c) throws MoAccessException {
	    // The operational state is never stored locally; each call makes one FRO round trip.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getOperationalState(Coordinator c)", 
			       "c: " + Lib.toString(c));

	    data.handleTransaction(c, MoData.READ_ACCESS);

	    // When no coordinator is given the request is sent with transaction id 0 instead of
	    // reading it from c.
	    int transactionID = 0; 

	    if (c != null)
		transactionID = c.getTransactionID();

	    // Fan and PfmUnit programs use the fan attribute request; all others use the program
	    // attribute request.
	    if (getParent().getType().equals("Fan") || getParent().getType().equals("PfmUnit")) {
		OsaFanPgmGetAttributesRsp fanPgmGetAttributesRsp = fanPgmProxy.sendOsaFanPgmGetAttributesReq(transactionID, 
									resourceId.getValue(c));
		checkSignal(fanPgmGetAttributesRsp);
		checkResult(fanPgmGetAttributesRsp.getResult(), "GetAttrReq: ");
		// Returned only after checkSignal and checkResult have accepted the response.
		return fanPgmGetAttributesRsp.getOperState();

	    }
	    else {
		OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(transactionID, 
									resourceId.getValue(c));
		checkSignal(rsp);
		checkResult(rsp.getResult(), "GetAttrReq: ");
		return rsp.getOperState();
	    }
	}

	// Start State Access methods  ---------------------------------------------------------------------------

	public int getStartState(Coordinator c) throws MoAccessException {
	    // Same FRO lookup as getOperationalState, returning the start state;
	    // getExistingEnabledProgram relies on this value.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getStartState(Coordinator c)", 
			       "c: " + Lib.toString(c));

	    data.handleTransaction(c, MoData.READ_ACCESS);

	    // Transaction id 0 is used when the coordinator is null.
	    int transactionID = 0; 

	    if (c != null)
		transactionID = c.getTransactionID();

	    if (getParent().getType().equals("Fan") || getParent().getType().equals("PfmUnit")) {
		OsaFanPgmGetAttributesRsp fanPgmGetAttributesRsp = fanPgmProxy.sendOsaFanPgmGetAttributesReq(transactionID, 
									resourceId.getValue(c));
		checkSignal(fanPgmGetAttributesRsp);
		checkResult(fanPgmGetAttributesRsp.getResult(), "GetAttrReq: ");
		return fanPgmGetAttributesRsp.getStartState();
	    }
	    else {
		OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(transactionID, 
									resourceId.getValue(c));
		checkSignal(rsp);
		checkResult(rsp.getResult(), "GetAttrReq: ");
		return rsp.getStartState();
	    }
	}

	//              Start OpState Access methods   ------------------------------------------------------------------------------------

	public StartOpState getStartOpState(Coordinator c)
	    throws MoAccessException {
	    // Returns start state and operational state from a single FRO response, so both values
	    // come from one round trip.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getStartOpState(Coordinator c)", 
			       "c: " + Lib.toString(c));

	    data.handleTransaction(c, MoData.READ_ACCESS);

	    // Transaction id 0 is used when the coordinator is null.
	    int transactionID = 0; 

	    if (c != null)
		transactionID = c.getTransactionID();

	    if (getParent().getType().equals("Fan") || getParent().getType().equals("PfmUnit")) {
		OsaFanPgmGetAttributesRsp fanPgmGetAttributesRsp = fanPgmProxy.sendOsaFanPgmGetAttributesReq(transactionID, 
													     resourceId.getValue(c));
		checkSignal(fanPgmGetAttributesRsp);
		checkResult(fanPgmGetAttributesRsp.getResult(), "GetAttrReq: ");
		return new StartOpState(fanPgmGetAttributesRsp.getStartState(), fanPgmGetAttributesRsp.getOperState());
	    }
	    else {
		OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(transactionID,
									       resourceId.getValue(c));
		checkSignal(rsp);
		checkResult(rsp.getResult(), "GetAttrReq: ");
		return new StartOpState(rsp.getStartState(), rsp.getOperState());
	    }
	}

	// 	Start State Set Methods --------------------------------------------------------------

	public void setStartState(int value, Coordinator c) 
	    throws MoAccessException {
	    // Joins the write transaction, checks the value range, checks for a conflicting enabled
	    // sibling, sends the value to the FRO and then notifies; any failing step throws before
	    // the notification.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "setStartState(int value, Coordinator c)", 
			       "value: " + value +
			       "\n\tc: " + Lib.toString(c));

	    data.handleTransaction(c, MoData.WRITE_ACCESS);

	    // Only STARTSTATE_ENABLED (1) and STARTSTATE_DISABLED (0) are accepted; for example 2
	    // throws ValueOutOfRangeException.
	    if (value != STARTSTATE_ENABLED && value != STARTSTATE_DISABLED) {
		throw new ValueOutOfRangeException("startState", "Program");
	    }

	    // If startState enabled make sure that only one program with startstate 
	    // enabled exists for a loadModule under a PIU (not under a fan or an upgradeablePiu).
	    if ((getParent() instanceof PlugInUnitMo) && (value == STARTSTATE_ENABLED)) {
		// Under a PlugInUnitMo parent an enable is checked against siblings on the same load
		// module, like the check in create.
		ProgramMo existingEnabledProgram = getExistingEnabledProgram(getParent(), 
									     getLoadModule(c), c);
		// The lookup can return this program itself, so it is excluded; re-enabling an already
		// enabled program therefore passes, and a mixed OSE and DEVICE pair is tolerated.
		if ((null != existingEnabledProgram) && (existingEnabledProgram != this) &&
		    (!checkIfDeviceAndOSEloader(getLoaderType(c),
					  existingEnabledProgram.getLoaderType(c)))) {
		    throw new ValueOutOfRangeException("startState", "Program", 
						   "A program with startState enabled already exist under PIU: "
						   + getParent().getLocalDistinguishedName());
		}
	    }
	    
	    // Set the startState in the FRO
	    setStartStateInFro(value, c);

	    // The attribute change notification is pushed only after the FRO has accepted the new
	    // value.
	    sendChangeNotification(this, new String[]{"startState"}, new Object[]{new Integer(value)}, c);
	}

	/**
	 * Sends the start state to the FRO without joining a transaction or checking the value; create
	 * and setStartState do those steps before calling it, and both need resourceId to be set.
	 */
	public void setStartStateInFro(int value, Coordinator c) 
	    throws MoAccessException {

	    // Fan and PfmUnit programs use the fan proxy; both branches retry up to two times while
	    // the confirm is null.
	    if (getParent().getType().equals("Fan") || getParent().getType().equals("PfmUnit")) {
		OsaFanPgmSetStartStateCfm cfm = null;
		int nofRetries = 0;
		final int MAX_NOF_RETRIES = 2;
		while ((nofRetries < MAX_NOF_RETRIES) && (cfm == null)) {
		    cfm = fanPgmProxy.sendOsaFanPgmSetStartStateReq(c.getTransactionID(), resourceId.getValue(c), value);
		    nofRetries++;
		}
		// A confirm still null after the retries makes checkSignal throw
		// FroNotAccessibleException; a non-1 result makes checkResult throw
		// FroRequestFailedException.
		checkSignal(cfm);
		checkResult(cfm.getResult(), "SetAttrReq: ");
	    }
	    else {
		OsaPgmSetStartStateCfm cfm = null;
		int nofRetries = 0;
		final int MAX_NOF_RETRIES = 2;
		while ((nofRetries < MAX_NOF_RETRIES) && (cfm == null)) {
		    cfm = roProxy.sendOsaPgmSetStartStateReq(c.getTransactionID(), resourceId.getValue(c), value);
		    nofRetries++;
		}
		checkSignal(cfm);
		checkResult(cfm.getResult(), "SetAttrReq: ");
	    }
	}

	//	Heap Size Get Methods --------------------------------------------------------------

	public int getHeapSize(Coordinator c)
	    throws MoAccessException {

	    // Heap size is only held by the FRO for PlugInUnit parents; for other parents 0 is
	    // returned without a request.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getHeapSize(Coordinator c)", 
			       "c: " + Lib.toString(c));

	    data.handleTransaction(c, MoData.READ_ACCESS);

	    int theReturnValue = 0;

	    if (getParent().getType().equals("PlugInUnit")) {
		OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(MoAttributeValidator.getTransactionId(c), resourceId.getValue(c));
		checkSignal(rsp);
		checkResult(rsp.getResult(), "GetAttrReq: ");
		// The response value is cast to int before it is returned.
		theReturnValue = (int)rsp.getHeapSize();
	    }

	    return theReturnValue;
	}

	// 	Heap Size Set Methods --------------------------------------------------------------

	public void setHeapSize(int value, Coordinator c) 
	    throws MoAccessException {

	    // For a parent other than PlugInUnit the call does nothing: no transaction, no FRO request
	    // and no notification.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "setHeapSize(int value, Coordinator c)", 
			       "value: " + value +
			       "\n\tc: " + Lib.toString(c));

	    if (getParent().getType().equals("PlugInUnit")) {			
		data.handleTransaction(c, MoData.WRITE_ACCESS);
		// Only negative values are rejected; 0 is accepted and sent.
		if (value < 0) {
		    throw new ValueOutOfRangeException("heapSize", "Program");
		}

		// checkSignal and checkResult then throw if the FRO did not confirm the new size.
		OsaPgmSetHeapSizeCfm cfm = roProxy.sendOsaPgmSetHeapSizeReq(MoAttributeValidator.getTransactionId(c), 
									     resourceId.getValue(c), value);
		checkSignal(cfm);
		checkResult(cfm.getResult(), "SetAttrReq: ");

		// The notification follows only a confirmed FRO change.
		sendChangeNotification(this, new String[]{"heapSize"}, new Object[]{new Integer(value)}, c);
	    }
	}

	//	Pool Size Get Methods --------------------------------------------------------------
	public int getPoolSize(Coordinator c)
	    throws MoAccessException {

	    // Unlike getHeapSize, the read transaction is joined only in the PlugInUnit branch; other
	    // parents get 0.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getPoolSize(Coordinator c)", 
			       "c: " + Lib.toString(c));

	    int theReturnValue = 0;

	    if (getParent().getType().equals("PlugInUnit")) {

		data.handleTransaction(c, MoData.READ_ACCESS);
		OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(MoAttributeValidator.getTransactionId(c), resourceId.getValue(c));
		checkSignal(rsp);
		checkResult(rsp.getResult(), "GetAttrReq: ");
		// The response value is cast to int before it is returned.
		theReturnValue = (int)rsp.getPoolSize();
	    }

	    return theReturnValue;
	}

	// 	Pool Size Set Methods --------------------------------------------------------------

	public void setPoolSize(int value, Coordinator c) 
	    throws MoAccessException {

	    UpgradeTrace.debug(this.getClass(), 70, 
			       "setPoolSize(int value, Coordinator c)", 
			       "value: " + value +
			       "\n\tc: " + Lib.toString(c));

	    // Same rules as setHeapSize: PlugInUnit only, negative values rejected, notification after
	    // a confirmed change.
	    if (getParent().getType().equals("PlugInUnit")) {
		data.handleTransaction(c, MoData.WRITE_ACCESS);

		if (value < 0) {
		    throw new ValueOutOfRangeException("poolSize", "Program");
		}

		OsaPgmSetPoolSizeCfm cfm = roProxy.sendOsaPgmSetPoolSizeReq(c.getTransactionID(), resourceId.getValue(c), value);
		checkSignal(cfm);
		checkResult(cfm.getResult(), "SetAttrReq: ");
		sendChangeNotification(this, new String[]{"poolSize"}, new Object[]{new Integer(value)}, c);

	    }
	}
	// 	Restart Timer Get Methods --------------------------------------------------------------

	public int getRestartTimer(Coordinator c)
	    throws MoAccessException {
	    // Returns the default 60 for parents other than PlugInUnit, and the FRO value otherwise.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getRestartTimer(Coordinator c)", 
			       "c: " + Lib.toString(c));

	    data.handleTransaction(c, MoData.READ_ACCESS);	    

	    int theReturnValue = 60;

	    if (getParent().getType().equals("PlugInUnit")) {
		OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(MoAttributeValidator.getTransactionId(c), resourceId.getValue(c));
		checkSignal(rsp);
		checkResult(rsp.getResult(), "GetAttrReq: ");
		theReturnValue = rsp.getRestartTimer();
	    } 
	    return theReturnValue;
	}

	// 	Restart Timer Set Methods --------------------------------------------------------------

	public void setRestartTimer(int value, Coordinator c) 
	    throws MoAccessException {
	    // For PlugInUnit parents, -1 is the only accepted negative value; for example -5 throws
	    // ValueOutOfRangeException, while -1 passes on to the floor check below.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "setRestartTimer(int value, Coordinator c)", 
			       "value: " + value +
			       "\n\tc: " + Lib.toString(c));

	    if (getParent().getType().equals("PlugInUnit")) {
		data.handleTransaction(c, MoData.WRITE_ACCESS);
	    
		if (value < 0 && value != -1) {
		    throw new ValueOutOfRangeException("restartTimer", "Program");
		}
	    }
	    // The parent type is tested again here; for other parents nothing is sent or notified.
	    if (getParent().getType().equals("PlugInUnit")) {
		// Check if safe restart timer value 900s is required
		if (value < JVM_RESTART_TIMER_INITIAL_VALUE) {
		    // The product number is read from the persisted load module reference, in the same way
		    // as in the constructor.
		    ManagedObject mo = loadModule.getValue(c);
		    String product = MoAttributeValidator.formatProductNumber(((LoadModuleBuildIF)mo).getProductNumber(c));
		    if (product != null && (product.equals(JVM_PRODUCT_NUMBER) || product.equals(J9_PRODUCT_NUMBER))) {
			// Worked example: a value of 120 for a load module whose formatted product matches
			// either constant is sent as 900, and the notification also reports 900.
			value = JVM_RESTART_TIMER_INITIAL_VALUE;
		    }
		}

		// The FRO receives the possibly raised value, and the notification below uses the same
		// variable.
		OsaPgmSetRestartTimerCfm cfm = roProxy.sendOsaPgmSetRestartTimerReq(c.getTransactionID(), resourceId.getValue(c), value);
		checkSignal(cfm);
		checkResult(cfm.getResult(), "SetAttrReq: ");
		sendChangeNotification(this, new String[]{"restartTimer"}, new Object[]{new Integer(value)}, c);

	    }
	}

	// 	Restart Counter Limit Get Methods --------------------------------------------------------------

	public int getRestartCounterLimit(Coordinator c)
	    throws MoAccessException {
	    // Returns the default 3 for parents other than PlugInUnit, and the FRO value otherwise.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getRestartCounterLimit(Coordinator c)", 
			       "c: " + Lib.toString(c));

	    data.handleTransaction(c, MoData.READ_ACCESS);	    
	    

	    int theReturnValue = 3;

	    if (getParent().getType().equals("PlugInUnit")) {
		OsaPgm3GetAttributeRsp rsp = roProxy.sendOsaPgmGetAttributeReq(MoAttributeValidator.getTransactionId(c), resourceId.getValue(c));
		checkSignal(rsp);
		checkResult(rsp.getResult(), "GetAttrReq: ");
		theReturnValue = rsp.getRestartCounterLimit();
	    }
	    return theReturnValue;
	}

	//	Restart Counter Limit Set Methods --------------------------------------------------------------

	public void setRestartCounterLimit(int value, Coordinator c) 
	    throws MoAccessException {
	    // For PlugInUnit parents, negatives other than -1 are rejected, while 0 and -1 are
	    // accepted; other parents get no request and no notification.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "setRestartCounterLimit(int value, Coordinator c)", 
			       "value: " + value +
			       "\n\tc: " + Lib.toString(c));

	    if (getParent().getType().equals("PlugInUnit")) {
		data.handleTransaction(c, MoData.WRITE_ACCESS);

		// Example: -2 throws ValueOutOfRangeException, while -1 and 0 pass.
		if (value < 0 && value != -1) {
		    throw new ValueOutOfRangeException("restartCounterLimit", "Program");
		}
	    }

	    if (getParent().getType().equals("PlugInUnit")) {
		OsaPgmSetRestartCounterLimitCfm cfm = roProxy.sendOsaPgmSetRestartCounterLimitReq(c.getTransactionID(), resourceId.getValue(c), value);
		checkSignal(cfm);
		checkResult(cfm.getResult(), "SetAttrReq: ");
		sendChangeNotification(this, new String[]{"restartCounterLimit"}, new Object[]{new Integer(value)}, c);
	    }
	}
	
    /**
     * Returns an id for the program, equal to its naming attribute value.
     * @param c Coordinator node to be used for the transaction context
     */	
 	public String getProgramId(Coordinator c)
 	throws MoAccessException
 	{
        // Returns the naming attribute without joining a transaction; c is not used.
        return getNamingAttributeValue();
 	}

	/**
	 * Returns the persisted FRO id without a FRO request.
	 */
	public int getProgramFroId(Coordinator c)
	    throws MoAccessException {
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getProgramFroId(Coordinator c)", 
			       "c: " + Lib.toString(c));

	    data.handleTransaction(c, MoData.READ_ACCESS);

	    // The stored value is a long and is cast to int here.
	    return (int)resourceId.getValue(c);
	}
    /**
     * Reads the persisted flag only; the FRO is not involved.
     */
    public boolean getIsUpgradePersistent(Coordinator context) throws MoAccessException
    {
        UpgradeTrace.debug(this.getClass(), 70, 
			   "getIsUpgradePersistent(Coordinator context)", 
			   "context: " + Lib.toString(context));

        data.handleTransaction(context, MoData.READ_ACCESS);

        return isUpgradePersistent.getValue(context);
    }
    /**
     * Writes only the persisted flag after joining the write transaction; no validation and no
     * notification.
     */
    public void setIsUpgradePersistent(boolean value, Coordinator context) throws MoAccessException
    {
        UpgradeTrace.debug(this.getClass(), 70, 
			   "setIsUpgradePersistent(boolean value, Coordinator context)", 
			   "value: " + value +
			   "\n\tcontext: " + Lib.toString(context));
        data.handleTransaction(context, MoData.WRITE_ACCESS);

        isUpgradePersistent.setValue(value);
    }

	/**
	 * This method is used to get the program instances of the program.
	 * 
	 * @param c
	 *            Coordinator node.
	 * 
	 * @return Struct[] Program instances information associated to this
	 *         program.
	 * 
	 * @throws MoAccessException
	 *             in case of failure.
	 * 
	 */
	public Struct[] getProgramInstances(Coordinator c) throws MoAccessException
	{
	    // Only PlugInUnit programs have FRO-held program instances; other parents get an empty
	    // array.
	    UpgradeTrace.debug(this.getClass(), 70, 
			       "getProgramInstances(Coordinator c)", 
			       "c: " + Lib.toString(c));

		// The program instances are fetched from the FRO through 
		// the get attribute request.

		data.handleTransaction(c, MoData.READ_ACCESS);

		// The instances are not persisted, so each call makes a FRO round trip.
		if (getParent().getType().equals("PlugInUnit")) {
			OsaPgm3GetAttributeRsp rsp 
				= roProxy.sendOsaPgmGetAttributeReq(MoAttributeValidator.getTransactionId(c), resourceId.getValue(c));
			checkSignal(rsp);
			checkResult(rsp.getResult(), "GetAttrReq: ");

			return rsp.getProgramInstances(); 
		} else { 
			// An empty array rather than null is returned for Fan and PfmUnit programs.
			return new Struct[0]; 
		}
	}

    /**
     * Access control runs before any FRO request; the two proxies report failure in different
     * forms, handled separately below.
     */
    public void actionRestart(Coordinator c) throws MoAccessException
    {
	UpgradeTrace.debug(this.getClass(), 70, 
			   "actionRestart(Coordinator c)", 
			   "c: " + Lib.toString(c));	
	AccessControlHelper.performAccessControl();

	if (getParent().getType().equals("Fan") || getParent().getType().equals("PfmUnit")) {
    	int res = fanPgmProxy.sendOsaFanPgmRestartReq(resourceId.getValue(c));
    	// The fan restart call returns an int, and -1 is turned into FroNotAccessibleException.
    	if (res == -1){
    		throw new FroNotAccessibleException("Program",
    				"Resource FRO is not accessible.");
    	}
	}
	else {
	    // For other parents the restart response goes through checkSignal, but a non-1 result
	    // raises ActionNotAllowedException with the proxy's message rather than the
	    // FroRequestFailedException that checkResult would raise.
	    OsaPgmRestartRsp rsp = roProxy.sendOsaPgmRestartReq(resourceId.getValue(c));
        checkSignal(rsp);
        if (rsp.getResult() != 1) {
        	throw new ActionNotAllowedException("Program",
                    "Restart of the Program is not allowed by FRO.\t ResultCode: " + rsp.getResult()
                            + "\t ResultMessage: "
                            + OsaPgmMgmntProxy.getResultMsg(rsp.getResult()));
        }
	}
    }
        
    /**
     * Access control runs first; the action is refused for Fan and PfmUnit programs before any FRO
     * request.
     */
    public void actionStopImmediate(Coordinator c) throws MoAccessException
    {
	UpgradeTrace.debug(this.getClass(), 70, 
			   "actionStopImmediate(Coordinator c)", 
			   "c: " + Lib.toString(c));	
	AccessControlHelper.performAccessControl();

	if (getParent().getType().equals("Fan") || getParent().getType().equals("PfmUnit")) {
		// Action not valid for FanPrograms
        throw new ActionNotAllowedException("Program",
        		"This action is not valid for programs on this board: " + getParent().getType());
	}
	else {
    	// Only a return of -1 is treated as failure; any other value is accepted.
    	int res = roProxy.sendOsaPgmStopImmediateReq(resourceId.getValue(c));
    	if (res == -1){
    		throw new FroNotAccessibleException("Program",
    				"Resource FRO is not accessible.");
    	}
	}
    }
    /**
     * Same structure as actionStopImmediate: refused for Fan and PfmUnit, and -1 from the proxy
     * becomes FroNotAccessibleException.
     */
    public void actionStartImmediate(Coordinator c) throws MoAccessException
    {
	UpgradeTrace.debug(this.getClass(), 70, 
			   "actionStartImmediate(Coordinator c)", 
			   "c: " + Lib.toString(c));	
	AccessControlHelper.performAccessControl();

	if (getParent().getType().equals("Fan") || getParent().getType().equals("PfmUnit")) {
			// Action not valid for FanPrograms
        throw new ActionNotAllowedException("Program",
        		"This action is not valid for programs on this board: " + getParent().getType());
	}
	else {
    	int res = roProxy.sendOsaPgmStartImmediateReq(resourceId.getValue(c));
    	if (res == -1){
    		throw new FroNotAccessibleException("Program", "Resource FRO is not accessible.");
    	}
	}
    }

    /**
     * Sends an upgrade request for this program's FRO id together with the old instance id and
     * method; no transaction is joined.
     */
    public void programUpgrade(long  anOldPgmInstanceId, int aMethod)  throws MoAccessException {
        UpgradeTrace.debug(this.getClass(), 70, 
        		"programUpgrade(long anOldPgmInstanceId, int aMethod)", 
        		"anOldPgmInstanceId: " + anOldPgmInstanceId +
                "\n\taMethod: " + aMethod);
    	
        // No coordinator is available to this method, so resourceId is read with a null
        // coordinator.
        Coordinator c = null;
    	
        OsaPgmUpgradeRsp response = roProxy.sendOsaPgmUpgradeReq(anOldPgmInstanceId,
 	    			resourceId.getValue(c), aMethod);
 	
        // checkResult throws FroRequestFailedException for any result other than 1, with the
        // message chosen by parent type.
        checkSignal(response);
        checkResult(response.getResult(), "PgmUpgradeReq: "); 
        if (response.getResult() != 1) {
            throw new EquipException("Program or RPU not foundProgram");
        }

        return;
    }

    /**
     * This method is called to get the supported versions of the instanciated
     * managed object. An array of the supported versions shall be returned. 
     */
    public String[] getSupportedVersions()
    {
        // Returns the shared SUPPORTED_VERSIONS array.
        return SUPPORTED_VERSIONS;
    }	

    /**
     * This method returns the name of the Managed Object class
     *
     * @return name of class.
     */
    public String getType()
    {
       // The type name is also used as the class name in MoData and in the exceptions of this
       // class.
       return "Program";
    }	

    /**
     * For PlugInUnit parents the result comes from the loaderType attribute when given, otherwise
     * from the load module, and must be OSE or DEVICE; Fan and PfmUnit parents get 0, and any
     * other parent throws.
     */
    private static int checkAndGetLoaderType(ManagedObject theParent, 
					     LoadModuleBuildIF lmMo,
                                             AttrList attributes, Coordinator c) throws MoAccessException {
	
	UpgradeTrace.debug(ProgramMoImpl.class, 70,
			   "checkAndGetLoaderType(ManagedObject parent, LoadModuleBuildIF lmMo, AttrList attributes, Coordinator c)", 
			   "attributes: " + Lib.toString(attributes));
	
	int theReturnValue = 0;

	// The index is looked up once and reused; -1 means the attribute is absent.
	int idx = attributes.indexOf("loaderType");
	if (theParent.getType().equals("PlugInUnit")) {
	    if (idx != -1) {
		if ((attributes.getValue(idx) instanceof Integer)) {
		    // The Integer is unboxed after the instanceof check above, so a value of another type
		    // takes the WrongAttributeTypeException branch.
		    int tmpLoaderType = (Integer)attributes.getValue(idx);
		    //Verify that loader type is either OSE or DEVICES
		    if (tmpLoaderType != LoadModuleLoaderType.OSE_LOADER && tmpLoaderType != LoadModuleLoaderType.DEVICE_LOADER) {
			throw new ValueOutOfRangeException("loaderType", "Program");
		    }
		    theReturnValue = tmpLoaderType;
		    // The consumed entry is removed so that checkOtherAttributes in create does not report
		    // it as unrecognized.
		    attributes.removeElementAt(idx);
		}
		else {
		    throw new WrongAttributeTypeException("loaderType", "Program");
		}
	    }
        else {
            // Example: no loaderType attribute and a load module loader type of OSE_LOADER gives
            // OSE_LOADER; any other load module loader type throws ValueOutOfRangeException for
            // loadModule.
            int loadModuleType = lmMo.getLoaderType(c);
            if (loadModuleType != LoadModuleLoaderType.OSE_LOADER && loadModuleType != LoadModuleLoaderType.DEVICE_LOADER) {
                throw new ValueOutOfRangeException("loadModule", "Program");
            }
            theReturnValue = loadModuleType;
        }
	}
	else if (theParent.getType().equals("Fan") || theParent.getType().equals("PfmUnit")) {
	    if (idx != -1) {
		if (attributes.getValue(idx) instanceof Integer) {
		    // For Fan and PfmUnit a supplied Integer loaderType is removed and ignored, and the
		    // result stays 0.
		    attributes.removeElementAt(idx);
		}
		else {
		    throw new WrongAttributeTypeException("loaderType", "Program");
		}
	    }
	    theReturnValue = 0;
	}
	else {
	    // Parents other than the three known types are rejected; create has already limited
	    // parents with checkParents.
	    throw new ValueOutOfRangeException("loadModule", "Program");
	}
	return theReturnValue;
    }

    /**
     * A supplied deviceLoaderName is length-checked against the LoadModuleDeviceLoader bounds;
     * when it is absent the load module's name is used unchanged.
     */
    private static String checkAndGetDeviceLoaderName(LoadModuleBuildIF lmMo,
            AttrList attributes, Coordinator c) throws MoAccessException {

        UpgradeTrace.debug(ProgramMoImpl.class, 70, "checkAndGetDeviceLoaderName(LoadModuleBuildIF lmMo, AttrList attributes, Coordinator c)",
                "lmMo: " + lmMo + "\n\tattributes: " + Lib.toString(attributes));

        String theReturnValue = "";

        // The validator is only called when the attribute is present, so the load module fallback
        // is not replaced by the validator's default.
        if(attributes.indexOf("deviceLoaderName") != -1) {
            theReturnValue = MoAttributeValidator.checkAndGetStringAttributeWithLength(
                    "deviceLoaderName", attributes,
                    false, "",
                    "Program", LoadModuleDeviceLoader.MAX_LENGTH_DEVICE_LOADER_NAME, LoadModuleDeviceLoader.MIN_LENGTH_DEVICE_LOADER_NAME);
        }
        else {
            theReturnValue = lmMo.getDeviceLoaderName(c);
        }

        return theReturnValue;
    }

    /**
     * Same pattern as checkAndGetDeviceLoaderName, using the device loader information attribute
     * and its own length bounds.
     */
    private static String checkAndGetDeviceLoaderInformation(LoadModuleBuildIF lmMo, 
            AttrList attributes, Coordinator c) throws MoAccessException {

        UpgradeTrace.debug(ProgramMoImpl.class, 70, "checkAndGetDeviceLoaderInformation(LoadModuleBuildIF lmMo, AttrList attributes, Coordinator c)",
                "lmMo: " + lmMo + "\n\tattributes: " + Lib.toString(attributes));

        String theReturnValue = "";

        // The validator is only called when the attribute is present, so the load module fallback
        // is not replaced by the validator's default.
        if(attributes.indexOf("deviceLoaderInformation") != -1) {
            theReturnValue = MoAttributeValidator.checkAndGetStringAttributeWithLength(
                    "deviceLoaderInformation", attributes,
                    false, "",
                    "Program", LoadModuleDeviceLoader.MAX_LENGTH_DEVICE_LOADER_INFORMATION, LoadModuleDeviceLoader.MIN_LENGTH_DEVICE_LOADER_INFORMATION);
        }
        else {
            theReturnValue = lmMo.getDeviceLoaderInformation(c);
        }

        return theReturnValue;
    }

    /**
     * Example: no heapSize attribute and a load module heap size of 4096 gives 4096, and a load
     * module value of 0 gives 0; a supplied 8192 gives 8192 and the entry is removed; -1 throws
     * ValueOutOfRangeException and a non-Integer throws WrongAttributeTypeException.
     */
    private static int checkAndGetHeapSize(AttrList attributes, LoadModuleBuildIF aLoadModule, 
					   Coordinator context)
	throws MoAccessException {

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "checkAndGetHeapSize(AttrList attributes, LoadModuleBuildIF aLoadModule, Coordinator context)", 
			   "attributes: " + Lib.toString(attributes)  + 
			   "\n\taLoadModule: " + aLoadModule + 
			   "\n\tcontext: " + Lib.toString(context));

	int theReturnValue = 0; 
	int index = attributes.indexOf("heapSize");
	// The load module's heap size is read even when the attribute is present.
	int loadModuleHeapSize = aLoadModule.getOseProgramHeapSize(context);

	if (index == -1) {
	    if (loadModuleHeapSize != 0)
		theReturnValue = loadModuleHeapSize;
	} 
	else {
	    if (attributes.getValue(index) instanceof Integer) {
		theReturnValue = (Integer)attributes.getValue(index);
		if (theReturnValue < 0) {
		    throw new ValueOutOfRangeException("heapSize", "Program");
		}
		// The consumed entry is removed so that checkOtherAttributes in create does not flag it.
		attributes.removeElementAt(index);
	    }
	    else {
		throw new WrongAttributeTypeException("heapSize", "Program");
	    }
	}
	return theReturnValue;
    }

    /**
     * Same rules as checkAndGetHeapSize applied to poolSize and the load module's OSE program pool
     * size.
     */
    private static int checkAndGetPoolSize(AttrList attributes, LoadModuleBuildIF aLoadModule, 
					   Coordinator context)
	throws MoAccessException {

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "checkAndGetPoolSize(AttrList attributes, LoadModuleBuildIF aLoadModule, Coordinator context)", 
			   "attributes: " + Lib.toString(attributes)  + 
			   "\n\taLoadModule: " + aLoadModule + 
			   "\n\tcontext: " + Lib.toString(context));

	int theReturnValue = 0;
	int index = attributes.indexOf("poolSize");
	int loadModulePoolSize = aLoadModule.getOseProgramPoolSize(context);

	if (index == -1) {
	    if (loadModulePoolSize != 0)
		theReturnValue = loadModulePoolSize;
	}
	else {
	    if (attributes.getValue(index) instanceof Integer) {
		theReturnValue = (Integer)attributes.getValue(index);
		if (theReturnValue < 0) {
		    throw new ValueOutOfRangeException("poolSize", "Program");
		}
		// The consumed entry is removed so that checkOtherAttributes does not flag it.
		attributes.removeElementAt(index);
	    }
	    else {
		throw new WrongAttributeTypeException("poolSize", "Program");
	    }
	}
	return theReturnValue;
    }


    /**
     * Returns 60 when restartTimer is absent; a supplied Integer must be positive or exactly -1,
     * so 0 and -7 throw while 30 and -1 are returned and the entry removed.
     */
    private static int checkAndGetRestartTimer(AttrList attributes)
	throws MoAccessException {

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "checkAndGetRestartTimer(AttrList attributes)", 
			   "attributes: " + Lib.toString(attributes));

	int theReturnValue = 60;
	int index = attributes.indexOf("restartTimer");

	if (index == -1) {
	    return theReturnValue;
	}
	if (!(attributes.getValue(index) instanceof Integer)) {
	    throw new WrongAttributeTypeException("restartTimer", "Program");
	}

	theReturnValue = (Integer)attributes.getValue(index);
	if (theReturnValue <= 0 && theReturnValue != -1) {
	    throw new ValueOutOfRangeException("restartTimer", "Program");
	}

	attributes.removeElementAt(index);
	return theReturnValue;
    }

    /**
     * Same rules as checkAndGetRestartTimer for restartCounterLimit, with 3 as the default when
     * the attribute is absent.
     */
    private static int checkAndGetRestartCounterLimit(AttrList attributes)
	throws MoAccessException {

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "checkAndGetRestartCounterLimit(AttrList attributes)", 
			   "attributes: " + Lib.toString(attributes));

	int theReturnValue = 3;
	int index = attributes.indexOf("restartCounterLimit");
	
	if (index == -1) {
	    return theReturnValue;
	}
	if (!(attributes.getValue(index) instanceof Integer)) {
	    throw new WrongAttributeTypeException("restartCounterLimit", "Program");
	}

	theReturnValue = (Integer)attributes.getValue(index);
	if (theReturnValue <= 0 && theReturnValue != -1) {
	    throw new ValueOutOfRangeException("restartCounterLimit", "Program");
	}
	
	attributes.removeElementAt(index);
	return theReturnValue;	
    }

    /**
     * Absent attribute gives an empty ProgramInstances; for a PlugInUnitMo parent the value must
     * be a Struct array and is wrapped, otherwise the value is dropped.
     */
    private static ProgramInstances checkAndGetProgramInstances(AttrList attributes, ManagedObject parent) 
	throws MoAccessException {

	int index =  attributes.indexOf("programInstances");
	if (-1 == index)
	    {
		return new ProgramInstances();
	    }
	
	if (!(parent instanceof PlugInUnitMo))
	    {
		// since the user of the MOM may have done explicit
		// set operation on this vaule, instead of throwing
		// an exception(since that would cause setting each
		// attribute of program MO in TUPLE model a chore
		// for the user of MOM), simply ignore the value
		// passed in the operation.
		attributes.removeElementAt(index);
		return new ProgramInstances();
	    }

        // The type check only happens for PlugInUnitMo parents, so a wrongly typed value under
        // other parents is removed without an error.
        if (! (attributes.getValue(index) instanceof Struct[]))
	    {
		throw new WrongAttributeTypeException
		    ("programInstances", "Program");
	    }
        Struct[] instances = (Struct[])attributes.getValue(index);
	
	// The consumed entry is removed before returning, so checkOtherAttributes does not flag it.
	attributes.removeElementAt(index);
	return new ProgramInstances(instances);
    }

    /**
     * A result of 1 is success; any other value becomes FroRequestFailedException whose message is
     * the operation prefix plus the proxy message, for example "CreateFroReq: " followed by the
     * text for that code.
     */
    private void checkResult( int _result, String _operationName ) 
	throws FroRequestFailedException, MoAccessException {

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "checkResult(int result)", 
			   "result: " + _result);

	if ( _result != 1 ){
	    throw new FroRequestFailedException("Program",
						"Program",
						_operationName + getResultMsg(_result), _result);
	}
    }
    /**
     * The message table follows the parent type: the static OsaPgmMgmntProxy lookup for
     * PlugInUnit, the fan proxy for all other parents.
     */
    private String getResultMsg( int _result ){
	if (getParent().getType().equals("PlugInUnit")) {
	    return OsaPgmMgmntProxy.getResultMsg( _result );
	} else {
	    return fanPgmProxy.getResultMsg( _result );
	}
    }

    /**
     * A null response means the proxy got no reply from the FRO; it is turned into
     * FroNotAccessibleException so callers never read fields of a null response.
     */
    private static void checkSignal( Signal sig ) throws FroNotAccessibleException {

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "checkSignal(enea.ose.system.Signal sig)", 
			   "sig: " + sig);

	if ( sig == null )
	    throw new FroNotAccessibleException("Program",
						"Resource FRO is not accessible.");
    }

    // Returns true if parent is a managementProcessor
    private static boolean isParentMp(ManagedObject parent, Coordinator c) throws MoAccessException{

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "isParentMp(ManagedObject parent, Coordinator c)", 
			   "parent: " + parent + "\n\tc: "+ Lib.toString(c));

	// Stays -1 for parents other than PlugInUnit, so only a PlugInUnit whose PIU type reports role
	// 1 yields true.
	int parentRole = -1;
	if (  parent.getType().equals("PlugInUnit")){
	    PiuTypeAccess pi =(PiuTypeAccess) ((PlugInUnitMo)parent).getPiuType(c);
	    parentRole = pi.getRole(c);
	}
	if (parentRole == 1){
	    return true;
	}
	return false;
    }	

    // Returns an enabled program if there is one. 
    // Otherwise NULL is returned.
    private static ProgramMo getExistingEnabledProgram(ManagedObject parent, 
						       ManagedObject aLoadModule, Coordinator c)
	throws MoAccessException {

	// Walks the Program MOs selected under the parent and returns the first one whose load module
	// has the same local distinguished name, compared case-insensitively, and whose start state is
	// enabled; returns null when none matches.
	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "getExistingEnabledProgram(ManagedObject parent,ManagedObject aLoadModule, Coordinator c)", 
			   "parent: " + parent +
			   "\n\taLoadModule: " + aLoadModule);

	ProgramMo theExistingEnabledProgram = null;
	MoIterator existingProgramsIterator = null;
	try {
	    existingProgramsIterator = MoRepository.instance().select(parent, 1, null, "Program", "");	    
	} catch (FilterSyntaxException fse) {
	    UpgradeTrace.error(ProgramMoImpl.class, "getExistingEnabledProgram(ManagedObject parent,ManagedObject aLoadModule, Coordinator c)", "FilterSyntaxException catched", fse);         
	    // A filter syntax failure is traced and rethrown as ValueOutOfRangeException, so callers
	    // only see MoAccessException subtypes.
	    throw new ValueOutOfRangeException(fse.toString(), "Program");
	}

	if (existingProgramsIterator != null) {
	    ProgramMo programMo = null;
	    // The DN of the load module being checked is read once, outside the loop.
	    String loadModuleDN = aLoadModule.getLocalDistinguishedName();
	    ManagedObject existingLoadModule = null;
	    while (existingProgramsIterator.hasMoreElements()) {
		programMo = (ProgramMo)existingProgramsIterator.nextMo();
		// Each candidate's load module is read in transaction c; only candidates on the same load
		// module cost a FRO request for their start state.
		existingLoadModule = programMo.getLoadModule(c);

		// Candidates on a different load module are skipped without asking the FRO for their start
		// state.
		if (loadModuleDN.equalsIgnoreCase(existingLoadModule.getLocalDistinguishedName())) {
		    //check startState
		    if (programMo.getStartState(c) == STARTSTATE_ENABLED) {				
			theExistingEnabledProgram = programMo;
			break;
		    }
		}
		// Cleared after each candidate; the result is held in theExistingEnabledProgram, which is
		// set only on a match.
		programMo = null;
	    }
	}
	UpgradeTrace.debug(ProgramMoImpl.class, 71, 
			   "getExistingEnabledProgram(ManagedObject parent,ManagedObject aLoadModule, Coordinator c)", 
			   "Returning - theExistingEnabledProgram: " + theExistingEnabledProgram);
	return theExistingEnabledProgram;
    }

    // Returns true if the loader types are OSE and DEVICE
    private static boolean checkIfDeviceAndOSEloader(int loaderType, int existingLoaderType) {
	// True only for a mixed pair: OSE with DEVICE or DEVICE with OSE; for example OSE with OSE, or
	// any pair involving another loader type, gives false.
	boolean theReturnValue = false;

	if (loaderType == LoadModuleLoaderType.OSE_LOADER) {
	    if (existingLoaderType == LoadModuleLoaderType.DEVICE_LOADER) {
		theReturnValue = true;
	    }
	}
	else if (loaderType == LoadModuleLoaderType.DEVICE_LOADER) {
	    if (existingLoaderType == LoadModuleLoaderType.OSE_LOADER) {
		theReturnValue = true;
	    }
	}
	return theReturnValue;
    }

    /**
     * Pushes one attribute value change for the given MO; attrNames and newValues are parallel
     * arrays, with index i naming the attribute whose new value is at index i.
     */
    private static void sendChangeNotification(ManagedObject mo, String[] attrNames, 
					       Object[] newValues, Coordinator context) {

	UpgradeTrace.debug(ProgramMoImpl.class, 70, 
			   "sendChangeNotification(ManagedObject mo, String[] attrNames, Object[] newValues, Coordinator context)", 
			   "mo: " + mo + 
			   "\n\tattrNames: " + Lib.toString(attrNames) +
			   "\n\tnewValues: " + Lib.toString(newValues) +
			   "\n\tcontext: " + Lib.toString(context));
	
	// The notification is pushed with the caller's coordinator, after the FRO change has been
	// confirmed by every caller shown here.
	NotificationSender.instance().pushAVC(mo, attrNames, newValues, context);
    }
}

/*
 * Exposes the single JVM managed object (parent Equipment, type "Jvm", id "1") to management and
 * software-upgrade code. Three persistent attributes (userLabel, admClasspath, reservedBy) live in
 * a MoData record. That record is built once by registerData or adopted from storage by recover,
 * and one of the two must run before any accessor that touches data. Most runtime attributes, such
 * as classpath, options, main class, program uniter and plug-in unit, are read from or written to
 * a proxy by request/response signals. Each reply goes through checkSignal and then checkResult.
 * Restarts hand the reload request to a short-lived thread that runs this object's run method.
 */
package se.elnolia.cello.equipment;

import enea.ose.system.Signal;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import se.elnolia.cello.equipment.eqaccess.ServiceControllerAccess;
import se.elnolia.cello.equipment.eqaccess.UpgradeBackupServiceInformation;
import se.elnolia.cello.equipment.fropxy.OsaJvmGetAttributesRsp;
import se.elnolia.cello.equipment.fropxy.OsaJvmMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaJvmSetClasspathRsp;
import se.elnolia.cello.equipment.fropxy.OsaJvmSetMainRsp;
import se.elnolia.cello.equipment.fropxy.OsaJvmSetOptionRsp;
import se.elnolia.cello.equipment.intma.ReliableProgramUniterAccess;
import se.elnolia.cello.equipment.intma.SwAllocationAccess;
import se.elnolia.cello.equipment.suaccess.JvmMoSU_Access;
import se.elnolia.cello.managedelement.JvmMoBuildIF;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.ActionNotAllowedException;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.AccessControlHelper;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IllegalArgumentTypeException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.moframework.internal.MoppletNameStorage;
import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.servloc.ServiceProvider;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.TransactionServiceImpl;
import se.elnolia.cello.util.library.Lib;

public class JvmMoImpl extends ManagedObjectBase implements JvmMo, Runnable, JvmMoSU_Access, JvmMoAccess, JvmMoBuildIF {

	/**
	 * Lazily created singleton, shared by every caller of instance().
	 */
	private static JvmMoImpl instance = null;
	private static final String jvmId = "1";
	/**
	 * Cached program uniter found by getReliableProgramUniter, kept for the life of the class once
	 * a match is found.
	 */
	private static ReliableProgramUniterAccess jvmRpu;
	private MoppletNameStorage moppletNameStorage;
	private MoData data;
	private StringAttribute userLabel;
	private SequenceAttribute admClasspath;
	private ReferenceAttribute reservedBy;
	/**
	 * Shared proxy through which every signal request in this class is sent.
	 */
	private static OsaJvmMgmntProxy roProxy = OsaJvmMgmntProxy.instance();
	/**
	 * Classes allowed to reserve this object, passed to ReservableImpl on both reserve and
	 * release.
	 */
	static final String reservedClasses[] = { "se.elnolia.cello.swmanagement.SwAllocationMoImpl" };

	private static final String[] SUPPORTED_VERSIONS = new String[] { "SU_1" };
	private static final String EMPTY_STRING = "";

	private static final int MO_DATA_REVISION_31 = 3000;
	private static final int MO_DATA_REVISION_36 = 3006;
	private static final int MO_DATA_REVISION_60 = 6000;
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_60;

	/**
	 * Synchronized so concurrent first calls construct only one object. If construction fails with
	 * MoNameAlreadyTakenException the error is logged, null is returned, and the next call tries
	 * again.
	 */
	public static synchronized JvmMoImpl instance() {
		UpgradeTrace.debug(jvmMoImplClass == null ?(jvmMoImplClass = classForName("se.elnolia.cello.equipment.JvmMoImpl")):jvmMoImplClass, 70, "instance()");
		try {
			if (instance == null)
				instance = new JvmMoImpl();
		} catch (MoNameAlreadyTakenException e) {
			MessageLog.traceError(jvmMoImplClass == null ?(jvmMoImplClass = classForName("se.elnolia.cello.equipment.JvmMoImpl")):jvmMoImplClass, "Create instance of JvmMo mo failed", e);
		}
		return instance;
	}

	private JvmMoImpl() throws MoNameAlreadyTakenException {
		// Registers under the Equipment singleton with name "Jvm" and the fixed id, so the
		// object's identity never varies.
		super(EquipmentMoImpl.instance(), "Jvm", jvmId, null);
		UpgradeTrace.debug(this.getClass(), 70, "JvmMoImpl()");
		// The mopplet name storage is fetched once here and used later by getMopplets and the
		// add/remove mopplet helpers.
		moppletNameStorage = (MoppletNameStorage) ServiceLocatorFacade
				.getRepository().getService(moppletNameStorageClass == null ?(moppletNameStorageClass = classForName("se.elnolia.cello.moframework.internal.MoppletNameStorage")):moppletNameStorageClass);

		// Publishes this object as the JvmMoBuildIF service so other components can look it up
		// from the repository.
		ServiceLocatorFacade
				.getRepository()
				.addService(this, jvmMoBuildIFClass == null ?(jvmMoBuildIFClass = classForName("se.elnolia.cello.managedelement.JvmMoBuildIF")):jvmMoBuildIFClass, null);
	}

	/**
	 * Does nothing if data is already set, for example after recover. Otherwise it opens its own
	 * transaction, whose timeout the trace reports as 3600 seconds. Inside it, it registers the
	 * three persistent attributes, stamps the latest revision, takes write access and commits. Any
	 * failure is only logged.
	 */
	synchronized void registerData() {
		UpgradeTrace.debug(this.getClass(), 70, "registerData()");
		if (data == null) {
			try {
				Control ctrl = TransactionServiceImpl.instance()
						.getTransactionFactory()
						.create(3600);
				Coordinator context = ctrl.getCoordinator();
				MessageLog.trace(5, this.getClass(), "Cello_CMA txId = " + context.getTransactionID()
				                + ", timeout = 3600 sec");
				data = new MoData(getLocalDistinguishedName(), "Jvm", true, context);
				userLabel = new StringAttribute("userLabel", true, EMPTY_STRING);
				data.registerPersistentAttr(userLabel);
				admClasspath = new SequenceAttribute("admClasspath", true);
				data.registerPersistentAttr(admClasspath);
				reservedBy = new ReferenceAttribute("reservedBy", false, null);
				data.registerPersistentAttr(reservedBy);
				// The revision stamped here is the one recover later asserts, so both use
				// MO_DATA_REVISION_LATEST.
				data.setRevision(MO_DATA_REVISION_LATEST);
				// Write access must be held on the transaction before commit so the new record is
				// actually persisted.
				data.handleTransaction(context, MoData.WRITE_ACCESS);
				ctrl.getTerminator().commit();
			} catch (Exception e) {
				MessageLog.traceError(this.getClass(), "start of Jvm failed", e);
			}
		}
	}

	/**
	 * Adopts a record loaded from storage instead of building a new one. The revision and all
	 * three attribute names are asserted before the casts below, so a record with a different
	 * layout is rejected by the helper rather than failing on a cast.
	 */
	void recover(MoData recoveredData) {
		UpgradeTrace.debug(this.getClass(), 70, "recover(MoData recoveredData)", "recoveredData: " + recoveredData);
		this.data = recoveredData;

		MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(data, this);
		recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);

		recoveryHelper.assertAttribute("userLabel");
		recoveryHelper.assertAttribute("admClasspath");
		recoveryHelper.assertAttribute("reservedBy");

		// The attribute fields are rebound to the recovered objects so every later getter and
		// setter works on the stored values.
		userLabel = (StringAttribute) recoveredData.getAttribute("userLabel");
		admClasspath = (SequenceAttribute) recoveredData.getAttribute("admClasspath");
		reservedBy = (ReferenceAttribute) recoveredData.getAttribute("reservedBy");
	}

	@Override
	public void delete(Coordinator context) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "delete(Coordinator context)", "context: " + Lib.toString(context));
		// Always throws, so the JVM object can never be removed through delete.
		throw new UndeletableMoException(this);
	}

	@Override
	public String getType() {
		return "Jvm";
	}

	@Override
	public String getJvmId(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getJvmId(Coordinator c)", "c: " + Lib.toString(c));
		return jvmId;
	}

	@Override
	public String getUserLabel(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getUserLabel(Coordinator c", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);

		return userLabel.getValue(c);
	}

	@Override
	public void setUserLabel(String value, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "setUserLabel(String value, Coordinator c)", "value: " + value);
		// Length limits come from USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH. Validation runs
		// before write access is taken, so a rejected value touches no transaction.
		MoAttributeValidator.checkStringWithLength(value, "userLabel", "Jvm", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		data.handleTransaction(c, MoData.WRITE_ACCESS);
		userLabel.setValue(value);
	}

	@Override
	public String getClasspath(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getClasspath(Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);
		// Value comes live from the proxy with the flag set to true, unlike getAdmOptions and
		// getAdmMain, which pass false. A null reply becomes FroNotAccessibleException and an
		// unaccepted result code becomes FroRequestFailedException.
		OsaJvmGetAttributesRsp sig = roProxy.sendOsaJvmGetAttributesReq(MoAttributeValidator.getTransactionId(c), true);
		checkSignal(sig);
		checkResult(sig.getResult());
		return sig.getClasspath();
	}

	@Override
	public String getOptions(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getOptions(Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);
		OsaJvmGetAttributesRsp sig = roProxy.sendOsaJvmGetAttributesReq(MoAttributeValidator.getTransactionId(c), true);
		checkSignal(sig);
		checkResult(sig.getResult());
		return sig.getOption();
	}

	@Override
	public String[] getAdmOptions(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getAdmOptions(Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);
		OsaJvmGetAttributesRsp sig = roProxy.sendOsaJvmGetAttributesReq(MoAttributeValidator.getTransactionId(c), false);
		checkSignal(sig);
		checkResult(sig.getResult());
		// The option string from the proxy is split on spaces. For example, "-Xmx64m -verbose"
		// becomes {"-Xmx64m", "-verbose"}.
		return stringToArray(sig.getOption());
	}

	/**
	 * Splits on single spaces only, and runs of spaces yield no empty tokens. An empty string
	 * gives a zero-length array.
	 */
	private String[] stringToArray(String str) {
		UpgradeTrace.debug(this.getClass(), 70, "stringToArray(String str)", "str: " + str);
		StringTokenizer tokenizer = new StringTokenizer(str, " ");
		int counter = tokenizer.countTokens();
		String[] result = new String[counter];
		for (int i = 0; i < counter; i++) {
			result[i] = tokenizer.nextToken();
		}
		return result;
	}

	@Override
	public String getMain(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getMain(Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);
		OsaJvmGetAttributesRsp sig = roProxy.sendOsaJvmGetAttributesReq(MoAttributeValidator.getTransactionId(c), true);

		checkSignal(sig);
		checkResult(sig.getResult());
		return sig.getMain();
	}

	@Override
	public ManagedObject[] getAdmClasspath(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getAdmClasspath(Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);

		// Get references for the MO's
		Attribute[] attr = admClasspath.getValue(c);
		ManagedObject[] mo = new ManagedObject[attr.length];
		for (int i = 0; i < attr.length; i++)
			mo[i] = ((ReferenceAttribute) attr[i]).getValue(c);

		return mo;
	}

	@Override
	public void setAdmOptions(String[] aOptionArr, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "setAdmOptions(String[] aOptionArr, Coordinator c)", "aOptionArr: "
		                + Lib.toString(aOptionArr) + "\n\tc: " + Lib.toString(c));
		// The transaction is checked up front because c.getTransactionID() is called directly
		// below, rather than through the null-tolerant MoAttributeValidator.getTransactionId.
		MoAttributeValidator.checkTransaction(c);
		data.handleTransaction(c, MoData.READ_ACCESS);
		StringBuffer aOp = new StringBuffer();
		// Each option gets a leading dash if it lacks one and a trailing space. For example,
		// {"Xmx64m", "-verbose"} becomes "-Xmx64m -verbose ".
		for (int i = 0; i < aOptionArr.length; i++) {
			if (aOptionArr[i].startsWith("-")) {
				aOp.append(aOptionArr[i]);
				aOp.append(" ");
			} else {
				aOp.append("-");
				aOp.append(aOptionArr[i]);
				aOp.append(" ");
			}
		}
		OsaJvmSetOptionRsp sig = roProxy.sendOsaJvmSetOptionReq(c.getTransactionID(), aOp.toString());
		checkSignal(sig);
		checkResult(sig.getResult());
	}

	@Override
	public void setAdmMain(String admMain, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "setAdmMain(String aMo, Coordinator c)", "aMo: " + admMain + "\n\tc: "
		                + Lib.toString(c));
		MoAttributeValidator.checkTransaction(c);
		data.handleTransaction(c, MoData.READ_ACCESS);
		// The new main class is sent to the proxy. Only after the reply passes both checks is an
		// attribute-value-change notification for admMain pushed, so a failed request sends no
		// notification.
		OsaJvmSetMainRsp sig = roProxy.sendOsaJvmSetMainReq(c.getTransactionID(), admMain);
		checkSignal(sig);
		checkResult(sig.getResult());
		String[] expectedAttr = new String[] { "admMain" };
		Object[] expectedValue = new Object[] { admMain };
		NotificationSender.instance().pushAVC(this, expectedAttr, expectedValue, c);
	}

	@Override
	public String getAdmMain(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getAdmMain(Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);
		OsaJvmGetAttributesRsp sig = roProxy.sendOsaJvmGetAttributesReq(MoAttributeValidator.getTransactionId(c), false);
		checkSignal(sig);
		checkResult(sig.getResult());
		return sig.getMain();
	}

	@Override
	public void setAdmClasspath(ManagedObject[] value, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "setAdmClasspath(ManagedObject[] value, Coordinator c)", "value: "
		                + Lib.toString(value) + "\n\tc: " + Lib.toString(c));
		// Every element is type-checked before write access is taken and anything is cleared. A
		// single non-load-module argument therefore leaves the stored classpath and mopplet names
		// untouched.
		for (int i = 0; i < value.length; i++) {
			if (!(value[i] instanceof LoadModuleBuildIF))
				throw new IllegalArgumentTypeException(this, "admClasspath");
		}
		data.handleTransaction(c, MoData.WRITE_ACCESS);

		// The old mopplet names and references are removed first so the loop below rebuilds both
		// from scratch in the order given.
		removeAllMopplets(c);
		removeAdmClasspath(c);

		StringBuffer classpath = new StringBuffer();
		for (int i = 0; i < value.length; i++) {
			addAdmClass((LoadModuleBuildIF) value[i], c);
			addMopplets(((LoadModuleBuildIF) value[i]).getMoppletEntries(c), c);
			// Each load module adds its reference and its mopplet names, and its file path is
			// appended. An empty path is only traced; the empty string and the separator are still
			// appended.
			String filePathSU = ((LoadModuleBuildIF) value[i]).getLoadModuleFilePathSU(c);
			if ("".equals(filePathSU)) {
				UpgradeTrace.log1(this.getClass(), "setAdmClasspath(ManagedObject[] value,Coordinator c)",
				                "The Loadmodule " + value[i].getFullDistinguishedName()
				                                + " is not being included in the classPath as the file doesn't exist physically on the target.");
			}
			classpath.append(filePathSU);

			// Paths are joined with ":" and no trailing separator. For example, "/a.jar" and
			// "/b.jar" give "/a.jar:/b.jar".
			if (i != (value.length - 1)) {
				classpath.append(":");
			}
		}

		// The joined string is sent last, after the persistent attribute and mopplet storage have
		// already been updated in the same transaction.
		OsaJvmSetClasspathRsp sig = roProxy.sendOsaJvmSetClasspathReq(c.getTransactionID(), classpath.toString());
		checkSignal(sig);
		checkResult(sig.getResult());
	}

	@Override
	public ManagedObject getReliableProgramUniter(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getReliableProgramUniter(Coordinator c)", "c: " + Lib.toString(c));
		// Once a match is cached, later calls return it without asking the proxy.
		if (jvmRpu == null) {
			data.handleTransaction(c, MoData.READ_ACCESS);
			OsaJvmGetAttributesRsp sig2 = null;
			// The request is tried at most twice while the reply is null. A reply still null after
			// two tries is turned into an exception by checkSignal.
			for (int i = 0; i < 2 && sig2 == null; i++) {
				sig2 = roProxy.sendOsaJvmGetAttributesReq(MoAttributeValidator.getTransactionId(c), true);
			}
			checkSignal(sig2);
			checkResult(sig2.getResult());

			Iterator rpuIterator = ((ServiceProvider) ServiceLocatorFacade.getRepository())
					.getServices(reliableProgramUniterAccessClass == null ?(reliableProgramUniterAccessClass = classForName("se.elnolia.cello.equipment.intma.ReliableProgramUniterAccess")):reliableProgramUniterAccessClass);

			ReliableProgramUniterAccess rpuAccess = null;

			// Scans every registered program uniter and caches and returns the first one whose id
			// equals the id in the reply. If none matches, null is returned and nothing is cached.
			while (rpuIterator.hasNext()) {
				rpuAccess = (ReliableProgramUniterAccess) rpuIterator.next();

				if (rpuAccess.getRpuId(c) == sig2.getRpuId()) {
					jvmRpu = rpuAccess;
					return (ManagedObject) rpuAccess;
				}
			}
		} else {
			return (ManagedObject) jvmRpu;
		}
		return null;
	}

	@Override
	public int getFreeMemory(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getFreeMemory(Coordinator c)", "c: " + Lib.toString(c));
		// A collection is requested before reading so the figure reflects memory left after
		// garbage is reclaimed. The long result is narrowed to int.
		System.gc();
		return (int) Runtime.getRuntime().freeMemory();
	}

	@Override
	public int getTotalMemory(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getTotalMemory(Coordinator c)", "c: " + Lib.toString(c));
		return (int) Runtime.getRuntime().totalMemory();
	}

	@Override
	public String[] getMopplets(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getMopplets(Coordinator c)", "c: " + Lib.toString(c));
		String[] moppletNames = null;

		try {
			moppletNames = moppletNameStorage.getMoppletNames();
		} catch (DbAccessException e) {
			// Storage failures are rethrown as DatabaseAccessException with the cause kept.
			throw new DatabaseAccessException("Unable to retrieve mopplet names", e);
		}

		UpgradeTrace.debug(this.getClass(), 70, "getMopplets(Coordinator c)", "Returns mopplets: "
		                + Lib.toString(moppletNames));
		return moppletNames;
	}

	@Override
	public String[] getProperties(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getProperties(Coordinator c)", "c: " + Lib.toString(c));
		Properties systemProps = System.getProperties();
		// Each entry has the form "key=value", for example "user.dir=/tmp". The loop also stops at
		// the array size, so the index never runs past the array even if the enumeration yields
		// more names.
		String[] propertieList = new String[systemProps.size()];

		int i = 0;
		String key;

		Enumeration systemPropsKeys = systemProps.propertyNames();
		while (systemPropsKeys.hasMoreElements() && i < systemProps.size()) {
			key = (String) systemPropsKeys.nextElement();
			propertieList[i++] = key + "=" + (String) systemProps.get(key);
		}
		UpgradeTrace.debug(this.getClass(), 71, "getProperties(Coordinator c)", "Returns Properties result: "
		                + Lib.toString(propertieList));
		return propertieList;
	}

	@Override
	public ManagedObject[] getReservedBySwAllocation(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getReservedBySwAllocation(Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);
		ManagedObject[] theReserveBy = null;
		// Gives a one-element array holding the reserving object, or a zero-length array when
		// nothing holds the reservation.
		if (reservedBy.getValue(c) != null) {
			data.handleTransaction(c, MoData.READ_ACCESS);

			theReserveBy = new ManagedObject[1];
			theReserveBy[0] = reservedBy.getValue(c);
		} else
			theReserveBy = new ManagedObject[0];
		return theReserveBy;
	}

	@Override
	public ManagedObject getReservedSwAllocationMo(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getReservedSwAllocationMo (Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);
		return reservedBy.getValue(c);
	}

	@Override
	public String[] getSupportedVersions() {
		// Returns the shared constant array itself.
		return SUPPORTED_VERSIONS;
	}

	@Override
	public void actionSetProperty(String name, String value, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "actionSetProperty(String name, String value, Coordinator c)",
		                "name: " + name + "\n\tvalue: " + value + "\n\tc: " + Lib.toString(c));
		// Access control runs before the system properties are changed. The new pair is added to
		// or overwrites the current property set.
		AccessControlHelper.performAccessControl();
		Properties systemProps = System.getProperties();
		systemProps.put(name, value);
		System.setProperties(systemProps);
	}

	@Override
	public void actionGarbageCollect(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "actionGarbageCollect(Coordinator c)", "c: " + Lib.toString(c));
		System.gc();
	}

	@Override
	public void actionRestart(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "actionRestart(Coordinator c)", "c: " + Lib.toString(c));
		// Access control comes first and the upgrade/backup check second. Only if both pass is the
		// restart thread started, so a refused restart throws to the caller.
		AccessControlHelper.performAccessControl();
		checkThatJvmRestartIsAllowed();

		// The restart runs on its own thread so this call returns to the caller before the reload
		// request is sent.
		Thread restartThread = new Thread(this, "JvmRestart");
		restartThread.start();
	}

	@Override
	public void run() {
		UpgradeTrace.debug(this.getClass(), 70, "run()");
		try {
			Thread.currentThread().sleep(200);
			if (roProxy.sendOsaJvmReloadReqNoCfm() == -1) {
				throw new FroNotAccessibleException("Jvm", "Resource fro is not accessible.");
			}
		} catch (InterruptedException e) {
		} catch (FroNotAccessibleException e) {
			MessageLog.traceError(this.getClass(), "No Ose process found when trying to restart Jvm.", e);
		} catch (Exception e) {
			MessageLog.traceError(this.getClass(), "RuntimeError", e);
		} catch (Error e) {

			MessageLog.traceError(this.getClass(), "RuntimeError", e);
		}
	}

	@Override
	public SwAllocationAccess getReservedBy(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "getReservedBy (Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.READ_ACCESS);
		return (SwAllocationAccess) reservedBy.getValue(c);
	}

	@Override
	public void reserve(ManagedObject swAllocationBuildIF, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70,
		                "reserve( ManagedObject swAllocationBuildIF, Coordinator c)", "swAllocationBuildIF: "
		                                + swAllocationBuildIF + "\n\tc: " + Lib.toString(c));
		// The field is replaced by whatever ReservableImpl returns, so the reservation state is
		// always the helper's result.
		reservedBy = ReservableImpl.reserve(swAllocationBuildIF, c, "Jvm", data, reservedBy, reservedClasses);
	}

	@Override
	public void release(ManagedObject swAllocationBuildIF, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70,
		                "release( ManagedObject swAllocationBuildIF, Coordinator c)", "swAllocationBuildIF: "
		                                + swAllocationBuildIF + "\n\tc: " + Lib.toString(c));
		// Like reserve, the stored reference is replaced by the helper's result.
		reservedBy = ReservableImpl.release(swAllocationBuildIF, c, "Jvm", data, reservedBy, reservedClasses);
	}
	
	@Override
	public void actionForcedRestart(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "actionForcedRestart(Coordinator c)", "c: " + Lib.toString(c));
		// Same as actionRestart but skips checkThatJvmRestartIsAllowed, so it restarts even while
		// an upgrade or backup is running.
		AccessControlHelper.performAccessControl();

		Thread restartThread = new Thread(this, "JvmRestart");
		restartThread.start();
	}
	// Private methods
	private void addMopplets(String[] classNames, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "addMopplets(String[] classNames, Coordinator c)",
		                "classNames: " + Lib.toString(classNames) + "\n\tc: " + Lib.toString(c));

		// Names are stored one at a time. A storage failure stops the loop and propagates, with
		// any names stored earlier still in place.
		for (int i = 0; i < classNames.length; i++) {
			try {
				moppletNameStorage.add(classNames[i], c);
			} catch (DbAccessException e) {
				throw new DatabaseAccessException("Unable to store mopplet name " + classNames[i], e);
			}
		}
	}

	private void addAdmClass(LoadModuleBuildIF lm, Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "addAdmClass(LoadModuleBuildIF lm, Coordinator c)", "lm: " + lm
		                + "\n\tc: " + Lib.toString(c));
		data.handleTransaction(c, MoData.WRITE_ACCESS);
		// Wraps the load module in an unnamed reference and appends it to the sequence, keeping
		// the classpath order.
		ReferenceAttribute ref = new ReferenceAttribute("", false);
		ref.setValue((ManagedObject) lm);
		admClasspath.addElement(ref);
	}

	/**
	 * If no ServiceControllerAccess is registered, restart is allowed. Otherwise it throws while
	 * an upgrade or backup reports busy, naming the service and sub-function in the message.
	 */
	private void checkThatJvmRestartIsAllowed() throws ActionNotAllowedException {
		UpgradeTrace.debug(this.getClass(), 70, "checkThatJvmRestartIsAllowed()");
		ServiceControllerAccess serviceControllerAccess = (ServiceControllerAccess) getMaoContext()
				.getServiceRepository().getService(serviceControllerAccessClass == null ?(serviceControllerAccessClass = classForName("se.elnolia.cello.equipment.eqaccess.ServiceControllerAccess")):serviceControllerAccessClass);

		if (serviceControllerAccess != null) {

			UpgradeBackupServiceInformation upgradeBackupServiceInformation = serviceControllerAccess
					.getExecutingUpgradeBackupServiceInformation();
			if (upgradeBackupServiceInformation.isBusy()) {
				throw new ActionNotAllowedException("Jvm", "Restart of Jvm is not allowed due to either a backup/restore"
				                + " or an upgrade is ongoing\n" + "\tService: "
				                + upgradeBackupServiceInformation.getServiceName() + "\n" + "\tSubFunction: "
				                + upgradeBackupServiceInformation.getSubFunction());
			}
		}
	}

	private void removeAllMopplets(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "removeAllMopplets(Coordinator c)", "c: " + Lib.toString(c));
		try {
			moppletNameStorage.clear(c);
		} catch (DbAccessException e) {
			throw new DatabaseAccessException("Unable to clear mopplet name table", e);
		}
	}

	private void removeAdmClasspath(Coordinator c) throws MoAccessException {
		UpgradeTrace.debug(this.getClass(), 70, "removeAdmClasspath(Coordinator c)", "c: " + Lib.toString(c));
		data.handleTransaction(c, MoData.WRITE_ACCESS);
		// The elements are read into an array first and then removed one by one from the sequence.
		Attribute[] classpath = admClasspath.getValue(c);

		for (int i = 0; i < classpath.length; i++)
			admClasspath.removeElement(classpath[i]);
	}

	@Override
	public ManagedObject getActivePiuId(Coordinator c) throws MoAccessException {
		data.handleTransaction(c, MoData.READ_ACCESS);

		// A null coordinator is allowed here and sends transaction id 0.
		int txnId = 0;

		if (c != null)
			txnId = c.getTransactionID();

		OsaJvmGetAttributesRsp sig = roProxy.sendOsaJvmGetAttributesReq(txnId, true);
		checkSignal(sig);
		checkResult(sig.getResult());

		PlugInUnitRepositoryImpl piuRepository = PlugInUnitRepositoryImpl.instance();
		// The plug-in unit id from the reply is mapped to its object. If there is no match,
		// ConfigurationMismatchException is thrown instead of returning null.
		ManagedObject piuMo = piuRepository.lookupInstance(sig.getPiuId(), c);

		if (piuMo == null) {
			throw new ConfigurationMismatchException("No PlugInUnit that corresponds to froId: " + sig.getPiuId()
			                + " could be found.", "Jvm", "getActivePiuId");
		}

		return piuMo;
	}

	private static void checkSignal(Signal sig) throws FroNotAccessibleException {
		UpgradeTrace.debug(jvmMoImplClass == null ?(jvmMoImplClass = classForName("se.elnolia.cello.equipment.JvmMoImpl")):jvmMoImplClass, 70, "checkSignal(enea.ose.system.Signal sig)",
		                "sig: " + sig);
		// A null reply means the proxy gave no answer, and it is reported as
		// FroNotAccessibleException.
		if (sig == null)
			throw new FroNotAccessibleException("Jvm", "");
	}

	private static void checkResult(int result) throws FroRequestFailedException {
		UpgradeTrace.debug(jvmMoImplClass == null ?(jvmMoImplClass = classForName("se.elnolia.cello.equipment.JvmMoImpl")):jvmMoImplClass, 70, "checkResult(int result)",
		                "result: " + result);
		// Only result codes 123 and 125 are accepted. Any other code throws, with the proxy's
		// message for that code appended to the text.
		if (!(result == 123 || result == 125))
			throw new FroRequestFailedException("Jvm", "Jvm fro", "checkResult"
			                + roProxy.getResultMsg(result), result);
	}

	/**
	 * Class objects are cached lazily in these fields by the ternary expressions that call
	 * classForName.
	 */
	static Class jvmMoImplClass;
	static Class moppletNameStorageClass;
	static Class jvmMoBuildIFClass; 
	static Class reliableProgramUniterAccessClass; 
	static Class serviceControllerAccessClass;
	/**
	 * Loads a class by name. A ClassNotFoundException is turned into NoClassDefFoundError with the
	 * original exception kept as its cause.
	 */
	static Class classForName(String paramString)
	{
	    try{
	    	return Class.forName(paramString);
	    }
	    catch(ClassNotFoundException cfe)
	    {
	        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cfe);
	    }
	}
}

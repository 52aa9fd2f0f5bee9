/*
 * Gives the rest of the program one shared proxy for sending program management requests to the
 * CelloPgmResource service as OSE signals. getPgmProxy creates the instance once, keeps it in a
 * static table and subscribes it, which builds the PVSession that getFroProcess later asks for the
 * remote process. Each send method logs its arguments, builds a request signal, and returns null
 * (or -1) when no process is found. Otherwise it sends the signal, and most methods then wait for
 * a typed reply whose class is loaded on first use into a static field. getResultMsg turns numeric
 * result codes into their names.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;

import java.util.Hashtable;

import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U16;
import se.elnolia.cello.equipment.ProgramInstances;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class OsaPgmMgmntProxy
extends FroProxy {
    /**
     * Service name this instance was made for; getFroProcess only looks up a process when it
     * equals "CelloPgmResource".
     */
    private String className;
    /**
     * Keyed by service name; getPgmProxy only ever uses the key "CelloPgmResource", so the table
     * holds at most one proxy.
     */
    private static Hashtable<String, OsaPgmMgmntProxy> proxies = new Hashtable();
    private static final String PROTOCOL_VERSION_R4A = "R4A";
    private static final String PROTOCOL_VERSION_R5A = "R5A";
    /**
     * Same value as R5A; passed first when subscribeService builds the session.
     */
    private static final String PROTOCOL_VERSION_LATEST = "R5A";
    public static final String CELLO_PGM_CLASS_NAME = "CelloPgmResource";
    /**
     * Stays null until subscribeService runs; getPgmProxy calls that right after construction,
     * before the instance is returned, so getFroProcess can dereference it.
     */
    private PVSession session = null;
    /**
     * Class objects are filled in on first use through loadClass and then reused. They are read and
     * written without locking outside getPgmProxy.
     */
    static Class osaPgmMgmntProxyClass;
    static Class osaPgmCreateCfmClass;
    static Class osaPgm3GetAttributeRspClass;
    static Class osaPgmDeleteCfmClass;
    static Class osaPgmSetHeapSizeCfmClass;
    static Class osaPgmSetPoolSizeCfmClass;
    static Class osaPgmSetStartStateCfmClass;
    static Class osaPgmSetRestartTimerCfmClass;
    static Class osaPgmSetRestartCounterLimitCfmClass;
    static Class osaPgmRestartRspClass;
    static Class osaPgmUpgradeRspClass;

    /**
     * Synchronized so two first calls cannot both create and subscribe a proxy. On the first call
     * nothing is found, so the proxy is built, stored and subscribed; every later call returns
     * that same object, since nothing shown removes it from the table.
     */
    public static synchronized OsaPgmMgmntProxy getPgmProxy() {
        // The class used as trace source is loaded on the first call and kept; this write happens
        // under the method's lock.
        UpgradeTrace.debug((osaPgmMgmntProxyClass == null ? (OsaPgmMgmntProxy.osaPgmMgmntProxyClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmMgmntProxy")) : osaPgmMgmntProxyClass), 70, "getPgmProxy( )");
        OsaPgmMgmntProxy p = proxies.get("CelloPgmResource");
        if (p == null) {
            p = new OsaPgmMgmntProxy("CelloPgmResource");
            proxies.put("CelloPgmResource", p);
            // Subscribed only when newly created, so the session is built once per proxy.
            p.subscribeService();
        }
        return p;
    }

    /**
     * Signals delivered to this callback are ignored.
     */
    @Override
    public void signalReceived(InSignal signal) {
    }

    /**
     * Left empty: service availability is not tracked here, and each request asks getFroProcess
     * for the process again instead.
     */
    @Override
    public void serviceAdded() {
    }

    @Override
    public void serviceRemoved() {
    }

    @Override
    public void subscribeService() {
        UpgradeTrace.debug(this.getClass(), 70, "subscribeService()", "serviceName: CelloPgmResource");
        // Each call replaces any earlier session. The arguments are the service name, the latest
        // version R5A, R4A twice, the service name again and 1541, in the order PVSession expects.
        this.session = new PVSession("CelloPgmResource", PROTOCOL_VERSION_LATEST, PROTOCOL_VERSION_R4A, PROTOCOL_VERSION_R4A, "CelloPgmResource", 1541);
    }

    /**
     * Resolves the remote process on every call through the session, so a service that appears
     * later is found on a later call. Returns null after logging an error when className is not
     * "CelloPgmResource". FroNotAccessibleException from the session lookup is not caught and
     * reaches the send method's caller.
     */
    private OseProcess getFroProcess() throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "getFroProcess( )");
        OseProcess froProcess = null;
        if (this.className.equals("CelloPgmResource")) {
            froProcess = this.session.obtainSession().getFroProcess();
        } else {
            UpgradeTrace.error(this.getClass(), "getFroProcess( )", new StringBuffer().append("Unknown classname: ").append(this.className).toString());
        }
        return froProcess;
    }

    /**
     * Private, so instances come only from getPgmProxy, which subscribes them before handing them
     * out.
     */
    private OsaPgmMgmntProxy(String className) {
        UpgradeTrace.debug(this.getClass(), 70, "OsaPgmMgmntProxy(String className)", new StringBuffer().append("className: ").append(className).toString());
        this.className = className;
    }

    /**
     * The only request that waits for the service; it returns null rather than throwing when the
     * service never appears. programInstances must not be null, because its toString is called for
     * the trace before anything is sent.
     */
    public OsaPgmCreateCfm sendOsaPgm3CreateReq(long clientRef, int restartCounterLimit, int restartTimer, int txId, int loadClass, long piuInstanceId, long heapSize, long poolSize, int loadModuleType, String productNumber, String productRevision, String funcId, String loadPath, String deviceLoaderName, String deviceLoaderInformation, ProgramInstances programInstances) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgm3CreateReq(long clientRef, int restartCounterLimit, int restartTimer, long txId, int loadClass, int nrOfProgramInstances, long piuInstanceId, long heapSize, long poolSize, int loadModuleType, String productNumber, String productRevision, String funcId, String loadPath, String deviceLoaderName, String deviceLoaderInformation)", new StringBuffer().append("\n\tclientRef: ").append(clientRef).append("\n\trestartCounterLimit: ").append(restartCounterLimit).append("\n\t").append("restartTimer: ").append(restartTimer).append("\n\t").append("txId: ").append(txId).append("\n\t").append("loadClass: ").append(loadClass).append("\n\t").append("piuInstanceId: ").append(piuInstanceId).append("\n\t").append("heapSize: ").append(heapSize).append("\n\t").append("poolSize: ").append(poolSize).append("\n\t").append("loadModuleType: ").append(loadModuleType).append("\n\t").append("productNumber: ").append(productNumber).append("\n\t").append("productRevision: ").append(productRevision).append("\n\t").append("funcId: ").append(funcId).append("\n\t").append("loadPath: ").append(loadPath).append("\n\t").append("deviceLoaderName: ").append(deviceLoaderName).append("\n\t").append("deviceLoaderInformation: ").append(deviceLoaderInformation).append("\n\t").append("programInstances: ").append(programInstances.toString()).toString());
        // Built once before waiting, so the same signal object is sent however many attempts were
        // made.
        OsaPgm3CreateReq req = new OsaPgm3CreateReq(clientRef, restartCounterLimit, restartTimer, txId, loadClass, piuInstanceId, heapSize, poolSize, loadModuleType, productNumber, productRevision, funcId, loadPath, deviceLoaderName, deviceLoaderInformation, programInstances);
        // Wait up to 10 times 10 seconds for the service to be published
        for (int attempt = 0; this.getFroProcess() == null && attempt < 10; attempt++) {
            // The null check runs before the count check, so after ten sleeps getFroProcess is
            // called an eleventh time and the loop ends, after about 100 seconds of sleeping at
            // most. An interrupt only cuts one sleep short and still counts as an attempt.
            try {
                UpgradeTrace.info(this.getClass(), "sendOsaPgm3CreateReq(long clientRef, int restartCounterLimit, int restartTimer, long txId, int loadClass, int nrOfProgramInstances, long piuInstanceId, long heapSize, long poolSize, int loadModuleType, String productNumber, String productRevision, String funcId, String loadPath, String deviceLoaderName, String deviceLoaderInformation)", new StringBuffer().append(this.className).append(" not published, waiting 10 Seconds in create op.").toString());
                Thread.sleep(10000L);
            }
            catch (InterruptedException e) {
            }
        }
        // Checked again after the loop; null here means the service did not appear within the
        // waiting time.
        if (this.getFroProcess() == null) {
            return null;
        }
        // The process is looked up once more for the send instead of reusing the one just checked.
        // The reply class is loaded on the first create call and cached.
        return (OsaPgmCreateCfm)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmCreateCfmClass == null ? (osaPgmCreateCfmClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmCreateCfm")) : osaPgmCreateCfmClass);
    }

    /**
     * No waiting here: returns null at once when the service process is not found.
     */
    public OsaPgm3GetAttributeRsp sendOsaPgmGetAttributeReq(long txId, long pgmInstanceId) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmGetAttributeReq(long txId, long pgmInstanceId)", new StringBuffer().append("txId: ").append(txId).append("\n\t").append("pgmInstanceId: ").append(pgmInstanceId).toString());
        // Built with the fixed code 66005 and both ids narrowed to int, which keeps the low 32
        // bits; a txId of 4294967301 (2^32 + 5) goes out as 5.
        FroReqU32U32 req = new FroReqU32U32(66005, (int)txId, (int)pgmInstanceId);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgm3GetAttributeRsp)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgm3GetAttributeRspClass == null ? (osaPgm3GetAttributeRspClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgm3GetAttributeRsp")) : osaPgm3GetAttributeRspClass);
    }

    /**
     * Same pattern as the attribute request, with code 66056; returns null without sending when
     * the process is missing.
     */
    public OsaPgmDeleteCfm sendOsaPgmDeleteReq(long txId, long pgmInstanceId) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmDeleteReq(long txId, long pgmInstanceId)", new StringBuffer().append("txId: ").append(txId).append("\n\t").append("pgmInstanceId: ").append(pgmInstanceId).toString());
        FroReqU32U32 req = new FroReqU32U32(66056, (int)txId, (int)pgmInstanceId);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgmDeleteCfm)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmDeleteCfmClass == null ? (osaPgmDeleteCfmClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmDeleteCfm")) : osaPgmDeleteCfmClass);
    }

    /**
     * Uses a dedicated request signal that keeps txId and pgmInstanceId as long and writes them as
     * unsigned 32-bit words, instead of the generic int-based request.
     */
    public OsaPgmSetHeapSizeCfm sendOsaPgmSetHeapSizeReq(long txId, long pgmInstanceId, int heapSize) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmSetHeapSizeReq(long txId, long pgmInstanceId, int heapSize)", new StringBuffer().append("txId: ").append(txId).append("\n\t").append("pgmInstanceId: ").append(pgmInstanceId).append("\n\t").append("heapSize: ").append(heapSize).toString());
        OsaPgmSetHeapSizeReq req = new OsaPgmSetHeapSizeReq(txId, pgmInstanceId, heapSize);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgmSetHeapSizeCfm)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmSetHeapSizeCfmClass == null ? (osaPgmSetHeapSizeCfmClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmSetHeapSizeCfm")) : osaPgmSetHeapSizeCfmClass);
    }

    /**
     * Mirrors the heap size request, with the pool size as the third value and
     * OsaPgmSetPoolSizeCfm as the reply.
     */
    public OsaPgmSetPoolSizeCfm sendOsaPgmSetPoolSizeReq(long txId, long pgmInstanceId, int poolSize) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmSetPoolSizeReq(long txId, long pgmInstanceId, int poolSize)", new StringBuffer().append("txId: ").append(txId).append("\n\t").append("pgmInstanceId: ").append(pgmInstanceId).append("\n\t").append("poolSize: ").append(poolSize).toString());
        OsaPgmSetPoolSizeReq req = new OsaPgmSetPoolSizeReq(txId, pgmInstanceId, poolSize);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgmSetPoolSizeCfm)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmSetPoolSizeCfmClass == null ? (osaPgmSetPoolSizeCfmClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmSetPoolSizeCfm")) : osaPgmSetPoolSizeCfmClass);
    }

    /**
     * Same shape for the start state; returns null without sending when the process is missing.
     */
    public OsaPgmSetStartStateCfm sendOsaPgmSetStartStateReq(long txId, long pgmInstanceId, int startState) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmSetStartStateReq(long txId, long pgmInstanceId, int startState)", new StringBuffer().append("txId: ").append(txId).append("\n\t").append("pgmInstanceId: ").append(pgmInstanceId).append("\n\t").append("startState: ").append(startState).toString());
        OsaPgmSetStartStateReq req = new OsaPgmSetStartStateReq(txId, pgmInstanceId, startState);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgmSetStartStateCfm)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmSetStartStateCfmClass == null ? (osaPgmSetStartStateCfmClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmSetStartStateCfm")) : osaPgmSetStartStateCfmClass);
    }

    /**
     * Same shape for the restart timer, with its own request and confirmation classes.
     */
    public OsaPgmSetRestartTimerCfm sendOsaPgmSetRestartTimerReq(long txId, long pgmInstanceId, int restartTimer) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmSetRestartTimerReq(long txId, long pgmInstanceId, int restartTimer)", new StringBuffer().append("txId: ").append(txId).append("\n\t").append("pgmInstanceId: ").append(pgmInstanceId).append("\n\t").append("restartTimer: ").append(restartTimer).toString());
        OsaPgmSetRestartTimerReq req = new OsaPgmSetRestartTimerReq(txId, pgmInstanceId, restartTimer);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgmSetRestartTimerCfm)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmSetRestartTimerCfmClass == null ? (osaPgmSetRestartTimerCfmClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmSetRestartTimerCfm")) : osaPgmSetRestartTimerCfmClass);
    }

    /**
     * Same shape for the restart counter limit; the reply class is cached in its own static field
     * like the others.
     */
    public OsaPgmSetRestartCounterLimitCfm sendOsaPgmSetRestartCounterLimitReq(long txId, long pgmInstanceId, int restartCounterLimit) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmSetRestartCounterLimitReq(long txId, long pgmInstanceId, int restartCounterLimit)", new StringBuffer().append("txId: ").append(txId).append("\n\t").append("pgmInstanceId: ").append(pgmInstanceId).append("\n\t").append("restartCounterLimit: ").append(restartCounterLimit).toString());
        OsaPgmSetRestartCounterLimitReq req = new OsaPgmSetRestartCounterLimitReq(txId, pgmInstanceId, restartCounterLimit);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgmSetRestartCounterLimitCfm)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmSetRestartCounterLimitCfmClass == null ? (osaPgmSetRestartCounterLimitCfmClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmSetRestartCounterLimitCfm")) : osaPgmSetRestartCounterLimitCfmClass);
    }

    /**
     * Carries only the program instance id, narrowed to int, under code 66553; the reply class is
     * cached in osaPgmRestartRspClass.
     */
    public OsaPgmRestartRsp sendOsaPgmRestartReq(long pgmInstanceId) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmRestartReq(long pgmInstanceId)", new StringBuffer().append("pgmInstanceId: ").append(pgmInstanceId).toString());
        FroReqU32 req = new FroReqU32(66553, (int)pgmInstanceId);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgmRestartRsp)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmRestartRspClass == null ? (osaPgmRestartRspClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmRestartRsp")) : osaPgmRestartRspClass);
    }

    /**
     * Sends the request and returns 0 without waiting for a reply, or returns -1 without sending
     * when the process is not found. A result of 0 therefore only means the signal was passed to
     * SignalHelper.send.
     */
    public int sendOsaPgmStartImmediateReq(long pgmInstanceId) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmStartImmediateReq(long pgmInstanceId)", new StringBuffer().append("pgmInstanceId: ").append(pgmInstanceId).toString());
        FroReqU32 req = new FroReqU32(66679, (int)pgmInstanceId);
        if (this.getFroProcess() == null) {
            return -1;
        }
        SignalHelper.send(this.getFroProcess(), req);
        return 0;
    }

    /**
     * Same as the start request but with code 66680: returns -1 when no process is found and 0
     * once the signal is sent, with no reply awaited.
     */
    public int sendOsaPgmStopImmediateReq(long pgmInstanceId) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmStopImmediateReq(long pgmInstanceId)", new StringBuffer().append("pgmInstanceId: ").append(pgmInstanceId).toString());
        FroReqU32 req = new FroReqU32(66680, (int)pgmInstanceId);
        if (this.getFroProcess() == null) {
            return -1;
        }
        SignalHelper.send(this.getFroProcess(), req);
        return 0;
    }

    /**
     * Both instance ids are narrowed to int; methode fills the third, 16-bit slot of the request
     * as given.
     */
    public OsaPgmUpgradeRsp sendOsaPgmUpgradeReq(long oldPgmInstanceId, long newPgmInstanceId, int methode) throws FroNotAccessibleException {
        UpgradeTrace.debug(this.getClass(), 70, "sendOsaPgmUpgradeReq(long oldPgmInstanceId, long newPgmInstanceId, int methode)", new StringBuffer().append("oldPgmInstanceId: ").append(oldPgmInstanceId).append("\n\t").append("newPgmInstanceId: ").append(newPgmInstanceId).append("\n\t").append("methode: ").append(methode).toString());
        FroReqU32U32U16 req = new FroReqU32U32U16(66898, (int)oldPgmInstanceId, (int)newPgmInstanceId, methode);
        if (this.getFroProcess() == null) {
            return null;
        }
        return (OsaPgmUpgradeRsp)SignalHelper.sendAndReceive(this.getFroProcess(), req, osaPgmUpgradeRspClass == null ? (osaPgmUpgradeRspClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmUpgradeRsp")) : osaPgmUpgradeRspClass);
    }

    /**
     * Static, so it works without a proxy instance. Codes 1 to 16 map to their names. Any other
     * value, including 0 or a negative number, gives "UNKNOWN RESULT CODE " followed by the code,
     * so 17 gives "UNKNOWN RESULT CODE 17". Every branch assigns resultMsg, so the empty start
     * value is never returned.
     */
    public static String getResultMsg(int code) {
        UpgradeTrace.debug(osaPgmMgmntProxyClass == null ? (osaPgmMgmntProxyClass = OsaPgmMgmntProxy.loadClass("se.elnolia.cello.equipment.fropxy.OsaPgmMgmntProxy")) : osaPgmMgmntProxyClass, 70, "getResultMsg(int code)", new StringBuffer().append("code: ").append(code).toString());
        String resultMsg = "";
        switch (code) {
            case 1: {
                resultMsg = "CELLO_PGM_OK";
                break;
            }
            case 2: {
                resultMsg = "CELLO_PGM_NO_MEMORY";
                break;
            }
            case 3: {
                resultMsg = "CELLO_PGM_DB_ERROR";
                break;
            }
            case 4: {
                resultMsg = "CELLO_PGM_ALREADY_EXISTS";
                break;
            }
            case 5: {
                resultMsg = "CELLO_PGM_DOES_NOT_EXIST";
                break;
            }
            case 6: {
                resultMsg = "CELLO_PGM_CREATE_NOT_ALLOWED";
                break;
            }
            case 7: {
                resultMsg = "CELLO_PGM_DELETE_NOT_ALLOWED";
                break;
            }
            case 8: {
                resultMsg = "CELLO_PGM_SET_NOT_ALLOWED";
                break;
            }
            case 9: {
                resultMsg = "CELLO_PGM_INVALID_ATTRIBUTE_ID";
                break;
            }
            case 10: {
                resultMsg = "CELLO_PGM_INVALID_PIU_ID";
                break;
            }
            case 11: {
                resultMsg = "CELLO_PGM_INVALID_ADM_STATE";
                break;
            }
            case 12: {
                resultMsg = "CELLO_PGM_INVALID_OPER_STATE";
                break;
            }
            case 13: {
                resultMsg = "CELLO_PGM_INVALID_LOAD_CLASS";
                break;
            }
            case 14: {
                resultMsg = "CELLO_PGM_GENERAL_ERROR";
                break;
            }
            case 15: {
                resultMsg = "CELLO_PGM_GET_NOT_ALLOWED";
                break;
            }
            case 16: {
                resultMsg = "CELLO_PGM_RESTART_NOT_ALLOWED";
                break;
            }
            default: {
                resultMsg = new StringBuffer().append("UNKNOWN RESULT CODE ").append(code).toString();
            }
        }
        return resultMsg;
    }

    /**
     * Lets the lazy loads above sit inside expressions. The checked ClassNotFoundException is
     * rethrown as the unchecked NoClassDefFoundError, with the original exception as its cause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}

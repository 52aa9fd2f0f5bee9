package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.sigutil.SignalHelper;

/**
 * Proxy for managing JVMs
 */
public class OsaJvmMgmntProxy extends FroProxy {

	private static final String PROTOCOL_VERSION_CELLO_4300_R1A = "R1A";
	/**
	 * All three version arguments to PVSession come from this one constant, so a new protocol
	 * version changes the offered and required versions together.
	 */
	private static final String PROTOCOL_VERSION_LATEST = PROTOCOL_VERSION_CELLO_4300_R1A;

	public static final int OSA_JVM_NOK = 0x007A;
    public static final int OSA_JVM_OK = 0x007B;
    public static final int OSA_JVM_DB_ERROR = 0x007C;
    public static final int OSA_JVM_GET_ATTR_OK = 0x007D;
    public static final int OSA_JVM_GET_ATTR_MISSING_ATTR = 0x007E;

    /**
     * This is passed as the service name when the session is built in subscribeService().
     */
    private static String CELLO_JVM_CLASS_NAME = "OSA_JVMFRO_SERVICE_NAME";

    //
    // Hold the established session
    //
    
 
    private PVSession session = null;
    
    //
    // Singleton
    //
    private static OsaJvmMgmntProxy instance = null;

    /**
     * Send a setClasspath request
     *
     * @param txId - The transaction id
     * @param classp - The jvm classpath
     *
     * @return OsaJvmSetClasspathRsp - reponse
     */
    public OsaJvmSetClasspathRsp sendOsaJvmSetClasspathReq(long txId, String classp)
		throws FroNotAccessibleException
    {
		UpgradeTrace.debug(getClass(),70,
						   "sendOsaJvmSetClasspathReq(long txId, String classpath)",
						   "txId: " + txId + "\n\tclasspath: " + classp);
		OsaJvmSetClasspathReq signal = new OsaJvmSetClasspathReq(txId,classp);
		// Every send method dereferences session, so subscribeService() must run first or this
		// throws NullPointerException.
		OsaJvmSetClasspathRsp response = (OsaJvmSetClasspathRsp)
			SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), signal, OsaJvmSetClasspathRsp.class);
		return response;
    }

    /**
     * Send a setMain request
     *
     * @param txId - The transaction id
     * @param main   - The main jvm option
     *
     * @return OsaJvmSetMainRsp - reponse
     */
    public OsaJvmSetMainRsp sendOsaJvmSetMainReq(long txId, String main)
	    throws FroNotAccessibleException
    {
		UpgradeTrace.debug(getClass(),70,
						   "sendOsaJvmSetMainReq(long txId, String main)",
						   "txId: " + txId + "\n\tmain: " + main);
		OsaJvmSetMainReq signal = new OsaJvmSetMainReq(txId,main);
		OsaJvmSetMainRsp response = (OsaJvmSetMainRsp)
			SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), signal, OsaJvmSetMainRsp.class);
		return response;
    }

    /**
     * Send a setOption request
     *
     * @param txId - The transaction id
     * @param option - The jvm option
     *
     * @return OsaJvmSetOptionRsp - reponse
     */
    public OsaJvmSetOptionRsp sendOsaJvmSetOptionReq(long txId, String option)
		throws FroNotAccessibleException
    {
		UpgradeTrace.debug(getClass(),70,
						   "sendOsaJvmSetOptionReq(long txId, String option)",
						   "txId: " + txId + "\n\toption: " + option);
		OsaJvmSetOptionReq signal = new OsaJvmSetOptionReq(txId,option);
		OsaJvmSetOptionRsp response = (OsaJvmSetOptionRsp)
			SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), signal, OsaJvmSetOptionRsp.class);
		return response;
    }

    /**
     * Send a JVM get attribute request
     *
     * @param txId - The transaction id
     * @param flag - Sent as 1 if true, otherwise 0
     *
     * @return OsaJvmGetAttributesRsp - response
     */
    public OsaJvmGetAttributesRsp sendOsaJvmGetAttributesReq(long txId, boolean flag)
		throws FroNotAccessibleException
    {
		UpgradeTrace.debug(getClass(),70,
						   "sendOsaJvmGetAttributesReq(long txId)",
						   "txId: " + txId);
		// The cast keeps only the low 32 bits of txId, so an id above 0xFFFFFFFF wraps.
		FroReqU32U32 signal = new FroReqU32U32(66616,(int)txId,flag? 1 : 0);
		OsaJvmGetAttributesRsp response = (OsaJvmGetAttributesRsp)SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(),
																signal, OsaJvmGetAttributesRsp.class);
		return response;
    }

    /**
     * Send a JVM reload request
     *
     * @return OsaJvmReloadRsp - response
     */
    public OsaJvmReloadRsp sendOsaJvmReloadReq()
		throws FroNotAccessibleException
    {
		UpgradeTrace.debug(getClass(),70,
						   "sendOsaJvmReloadReq()");
		// 66618 is the reload request, answered by OsaJvmReloadRsp with 66619.
		FroEmptySignal signal = new FroEmptySignal(66618);
		OsaJvmReloadRsp response = (OsaJvmReloadRsp)
			SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), signal, OsaJvmReloadRsp.class);
		return response;
    }

    /**
     * Send a JVM reload request without waiting for a response
     *
     * @return always 0
     */
	public int sendOsaJvmReloadReqNoCfm() throws FroNotAccessibleException {
		UpgradeTrace.debug(getClass(),70,
						   "sendOsaJvmReloadReqNoCfm()");
		// Same signal as sendOsaJvmReloadReq, but nothing waits for the reply, so the return value
		// says nothing about the outcome.
		FroEmptySignal signal = new FroEmptySignal(66618);
		SignalHelper.send(session.obtainSession().getFroProcess(), signal);
		return 0;
	}
	
    /**
     * Converts a result code to a message
     *
     * @param code - The result code
     *
     * @return String - The message for the result code
     */
    public String getResultMsg(int code)
    {
		UpgradeTrace.debug(getClass(),70,
						   "getResultMsg(int code)","code: " + code);
		String msg;
		// Unmatched codes still give a message that includes the number, so this never returns
		// null.
		switch (code)
		{
			case OSA_JVM_NOK:
				msg = "OSA_JVM_NOK";
				break;
			case OSA_JVM_OK:
				msg = "OSA_JVM_OK";
				break;
			case OSA_JVM_DB_ERROR:
				msg = "OSA_JVM_DB_ERROR";
				break;
			case OSA_JVM_GET_ATTR_OK:
				msg = "OSA_JVM_GET_ATTR_OK";
				break;
			case OSA_JVM_GET_ATTR_MISSING_ATTR:
				msg = "OSA_JVM_GET_ATTR_MISSING_ATTR";
				break;
			default:
				msg = "UNKNOWN RESULT CODE " + code;
		}
		UpgradeTrace.debug(getClass(),71,
						   "getResultMsg(int code)","Returns message: " + msg);
		return msg;
    }

    /**
     * @brief Retrives an instance of the OsaJvmMgmntProxy.
     *
     * @return OsaJvmMgmntProxy.
     */
    public static OsaJvmMgmntProxy instance() {
		UpgradeTrace.debug(OsaJvmMgmntProxy.class,
						   70,
			"instance()");
		// The check is not synchronized, so two threads calling at the same time can each build an
		// instance.
		if ( instance == null )
			instance = new OsaJvmMgmntProxy();
		return OsaJvmMgmntProxy.instance;
    }

    /**
     * Singleton constructor, use instance()
     */
    private OsaJvmMgmntProxy() {
		UpgradeTrace.debug(getClass(),70,
						   "OsaJvmMgmntProxy()");
    }

	
    /**
     * Traces received signals
     */
    public void signalReceived(InSignal sig)
    {
		UpgradeTrace.debug(getClass(),70,
						   "signalReceived(enea.ose.system.InSignal sig)",
						   "sig: " + sig);
    }

    
    public void subscribeService() {
    	    	UpgradeTrace.debug(getClass(),70,
    					   "subscribeService()");
    	    	// This replaces any earlier session, and calls already in flight keep the old one.
    	    	session = new PVSession(CELLO_JVM_CLASS_NAME,PROTOCOL_VERSION_LATEST,PROTOCOL_VERSION_LATEST,PROTOCOL_VERSION_LATEST,"Jvm",1547);
    	    }

    @Override
	public void serviceAdded() {
	}

    @Override
	public void serviceRemoved() {
	}

}

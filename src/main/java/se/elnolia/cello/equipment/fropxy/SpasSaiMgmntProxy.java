/*
 * Acts as the single client of the SAI management service published under the name SRI_SERVICE.
 * Callers get the shared object from instance() and call the send methods. Each send method looks
 * the service process up on demand through init(), caches it in op and hands the request to
 * SignalHelper with the expected response class. serviceAdded re-sends the notification
 * subscription. serviceRemoved clears op and flags any pending set-state wait as interrupted. The
 * constructor registers for fault and fault-ceased indications on the CMA signal port; signals
 * given to signalReceived are passed on to FroSignalHandling.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.AttachSignal;
import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import se.elnolia.cello.common.fropxy.CmaPortManager;
import se.elnolia.cello.common.fropxy.CmaSignalPort;
import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroLocationFailedException;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U16;
import se.elnolia.cello.common.fropxy.FroShutdownException;
import se.elnolia.cello.common.fropxy.FroSignalHandling;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.PortManager;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.support.sigutil.SignalPort;

/**
 * Proxy class for the SAI management FRO published as SRI_SERVICE
 * 
 *         <p>
 *         Contains methods to subscribe to the SAI Management Interface FRO, as well as methods
 *         for sending signals to the same service.
 * </p>
 */
public class SpasSaiMgmntProxy extends FroProxy implements SpasSaiMgmntProxyInterface
{
    // ////////private methods and fields//////////
    /**
     * Singleton instance
     */
    private static SpasSaiMgmntProxy instance = null;
    
    /**
     * Handle to event receiver interface
     */
    private SignalPort signalPort;
    
    /**
     * Creates a NameServerWrapper for SRI_SERVICE with this proxy and keeps no reference to it.
     */
    public void subscribeService()
    {
        MessageLog.trace(5, this.getClass(), "subscribeService() ");
        new NameServerWrapper(SPAS_SRI_SERVICE_NAME, this);
    }
    
    /**
     * Handle A&A signals
     * 
     * @param signalObject
     *            incoming signal object
     */
    public void signalReceived(InSignal signalObject)
    {
        // Delegates entirely to FroSignalHandling.run with the inherited subscriptions and this
        // class; the signal is not inspected here.
        FroSignalHandling.run(signalObject, subscriptions, this.getClass());
    }
    
    /**
     * This method is going to be invoked every time the service is added
     */
    public void serviceAdded()
    {
        MessageLog.trace(5, this.getClass(),
                "serviceAdded(), serviceTag: " + SPAS_SRI_SERVICE_NAME);
        
        // Because the subscription is re-sent on every publication, a service that reappears is
        // subscribed again without any action from callers.
        sendSpasSaiFroNotifSubscribeReq();
    }
    
    // //////////////////
    // public FroRsp methods
    // //////////////////
    /**
     * Send SpasSaiFroCreateReq to the SAI FRO
     * 
     * @param txId
     * @param smn
     * @param apn
     * @param admStateSai
     */
    public SpasSaiFroCreateRsp sendSpasSaiFroCreateReq(long txId, int smn, int apn, int admStateSai)
    {
        // The request is built before the lookup. If op is null and init() finds no published
        // service, null is returned and nothing is sent. Otherwise the result of sendAndReceive is
        // cast and returned as is, so a null from it also reaches the caller.
        SpasSaiFroCreateReq signal = new SpasSaiFroCreateReq(txId, smn, apn, admStateSai);
        
        if ((op == null) && (!init()))
        {
            return null;
        }
        
        // The response class is resolved once through classForName and stored in the static field,
        // and later calls reuse it.
        SpasSaiFroCreateRsp rsp = (SpasSaiFroCreateRsp) (SignalHelper.sendAndReceive(op, signal,
                spasSaiFroCreateRspClass == null ? (spasSaiFroCreateRspClass = classForName("se.elnolia.cello.equipment.fropxy.SpasSaiFroCreateRsp"))
                        : spasSaiFroCreateRspClass));
        
        return rsp;
    }
    
    /**
     * Send FroDeleteReq to the SAI FRO
     * 
     * @param txId
     * @param froId
     */
    public SpasSaiFroDeleteRsp sendSpasSaiFroDeleteReq(long txId, long froId)
    {
        // Signal 231170 carries two 32-bit values. The int casts keep only the low 32 bits, so a
        // froId of 4294967295L becomes -1 with the same bit pattern.
        FroReqU32U32 req = new FroReqU32U32(231170, (int) txId,
                (int) froId);
        
        if ((op == null) && (!init()))
        {
            return null;
        }
        
        SpasSaiFroDeleteRsp fsaeRsp = (SpasSaiFroDeleteRsp) (SignalHelper.sendAndReceive(op, req,
                spasSaiFroDeleteRspClass == null ? (spasSaiFroDeleteRspClass = classForName("se.elnolia.cello.equipment.fropxy.SpasSaiFroDeleteRsp"))
                        : spasSaiFroDeleteRspClass));
        
        return fsaeRsp;
    }
    
    /**
     * Send FroSetAdmStateReq to the SAI FRO
     * 
     * @param txId
     * @param froId
     * @param admStateSai
     */
    public SpasSaiFroSetAdmStateRsp sendSpasSaiFroSetAdmStateReq(long txId, long froId,
            int admStateSai) throws FroNotAccessibleException
    {
        FroReqU32U32U16 signal = new FroReqU32U32U16(
                231172, (int) txId, (int) froId, admStateSai);
        
        // Unlike the create and delete methods, an unpublished service here raises
        // FroLocationFailedException with the request data instead of returning null.
        if ((op == null) && (!init()))
        {
            throw new FroLocationFailedException(
                    "The SAI FRO was not available (not published) when attempting to send signal SpasSaiFroSetAdmStateReq with data \n\t"
                            + "txId: " + txId + "\n\t" + "froId: " + froId + "\n\t" + "admStateSai: "
                            + admStateSai);
        }
        
        // Clearing the flag before sending discards a removal seen earlier, so only a
        // serviceRemoved during this wait counts.
        unpublishedWhileWaitingForResponse = false;
        
        SpasSaiFroSetAdmStateRsp fsaeRsp = (SpasSaiFroSetAdmStateRsp) (SignalHelper
                .sendAndReceive(
                        op,
                        signal,
                        spasSaiFroSetAdmStateRspClass == null ? (spasSaiFroSetAdmStateRspClass = classForName("se.elnolia.cello.equipment.fropxy.SpasSaiFroSetAdmStateRsp"))
                                : spasSaiFroSetAdmStateRspClass));
        
        // There are three outcomes. A response is returned. An empty result after a removal during
        // the wait gives FroShutdownException. Any other empty result is reported as a timeout
        // with FroNotAccessibleException naming the service.
        if (fsaeRsp != null)
        {
            unpublishedWhileWaitingForResponse = false;
            return fsaeRsp;
        }
        else if (unpublishedWhileWaitingForResponse)
        {
            unpublishedWhileWaitingForResponse = false;
            throw new FroShutdownException(
                    "The SAI FRO has unpublished itself while waiting for "
                            + "response on request signal SpasSaiFroSetAdmStateReq with data \n\t"
                            + "txId: " + txId + "\n\t" + "froId: " + froId + "\n\t"
                            + "admStateSai: " + admStateSai);
        }
        else
        {
            throw new FroNotAccessibleException(
                    "SpasSaiMgmntProxyNo response from the SAI FRO (time out) "
                            + "after sending signal SpasSaiFroSetAdmStateReq with data \n\t"
                            + "txId: " + txId + "\n\t" + "froId: " + froId + "\n\t"
                            + "admStateSai: " + admStateSai, SPAS_SRI_SERVICE_NAME);
        }
        
    }
    
    /**
     * Send SpasSaiGetAttrReq to the SAI FRO
     * 
     * @param txId
     * @param froId
     */
    public SpasSaiGetAttrRsp spasSaiGetAttrReq(long txId, long froId)
    {
        FroReqU32U32 attrReq = new FroReqU32U32(231174, (int) txId,
                (int) froId);
        
        if ((op == null) && (!init()))
        {
            return null;
        }
        
        // Unlike the other requests, this call passes an explicit timeout from
        // SignalHelper.getTimeOut and may return an AttachSignal in place of the response.
        Signal spasSaiRsp = SignalHelper.sendAndReceiveAttachedClean(op, attrReq,
                spasSaiGetAttrRspClass == null ? (spasSaiGetAttrRspClass = classForName("se.elnolia.cello.equipment.fropxy.SpasSaiGetAttrRsp"))
                        : spasSaiGetAttrRspClass, SignalHelper.getTimeOut());
        
        // An empty result and an AttachSignal both yield null, so the caller cannot tell the two
        // cases apart.
        if ((spasSaiRsp == null) || (spasSaiRsp instanceof AttachSignal))
        {
            return null;
        }
        
        return (SpasSaiGetAttrRsp) spasSaiRsp;
    }
    
    /**
     * Subscribe for Notifications from the SAI FRO
     */
    public void sendSpasSaiFroNotifSubscribeReq()
    {
        FroEmptySignal subscription = new FroEmptySignal(
                231176);
        
        // The subscription is sent with the PortManager port's process as its sender, not with the
        // calling code.
        OseProcess oseProcess = signalPort.getOseProcess();
        
        // If the service is not published, the subscription is dropped; serviceAdded sends it
        // again each time the service is added.
        if ((op == null) && (!init()))
        {
            return;
        }
        
        SignalHelper.sendWithSender(op, oseProcess, subscription);
    }
    
    // //////////////////
    // Constructors
    // //////////////////
    private SpasSaiMgmntProxy()
    {
        // Private, so instance() is the only place that creates the object; signalPort is used
        // only as the sender process for the subscription.
        signalPort = PortManager.instance();
        cmaSignalPort = CmaPortManager.instance();
        
        // /////////////
        // register me for as a signal receiver, signals i want to receive
        // ///////////
        cmaSignalPort.addSignalObserver(this,
                spasSaiFroFaultIndClass == null ? (spasSaiFroFaultIndClass = classForName("se.elnolia.cello.equipment.fropxy.SpasSaiFroFaultInd"))
                        : spasSaiFroFaultIndClass);
        // The second observer registration is for fault-ceased indications, and it uses the same
        // lazy class cache as the send methods.
        cmaSignalPort.addSignalObserver(this,
                spasSaiFroFaultCeasedIndClass == null ? (spasSaiFroFaultCeasedIndClass = classForName("se.elnolia.cello.equipment.fropxy.SpasSaiFroFaultCeasedInd"))
                        : spasSaiFroFaultCeasedIndClass);
    }
    
    /**
     * This method is going to be invoked every time the service is removed
     */
    public void serviceRemoved()
    {
        MessageLog.trace(5, this.getClass(),
                "serviceRemoved(), serviceTag: " + SPAS_SRI_SERVICE_NAME);
        // If sendSpasSaiFroSetAdmStateReq is waiting when this runs, its empty result is reported
        // as FroShutdownException. Clearing op makes the next request run init() again.
        unpublishedWhileWaitingForResponse = true;
        op = null;
        super.serviceRemoved(SPAS_SRI_SERVICE_NAME);
    }
    
    private boolean init()
    {
        // Each call overwrites op, so a failed lookup leaves it null and the next request tries
        // again.
        op = OseNameServer.lookup(SPAS_SRI_SERVICE_NAME);
        
        if (op == null)
        {
            MessageLog.trace(5, this.getClass(), "init() , op = null ");
            return false;
        }
        else
        {
            MessageLog.trace(5, this.getClass(), "init() , op: "
                    + String.valueOf(op.getPID()));
        }
        
        return true;
    }
    
    /**
     * Returns string representation of the result code from a FroRsp signal
     * 
     * @param resultCode
     *            . the result code
     * @return a String representation of the result code
     */
    public String getResultMsg(int resultCode)
    {
        // Only SPAS_RESULT_OK and SPAS_RESULT_NOT_OK have names; any other code, for example 7,
        // gives "UNKNOWN RESULT CODE: 7".
        String resultStr;
        
        switch (resultCode)
        {
            case SPAS_RESULT_OK:
                resultStr = "SPAS_RESULT_OK";
                break;
            case SPAS_RESULT_NOT_OK:
                resultStr = "SPAS_RESULT_NOT_OK";
                break;
            default:
                resultStr = "UNKNOWN RESULT CODE: " + resultCode;
                break;
        }
        
        return resultStr;
    }
    
    // CmaPortManager
    private CmaSignalPort cmaSignalPort;
    
    /**
     * The cached service process is null until init() succeeds and again after serviceRemoved,
     * which makes the send methods look it up anew.
     */
    private OseProcess op = null;
    
    /**
     * This name is used both for the lookup in init() and for the NameServerWrapper in
     * subscribeService.
     */
    public static final String SPAS_SRI_SERVICE_NAME = "SRI_SERVICE";
    
    // /////////////
    // general
    // /////////////
    private boolean unpublishedWhileWaitingForResponse = false;
    
    /**
     * To access the class handling the signal reception/sending
     * 
     * @return the instance to be used
     */
    public static SpasSaiMgmntProxyInterface instance()
    {
        // The object is created on the first call and returned on every later one, so the observer
        // registration in the constructor happens once.
        if (instance == null)
        {
            instance = new SpasSaiMgmntProxy();
        }
        
        return instance;
    }
    
    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError
     */
    static Class classForName(String className)
    {
        try
        {
            // A missing class becomes a NoClassDefFoundError, which is an Error, so the send
            // methods and the constructor need no checked-exception handling; the original
            // exception is kept as the cause.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
    /**
     * Cached response and indication classes, each null until its first use fills it through
     * classForName.
     */
    static Class spasSaiFroCreateRspClass;
    
    static Class spasSaiFroDeleteRspClass;
    
    static Class spasSaiFroSetAdmStateRspClass;
    
    static Class spasSaiGetAttrRspClass;
    
    static Class spasSaiFroFaultIndClass;
    
    static Class spasSaiFroFaultCeasedIndClass;
    
}

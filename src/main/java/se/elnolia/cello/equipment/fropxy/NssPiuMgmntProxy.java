package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;

import se.elnolia.cello.common.fropxy.CmaPortManager;
import se.elnolia.cello.common.fropxy.CmaSignalPort;
import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroSignalHandling;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.PortManager;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.support.sigutil.SignalPort;

/**
 * PIU service subscriber used by the proxies. The proxies subscribe himself to the NSS PIU and also sends
 * subscription request to the NSS PIU.
 */
public class NssPiuMgmntProxy extends FroProxy {

  /**
   * Instance variable
   */
  private static NssPiuMgmntProxy instance = null;

  /**
   * Reference to a SignalPort
   */
  private SignalPort signalPort;

  /**
   * Reference to a CmaSignalPort
   */
  private CmaSignalPort cmaSignalPort;

  private OseProcess op = null;

  private static String NSS_PIU_CLASSNAME = "NssPiuFro";

  /**
   * Resolved once and cached across instances so that later constructions reuse the loaded
   * classes.
   */
  static Class faultIndClass;
  static Class faultCeasedIndClass;

  /**
   * Lazy singleton without synchronization; creation is expected to happen from one thread.
   */
  public static NssPiuMgmntProxy instance() {
    if (instance == null)
      instance = new NssPiuMgmntProxy();

    return instance;
  }

  /**
   * Constructor, adds itself as observer of the NSS PIU fault signals on the CMA signal port.
   */
  private NssPiuMgmntProxy() {
    signalPort = PortManager.instance();
    cmaSignalPort = CmaPortManager.instance();

    // Add himself to the CMA signal port and subscribe to events.
    cmaSignalPort.addSignalObserver(this, faultIndClass != null ? faultIndClass : (faultIndClass = loadClass("se.elnolia.cello.equipment.fropxy.NssPiuFroFaultInd")));
    cmaSignalPort.addSignalObserver(this, faultCeasedIndClass != null ? faultCeasedIndClass : (faultCeasedIndClass = loadClass("se.elnolia.cello.equipment.fropxy.NssPiuFroFaultCeasedInd")));
  }

  @Override
  public void subscribeService() {
    MessageLog.trace(5, this.getClass(), "subscribeService() ");
    // The wrapper reports serviceAdded and serviceRemoved back to this proxy for the NSS PIU
    // service name.
    new NameServerWrapper(NSS_PIU_CLASSNAME, this);
  }

  @Override
  public void signalReceived(InSignal signal) {
    FroSignalHandling.run(signal, subscriptions, this.getClass());
  }

  /**
   * From {@link se.elnolia.cello.session.ServiceObserver ServiceObserver}.
   */
  @Override
  public void serviceAdded() {
    MessageLog.trace(5, this.getClass(), "serviceAdded(), serviceTag: " + NSS_PIU_CLASSNAME);
    // Subscription is sent each time the service appears, so it is renewed after a restart of the
    // remote side.
    sendNssPiuFroNotifSubscribeReq();
  }

  /**
   * Sends a NssPiuFroNotifSubscribeReq
   */
  public void sendNssPiuFroNotifSubscribeReq() {
    FroEmptySignal signal = new FroEmptySignal(EquipmentSigNo.NSS_PIUFRO_NOTIF_SUBSCRIBE_REQ);
    OseProcess oseProcess = signalPort.getOseProcess();

    // The target is looked up again on every send; if the name is not registered, nothing is sent.
    if (!init())
      return;

    SignalHelper.sendWithSender(op, oseProcess, signal);
  }

  /**
   * @param resultCode
   * @return String
   */
  public String getResultMsg(int resultCode) {
    // No result codes are defined, so every code is reported as unknown.
    String resultMsg;
    switch (resultCode) {
      default:
        resultMsg = "UNKNOWN RESULT CODE: " + resultCode;
        break;
    }

    return resultMsg;
  }

  /**
   * From {@link se.elnolia.cello.session.ServiceObserver ServiceObserver}.
   */
  @Override
  public void serviceRemoved() {
    MessageLog.trace(5, this.getClass(), "serviceRemoved(), serviceTag: " + NSS_PIU_CLASSNAME);
    // Clears the cached target so no send goes to a process that is gone.
    this.op = null;
    super.serviceRemoved(NSS_PIU_CLASSNAME);
  }

  /**
   * Finds a process id used for sending.
   */
  private boolean init() {
    // Caches the looked-up process in op; a failed lookup leaves op null.
    op = OseNameServer.lookup(NSS_PIU_CLASSNAME);
    if (op == null) {
      MessageLog.trace(5, this.getClass(), "init() , op = null ");
      return false;
    }
    MessageLog.trace(5, this.getClass(), "init() , op: " + op.getPID());
    return true;
  }
  
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns a missing class into an error at construction time, with the original exception kept
      // as the cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}

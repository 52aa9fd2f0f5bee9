/*
 * Singleton proxy that talks to the subrack FRO service through OSE signals. Each send method
 * builds a request, passes it with the FRO process from the PV session to
 * SignalHelper.sendAndReceive, and casts the reply to the expected class. The constructor
 * registers the instance as an observer of three indication classes on the shared CMA signal port,
 * and signalReceived hands those indications to FroSignalHandling. subscribeService must run
 * before any send, because it creates the session the send methods use. Reply and indication
 * classes are resolved by name once and cached in static fields.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.common.fropxy.CmaPortManager;
import se.elnolia.cello.common.fropxy.CmaSignalPort;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroSignalHandling;
import se.elnolia.cello.equipment.SubrackProdTypeBuildIF;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class OsaSrMgmntProxy extends FroProxy {
   // Different Cello OSA SR versions.
   private static final String PROTOCOL_VERSION_CELLO_4300_R1A = "R1A";
   private static final String PROTOCOL_VERSION_CELLO_8000_R3A = "R3A";
   private static final String PROTOCOL_VERSION_CELLO_8000_R4A = "R4A";
   private static final String PROTOCOL_VERSION_LATEST = PROTOCOL_VERSION_CELLO_8000_R4A;

   /**
    * Result codes that getResultMsg maps to their names.
    */
   public static final int CELLO_SR_OK = 1;
   public static final int CELLO_SR_DB_ERROR = 2;
   public static final int CELLO_SR_ALREADY_EXISTS = 3;
   public static final int CELLO_SR_DOES_NOT_EXIST = 4;
   public static final int CELLO_SR_CREATE_NOT_ALLOWED = 5;
   public static final int CELLO_SR_DELETE_NOT_ALLOWED = 6;
   public static final int CELLO_SR_INVALID_PID = 7;
   public static final int CELLO_SR_SET_NOT_ALLOWED = 8;
   public static final int CELLO_SR_GET_NOT_ALLOWED = 9;
   public static final int CELLO_SR_TOO_FEW_POSITION_ARGS = 10;

   private static String CELLO_SR_CLASS_NAME = "CelloSubrack";
   private CmaSignalPort cmaSignalPort;

   /**
    * Stays null until subscribeService runs, so a send method called earlier throws
    * NullPointerException at session.obtainSession().
    */
   private PVSession session = null;


   /**
    * Set by instance(), which creates it on the first call and returns the same object afterwards.
    */
   private static OsaSrMgmntProxy instance = null;

   private String serviceName;
   private String pvFirstWanted;
   private String pvSecondWanted;
   private String pvThirdWanted;
   private String moType;

   /**
    * Sends a create request built from the switch module number, product type and device count,
    * and returns the OsaSrCreateCfm reply. The reply class is loaded on the first call and reused
    * from osaSrCreateCfmClass afterwards.
    */
   public OsaSrCreateCfm sendOsaSr2CreateReq(long txId, int srSwitchModuleNumber,
                                             SubrackProdTypeBuildIF prodType,
                                             int nrOfDenibDevices) throws FroNotAccessibleException,
                                                              MoAccessException {

      OsaSr2CreateReq outSignal = new OsaSr2CreateReq(txId, srSwitchModuleNumber, prodType, nrOfDenibDevices);

      OsaSrCreateCfm osaSrCreateCfm = (OsaSrCreateCfm) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), outSignal, osaSrCreateCfmClass == null ? (osaSrCreateCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaSrCreateCfm")) : osaSrCreateCfmClass);
      return osaSrCreateCfm;
   }

   /**
    * Sends a set request that carries numberOfSlots as an Integer object, and returns the
    * OsaSrSetAttributesCfm reply.
    */
   public OsaSrSetAttributesCfm sendOsaSr2SetAttributesReq(long txId, long srInstanceId,
                                                           SubrackProdTypeBuildIF prodType,
                                                           Integer numberOfSlots, int nrOfDenibDevices)
      throws FroNotAccessibleException, MoAccessException {

      OsaSr2SetAttributesReq outSignal = new OsaSr2SetAttributesReq(txId, srInstanceId, prodType, numberOfSlots,
                                               nrOfDenibDevices);

      OsaSrSetAttributesCfm osaSrSetAttributesCfm = 
        (OsaSrSetAttributesCfm) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), outSignal, osaSrSetAttributesCfmClass == null ? (osaSrSetAttributesCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaSrSetAttributesCfm")) : osaSrSetAttributesCfmClass);
      return osaSrSetAttributesCfm;
   }

   public OsaSrDeleteCfm sendOsaSrDeleteReq(long srInstanceId, long srResourceId) throws FroNotAccessibleException {

      // 66051 is passed as the request signal number. Both ids are cast to int, which keeps only
      // their low 32 bits, so an id of 4294967301 is sent as 5.
      FroReqU32U32 outSignal = new FroReqU32U32(66051, (int) srInstanceId,
                                                (int) srResourceId);

      OsaSrDeleteCfm osaSrDeleteCfm = 
        (OsaSrDeleteCfm) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), outSignal, osaSrDeleteCfmClass == null ? (osaSrDeleteCfmClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaSrDeleteCfm")) : osaSrDeleteCfmClass);
      return osaSrDeleteCfm;
   }

   public OsaSr3GetAttributesRsp sendOsaSrGetAttributesReq(long srInstanceId, long srResourceId)
      throws FroNotAccessibleException {

      // Same two-id request as the delete call, sent under signal number 66045 and answered with
      // an OsaSr3GetAttributesRsp.
      FroReqU32U32 outSignal = new FroReqU32U32(66045, (int) srInstanceId,
                                                (int) srResourceId);

      OsaSr3GetAttributesRsp osaSrGetAttributesRsp = 
        (OsaSr3GetAttributesRsp) SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(), outSignal, osaSr3GetAttributesRspClass == null ? (osaSr3GetAttributesRspClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaSr3GetAttributesRsp")) : osaSr3GetAttributesRspClass);
      return osaSrGetAttributesRsp;
   }

   @Override
   public void signalReceived(InSignal signal) {
      // Indications registered in the constructor arrive here and are dispatched by
      // FroSignalHandling against the inherited subscriptions, with this class passed along.
      FroSignalHandling.run(signal, subscriptions, this.getClass());
   }

   /**
    * Returns the constant's name for codes 1 to 10; any other code, such as 42, gives "UNKNOWN
    * RESULT CODE 42".
    */
   public String getResultMsg(int code) {
      String result = "UNKNOWN RESULT CODE " + code;
      switch (code) {
      case CELLO_SR_OK:
         result = "CELLO_SR_OK";
         break;

      case CELLO_SR_DB_ERROR:
         result = "CELLO_SR_DB_ERROR";
         break;

      case CELLO_SR_ALREADY_EXISTS:
         result = "CELLO_SR_ALREADY_EXISTS";
         break;

      case CELLO_SR_DOES_NOT_EXIST:
         result = "CELLO_SR_DOES_NOT_EXIST";
         break;

      case CELLO_SR_CREATE_NOT_ALLOWED:
         result = "CELLO_SR_CREATE_NOT_ALLOWED";
         break;

      case CELLO_SR_DELETE_NOT_ALLOWED:
         result = "CELLO_SR_DELETE_NOT_ALLOWED";
         break;

      case CELLO_SR_INVALID_PID:
         result = "CELLO_SR_INVALID_PID";
         break;

      case CELLO_SR_SET_NOT_ALLOWED:
         result = "CELLO_SR_SET_NOT_ALLOWED";
         break;

      case CELLO_SR_GET_NOT_ALLOWED:
         result = "CELLO_SR_GET_NOT_ALLOWED";
         break;

      case CELLO_SR_TOO_FEW_POSITION_ARGS:
         result = "CELLO_SR_TOO_FEW_POSITION_ARGS";
         break;
      }
      return result;
   }

   /**
    * Creates the instance on the first call with service name "CelloSubrack", first wanted version
    * R4A, second and third R3A, and MO type "Subrack".
    */
   public static OsaSrMgmntProxy instance() {
      if (instance == null) {
         instance = new OsaSrMgmntProxy(CELLO_SR_CLASS_NAME,  PROTOCOL_VERSION_CELLO_8000_R4A,
                                        PROTOCOL_VERSION_CELLO_8000_R3A, PROTOCOL_VERSION_CELLO_8000_R3A, "Subrack");
      }
      return instance;
   }

   public void subscribeService() {
      // Builds a fresh PVSession from the values the constructor stored plus the fixed number
      // 1538; calling this again replaces the earlier session.
      this.session = new PVSession(this.serviceName, this.pvFirstWanted, this.pvSecondWanted,
                                   this.pvThirdWanted, this.moType, 1538);
   }

   /**
    * Private, so instances come only from instance(). It stores the session parameters and
    * registers for OsaSrFaultInd, OsaSrFaultCeasedInd and OsaSrNotifyInd on the port from
    * CmaPortManager.
    */
   private OsaSrMgmntProxy(String serviceName, String pvFirstWanted, String pvSecondWanted,
                           String pvThirdWanted, String moType) {

      this.serviceName = serviceName;
      this.pvFirstWanted = pvFirstWanted;
      this.pvSecondWanted = pvSecondWanted;
      this.pvThirdWanted = pvThirdWanted;
      this.moType = moType;
      cmaSignalPort = CmaPortManager.instance();
      cmaSignalPort.addSignalObserver(this, osaSrFaultIndClass == null ? (osaSrFaultIndClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaSrFaultInd")) : osaSrFaultIndClass);
      cmaSignalPort.addSignalObserver(this, osaSrFaultCeasedIndClass == null ? (osaSrFaultCeasedIndClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaSrFaultCeasedInd")) : osaSrFaultCeasedIndClass);
      cmaSignalPort.addSignalObserver(this, osaSrNotifyIndClass == null ? (osaSrNotifyIndClass = loadClass("se.elnolia.cello.equipment.fropxy.OsaSrNotifyInd")) : osaSrNotifyIndClass);
   }

   @Override
   public void serviceAdded() {
   }

   @Override
   public void serviceRemoved() {
      // Logs at trace level 5, then lets the superclass handle removal under the "CelloSubrack"
      // tag.
      MessageLog.trace(5, this.getClass(), "serviceRemoved(), serviceTag: "
                                                               + CELLO_SR_CLASS_NAME);
      super.serviceRemoved(CELLO_SR_CLASS_NAME);
   }

  /**
   * Cached Class objects; each is filled by loadClass the first time its call site runs and reused
   * afterwards.
   */
  static Class osaSrCreateCfmClass;
  static Class osaSrSetAttributesCfmClass;
  static Class osaSrDeleteCfmClass;
  static Class osaSr3GetAttributesRspClass;
  static Class osaSrFaultIndClass;
  static Class osaSrFaultCeasedIndClass;
  static Class osaSrNotifyIndClass;

  /**
   * Resolves a class by name. A missing class becomes a NoClassDefFoundError carrying the
   * ClassNotFoundException as its cause, so callers have no checked exception to handle.
   */
  static Class loadClass(String name)
  {
    Class clazz;
    try
    {
      clazz = Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
    return clazz;
  }
}

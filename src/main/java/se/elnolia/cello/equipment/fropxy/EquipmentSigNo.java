/*
 * Constant table of signal numbers grouped by resource. PIU, slot, SR, PGM, JVM, fan PGM and XP
 * values are written out in full. SPAS SAI and NSS PIU numbers are built from private base values
 * plus small offsets, and FRO type codes from OSA_FRO_TYPE_BASE. Most requests sit directly before
 * their CFM or RSP, so the reply is the request plus one. Versioned requests and several replies
 * lie in other ranges, so a reply cannot always be found by adding one.
 */
package se.elnolia.cello.equipment.fropxy;

/**
 * Signal numbers for different FROs. The signal numbers are organized into ranges.
 */
public class EquipmentSigNo {
	// OSA_FRO_TYPE_BASE 0x0600

	private static final int SPAS_SAI_BASE = 0x00038700;
	/**
	 * Private base for the three NSS PIU signals further down, which take offsets 0 to 2 and so
	 * run from 0x0009D800 to 0x0009D802.
	 */
	private static final int NSS_PIU_BASE = 0x0009D800;

	/**
	 * Private base for the SPAS FRO type; SPAS_FRO_TYPE below adds 1 to it, giving 0x0901.
	 */
	private static final int SPAS_FRO_TYPE_BASE = 0x0900;

	/**
	 * A lone indication with no matching reply constant in this class.
	 */
	public static final int OSA_PIU_AUTO_LOCK_IND = 0x000105ED;

	/**
	 * This request and its response keep the usual step of one: 0x00010143, then 0x00010144.
	 */
	public static final int OSA_PIU_GET_RESOURCE_ID_LIST_REQ = 0x00010143;
	public static final int Osa_PIU_GET_RESOURCE_ID_LIST_RSP = 0x00010144;

	public static final int OSA_PIU_CREATE_REQ = 0x0001014D;
	public static final int OSA_PIU_CREATE_CFM = 0x0001014E;

	public static final int OSA_PIU_DELETE_REQ = 0x0001014F;
	public static final int OSA_PIU_DELETE_CFM = 0x00010150;

	public static final int OSA_PIU_SET_ADM_STATE_REQ = 0x00010155;
	public static final int OSA_PIU_SET_ADM_STATE_CFM = 0x00010156;

	public static final int OSA_PIU_SET_GROUP_NUMBER_REQ = 0x000103EB;
	public static final int OSA_PIU_SET_GROUP_NUMBER_CFM = 0x000103EC;

	public static final int OSA_PIU_SET_ATTRIBUTES_REQ = 0x00010485;
	public static final int OSA_PIU_SET_ATTRIBUTES_CFM = 0x00010486;

	public static final int OSA_PIU_LOAD_MEASUREMENT_REQ = 0x000104DF;
	public static final int OSA_PIU_LOAD_MEASUREMENT_RSP = 0x000104E0;

	public static final int OSA_PIU_SET_ALLOWED_RESTARTS_REQ = 0x00010525;
	public static final int OSA_PIU_SET_ALLOWED_RESTARTS_CFM = 0x00010526;

	public static final int OSA_PIU_GET_DISK_DATA_REQ = 0x00010528;
	public static final int OSA_PIU_GET_DISK_DATA_RSP = 0x00010529;

	/**
	 * Restart numbers are scattered. Only the PIU3 request and response are adjacent (0x000108B3,
	 * 0x000108B4); the PIU2 request, the switch-ready indication and OSA_PIU_RESTART_RSP each sit
	 * in other ranges.
	 */
	public static final int OSA_PIU2_RESTART_REQ = 0x000105E0;
	public static final int OSA_PIU3_RESTART_REQ = 0x000108B3;
	public static final int OSA_PIU_SWITCH_READY_IND = 0x00010701;
	public static final int OSA_PIU_RESTART_RSP = 0x000106F8;
	public static final int OSA_PIU3_RESTART_RSP = 0x000108B4;

	/**
	 * OSA_PIU2_CREATE_REQ has no confirm constant of its own here; only OSA_PIU_CREATE_CFM exists.
	 * The disk limit pair just below it is adjacent, at 0x000108AB and 0x000108AC.
	 */
	public static final int OSA_PIU2_CREATE_REQ = 0x000108AD;
  public static final int OSA_PIU_SET_DISK_LIMIT_REQ = 0x000108AB;
  public static final int OSA_PIU_SET_DISK_LIMIT_RSP = 0x000108AC;

	/**
	 * One attributes request has three response numbers. Only the PIU2 response is the request
	 * plus one; the PIU3 and PIU4 responses lie far above it.
	 */
	public static final int OSA_PIU2_GET_ATTRIBUTES_REQ = 0x00010781;
	public static final int OSA_PIU2_GET_ATTRIBUTES_RSP = 0x00010782;
	public static final int OSA_PIU3_GET_ATTRIBUTES_RSP = 0x00010B5B;
	public static final int OSA_PIU4_GET_ATTRIBUTES_RSP = 0x00010C96;

	public static final int OSA_PIU_HW_TEST_RESULT_REQ = 0x0001077F;
	public static final int OSA_PIU_HW_TEST_RESULT_RSP = 0x00010780;

	/**
	 * Standalone signal with no reply constant.
	 */
	public static final int OSA_PIU2_OPER_STATE_PROPAGATION = 0x0001077E;

	/**
	 * The write and read pairs take the consecutive run 0x000108E2 to 0x000108E5.
	 */
	public static final int OSA_PIU_OPERATOR_WRITE_REQ = 0x000108E2;
	public static final int OSA_PIU_OPERATOR_WRITE_RSP = 0x000108E3;
	public static final int OSA_PIU_OPERATOR_READ_REQ = 0x000108E4;
	public static final int OSA_PIU_OPERATOR_READ_RSP = 0x000108E5;

	/**
	 * The slot resource list, create, delete and attribute pairs form one consecutive run from
	 * 0x000101F1 to 0x000101F8, and the SR resource list pair continues it at 0x000101F9.
	 */
	public static final int OSA_SLOT_GET_RESOURCE_ID_LIST_REQ = 0x000101F1;
	public static final int OSA_SLOT_GET_RESOURCE_ID_LIST_RSP = 0x000101F2;

	public static final int OSA_SLOT_CREATE_REQ = 0x000101F3;
	public static final int OSA_SLOT_CREATE_CFM = 0x000101F4;

	public static final int OSA_SLOT_DELETE_REQ = 0x000101F5;
	public static final int OSA_SLOT_DELETE_CFM = 0x000101F6;

	public static final int OSA_SLOT_GET_ATTRIBUTES_REQ = 0x000101F7;
	public static final int OSA_SLOT_GET_ATTRIBUTES_RSP = 0x000101F8;

  public static final int OSA_SLOT_GET_APN_REQ = 0x00010acf;
  public static final int OSA_SLOT_GET_APN_RSP = 0x00010ad0;

	/**
	 * Unlike the other pairs, the notify indication is two above the subscribe request
	 * (0x0001048D, then 0x0001048F), not one.
	 */
	public static final int OSA_SLOT_SUBSCRIBE_NOTIFY_REQ = 0x0001048D;
	public static final int OSA_SLOT_NOTIFY_IND = 0x0001048F;

	public static final int OSA_SR_GET_RESOURCE_ID_LIST_REQ = 0x000101F9;
	public static final int OSA_SR_GET_RESOURCE_ID_LIST_RSP = 0x000101FA;

	/**
	 * The versioned SR create request, 0x00010B32, is answered by a confirm number in the older
	 * range, 0x000101FC, so the two are not adjacent.
	 */
	public static final int OSA_SR_2_CREATE_REQ = 0x00010B32;
	public static final int OSA_SR_CREATE_CFM = 0x000101FC;

	/**
	 * The attributes request, 0x000101FD, has two response numbers, 0x00010B30 and 0x00010B36, and
	 * neither is adjacent to it.
	 */
	public static final int OSA_SR_GET_ATTRIBUTES_REQ = 0x000101FD;
	public static final int OSA_SR_2_GET_ATTRIBUTES_RSP = 0x00010B30;
	public static final int OSA_SR3_GET_ATTRIBUTES_RSP = 0x00010B36;

	public static final int OSA_SR_NOTIFY_IND = 0x00010B52;

	public static final int OSA_SR_DELETE_REQ = 0x00010203;
	public static final int OSA_SR_DELETE_CFM = 0x00010204;

	/**
	 * The versioned set request and its confirm likewise sit in different ranges.
	 */
	public static final int OSA_SR_2_SET_ATTRIBUTES_REQ = 0x00010B31;
	public static final int OSA_SR_SET_ATTRIBUTES_CFM = 0x0001048A;

	/**
	 * Subscribing is followed by the fault and fault ceased indications at the next two numbers,
	 * 0x000104E2 and 0x000104E3.
	 */
	public static final int OSA_SR_SUBSCRIBE_NOTIFY_REQ = 0x000104E1;
	public static final int OSA_SR_FAULT_IND = 0x000104E2;
	public static final int OSA_SR_FAULT_CEASED_IND = 0x000104E3;

	/**
	 * Program signals. Most pairs keep the step of one, but create, attributes and restart use
	 * replies from other ranges.
	 */
	public static final int OSA_PGM_GET_RESOURCE_ID_LIST_REQ = 0x000101C5;
	public static final int OSA_PGM_GET_RESOURCE_ID_LIST_RSP = 0x000101C6;

	/**
	 * The version 2 and version 3 create requests share the single confirm OSA_PGM_CREATE_CFM.
	 */
	public static final int OSA_PGM_2_CREATE_REQ = 0x000108D0;
	public static final int OSA_PGM_3_CREATE_REQ = 0x00010A3D;
	public static final int OSA_PGM_CREATE_CFM = 0x000101C8;

	/**
	 * One attributes request has two response numbers, for versions 2 and 3.
	 */
	public static final int OSA_PGM_GET_ATTRIBUTES_REQ = 0x000101D5;
	public static final int OSA_PGM_2_GET_ATTRIBUTES_RSP = 0x000108D1;
	public static final int OSA_PGM_3_GET_ATTRIBUTES_RSP = 0x00010A3F;

	public static final int OSA_PGM_DELETE_REQ = 0x00010208;
	public static final int OSA_PGM_DELETE_CFM = 0x00010209;

	public static final int OSA_PGM_SET_START_STATE_REQ = 0x00010226;
	public static final int OSA_PGM_SET_START_STATE_CFM = 0x00010227;

	public static final int OSA_PGM_SET_RESTART_TIMER_REQ = 0x000103F5;
	public static final int OSA_PGM_SET_RESTART_TIMER_CFM = 0x000103F6;

	public static final int OSA_PGM_SET_RESTART_COUNTER_LIMIT_REQ = 0x000103F7;
	public static final int OSA_PGM_SET_RESTART_COUNTER_LIMIT_CFM = 0x000103F8;

	/**
	 * The response to this restart request is far away at OSA_PGM_RESTART_RSP, 0x00010DBA, not at
	 * the next number.
	 */
	public static final int OSA_PGM_RESTART_REQ = 0x000103F9;

	/**
	 * Start and stop immediate have no reply constants in this class.
	 */
	public static final int OSA_PGM_START_IMMEDIATE_REQ = 0x00010477;
	public static final int OSA_PGM_STOP_IMMEDIATE_REQ = 0x00010478;

	public static final int OSA_PGM_UPGRADE_REQ = 0x00010552;
	public static final int OSA_PGM_UPGRADE_RSP = 0x00010553;

	public static final int OSA_PGM_SET_HEAP_SIZE_REQ = 0x0001071E;
	public static final int OSA_PGM_SET_HEAP_SIZE_CFM = 0x0001071F;

	public static final int OSA_PGM_SET_POOL_SIZE_REQ = 0x00010720;
	public static final int OSA_PGM_SET_POOL_SIZE_CFM = 0x00010721;

	/**
	 * This response sits outside every other program range.
	 */
	public static final int OSA_PGM_RESTART_RSP = 0x00010DBA;

  /**
   * JVM request and response pairs run consecutively from 0x00010432 to 0x0001043B.
   */
  public static final int OSA_JVM_SET_CLASSPATH_REQ = 0x00010432;
  public static final int OSA_JVM_SET_CLASSPATH_RSP = 0x00010433;

  public static final int OSA_JVM_SET_OPTION_REQ = 0x00010434;
  public static final int OSA_JVM_SET_OPTION_RSP = 0x00010435;

  public static final int OSA_JVM_SET_MAIN_REQ = 0x00010436;
  public static final int OSA_JVM_SET_MAIN_RSP = 0x00010437;

  public static final int OSA_JVM_GET_ATTRIBUTES_REQ = 0x00010438;
  public static final int OSA_JVM_GET_ATTRIBUTES_RSP = 0x00010439;

  public static final int OSA_JVM_RELOAD_REQ = 0x0001043A;
  public static final int OSA_JVM_RELOAD_RSP = 0x0001043B;
  
  /**
   * Fan program signals run consecutively from 0x00010544 to 0x0001054E; the restart request at
   * the end has no reply constant.
   */
  public static final int OSA_FAN_PGM_GET_RESOURCE_ID_LIST_REQ = 0x00010544;
  public static final int OSA_FAN_PGM_GET_RESOURCE_ID_LIST_RSP = 0x00010545;

  public static final int OSA_FAN_PGM_CREATE_REQ = 0x00010546;
  public static final int OSA_FAN_PGM_CREATE_CFM = 0x00010547;

  public static final int OSA_FAN_PGM_DELETE_REQ = 0x00010548;
  public static final int OSA_FAN_PGM_DELETE_CFM = 0x00010549;

  public static final int OSA_FAN_PGM_GET_ATTRIBUTES_REQ = 0x0001054A;
  public static final int OSA_FAN_PGM_GET_ATTRIBUTES_RSP = 0x0001054B;



  public static final int OSA_FAN_PGM_SET_START_STATE_REQ = 0x0001054C;
  public static final int OSA_FAN_PGM_SET_START_STATE_CFM = 0x0001054D;

  public static final int OSA_FAN_PGM_RESTART_REQ = 0x0001054E;
  
  
  
  

  /**
   * XP signals run consecutively from 0x00010510 to 0x00010520. The fan alarm pair at 0x00010521
   * and 0x00010522 continues the same run.
   */
  public static final int OSA_XP_GET_RESOURCE_ID_LIST_REQ = 0x00010510;
  public static final int OSA_XP_GET_RESOURCE_ID_LIST_RSP = 0x00010511;


  public static final int OSA_XP_CREATE_REQ = 0x00010512;
  public static final int OSA_XP_CREATE_CFM = 0x00010513;


  public static final int OSA_XP_DELETE_REQ = 0x00010514;
  public static final int OSA_XP_DELETE_CFM = 0x00010515;


  public static final int OSA_XP_SET_ADM_STATE_REQ = 0x00010516;
  public static final int OSA_XP_SET_ADM_STATE_CFM = 0x00010517;


  public static final int OSA_XP_GET_ATTRIBUTES_REQ = 0x00010518;
  public static final int OSA_XP_GET_ATTRIBUTES_RSP = 0x00010519;


  public static final int OSA_XP_RESTART_REQ = 0x0001051A;


  public static final int OSA_XP_SUBSCRIBE_NOTIFY_REQ = 0x0001051B;


  public static final int OSA_XP_SET_ATTRIBUTES_REQ = 0x0001051C;
  public static final int OSA_XP_SET_ATTRIBUTES_CFM = 0x0001051D;


  public static final int OSA_XP_OPER_STATE_PROPAGATION = 0x0001051E;


  public static final int OSA_XP_FAULT_IND = 0x0001051F;
  public static final int OSA_XP_FAULT_CEASED_IND = 0x00010520;


  public static final int OSA_FAN_ALARM_IND = 0x00010521;
  public static final int OSA_FAN_ALARM_CEASED_IND = 0x00010522;


  /**
   * These two XP indications lie outside the consecutive XP run.
   */
  public static final int OSA_XP_AUTO_LOCK_IND = 0x00010758;

  public static final int OSA_XP_NOTIFY_IND = 0x00010815;

	/** Signal numbers and types for SPAS SAI FRO */
	// SPAS_SAI_BASE 0x00038700

	public static final int SPAS_SAIFRO_CREATE_REQ = SPAS_SAI_BASE + 0x0000;
	/**
	 * Each SPAS SAI number is SPAS_SAI_BASE plus an offset. This response is 0x00038700 + 1 =
	 * 0x00038701, and the run ends at offset 0x000c, giving 0x0003870C.
	 */
	public static final int SPAS_SAIFRO_CREATE_RSP = SPAS_SAI_BASE + 0x0001;

	public static final int SPAS_SAIFRO_DELETE_REQ = SPAS_SAI_BASE + 0x0002;
	public static final int SPAS_SAIFRO_DELETE_RSP = SPAS_SAI_BASE + 0x0003;

	public static final int SPAS_SAIFRO_SET_ADM_STATE_REQ = SPAS_SAI_BASE + 0x0004;
	public static final int SPAS_SAIFRO_SET_ADM_STATE_RSP = SPAS_SAI_BASE + 0x0005;

	public static final int SPAS_SAIFRO_GET_ATTR_REQ = SPAS_SAI_BASE + 0x0006;
	public static final int SPAS_SAIFRO_GET_ATTR_RSP = SPAS_SAI_BASE + 0x0007;

	/**
	 * Offsets 8 to 0x000c are one subscribe request followed by four indications that have no
	 * reply constants.
	 */
	public static final int SPAS_SAIFRO_NOTIF_SUBSCRIBE_REQ = SPAS_SAI_BASE + 0x0008;
	public static final int SPAS_SAIFRO_FAULT_IND = SPAS_SAI_BASE + 0x0009;
	public static final int SPAS_SAIFRO_FAULT_CEASED_IND = SPAS_SAI_BASE + 0x000a;
	public static final int SPAS_SAIFRO_RESOURCE_IND = SPAS_SAI_BASE + 0x000b;
	public static final int SPAS_SAIFRO_RESOURCE_CEASED_IND = SPAS_SAI_BASE + 0x000c;

	/** Signal numbers for SPAS PIU FRO */
	// SPAS_FRO_TYPE_BASE 0x0900

	public static final int SPAS_FRO_TYPE = SPAS_FRO_TYPE_BASE + 1;

	/** Signal numbers for NSS PIU FRO */
	// NSS_PIU_BASE 0x0009d800

	public static final int NSS_PIUFRO_NOTIF_SUBSCRIBE_REQ = NSS_PIU_BASE + 0x0000;
	/**
	 * NssPiuFroFaultInd and NssPiuFroFaultCeasedInd are built with these two numbers, NSS_PIU_BASE
	 * + 1 and NSS_PIU_BASE + 2.
	 */
	public static final int NSS_PIUFRO_FAULT_IND = NSS_PIU_BASE + 0x0001;
	public static final int NSS_PIUFRO_FAULT_CEASED_IND = NSS_PIU_BASE + 0x0002;

	/** Signal numbers for OSE FROs */

	public static final int OSA_FRO_TYPE_BASE = 0x0600;

	/**
	 * FRO type codes are OSA_FRO_TYPE_BASE plus an offset: subrack 0x0602, slot 0x0603, PIU
	 * 0x0604, PGM 0x0605, fan 0x0608, XP 0x0609 and JVM 0x060B. Offsets 0, 1, 6, 7 and 10 have no
	 * constant here.
	 */
	public static final int FRO_TYPE_SUBRACK = OSA_FRO_TYPE_BASE + 2;
	public static final int FRO_TYPE_SLOT = OSA_FRO_TYPE_BASE + 3;
	public static final int FRO_TYPE_PIU = OSA_FRO_TYPE_BASE + 4;
	public static final int FRO_TYPE_PGM = OSA_FRO_TYPE_BASE + 5;
	public static final int FRO_TYPE_FAN = OSA_FRO_TYPE_BASE + 8;

	public static final int FRO_TYPE_XP = OSA_FRO_TYPE_BASE + 9;

	public static final int FRO_TYPE_JVM = OSA_FRO_TYPE_BASE + 11;

}

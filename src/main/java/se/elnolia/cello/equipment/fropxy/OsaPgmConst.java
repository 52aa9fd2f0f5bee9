package se.elnolia.cello.equipment.fropxy;

/**
 * The resource manager FRO constants.
 */
public class OsaPgmConst {
	/**
	 * Result codes start at 1, so an unread result of 0 matches none of them.
	 */
	public static final int CELLO_PGM_OK = 0x00000001; // The request has been
														// handled successfully.
	public static final int CELLO_PGM_NO_MEMORY = 0x00000002; // The request has
																// failed due
																// to no memory
																// available for
																// internal
																// processing.
	public static final int CELLO_PGM_DB_ERROR = 0x00000003; // The request has
																// failed on
																// the DB layer.
	public static final int CELLO_PGM_ALREADY_EXISTS = 0x00000004; // The particular
																	// Program
																	// object
																	// already
																	// exists
																	// and an
																	// attempt
																	// has been
																	// made to
																	// create
																	// it
																	// once
																	// again.
	public static final int CELLO_PGM_DOES_NOT_EXIST = 0x00000005; // The particular
																	// Program
																	// object
																	// does not
																	// exist
																	// and an
																	// attempt
																	// has been
																	// made to
																	// manipulate
																	// it.
	public static final int CELLO_PGM_CREATE_NOT_ALLOWED = 0x00000006; // Creation
																		// of
																		// Program
																		// Object
																		// is
																		// not
																		// allowed.
	public static final int CELLO_PGM_DELETE_NOT_ALLOWED = 0x00000007; // Deletion
																		// of
																		// Program
																		// Object
																		// is
																		// not
																		// allowed.
	public static final int CELLO_PGM_SET_NOT_ALLOWED = 0x00000008; // Modification
																	// of
																	// Program
																	// Object
																	// is
																	// not
																	// allowed.
	public static final int CELLO_PGM_INVALID_ATTRIBUTE_ID = 0x00000009; // The
																			// attribute
																			// used
																			// in
																			// the
																			// online
																			// request
																			// is
																			// not
																			// valid.
	public static final int CELLO_PGM_INVALID_PIU_ID = 0x0000000A; // The piuId
																	// used in
																	// the online
																	// request
																	// is not
																	// valid.
	public static final int CELLO_PGM_INVALID_ADM_STATE = 0x0000000B; // The
																		// administrative
																		// state
																		// used
																		// in
																		// the
																		// online
																		// request
																		// is
																		// not
																		// valid.
	public static final int CELLO_PGM_INVALID_OPER_STATE = 0x0000000C; // The
																		// operational
																		// state
																		// used
																		// in
																		// the
																		// online
																		// request
																		// is
																		// not
																		// valid.
	public static final int CELLO_PGM_INVALID_LOAD_CLASS = 0x0000000D; // The
																		// load
																		// class
																		// used
																		// in
																		// the
																		// online
																		// request
																		// is
																		// not
																		// valid.
	public static final int CELLO_PGM_GENERAL_ERROR = 0x0000000E; // The request
																	// has
																	// failed
																	// generally
																	// e.g. when
																	// operation
																	// in EE
																	// failed.
	public static final int CELLO_PGM_GET_NOT_ALLOWED = 0x0000000F; /*
																	 * Requested
																	 * Get is not
																	 * allowed
																	 * for this
																	 * object
																	 */
	public static final int CELLO_PGM_RESTART_NOT_ALLOWED = 0x00000010; /*
																		 * Only
																		 * possible
																		 * to
																		 * restart
																		 * from
																		 * CELLO_PGM_ADM_ACTIVE
																		 * or
																		 * CELLO_PGM_NOT_RELIABLE
																		 */

	public static final int CELLO_PGM_ACTIVE = 0x00000000; // The FRO PIU Program
															// is running.
	public static final int CELLO_PGM_STANDBY = 0x00000001; // The FRO PIU
															// Program is in
															// shutdown order.
	public static final int CELLO_PGM_ACTIVE_W_STANDBY = 0x00000002; // The Cello
																		// PIU
																		// Program
																		// has
																		// started
																		// on
																		// both
																		// SPs.
	public static final int CELLO_PGM_NOT_RELIABLE = 0x00000003; // The Cello PIU
																	// Program
																	// is in fault
																	// phase.

	public static final int CELLO_PGM_RESTART_TIMER_FOREVER = 0xFFFFFFFF; // the FRO
																			// PIU
																			// Program
																			// will
																			// retry
																			// to
																			// start
																			// the
																			// CELLO
																			// PIU
																			// Devices
																			// and
																			// CELLO
																			// PIU
																			// Program
																			// forever
																			// upon
																			// failure
																			// of
																			// them.
	public static final int CELLO_PGM_RESTART_TIMER_USE_DEFAULT = 60;

	/**
	 * 0xFFFFFFFF is -1 as an int, the same value CELLO_PGM_RESTART_TIMER_FOREVER has.
	 */
	public static final int CELLO_PGM_RESTART_COUNTER_UNLIMITED = 0xFFFFFFFF; // Unlimited
																				// number
																				// of
																				// retries
																				// for
																				// starting
																				// CELLO
																				// PIU
																				// Devices
																				// and
																				// CELLO
																				// PIU
																				// Program.
	public static final int CELLO_PGM_RESTART_COUNTER_LIMIT_USE_DEFAULT = 3;

	/**
	 * Load module type values, compared against OsaPgm3GetAttributeRsp.getloadModuleType.
	 */
	public static final int LM_TYPE_OTHERS = 0x00000000; /*
														 * Other than SPLM or
														 * FPGALM
														 */
	public static final int LM_TYPE_FPGALM = 0x00000001; // Fpga Load Module
	public static final int LM_TYPE_SPLM = 0x00000002; // SP Load Module

}

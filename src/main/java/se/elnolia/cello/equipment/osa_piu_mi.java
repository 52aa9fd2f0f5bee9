/*
 * Supplies the key/value rows that ListResourceBundle turns into string lookups: a service name,
 * the pvFirstWanted to pvFourthWanted entries, and attribute names each paired with a numeric code
 * held as a string. The public String constants give callers named keys, so
 * getString(HW_TEST_STATUS) returns "26", while the int constants are separate codes with no rows
 * in the table. ListResourceBundle calls getContents when its first lookup needs the table and
 * copies the rows into its own map.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_piu_mi extends ListResourceBundle {

	//attributes
	public static final String CLIENT_REF		   = "clientRefType";
	public static final String HW_TEST_RESULT	   = "hwTestResult";
	public static final String HW_TEST_STATUS	   = "hwTestStatus";
	public static final String SWITCH_AT_LOCK		= "switchAtLock";
	public static final String SWITCH_AT_LOCK_VALUE	= "switchAtLockValue";
	public static final String SWITCH_AT_LOCK_RESULT= "switchAtLockResult";
	public static final String SHUTDOWN_TIMER		= "shutDownTimer";
	public static final String SLOT_FRO_ID          = "slotFroId";
	public static final String PIU_FRO_ID           = "piuFroId";
	public static final String DELIVERY_NOTE        = "deliveryNote";
	public static final String AUTO_LOCK_IND        = "autoLockInd";

	/**
	 * The three restart keys map to consecutive codes 50, 51 and 52 in the table.
	 */
	public static final String RESTART_RANK			= "restartRank";
	public static final String RESTART_REASEON		= "restartReason";
	public static final String RESTART_INFO			= "restartInfo";

	/**
	 * ROLE and PRODUCT_DATA spell the same keys the table writes as literals, so either form finds
	 * codes "22" and "120".
	 */
	public static final String ROLE                 = "role";
	public static final String PRODUCT_DATA			= "productData";
	public static final String DISK_DATA			= "diskData";	
	
	
	//actions
	public static final int MANUAL_RESTART 		= 60;
	public static final int WRITE_REPAIR_DELIV_NOTE = 61;
	public static final int READ_REPAIR_DELIV_NOTE  = 62;
	public static final int OSA_PIU_ACTION_DISABLE_PERSISTENT = 100;
	
	/**
	 * Each row is a key followed by its value, and keys should stay unique because the rows are
	 * loaded into a map keyed by these strings. Rows that use constants resolve to the constants'
	 * strings; for example, SWITCH_AT_LOCK_VALUE yields the row "switchAtLockValue" to "39".
	 */
	static final Object[][] contents = {
		{ "serviceName",	                 "CelloPlugInUnit"},

		{ "pvFirstWanted",                   "R11A"},
		{ "pvSecondWanted",	                 "R10A"},
		{ "pvThirdWanted",	                 "R9A"},
		{ "pvFourthWanted",                  "R8A"},

		{ "froType",		                 "604"},
		{ "administrativeState",             "1"},
		{ "operationalState",                "2"},
		{ "availabilityStatus",              "3"},
		{ "pvAttribute",                     "8"},
		{ "errorText",                       "9"},
		{ "role",                            "22"},
		{ "piuGroupNumber",                  "23"},
		{ "allowedSeqRestarts",              "24"},
		{ "greenLed",                        "27"},
		{ "redLed",                          "28"},
		{ "yellowLed",                       "29"},
		{ "maintenanceIndicator",            "31"},
		{ "faultIndicator",                  "32"},
		{ "operationalIndicator",            "33"},
		{ "statusIndicator",                 "34"},
		{ "signatureValidationService",      "35"},
		{ "minimumHdVolumeDFreespace",       "38"},


        //extended
		{ "productData",					 "120"},
		{ "productNumber",                   "122"},
		{ "productRevision",                 "123"},
		{ "productName",                     "121"},
		{ "productionDate",					 "124"},
		{ "serialNumber",                    "125"},
		{ "hdVolumeDSize",                   "44"},
		{ "hdVolumePSize",                   "45"},
		{ "hdVolumeDFreespace",              "46"},
		{ "hdVolumePFreespace",              "47"},

		{ CLIENT_REF,                        "21"},
		{ HW_TEST_RESULT,	                 "25"},
		{ HW_TEST_STATUS,	                 "26"},
		{ SWITCH_AT_LOCK,	                 "36"},
		{ SWITCH_AT_LOCK_VALUE,	             "39"},
		{ SWITCH_AT_LOCK_RESULT,	         "40"},
		{ SHUTDOWN_TIMER,	                 "37"},
		{ SLOT_FRO_ID,		                 "48"},
		{ PIU_FRO_ID,		                 "49"},
		{ DELIVERY_NOTE,		             "53"},
		{ RESTART_RANK,		                 "50"},
		{ RESTART_REASEON,	                 "51"},
		{ RESTART_INFO,                      "52"},
		{DISK_DATA,                          "54"}
		
	};

	/**
	 * Returns a shallow copy: the outer array is new, but the row arrays are shared with contents,
	 * so writing into a returned row changes what later callers see.
	 */
	public Object[][] getContents()
	{
		return contents.clone();
	}
}

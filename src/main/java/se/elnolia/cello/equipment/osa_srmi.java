/*
 * Lists the rows of a ListResourceBundle that maps a service name, three pvWanted entries and
 * attribute names to numeric codes stored as strings. The codes come in groups: operational
 * product keys at 110 to 115, administrative product keys at 120 to 125, and the position, slot,
 * fan, power, current and voltage keys from 156 to 175, with numberOfDenibDevices at 149.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_srmi extends ListResourceBundle {
	/**
	 * errorText and pvAttribute use the same codes, 9 and 8, as the plug-in unit table in
	 * osa_piu_mi.
	 */
	static final Object[][] contents = {
		{ "serviceName",	  "CelloSubrack"},

		{ "pvFirstWanted",  "R5A"},
		{ "pvSecondWanted", "R4A"},
		{ "pvThirdWanted",	"R3A"},


		{ "froType",		"602"},
		{ "errorText",      "9" },
		{ "pvAttribute",    "8" },
		{ "subrackNumber",	"101"},

		{ "operationalProductData"	,    "110"},
		{ "productName",	                "112"},
		{ "productNumber",	                "113"},
		{ "productRevision",	            "114"},
		{ "productionDate",	                "111"},
		{ "serialNumber",	                "115"},
		{ "numberOfDenibDevices",           "149"},

		{ "administrativeProductData",	    "120"},
		{ "admProductName",	                "121"},
		{ "admProductNumber",	            "122"},
		{ "admProductRevision",	            "123"},
		{ "admProductionDate",	            "124"},
		{ "admProductInfo",	                "125"},

		{ "subrackPosition",	            "156"},
		{ "cabinetPosition",	            "157"},
		{ "numberOfSlots",                  "158"},

		{ "boardPositions",                 "160"},

		{ "cmxbPositionA",	                "161"},
		{ "cmxbPositionB",                  "162"},
		{ "scuPositionA",                   "163"},
		{ "scuPositionB",	                "164"},
		{ "tuPositionA",	                "165"},
		{ "tuPositionB",                    "166"},

		{ "fanConfiguration",               "167"},
		{ "transmissionType",	            "168"},
		{ "maxPowerDissipation",            "169"},
		{ "powerMeasurements",	            "170"},
		{ "currentLeft",	                "171"},
		{ "currentRight",                   "172"},
		{ "distributedPower",               "173"},
		{ "voltageLeft",                    "174"},
		{ "voltageRight",                   "175"}

	};

	/**
	 * Returns a shallow clone, so the rows remain shared with contents.
	 */
	public Object[][] getContents()
	{
		return contents.clone();
	}
}

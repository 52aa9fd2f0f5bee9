/*
 * Provides the rows of a ListResourceBundle: a service name, three pvWanted entries and attribute
 * names each paired with a numeric code held as a string; for example, getString("slotNumber")
 * returns "23".
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_slot_mi extends ListResourceBundle {
	/**
	 * Codes are not listed in numeric order: the fru* keys take 25 to 30, and the product keys
	 * take 110 to 115.
	 */
	static final Object[][] contents = {
		{ "serviceName",	                "CelloSlot"},

		{ "pvFirstWanted",                  "R3A"},
		{ "pvSecondWanted",	                "R2A"},
		{ "pvThirdWanted",	                "R1B"},


		{ "froType",		                "603"},
		{ "slotNumber",	                    "23"},
		{ "slotState",                      "22"},

		{ "clientRef",		                "32"},
		{ "srInstanceId",	                "33"},
		{"productData",                     "110"},
		{"productionDate",                  "111"},
		{"productName",                     "112"},
		{"productNumber",                   "113"},
		{"productRevision",                 "114"},
		{"serialNumber",                    "115"},
		
		{ "asciportnumber",	                "102"},
		{ "integratedHardware",	            "31"},
		{ "fruProductData",	                "25"},
		{ "fruProductNumber",	            "27"},
		{ "fruProductRevision",	            "28"},
		{ "fruProductName",	                "26"},
		{ "fruSerialNumber",	            "30"},
		{ "fruProductionDate",	            "29"}
	};

	/**
	 * Hands back a shallow copy, so the outer array is new but its rows are shared with contents.
	 */
	public Object[][] getContents()
	{
		return contents.clone();
	}
}

/*
 * Defines the rows of a ListResourceBundle for the OsaDeviceResource service: a service name,
 * three pvWanted entries and attribute codes 100 to 104 stored as strings, with the restart keys
 * here at 102 to 104.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class piu_Device extends ListResourceBundle {

	
	static final Object[][] contents = {
			{ "serviceName",                  "OsaDeviceResource"},
            { "pvFirstWanted",                "R1A"},
            { "pvSecondWanted",               "R1A"},
            { "pvThirdWanted",                "R1A"},

            { "froType",                      "620"},
            { "deviceId",                     "101"},
            
            { "PiuFroId",                      "100"},
            { "restartRank",                       "102"},
			{ "restartReason",                      "103"},
			{ "restartInfo",                      "104"}

        };

        /**
         * Returns contents directly, not a clone, so callers share the static array.
         */
        public Object[][] getContents() {
            return contents;
        }
	
}

/*
 * Gives a minimal ListResourceBundle table holding only a service name, three pvWanted entries and
 * froType "901".
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class spas_equ_PlugInUnit_mi extends ListResourceBundle {

	
	static final Object[][] contents = {
			{ "serviceName",                  "SRI_SERVICE"},
            { "pvFirstWanted",                "R1A"},
            { "pvSecondWanted",               "R1A"},
            { "pvThirdWanted",                "R1A"},

            { "froType",                      "901"},


        };

        /**
         * Returns a shallow copy of the rows.
         */
        public Object[][] getContents() {
            return contents.clone();
        }
	
}

/*
 * Resource bundle mapping a service name, three pv entries, a froType and attribute names to
 * string values, with the subrack number and position keys published as constants for callers.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_app_mi extends ListResourceBundle {

    public final static String SUBRACKNUMBER	= "subrackNumber";
    public final static String POSITION = "position";
    

    /**
     * All values are Strings, so getString works for the numeric-looking ones too.
     */
    static final Object[][]                      CONTENTS 	= {
	    { "serviceName", "OSA_APPMI_SERVICE_NAME" },
	    { "pvFirstWanted", "R1A" },
            { "pvSecondWanted", "R1A" }, 
            { "pvThirdWanted", "R1A" }, 
            { "froType", "615" },
            { "administrativeState", "1" },
            { "operationalState", "2"},
            { "errorText", "9" },
            { "pvAttribute", "8" },
            { "connectedToScx", "102"},
            { "maintenanceIndicator", "103" },
            { "operationalProductData", "110"},
            { "productionDate", "111"},
            { "productName", "112"},
            { "productNumber", "113"},
            { "productRevision", "114"},
            { "serialNumber", "115"},            
            { POSITION, "100" },
            { SUBRACKNUMBER, "101" }
    };


    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Returns a shallow copy: the outer array is new, but each key-value row is still the
        // shared static array.
        return CONTENTS.clone();
    }

}

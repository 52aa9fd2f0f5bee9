/*
 * Resource bundle mapping a service name, three pv entries, a froType and attribute names to
 * string values. Administrative product data appears both as a whole entry and as separate name,
 * number and revision keys, which the public constants expose together with the subrack number
 * key.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_pfmmi extends ListResourceBundle {

    public final static String         ADMINISTRATIVE_PRODUCT_DATA = "administrativeProductData";
    public final static String         ADMIN_PROD_NAME = "administrativeProductName" ;
    public final static String         ADMIN_PROD_NUMBER = "administrativeProductNumber" ;
    public final static String         ADMIN_PROD_REVISION = "administrativeProductRevision" ;
    public final static String             SUBRACKNUMBER      = "subrackNumber"; 
    /**
     * Plain int constants, not entries in the bundle table.
     */
    public final static int               SENDOPDATA=1;
    public final static int                     CONFIGCOMPLETE=2;

    /**
     * Every value is a String, so callers use getString and parse any numeric text themselves.
     */
    static final Object[][]               CONTENTS              = {
            { "serviceName", "OSA_PFMMI_SERVICE_NAME" },
            { "pvFirstWanted", "R2A" },
            { "pvSecondWanted", "R2A" },
            { "pvThirdWanted", "R2A" },
            { "froType", "614" },
            { "administrativeState", "1" },
            { "operationalState", "2"},
            { "availabilityStatus", "3" },
            { "errorText", "9" },
            { "pvAttribute", "8" },
            { "connectedToScx", "102"},
            { "position", "100"},
            { "maintenanceIndicator", "103" },
            { "operationalProductData", "110"},
            { "productionDate", "111"},
            { "productName", "112"},
            { "productNumber", "113"},
            { "productRevision", "114"},
            { "serialNumber", "115"},
            { ADMINISTRATIVE_PRODUCT_DATA, "120"},
            { ADMIN_PROD_NAME, "121"},
            { ADMIN_PROD_NUMBER, "122"},
            { ADMIN_PROD_REVISION, "123"},
            { SUBRACKNUMBER, "101" }
    };


    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Shallow copy: the outer array is new, and each row is the shared static array.
        return CONTENTS.clone();
    }

}

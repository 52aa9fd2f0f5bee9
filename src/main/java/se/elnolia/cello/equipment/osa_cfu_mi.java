/*
 * Resource bundle mapping a service name, three pv entries, a froType and attribute names to
 * string values. Besides the whole operationalProductData entry, it holds one key per field, named
 * with the operationalProductData_ prefix, and the protected constants expose these keys to
 * subclasses and to this package.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_cfu_mi extends ListResourceBundle {

    /**
     * Each field key joins the parent attribute name and the field name with an underscore, e.g.
     * operationalProductData_productName.
     */
    protected final static String 	     OPERATIONAL_PRODUCT_DATA_PRODUCT_NAME 	= "operationalProductData_productName";
    protected final static String 	     OPERATIONAL_PRODUCT_DATA_PRODUCT_NUMBER 	= "operationalProductData_productNumber";
    protected final static String 	     OPERATIONAL_PRODUCT_DATA_PRODUCT_REVISION 	= "operationalProductData_productRevision";
    protected final static String 	     OPERATIONAL_PRODUCT_DATA_SERIAL_NUMBER 	= "operationalProductData_serialNumber";
    protected final static String 	     OPERATIONAL_PRODUCT_DATA_PRODUCTION_DATE 	= "operationalProductData_productionDate";    
    /**
     * Same key text as osa_app_mi.SUBRACKNUMBER, kept as a separate constant here.
     */
    protected final static String SUBRACK_NUMBER	= "subrackNumber";

    static final Object[][]                      CONTENTS 	= {
	    { "serviceName", "OSA_CFUMI_SERVICE_NAME" },
	    { "pvFirstWanted", "R1A" },
            { "pvSecondWanted", "R1A" }, 
            { "pvThirdWanted", "R1A" }, 
            { "froType", "626" },
            { "administrativeState", "1" },
            { "connectedToBoard", "21"},
            { "maintenanceIndicator", "29" }, 
            { "operationalProductData", "28"},
            { "operationalState", "2"},
            { "position", "22"},            
            { OPERATIONAL_PRODUCT_DATA_PRODUCT_NAME, "23"},
            { OPERATIONAL_PRODUCT_DATA_PRODUCT_NUMBER, "24"},
            { OPERATIONAL_PRODUCT_DATA_PRODUCT_REVISION, "25"},
            { OPERATIONAL_PRODUCT_DATA_SERIAL_NUMBER, "26"},
            { OPERATIONAL_PRODUCT_DATA_PRODUCTION_DATE, "27"},
            { SUBRACK_NUMBER, "30"}           
        
    };


    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
	// Returns the static table itself; ListResourceBundle reads it when building its key lookup.
	return CONTENTS;
    }

}

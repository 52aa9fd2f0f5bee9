/*
 * Resource bundle mapping a service name, three pv entries, a froType and attribute names such as
 * linkSpeed to string values; ListResourceBundle reads the table through getContents.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class ipom_ethmau_mi extends ListResourceBundle {

    /**
     * Key for the mauPiuId entry, visible to subclasses and to this package.
     */
    protected final static String    	 MAU_PIU_ID	= "mauPiuId";

    static final Object[][]                      CONTENTS 	= {
        { "serviceName", "IPOM_ETHMAUMI_SERVICE_NAME" },
        { "pvFirstWanted", "R2A" },
        { "pvSecondWanted", "R1A" },
        { "pvThirdWanted", "R1A" },
        { "froType", "C0D" },
        { "operationalState", "2"},
        { "availabilityStatus", "3"},
        { "linkSpeed", "34"},
        { "duplexMode", "35"},
        { "operationalMode", "36"},
        { "macAddress", "37"},
        { MAU_PIU_ID, "32"}        
    };


    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
	return CONTENTS;
    }

}

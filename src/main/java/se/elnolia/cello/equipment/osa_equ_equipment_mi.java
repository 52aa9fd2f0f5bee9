/*
 * Minimal resource bundle holding only a service name, three pv entries and a froType as string
 * values.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_equ_equipment_mi extends ListResourceBundle {

    static final Object[][]                      CONTENTS 	= {
	    { "serviceName", "OSA_EQUIPMENTMI_SERVICE_NAME" },
	    { "pvFirstWanted", "R1A" },
            { "pvSecondWanted", "R1A" }, 
            { "pvThirdWanted", "R1A" }, 
            { "froType", "628" }
    };


    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Shallow copy: a new outer array whose rows are shared.
        return CONTENTS.clone();
    }

}

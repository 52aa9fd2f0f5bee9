/*
 * Resource bundle mapping a service name, three pv entries, a froType and two slot FRO id keys to
 * string values.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_interPiuLink_mi extends ListResourceBundle {

    static final Object[][]    CONTENTS              = {
            { "serviceName", "OsaInterPiuLinkResource" },
            { "pvFirstWanted", "R1A" },
            { "pvSecondWanted", "R1A" },
            { "pvThirdWanted", "R1A" },
            { "froType", "613" },
            { "primarySlotFroId", "100" },
            { "secondarySlotFroId", "101" }
                                               
    };


    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
	// Hands over the static table, which the bundle reads to build its key lookup.
	return CONTENTS;
    }

}

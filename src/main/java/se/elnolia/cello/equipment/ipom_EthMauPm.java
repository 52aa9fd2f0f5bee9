/*
 * Resource bundle of string settings for a MediumAccessUnit proxy, plus a check that maps a
 * requested MO type onto the one type it supports.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class ipom_EthMauPm extends ListResourceBundle {

    static final Object[][]                      CONTENTS 	= {
	    { "serviceName", "IPOM_ETHMAU_PM_SERVICE" },
	    { "pvFirstWanted", "R1A" },
            { "pvSecondWanted", "R1A" }, 
            { "pvThirdWanted", "R1A" }, 
	    { "froType", "10C02"},
	    { "moType", "MediumAccessUnit" },
	    { "pmNoOfDot3StatsLateCollisions", "0" },
	    { "pmNoOfDot3StatsFCSErrors", "1" },
	    { "userLabel", "10000" }
    };
    
    public static String getExtendedMoType(final String moType){
        // Matches any prefix of MediumAccessUnit, so "Medium" returns the full name while
        // "MediumAccessUnitX" throws; a null moType fails with a NullPointerException.
        if ("MediumAccessUnit".startsWith(moType)) return "MediumAccessUnit";
        throw new RuntimeException("Proxy ipom_EthMauPm does not support mo type="+moType);
    }


    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
	return CONTENTS;
    }

}

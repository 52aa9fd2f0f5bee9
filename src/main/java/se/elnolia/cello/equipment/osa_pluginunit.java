/*
 * Holds a small bundle table for one managed-object type, plus a helper that checks a requested
 * type name against that type.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class osa_pluginunit extends ListResourceBundle {

		/**
		 * Accepts moType only when it is a prefix of "PlugInUnit": "Plug" or "PlugInUnit" both
		 * return "PlugInUnit", while "PlugInUnitX" throws RuntimeException, and a null moType
		 * fails inside startsWith.
		 */
		public static String getExtendedMoType( final String moType ) {
			if("PlugInUnit".startsWith(moType)){
				return "PlugInUnit";
			} else {
				throw new RuntimeException( "Proxy osa_pluginunit does not support mo type=" + moType );
			}
		}


		static final Object[][] contents = {
			{ "serviceName",                 "OSA_PIU_PM_SERVICE"},
            { "pvFirstWanted",              "R1A"},
            { "pvSecondWanted",             "R1A"},
            { "pvThirdWanted",              "R1A"},

            { "froType", "10600"},


            { "moType", "PlugInUnit"},
            { "pmProcessorLoad", "0"},
            { "pmProcessorCoreLoad", "1:1,32"},

            { "userLabel", "10000"},
        };

        /**
         * Returns the static array itself rather than a copy, so all callers share it.
         */
        public Object[][] getContents() {
		return contents;
        }
}

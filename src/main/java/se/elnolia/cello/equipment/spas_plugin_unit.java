/*
 * Pairs a bundle table for the type "PlugInUnit:plugin_unit" with a helper that validates a
 * requested type name.
 */
package se.elnolia.cello.equipment;

import java.util.ListResourceBundle;

public class spas_plugin_unit extends ListResourceBundle {

		/**
		 * Returns the full type name when moType is a prefix of it, so "PlugInUnit" or
		 * "PlugInUnit:plugin_unit" succeed, while "PlugInUnit:other" throws RuntimeException.
		 */
		public static String getExtendedMoType( final String moType ) {
			if("PlugInUnit:plugin_unit".startsWith(moType)){
				return "PlugInUnit:plugin_unit";
			} else {
				throw new RuntimeException( "Proxy spas_plugin_unit does not support mo type=" + moType );
			}
		}


		static final Object[][] contents = {
			{ "serviceName",                 "SPAS_PLUGINUNITPMI_PM_SERVICE"},
            { "pvFirstWanted",              "R1A"},
            { "pvSecondWanted",             "R1A"},
            { "pvThirdWanted",              "R1A"},

            { "froType", "10901"},


            { "moType", "PlugInUnit:plugin_unit"},
            { "pmSwitchIngressDiscards", "0"},
            { "pmSwitchIngressLoad", "1"},
        };

        /**
         * Returns the shared static array, not a copy.
         */
        public Object[][] getContents() {
		return contents;
        }
}

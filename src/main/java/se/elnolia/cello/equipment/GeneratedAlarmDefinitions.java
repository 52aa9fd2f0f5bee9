/*
 * Declares integer ids for equipment alarms and events, and init registers each id with a
 * description on a caller-supplied repository. The constants and the registration calls are not
 * linked: init passes literal numbers, not the constants, so adding or renumbering a definition
 * means editing both places by hand. Events are registered first, through registerEventDef with an
 * id and a text. Alarms follow, through registerAlarmDef with an id, a text and three further
 * strings. Nothing here keeps state, so a second call to init issues every registration again on
 * whatever repository it is given.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.faultmanagement.AlarmManager;

/**
 * Each constant's trailing number matches its value, e.g. ALARM_UNIT_MISSING_218 is 218, so the
 * name alone shows which literal in init it corresponds to.
 */
public class GeneratedAlarmDefinitions {
    public final static int ALARM_AMBIENT_TEMPERATURE_HIGH_222 = 222;
    public final static int ALARM_UNIT_MISSING_218 = 218;
    public final static int ALARM_UNIT_CONTACT_FAULT_219 = 219;
    public final static int ALARM_UNIT_HARDWARE_FAULT_220 = 220;
    public final static int ALARM_AUXILIARY_UNIT_PROCESSOR_HW_FAULT_8 = 8;
    public final static int ALARM_AUXILIARY_UNIT_PROCESSOR_SW_FAULT_9 = 9;
    public final static int ALARM_FAN_AMBIENT_TEMPERATURE_SENSOR_FAILURE_20 = 20;
    public final static int ALARM_FAN_AMBIENT_TEMPERATURE_TOO_HIGH_21 = 21;
    public final static int ALARM_FAN_AMBIENT_TEMPERATURE_TOO_LOW_22 = 22;
    public final static int ALARM_FAN_HW_FAULT_23 = 23;
    public final static int ALARM_FAN_AMBIENT_TEMPERATURE_HIGH_18 = 18;
    public final static int ALARM_FAN_AMBIENT_TEMPERATURE_LOW_19 = 19;
    public final static int ALARM_FAN_SUPERVISION_FAILURE_24 = 24;
    public final static int ALARM_FAN_SW_FAULT_25 = 25;
    public final static int ALARM_LEFT_FAN_STOPPED_44 = 44;
    public final static int ALARM_RIGHT_FAN_STOPPED_99 = 99;
    public final static int ALARM_PLUG_IN_UNIT_HW_FAILURE_89 = 89;
    public final static int ALARM_PLUG_IN_UNIT_GENERAL_PROBLEM_88 = 88;
    public final static int ALARM_DISK_VOLUME_D_FULL_13 = 13;
    public final static int ALARM_AUTO_CONFIGURATION_OF_BOARD_NOT_POSSIBLE_7 = 7;
    public final static int ALARM_POWER_FAILURE_LEFT_SLOT_91 = 91;
    public final static int ALARM_POWER_FAILURE_RIGHT_SLOT_92 = 92;
    public final static int ALARM_BOARD_OVERHEATED_165 = 165;
    public final static int ALARM_FAN_AIR_TEMPERATURE_EXTREMELY_HIGH_176 = 176;
    public final static int ALARM_FAN_CONTACT_FAULT_179 = 179;
    public final static int ALARM_FAN_TO_FAN_CABLE_FAULT_177 = 177;
    public final static int ALARM_FAN_AIR_TEMPERATURE_HIGH_175 = 175;
    public final static int ALARM_FAN_POWER_REDUNDANCY_FAULT_178 = 178;
    public final static int ALARM_FAN_SUPERVISION_REDUNDANCY_FAULT_180 = 180;
    public final static int ALARM_HARDWARE_FAILURE_IMMINENT_174 = 174;
    public final static int ALARM_FILE_SYSTEM_DIAGNOSTIC_ERROR_198 = 198;
    public final static int ALARM_INTER_PIU_LINK_FAULT_203 = 203;
    public final static int ALARM_PIU_DEVICE_GENERAL_PROBLEM_199 = 199;
    public final static int ALARM_PIU_DEVICE_HARDWARE_FAULT_200 = 200;
    public final static int ALARM_SUBRACK_POWER_CONFIGURATION_FAULT_210 = 210;
    public final static int ALARM_DENIB_DEVICE_CONFIGURATION_FAULT_209 = 209;
    public final static int ALARM_POWER_FEEDING_FAULT_221 = 221;
    public final static int ALARM_AMBIENT_TEMPERATURE_UNACCEPTABLE_223 = 223;
    public final static int ALARM_DU_CABLING_FAULT_256 = 256;
    public final static int ALARM_MEDIUM_ACCESS_UNIT_FAULT_264 = 264;
    public final static int ALARM_SWITCHING_DISCARDS_DUE_TO_ERRORS_267 = 267;
    public final static int ALARM_MAU_ETHERNET_CONNECTIVITY_DOWN_277 = 277;
    public final static int ALARM_BOARD_REDUNDANCY_LOST_286 = 286;
    /**
     * Event ids overlap alarm ids: the trace-log events 91 and 92 share their values with
     * ALARM_POWER_FAILURE_LEFT_SLOT_91 and ALARM_POWER_FAILURE_RIGHT_SLOT_92, so a bare number
     * does not say which definition is meant unless it is known to be an event or an alarm.
     */
    public final static int EVENT_SLOTNEW_PIU_DETECTED_MATCHES_THE_DEFINED_CONFIGURATION_45 = 45;
    public final static int EVENT_SLOTNEW_PIU_DETECTED_NO_PREDEFINED_CONFIGURATION_EXIST_46 = 46;
    public final static int EVENT_FAN_NEW_FAN_DETECTED_MATCHES_THE_DEFINED_CONFIGURATION_83 = 83;
    public final static int EVENT_FAN_NEW_FAN_DETECTED_NO_PREDEFINED_CONFIGURATION_EXIST_84 = 84;
    public final static int EVENT_PIU_RESTARTED_87 = 87;
    public final static int EVENT_PERSISTENT_TRACE_LOG_FILTERING_SET_TO_DEFAULT_90 = 90;
    public final static int EVENT_PERSISTENT_TRACE_LOG_MASK_SET_TO_ERROR_ONLY_91 = 91;
    public final static int EVENT_PERSISTENT_TRACE_LOG_DISABLED_92 = 92;
    public final static int EVENT_RS232_ENABLED_130 = 130;
    /**
     * Registers directly against the given repository; a null registry throws a
     * NullPointerException at the first call, before any definition is passed on. The call order
     * follows neither the numeric ids nor the order of the constant declarations.
     */
    public static void init(AlarmManager.DefinitionRepository registry) {
        // Event definitions carry only an id and a description, with no extra strings.
        registry.registerEventDef( 45, "SlotNew PIU detected, matches the defined configuration");
        registry.registerEventDef( 46, "SlotNew PIU detected, no predefined configuration exist");
        registry.registerEventDef( 83, "Fan_New Fan detected, matches the defined configuration");
        registry.registerEventDef( 84, "Fan_New Fan detected, no predefined configuration exist");
        registry.registerEventDef( 87, "PIU restarted");
        registry.registerEventDef( 90, "Persistent Trace Log filtering set to default");
        registry.registerEventDef( 91, "Persistent Trace Log mask set to ERROR ONLY");
        registry.registerEventDef( 92, "Persistent Trace Log disabled");
        registry.registerEventDef(130, "RS232 enabled");
        // Alarm definitions add three strings after the description, which are passed through
        // unchanged and not checked here. Many alarms share the same first two strings, e.g. every
        // fan alarm from 18 to 25 uses x3 and 107 and differs only in the last value.
        registry.registerAlarmDef(222, "Ambient Temperature High", "x3", "107", "4");
        registry.registerAlarmDef(218, "Unit Missing", "x5", "62", "3");
        registry.registerAlarmDef(219, "Unit Contact Fault", "x5", "315", "4");
        registry.registerAlarmDef(220, "Unit Hardware Fault", "x5", "315", "3");
        registry.registerAlarmDef(8, "Auxiliary Unit Processor HW Fault", "x5", "59", "3");
        registry.registerAlarmDef(9, "Auxiliary Unit Processor SW Fault", "x2", "346", "4");
        registry.registerAlarmDef(20, "Fan Ambient Temperature Sensor Failure", "x3", "107", "3");
        registry.registerAlarmDef(21, "Fan Ambient Temperature Too High", "x3", "107", "3");
        registry.registerAlarmDef(22, "Fan Ambient Temperature Too Low", "x3", "107", "3");
        registry.registerAlarmDef(23, "Fan HW Fault", "x3", "107", "3");
        registry.registerAlarmDef(18, "Fan Ambient Temperature High", "x3", "107", "5");
        registry.registerAlarmDef(19, "Fan Ambient Temperature Low", "x3", "107", "5");
        registry.registerAlarmDef(24, "Fan Supervision Failure", "x3", "107", "3");
        registry.registerAlarmDef(25, "Fan SW Fault", "x3", "107", "3");
        registry.registerAlarmDef(44, "Left Fan Stopped", "x3", "107", "3");
        registry.registerAlarmDef(99, "Right Fan Stopped", "x3", "107", "3");
        registry.registerAlarmDef(89, "Plug-In Unit HW Failure", "x5", "69", "3");
        registry.registerAlarmDef(88, "Plug-In Unit General Problem", "x5", "69", "3");
        registry.registerAlarmDef(13, "Disk Volume D Full", "x5", "508", "3");
        registry.registerAlarmDef(7, "Auto-Configuration of Board Not Possible", "x5", "14", "5");
        // Ids 91 and 92 here are alarms; the events with the same ids were registered earlier
        // through registerEventDef.
        registry.registerAlarmDef(91, "Power Failure Left Slot", "x5", "58", "3");
        registry.registerAlarmDef(92, "Power Failure Right Slot", "x5", "58", "3");
        registry.registerAlarmDef(165, "Board Overheated", "x5", "123", "3");
        registry.registerAlarmDef(176, "Fan Air Temperature Extremely High", "x3", "107", "3");
        registry.registerAlarmDef(179, "Fan Contact Fault", "x3", "107", "3");
        registry.registerAlarmDef(177, "Fan to Fan Cable Fault", "x3", "107", "4");
        registry.registerAlarmDef(175, "Fan Air Temperature High", "x3", "107", "4");
        registry.registerAlarmDef(178, "Fan Power Redundancy Fault", "x3", "107", "4");
        registry.registerAlarmDef(180, "Fan Supervision Redundancy Fault", "x3", "107", "4");
        registry.registerAlarmDef(174, "Hardware Failure Imminent", "x5", "69", "3");
        registry.registerAlarmDef(198, "File System Diagnostic Error", "x5", "508", "3");
        registry.registerAlarmDef(203, "Inter-PIU Link Fault", "x5", "517", "3");
        registry.registerAlarmDef(199, "PIU Device General Problem", "x5", "315", "4");
        registry.registerAlarmDef(200, "PIU Device Hardware Fault", "x5", "59", "4");
        registry.registerAlarmDef(210, "Subrack Power Configuration Fault", "x5", "58", "3");
        registry.registerAlarmDef(209, "Denib Device Configuration Fault", "x5", "307", "3");
        registry.registerAlarmDef(221, "Power Feeding Fault", "x5", "315", "3");
        registry.registerAlarmDef(223, "Ambient Temperature Unacceptable", "x3", "107", "3");
        registry.registerAlarmDef(256, "DU Cabling Fault", "x5", "517", "3");
        // Only ids 264 and 277 use x1 as the first extra string, and only id 9 uses x2.
        registry.registerAlarmDef(264, "Medium Access Unit Fault", "x1", "10", "5");
        registry.registerAlarmDef(267, "Switching Discards due to Errors", "x5", "69", "4");
        registry.registerAlarmDef(277, "MAU Ethernet Connectivity Down", "x1", "517", "5");
        registry.registerAlarmDef(286, "Board Redundancy Lost ", "x5", "519", "5");
    }
}

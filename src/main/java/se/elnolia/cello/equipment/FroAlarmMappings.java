/*
 * Registers with AlarmHandler the alarm mappings for Equipment FROs. Generic mappings go in first,
 * then the Fan and Subrack ones. The numeric arguments are passed through unchanged, and
 * AlarmHandler gives them meaning.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.AlarmHandler;

/**
 * Application specific alarm mappings for Equipment MAO FROs.
 */
class FroAlarmMappings {

	/**
	 * Private constructor; the class is used only through its static methods.
	 */
	private FroAlarmMappings() {
	}

	/**
	 * Generic mappings are registered before the Fan and Subrack ones.
	 */
	static void initiate() {
		initGenericAlarms();
		initNonGenericAlarns();
	}

	private static void initNonGenericAlarns() {
		/* A FAN alarm has different severity based on indication details */
		AlarmHandler.registerAlarmMapping(9, 1, 66847, 66848, "Fan");
		AlarmHandler.registerAlarmMapping(8, 2, 66847, 66848, "Fan");
		AlarmHandler.registerAlarmMapping(20, 3, 66847, 66848, "Fan");

		// Second Fan group, sharing the pair 66849/66850, with the second argument numbering
		// entries 1 to 16. The first argument 20 also appears in the group above, so it is mapped
		// under both pairs.
		AlarmHandler.registerAlarmMapping(23, 1, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(25, 2, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(20, 3, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(44, 4, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(99, 5, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(18, 6, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(19, 7, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(21, 8, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(22, 9, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(24, 10, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(175, 11, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(176, 12, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(177, 13, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(178, 14, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(180, 15, 66849, 66850, "Fan");
		AlarmHandler.registerAlarmMapping(179, 16, 66849, 66850, "Fan");

		// Subrack entries follow the same five-argument pattern with their own pair, 66786/66787.
		AlarmHandler.registerAlarmMapping(91, 1, 66786, 66787, "Subrack");
		AlarmHandler.registerAlarmMapping(92, 2, 66786, 66787, "Subrack");
		AlarmHandler.registerAlarmMapping(209, 3, 66786, 66787, "Subrack");
		
	}

	private static void initGenericAlarms() {
		// Generic mappings take no MO type name, and all six share the third argument 1540.
		AlarmHandler.registerGenericAlarmMapping(89, 5, 1540);
		AlarmHandler.registerGenericAlarmMapping(88, 4, 1540);
		AlarmHandler.registerGenericAlarmMapping(13, 6, 1540);
		AlarmHandler.registerGenericAlarmMapping(165, 7, 1540);
		AlarmHandler.registerGenericAlarmMapping(174, 8, 1540);
		AlarmHandler.registerGenericAlarmMapping(198, 9, 1540);
	}


}

/*
 * Holds one shared array with three field names: instanceId, distribution and restartGroup.
 */
package se.elnolia.cello.equipment.sutest;

public interface ProgramMoProgramInstanceInterface {
	public static final String allFields[] = { "instanceId", "distribution",
			"restartGroup" };
}

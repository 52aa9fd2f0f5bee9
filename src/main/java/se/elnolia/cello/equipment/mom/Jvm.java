/*
 * Declares the Jvm managed-object contract. Read-only classpath, main and options values sit
 * beside settable counterparts prefixed with adm, together with memory figures, mopplet and
 * property lists, and three actions. Every method takes a Coordinator and may throw
 * MoAccessException.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Jvm {
	String JVM_ID = "JvmId";
	String USER_LABEL = "userLabel";
	int USER_LABEL_MIN_LENGTH = 0;
	int USER_LABEL_MAX_LENGTH = 128;
	String USER_LABEL_DEFAULT = "";
	String CLASSPATH = "classpath";
	String ADM_CLASSPATH = "admClasspath";
	/**
	 * This shared default for admClasspath is a zero-length array, so code holding the constant
	 * has no elements to overwrite.
	 */
	ManagedObject[] ADM_CLASSPATH_DEFAULT = new ManagedObject[] {};
	String FREE_MEMORY = "freeMemory";
	String TOTAL_MEMORY = "totalMemory";
	String MOPPLETS = "mopplets";
	String MAIN = "main";
	String OPTIONS = "options";
	String PROPERTIES = "properties";
	String RELIABLE_PROGRAM_UNITER = "reliableProgramUniter";
	String ADM_MAIN = "admMain";
	String ADM_MAIN_DEFAULT = "";
	String ADM_OPTIONS = "admOptions";
	/**
	 * admOptions follows the same zero-length pattern. admOptions is a String array while
	 * getOptions returns a single String, so the two values do not have the same type.
	 */
	String[] ADM_OPTIONS_DEFAULT = new String[0];
	String RESERVED_BY_SW_ALLOCATION = "reservedBySwAllocation";
	String TYPE_NAME = "Jvm";

	String getUserLabel(Coordinator coordinator) throws MoAccessException;

	void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException;

	String getClasspath(Coordinator coordinator) throws MoAccessException;

	ManagedObject[] getAdmClasspath(Coordinator coordinator)
			throws MoAccessException;

	void setAdmClasspath(ManagedObject[] value, Coordinator coordinator)
			throws MoAccessException;

	int getFreeMemory(Coordinator coordinator) throws MoAccessException;

	int getTotalMemory(Coordinator coordinator) throws MoAccessException;

	String[] getMopplets(Coordinator coordinator) throws MoAccessException;

	String getMain(Coordinator coordinator) throws MoAccessException;

	String getOptions(Coordinator coordinator) throws MoAccessException;

	String[] getProperties(Coordinator coordinator) throws MoAccessException;

	ManagedObject getReliableProgramUniter(Coordinator coordinator)
			throws MoAccessException;

	String getAdmMain(Coordinator coordinator) throws MoAccessException;

	void setAdmMain(String value, Coordinator coordinator)
			throws MoAccessException;

	String[] getAdmOptions(Coordinator coordinator) throws MoAccessException;

	void setAdmOptions(String[] value, Coordinator coordinator)
			throws MoAccessException;

	ManagedObject[] getReservedBySwAllocation(Coordinator coordinator)
			throws MoAccessException;

	void actionGarbageCollect(Coordinator coordinator)
			throws MoAccessException;

	/**
	 * Takes the mopplet name and the property as two separate strings, whereas getProperties
	 * returns properties as a String array.
	 */
	void actionSetProperty(String mopplet, String property,
			Coordinator coordinator) throws MoAccessException;

	void actionRestart(Coordinator coordinator) throws MoAccessException;

}

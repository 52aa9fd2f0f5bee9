/*
 * Declares the MediumAccessUnit managed-object contract, which is read-only except for userLabel.
 * The counters, link speed, duplex mode and operational mode come back as ints, and macAddress
 * comes back as a String. Every accessor takes a Coordinator and may throw MoAccessException.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface MediumAccessUnit {
	String MEDIUM_ACCESS_UNIT_ID = "MediumAccessUnitId";
	String USER_LABEL = "userLabel";
	int USER_LABEL_MIN_LENGTH = 0;
	int USER_LABEL_MAX_LENGTH = 128;
	String USER_LABEL_DEFAULT = "";
	String OPERATIONAL_STATE = "operationalState";
	String AVAILABILITY_STATUS = "availabilityStatus";
	String CONNECTOR_LABEL = "connectorLabel";
	/**
	 * connectorLabel has the default "Eth" but only a getter here, so callers of this interface
	 * can read it but not change it.
	 */
	String CONNECTOR_LABEL_DEFAULT = "Eth";
	/**
	 * The getters for these counters return int, so their values are limited to the int range.
	 */
	String PM_NO_OF_DOT3_STATS_LATE_COLLISIONS = "pmNoOfDot3StatsLateCollisions";
	String PM_NO_OF_DOT3_STATS_FCSERRORS = "pmNoOfDot3StatsFCSErrors";
	String LINK_SPEED = "linkSpeed";
	String DUPLEX_MODE = "duplexMode";
	String OPERATIONAL_MODE = "operationalMode";
	String MAC_ADDRESS = "macAddress";
	String TYPE_NAME = "MediumAccessUnit";

	String getUserLabel(Coordinator coordinator) throws MoAccessException;

	void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException;

	int getOperationalState(Coordinator coordinator) throws MoAccessException;

	int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException;

	String getConnectorLabel(Coordinator coordinator) throws MoAccessException;

	int getPmNoOfDot3StatsLateCollisions(Coordinator coordinator)
			throws MoAccessException;

	int getPmNoOfDot3StatsFCSErrors(Coordinator coordinator)
			throws MoAccessException;

	int getLinkSpeed(Coordinator coordinator) throws MoAccessException;

	int getDuplexMode(Coordinator coordinator) throws MoAccessException;

	int getOperationalMode(Coordinator coordinator) throws MoAccessException;

	String getMacAddress(Coordinator coordinator) throws MoAccessException;

}

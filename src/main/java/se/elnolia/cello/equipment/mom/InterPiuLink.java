/*
 * Declares the InterPiuLink managed-object contract: two read-only ManagedObject references,
 * primaryPiuSlot and secondaryPiuSlot, plus state attributes and a userLabel. Each accessor takes
 * a Coordinator and may throw MoAccessException, and only userLabel and administrativeState can be
 * set.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface InterPiuLink {
	String AVAILABILITY_STATUS = "availabilityStatus";
	String INTER_PIU_LINK_ID = "InterPiuLinkId";
	String OPERATIONAL_STATE = "operationalState";
	String PRIMARY_PIU_SLOT = "primaryPiuSlot";
	String SECONDARY_PIU_SLOT = "secondaryPiuSlot";
	String USER_LABEL = "userLabel";
	int USER_LABEL_MIN_LENGTH = 0;
	int USER_LABEL_MAX_LENGTH = 128;
	String USER_LABEL_DEFAULT = "";
	String ADMINISTRATIVE_STATE = "administrativeState";
	/**
	 * The default administrative state is 0 here, as in Fan, PfmUnit and PlugInUnit, whereas
	 * PiuDevice declares 1.
	 */
	int ADMINISTRATIVE_STATE_DEFAULT = 0;
	String TYPE_NAME = "InterPiuLink";

	int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException;

	int getOperationalState(Coordinator coordinator) throws MoAccessException;

	ManagedObject getPrimaryPiuSlot(Coordinator coordinator)
			throws MoAccessException;

	ManagedObject getSecondaryPiuSlot(Coordinator coordinator)
			throws MoAccessException;

	String getUserLabel(Coordinator coordinator) throws MoAccessException;

	void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException;

	int getAdministrativeState(Coordinator coordinator)
			throws MoAccessException;

	void setAdministrativeState(int value, Coordinator coordinator)
			throws MoAccessException;

}

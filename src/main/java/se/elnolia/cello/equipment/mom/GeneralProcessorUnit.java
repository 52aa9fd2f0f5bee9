/*
 * Declares the GeneralProcessorUnit managed-object contract: attribute-name constants plus getters
 * and setters that each take a Coordinator and may throw MoAccessException. Only userLabel and
 * minimumHdVolumeDFreespace can be written here. The four hdVolume size and free-space values,
 * operationalState and reservedBy can only be read.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface GeneralProcessorUnit {
	String GENERAL_PROCESSOR_UNIT_ID = "GeneralProcessorUnitId";
	String USER_LABEL = "userLabel";
	int USER_LABEL_MIN_LENGTH = 0;
	int USER_LABEL_MAX_LENGTH = 128;
	String USER_LABEL_DEFAULT = "";
	String OPERATIONAL_STATE = "operationalState";
	String HD_VOLUME_DSIZE = "hdVolumeDSize";
	String HD_VOLUME_DFREESPACE = "hdVolumeDFreespace";
	String HD_VOLUME_PSIZE = "hdVolumePSize";
	String HD_VOLUME_PFREESPACE = "hdVolumePFreespace";
	String RESERVED_BY = "reservedBy";
	String MINIMUM_HD_VOLUME_DFREESPACE = "minimumHdVolumeDFreespace";
	/**
	 * This is a settable threshold from 0 to 999 inclusive, with default 20. The hdVolume values
	 * beside it are plain ints with no declared bounds.
	 */
	int MINIMUM_HD_VOLUME_DFREESPACE_MIN = 0;
	int MINIMUM_HD_VOLUME_DFREESPACE_MAX = 999;
	int MINIMUM_HD_VOLUME_DFREESPACE_DEFAULT = 20;
	String TYPE_NAME = "GeneralProcessorUnit";

	String getUserLabel(Coordinator coordinator) throws MoAccessException;

	void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException;

	int getOperationalState(Coordinator coordinator) throws MoAccessException;

	int getHdVolumeDSize(Coordinator coordinator) throws MoAccessException;

	int getHdVolumeDFreespace(Coordinator coordinator) throws MoAccessException;

	int getHdVolumePSize(Coordinator coordinator) throws MoAccessException;

	int getHdVolumePFreespace(Coordinator coordinator) throws MoAccessException;

	ManagedObject[] getReservedBy(Coordinator coordinator)
			throws MoAccessException;

	int getMinimumHdVolumeDFreespace(Coordinator coordinator)
			throws MoAccessException;

	void setMinimumHdVolumeDFreespace(int value, Coordinator coordinator)
			throws MoAccessException;

}

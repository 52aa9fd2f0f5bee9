/*
 * Attribute names and accessors for the Cbu managed object. Only userLabel is writable. The
 * operational state and the two availability statuses, Et and Tu, are read as ints within the
 * caller's transaction.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Cbu {

    String CBU_ID = "CbuId";

    String USER_LABEL = "userLabel";
    /**
     * The default empty label has length 0, the minimum allowed.
     */
    int USER_LABEL_MIN_LENGTH = 0;
    int USER_LABEL_MAX_LENGTH = 128;
    String USER_LABEL_DEFAULT = "";

    String OPERATIONAL_STATE = "operationalState";

    String AVAILABILITY_STATUS_ET = "availabilityStatusEt";

    String AVAILABILITY_STATUS_TU = "availabilityStatusTu";

    String TYPE_NAME = "Cbu";

    String getUserLabel(final Coordinator coordinator)
            throws MoAccessException;

    void setUserLabel(final String value, final Coordinator coordinator)
            throws MoAccessException;

    int getOperationalState(final Coordinator coordinator)
            throws MoAccessException;

    /**
     * The Et and Tu statuses are separate attributes, each read by its own getter.
     */
    int getAvailabilityStatusEt(final Coordinator coordinator)
            throws MoAccessException;

    int getAvailabilityStatusTu(final Coordinator coordinator)
            throws MoAccessException;
}

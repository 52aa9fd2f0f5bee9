/*
 * Attribute names and accessors for the CaxFanUnit managed object. It has the same kinds of
 * attributes as AppUnit, plus a position string, and it links to a board through connectedToBoard
 * instead of connectedToScx. Only administrativeState and userLabel can be written; every other
 * attribute, including position, is read-only here. Each call takes the Coordinator of the current
 * transaction and may throw MoAccessException.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface CaxFanUnit {

    String ADMINISTRATIVE_STATE = "administrativeState";
    /**
     * When administrativeState is not set, it starts at 0.
     */
    int ADMINISTRATIVE_STATE_DEFAULT = 0;

    String CONNECTED_TO_BOARD = "connectedToBoard";

    String MAINTENANCE_INDICATOR = "maintenanceIndicator";

    String OPERATIONAL_PRODUCT_DATA = "operationalProductData";

    String OPERATIONAL_STATE = "operationalState";

    String CAX_FAN_UNIT_ID = "CaxFanUnitId";

    String POSITION = "position";

    String RESERVED_BY = "reservedBy";

    String USER_LABEL = "userLabel";
    /**
     * A label can be 0 to 128 characters long; the default "" sits at the lower bound.
     */
    int USER_LABEL_MIN_LENGTH = 0;
    int USER_LABEL_MAX_LENGTH = 128;
    String USER_LABEL_DEFAULT = "";

    String TYPE_NAME = "CaxFanUnit";

    int getAdministrativeState(final Coordinator coordinator)
            throws MoAccessException;

    void setAdministrativeState(final int value,
            final Coordinator coordinator) throws MoAccessException;

    ManagedObject getConnectedToBoard(final Coordinator coordinator)
            throws MoAccessException;

    int getMaintenanceIndicator(final Coordinator coordinator)
            throws MoAccessException;

    Struct getOperationalProductData(final Coordinator coordinator)
            throws MoAccessException;

    int getOperationalState(final Coordinator coordinator)
            throws MoAccessException;

    /**
     * The position is returned as a String, and there is no setter for it.
     */
    String getPosition(final Coordinator coordinator) throws MoAccessException;

    ManagedObject[] getReservedBy(final Coordinator coordinator)
            throws MoAccessException;

    String getUserLabel(final Coordinator coordinator)
            throws MoAccessException;

    void setUserLabel(final String value, final Coordinator coordinator)
            throws MoAccessException;
}

/*
 * Attribute names and accessors for the AppUnit managed object. Each String constant is the
 * attribute name used by the framework, and TYPE_NAME names the class itself. Only userLabel and
 * administrativeState have setters; reservedBy, connectedToScx, maintenanceIndicator,
 * operationalProductData and operationalState are read-only here. Every access runs within the
 * given Coordinator transaction.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface AppUnit {
    String APP_UNIT_ID = "AppUnitId";

	String RESERVED_BY = "reservedBy";

	String USER_LABEL = "userLabel";
    /**
     * The default label "" has length 0, which equals the minimum, so an unset label is still in
     * range.
     */
    int USER_LABEL_MIN_LENGTH = 0;
    int USER_LABEL_MAX_LENGTH = 128;
    String USER_LABEL_DEFAULT = "";

	String ADMINISTRATIVE_STATE = "administrativeState";
    /**
     * When administrativeState is not set, it starts at 0.
     */
    int ADMINISTRATIVE_STATE_DEFAULT = 0;

	String CONNECTED_TO_SCX = "connectedToScx";

	String MAINTENANCE_INDICATOR = "maintenanceIndicator";

	String OPERATIONAL_PRODUCT_DATA = "operationalProductData";

	String OPERATIONAL_STATE = "operationalState";

    String TYPE_NAME = "AppUnit";

    /**
     * Returns the managed objects holding a reservation on this unit; there is no setter for it
     * here.
     */
    ManagedObject[] getReservedBy(final Coordinator coordinator)
            throws MoAccessException;

    String getUserLabel(final Coordinator coordinator)
            throws MoAccessException;

    void setUserLabel(final String value, final Coordinator coordinator)
            throws MoAccessException;

    int getAdministrativeState(final Coordinator coordinator)
            throws MoAccessException;

    void setAdministrativeState(final int value,
            final Coordinator coordinator) throws MoAccessException;

    ManagedObject getConnectedToScx(final Coordinator coordinator)
            throws MoAccessException;

    int getMaintenanceIndicator(final Coordinator coordinator)
            throws MoAccessException;

    Struct getOperationalProductData(final Coordinator coordinator)
            throws MoAccessException;

    int getOperationalState(final Coordinator coordinator)
            throws MoAccessException;

}

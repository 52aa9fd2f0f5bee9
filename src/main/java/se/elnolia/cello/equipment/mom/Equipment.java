/*
 * Attribute names and accessors for the Equipment managed object. userLabel can be read and
 * written in a transaction, while lastHwPiChange can only be read, as a String.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Equipment {

	String EQUIPMENT_ID = "EquipmentId";

	String USER_LABEL = "userLabel";

    /**
     * The default label "" has length 0, so it meets this minimum.
     */
    int USER_LABEL_MIN_LENGTH = 0;

    int USER_LABEL_MAX_LENGTH = 128;

    String USER_LABEL_DEFAULT = "";

	String LAST_HW_PI_CHANGE = "lastHwPiChange";

    String TYPE_NAME = "Equipment";

    String getUserLabel(final Coordinator coordinator)
            throws MoAccessException;

    void setUserLabel(final String value, final Coordinator coordinator)
            throws MoAccessException;

    /**
     * There is no setter for this attribute here.
     */
    String getLastHwPiChange(final Coordinator coordinator)
            throws MoAccessException;

}

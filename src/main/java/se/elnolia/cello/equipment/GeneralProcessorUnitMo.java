/*
 * Public GeneralProcessorUnit MO contract, adding only the attribute name for minimum free space
 * on HD volume D.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.GeneralProcessorUnit;
import se.elnolia.cello.moframework.ManagedObject;

public interface GeneralProcessorUnitMo extends ManagedObject,
        GeneralProcessorUnit {
    public static final String MIN_HDVOLUME_D_FREESPACE = "minimumHdVolumeDFreespace";
}

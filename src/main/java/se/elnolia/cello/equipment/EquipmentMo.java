package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.Equipment;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * <code>EquipmentMo</code> is interface for classes to realise instances of the
 * MO Equipment
 */
public interface EquipmentMo extends ManagedObject, Equipment {
    
    /**
     * <code>actionTriggerLastHwPiChange</code> action.
     * @param coordinator The transaction that the action shall be part of
     * @throws MoAccessException If the action fails.
     */
    void actionTriggerLastHwPiChange(Coordinator coordinator)
        throws MoAccessException;
}

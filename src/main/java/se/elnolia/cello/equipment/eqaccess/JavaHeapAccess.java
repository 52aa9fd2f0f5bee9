/*
 * Declares one lookup returning an Integer for a managed object and its slot, failing with
 * MoAccessException.
 */
package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.equipment.suaccess.SlotMoSU_Access;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;

public interface JavaHeapAccess
{
    Integer selectJavaHeap(ManagedObject mo, SlotMoSU_Access slotMu)throws MoAccessException;
}

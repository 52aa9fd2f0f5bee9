/*
 * Shelf managed object type joining the managed-object, externally reservable and Shelf model
 * interfaces.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.Shelf;
import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.moframework.ManagedObject;

public interface ShelfMo extends ManagedObject, ExternallyReservable, Shelf {
}

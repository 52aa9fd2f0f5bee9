/*
 * Combines ManagedObject, JvmMaoi and Jvm into one type.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.Jvm;
import se.elnolia.cello.moframework.ManagedObject;

public interface JvmMo   extends ManagedObject, JvmMaoi, Jvm {
}

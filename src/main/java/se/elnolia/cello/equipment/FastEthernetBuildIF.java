/*
 * Marker interface that adds no members to ManagedObject.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;

public interface FastEthernetBuildIF extends ManagedObject {
}

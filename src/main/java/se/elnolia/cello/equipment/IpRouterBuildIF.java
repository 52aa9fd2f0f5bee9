/*
 * Marker type: a ManagedObject with no added methods.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;

public interface IpRouterBuildIF extends ManagedObject {

}

/*
 * Joins the framework's ManagedObject type and the AppUnit model type into one interface, adding
 * no members.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.AppUnit;
import se.elnolia.cello.moframework.ManagedObject;

public interface AppUnitMo extends ManagedObject, AppUnit {

}

/*
 * Managed-object interface joining ManagedObject and CaxFanUnit, with fixed left and right
 * position constants.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.CaxFanUnit;
import se.elnolia.cello.moframework.ManagedObject;

public interface CaxFanUnitMo extends ManagedObject, CaxFanUnit {

    public static final int POSITION_RIGHT = 4;
    public static final int POSITION_LEFT = 1;

}

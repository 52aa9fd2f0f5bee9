/*
 * MediumAccessUnit type combining ManagedObject, FroInfo and the MediumAccessUnit interface, plus
 * the mauPiuId name constant.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.MediumAccessUnit;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;

public interface MediumAccessUnitMo extends ManagedObject, FroInfo,
    MediumAccessUnit {

  public static final String MAU_PIU_ID = "mauPiuId";

}

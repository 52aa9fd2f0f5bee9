package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Typed creation variant that returns the SubrackProdType access directly instead of a plain
 * ManagedObject.
 */
public interface SubrackProdTypeMoFactorySU_Access2{
  /**
  * This allows to be called then the upgrade coordinator needs to create
  * MOs
  * @throws MoAccessException 
  */
  public SubrackProdTypeMoSU_Access createMoAtUpgrade2(ManagedObject parentMo, String nwProductNumber,
                                  String nwProductRevision, String nwAdmProductNumber,
                                  String nwAdmProductRevision, int nwUpgradeGroupId,
                                  int nwRole, Coordinator coordinator) throws  MoAccessException;

}

/*
 * Factory for Shelf managed objects, registered with the MO factory manager under type Shelf when
 * the eager singleton is created. createMo delegates to ShelfMoImpl.create, and recoverMo rebuilds
 * a ShelfMoImpl from stored MO data.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class ShelfMoFactory implements MoFactory {

  private static ShelfMoFactory instance = new ShelfMoFactory();

  public static ShelfMoFactory instance() {
    if (instance == null) {
      instance = new ShelfMoFactory();
    }
    return instance;
  }

  public ManagedObject createMo(ManagedObject parent, AttrList initAttributes,
      String name, ManagedObject newMo, Coordinator coordinator)
      throws MoAccessException {
    // Passes parent in the slot where the caller's newMo argument would go, so newMo is not used.
    return ShelfMoImpl.create(parent, initAttributes, name, parent, coordinator);
  }

  public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
    try {
      return new ShelfMoImpl(moData);
    } catch (MoNameAlreadyTakenException e) {
      throw e;
    }
  }

  /**
   * Repeats the same registration that the constructor performs.
   */
  public void registerFactory() {
    MoFactoryMgr.instance().register(this, getMoTypeName());
  }

  public String getMoTypeName() {
    return "Shelf";
  }

  private ShelfMoFactory() {
    MoFactoryMgr.instance().register(this, getMoTypeName());
  }
}

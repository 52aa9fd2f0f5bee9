/*
 * Keeps one process-wide table that maps integer FRO ids to managed objects. The table is a
 * transactional map driven by a concurrent transaction handler. Objects are added, removed and
 * looked up by id. Every call except one add passes a transaction coordinator through to the map.
 * The single instance is created lazily and, while it is being constructed, registers itself with
 * the service locator as the plug-in unit repository.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.managedelement.PlugInUnitRepository;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;

public class PlugInUnitRepositoryImpl implements PlugInUnitRepository {
  private static PlugInUnitRepositoryImpl theOneAndOnly = null;
  private TransactionalFroIdMap froIdTable = new TransactionalFroIdMap(
      new ConcurrentTransactionHandler());

  public void addInstance(int froId, ManagedObject instance) throws MoAccessException {
    froIdTable.put(froId, instance);
  }

  public void addInstance(int froId, ManagedObject instance, Coordinator coordinator)
      throws MoAccessException {
    froIdTable.put(froId, instance, coordinator);
  }

  public void removeInstance(int froId, Coordinator coordinator) throws MoAccessException {
    froIdTable.remove(froId, coordinator);
  }

  public ManagedObject lookupInstance(int froId, Coordinator coordinator) throws MoAccessException {
    return froIdTable.get(froId, coordinator);
  }

  /**
   * Synchronized so that two first callers cannot each build an instance, which would register two
   * services with the locator.
   */
  public static synchronized PlugInUnitRepositoryImpl instance() {
    if (theOneAndOnly == null) {
      theOneAndOnly = new PlugInUnitRepositoryImpl();
    }

    return theOneAndOnly;
  }

  private PlugInUnitRepositoryImpl() {
    ServiceLocatorFacade.getRepository().addService(this, PlugInUnitRepository.class, null);
  }
}

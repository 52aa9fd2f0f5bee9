/*
 * Read access to a program's heap size and pool size under a transaction coordinator.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ProgramHeapAndPoolSizeInterfaceBase {
  int getHeapSize(Coordinator coordinator) throws MoAccessException;

  int getPoolSize(Coordinator coordinator) throws MoAccessException;
}

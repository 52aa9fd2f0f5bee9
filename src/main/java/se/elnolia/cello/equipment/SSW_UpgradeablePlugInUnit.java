/*
 * Upgradeable plug-in unit that returns a signature validation service value; it names 0 as
 * DISABLED and 1 as ENABLED.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SSW_UpgradeablePlugInUnit extends UpgradeablePlugInUnit {
  int DISABLED = 0;

  int ENABLED = 1;

  int getSignatureValidationService(final Coordinator coordinator) throws MoAccessException;

}

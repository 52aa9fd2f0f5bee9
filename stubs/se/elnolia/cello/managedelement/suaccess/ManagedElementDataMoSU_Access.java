/* Stand-in for the platform's ManagedElementDataMoSU_Access: the software-upgrade access of ManagedElementData. */
package se.elnolia.cello.managedelement.suaccess;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ManagedElementDataMoSU_Access {

    boolean getAutoConfigurationAllowedForSU(Coordinator c) throws MoAccessException;
}

/* Stand-in for the platform's FroInfo: an MO backed by a FRO instance. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FroInfo {

    int getFroId(Coordinator c) throws MoAccessException;
}

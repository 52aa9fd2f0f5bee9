/* Stand-in for the platform's Removable: a child MO that its parent deletes. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Removable {

    void doDelete(Coordinator c) throws MoAccessException;
}

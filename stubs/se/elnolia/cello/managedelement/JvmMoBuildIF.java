/* Stand-in for the platform's JvmMoBuildIF: the service interface of the Jvm MO. */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface JvmMoBuildIF {

    String getJvmId(Coordinator c) throws MoAccessException;
}

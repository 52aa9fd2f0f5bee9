/* Stand-in for the platform's SetRequestContext: the context of a create or set request. */
package se.elnolia.cello.mao;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.transaction.Coordinator;

public interface SetRequestContext {

    Coordinator getCoordinator();

    int getFroId();

    void addParameter(FroProxy proxy, Parameter p);
}

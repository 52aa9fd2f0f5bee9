/* Stand-in for the platform's PmRequestContext: the context of a PM counter request. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public interface PmRequestContext {

    Object getPmAttribute(String name, int type) throws MoAccessException;
}

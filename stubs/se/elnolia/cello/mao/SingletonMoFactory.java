/* Stand-in for the platform's SingletonMoFactory: the factory of an MO type that has one instance. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFactory;

public interface SingletonMoFactory extends MoFactory {

    ManagedObject getMo();
}

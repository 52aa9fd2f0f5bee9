/* Stand-in for the platform's MoppletNameStorage: the stored list of mopplet class names. */
package se.elnolia.cello.moframework.internal;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface MoppletNameStorage {

    void add(String name, Coordinator c) throws DbAccessException;

    void clear(Coordinator c) throws DbAccessException;

    String[] getMoppletNames() throws DbAccessException;
}

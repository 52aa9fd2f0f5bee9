/*
 * Declares one operation through which an implementing unit returns reserving Aal5Cep managed
 * objects of a given type and count, working inside a transaction coordinator.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal5ReservingPiu {
    /**
     * Callers pass the coordinator, the cep type and the wanted count, and must handle four
     * checked exceptions, including one for a missing transaction.
     */
    public ManagedObject[] getReservingAal5CepFroIds(Coordinator coord,
            int cepType, int numberOfCep) throws FroNotAccessibleException,
            FroRequestFailedException, TransactionRequiredException,
            MoAccessException;
}

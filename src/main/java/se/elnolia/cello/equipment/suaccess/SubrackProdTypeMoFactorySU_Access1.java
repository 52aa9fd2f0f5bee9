package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Generic upgrade-time creation from an attribute list.
 */
public interface SubrackProdTypeMoFactorySU_Access1{

    /**
     * This allows to be called then the upgrade coordinator creates MOs
     * 
     * @throws MoAccessException
     */
    public ManagedObject createMoAtUpgrade(ManagedObject parentMo, AttrList attrList, java.lang.String sRefKey, Coordinator cooridinator)
            throws MoAccessException;
    
}

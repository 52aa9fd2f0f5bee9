/*
 * Singleton MO factory for GeneralProcessorUnit, created on first use. registerFactory records it
 * with MoFactoryMgr under that type name. createMo passes new MOs to
 * GeneralProcessorUnitMoImpl.create, and recoverMo rebuilds one from persisted MoData.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class GeneralProcessorUnitMoFactory implements MoFactory {
    private static GeneralProcessorUnitMoFactory instance = null;

    /**
     * Synchronized, so concurrent first calls still create just one factory.
     */
    public static synchronized GeneralProcessorUnitMoFactory instance() {
        if (instance == null) {
            instance = new GeneralProcessorUnitMoFactory();
        }
        return instance;
    }

    private GeneralProcessorUnitMoFactory() {
    }

    public ManagedObject createMo(ManagedObject parent, AttrList attrs,
            String localName, ManagedObject creatingMo, Coordinator coordinator)
            throws MoAccessException {
        return GeneralProcessorUnitMoImpl.create(parent, attrs, localName,
                creatingMo, coordinator);
    }

    /**
     * Recovery goes through the constructor directly, not through create.
     */
    public ManagedObject recoverMo(MoData data)
            throws MoNameAlreadyTakenException {
        return new GeneralProcessorUnitMoImpl(data);
    }

    public String getMoTypeName() {
        return "GeneralProcessorUnit";
    }

    public void registerFactory() {
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }
}

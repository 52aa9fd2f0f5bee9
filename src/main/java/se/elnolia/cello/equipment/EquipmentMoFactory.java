package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The Equipment singleton Mo factory. A factory is registered here though no
 * creation can be done
 */
public class EquipmentMoFactory implements SingletonMoFactory {
    /**
     * The factory singleton instance
     */
    private static EquipmentMoFactory instance = new EquipmentMoFactory();

    /**
     * Constructor private according to "Singleton Factory" pattern
     */
    private EquipmentMoFactory() {
        // Creating the single static instance registers it for "Equipment" as soon as this class
        // is initialised.
        MoFactoryMgr.instance().register(this, "Equipment");
    }

    /**
     * Recovers the Equipment singleton from the given MoData
     * 
     * @param moData
     *            The MoData to recover from
     * @return The recovered MO
     * 
     */
    public ManagedObject recoverMo(MoData moData)
            throws MoNameAlreadyTakenException {
        // Recovery fills the existing singleton from moData instead of building a new MO, so the
        // same instance is returned each time.
        EquipmentMoImpl.instance().recover(moData);
        return EquipmentMoImpl.instance();
    }

    /**
     * Equipment cannot be created
     * 
     * @param parentMo
     *            The parent MO
     * @param attributes
     *            The attributes to set
     * @param name
     *            The name of the MO
     * @param owner
     *            The owner of the MO
     * @param coordinator
     *            The transaction that the MO should be a part of
     * @return never returns
     * 
     * @throws MoAccessException
     *             Always, since Equipment cannot be created
     */
    public ManagedObject createMo(ManagedObject parentMo, AttrList attributes,
            String name, ManagedObject owner, Coordinator coordinator)
            throws MoAccessException {
        // Equipment always exists as a singleton, so any create request is refused.
        throw new MoCanNotBeCreatedException("Equipment");
    }

    static synchronized EquipmentMoFactory instance() {

        return instance;
    }

    public ManagedObject getMo() {
        return EquipmentMoImpl.instance();
    }
}

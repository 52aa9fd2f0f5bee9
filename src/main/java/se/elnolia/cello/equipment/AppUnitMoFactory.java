/*
 * Creates and recovers AppUnit managed objects for the MO framework, and hands every instance the
 * FroProxy and indication handler held by the factory. The constructor stores the proxy and builds
 * the handler from a class loaded by name. registerFactory then publishes the factory with the
 * manager singleton under AppUnit. createMo runs its validation checks before delegating to
 * AppUnitMoImpl.create, while recoverMo rebuilds an object from stored MoData without them.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class AppUnitMoFactory implements MoFactory {

    private FroProxy proxy = null;
    private MaoFroIndicationHandler indicationHandler = null;
    /**
     * Static, so the class is shared by all factory instances; it stays null until the first
     * constructor call fills it.
     */
    static Class osaAppMiClass;

    public ManagedObject createMo(ManagedObject parent, AttrList attrList,
            String moName, ManagedObject extendClassMo, Coordinator coord)
            throws MoAccessException {

        // Order matters: the transaction, a Subrack parent, the sibling count against 2 and the
        // name are all checked before anything is created.
        MoAttributeValidator.checkTransaction(coord);
        MoAttributeValidator.checkParent(parent, "Subrack");
        MoAttributeValidator.checkNoOfSiblings(parent, "AppUnit", 2);
        MoAttributeValidator.checkIdentity("AppUnit", moName);

        return AppUnitMoImpl.create(parent, attrList, moName, extendClassMo,
                coord, proxy, indicationHandler);
    }

    /**
     * Runs none of the createMo checks; the only declared failure is a name that is already taken.
     */
    public ManagedObject recoverMo(MoData moData)
            throws MoNameAlreadyTakenException {

        return new AppUnitMoImpl(moData, proxy, indicationHandler);
    }

    public String getMoTypeName() {
        return "AppUnit";
    }

    public void registerFactory() {
        // Registers under the name from getMoTypeName, so that method and the registration always
        // agree.
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    protected AppUnitMoFactory(FroProxy proxy) {
        this.proxy = proxy;
        // The Mi class is looked up by name once and cached.
        indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance()
                .create(osaAppMiClass != null ? osaAppMiClass : (osaAppMiClass = classForName("se.elnolia.cello.equipment.osa_app_mi")));
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError that keeps the original
     * exception as its cause, so the constructor declares no checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}

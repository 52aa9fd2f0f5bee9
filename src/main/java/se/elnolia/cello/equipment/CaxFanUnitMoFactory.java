/*
 * Factory registered with MoFactoryMgr under the type name "CaxFanUnit". It creates fan-unit
 * objects after validating the transaction, the parent, the sibling count and the identity, or
 * rebuilds them from stored MoData without those checks. The constructor creates one indication
 * handler that every object built by this factory shares. setMaoContext supplies the context
 * passed to new objects; until it is called, that context is null.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ContextAwareMoFactory;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class CaxFanUnitMoFactory implements ContextAwareMoFactory {

    protected FroProxy proxy = null;

    protected InitialMaoContext initialMaoContext;

    protected MaoFroIndicationHandler indicationHandler = null;

    public ManagedObject createMo(ManagedObject parent, AttrList attrList,
            String identity, ManagedObject peer, Coordinator coord)
            throws MoAccessException {

        // The order of checks decides which exception a caller sees first: transaction, then
        // parent type, then sibling count, then identity.
        MoGenUtil.checkTransaction(coord);

        MoGenUtil.checkParent(parent, "Subrack");
        if (parent instanceof SubrackMo) {
            // With a SubrackMo parent, the sibling limit is 2 fan units.
            MoGenUtil.checkNoOfSiblings(parent, "CaxFanUnit", 2);
        }

        MoGenUtil.checkIdentity("CaxFanUnit", identity);

        return new CaxFanUnitMoImpl(parent, attrList, identity, coord,
                initialMaoContext, proxy, indicationHandler);
    }

    public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
        // Recovery skips all the creation checks and rebuilds the object from the stored data.
        return new CaxFanUnitMoImpl(moData, initialMaoContext, proxy, indicationHandler);
    }

    @Override
    public String getMoTypeName() {
        return "CaxFanUnit";
    }

    @Override
    public void registerFactory() {
        // Registers under the same name that getMoTypeName returns.
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    protected CaxFanUnitMoFactory(FroProxy proxy) {
        this.proxy = proxy;
        // The handler is created from the osa_cfu_mi class held in the static field below.
        indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(osaCfuMiClass);

    }

    @Override
    public void setMaoContext(InitialMaoContext initialMaoContext) {
        this.initialMaoContext = initialMaoContext;
    }

    /**
     * As a static field, this is set when the class is initialized, before any constructor uses
     * it.
     */
    private static Class osaCfuMiClass = osa_cfu_mi.class;

}

/*
 * Creates and restores Subrack managed objects for the MO framework. Both paths hand SubrackMoImpl
 * the same FRO proxy, slot factory, indication handler and initial context, all held by the
 * factory. createMo builds a new object from initial attributes, and recoverMo rebuilds one from
 * stored MoData. registerFactory makes the factory known to MoFactoryMgr under its type name.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.suaccess.SubrackMoFactorySU_Access;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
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

/**
 * SubrackMoFactory.java
 *
 * Managed Object Factory for MO of type Subrack
 */
public class SubrackMoFactory implements ContextAwareMoFactory, SubrackMoFactorySU_Access
{
    private FroProxy proxy = null;
    private MaoFroIndicationHandler indicationHandler = null;
    /**
     * Stays null until setMaoContext is called, so objects created or recovered before that call
     * receive a null context.
     */
    private InitialMaoContext initialMaoContext;
    private SlotMoFactory slotFactory;

    public ManagedObject createMo(ManagedObject superior, AttrList initialAttrs, String moId, ManagedObject mirror,
            Coordinator coordinator) throws MoAccessException
    {
        return SubrackMoImpl.create(initialAttrs, moId, superior, coordinator, proxy, indicationHandler,
                initialMaoContext, slotFactory);
    }

    public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException
    {
        try
        {
            // A name clash during recovery surfaces unchanged as MoNameAlreadyTakenException.
            return new SubrackMoImpl(moData, proxy, indicationHandler, initialMaoContext, slotFactory);
        }
        catch (MoNameAlreadyTakenException e)
        {
            throw e;
        }
    }

    public String getMoTypeName()
    {
        return "Subrack";
    }

    public void registerFactory()
    {
        // Registers under the same string that getMoTypeName returns, Subrack.
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    protected SubrackMoFactory(FroProxy proxy, SlotMoFactory slotFactory)
    {
        this.slotFactory = slotFactory;
        this.proxy = proxy;
        // Each factory instance gets its own indication handler, created for osa_srmi.
        this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(osa_srmi.class);
    }

    public void setMaoContext(InitialMaoContext context)
    {
        this.initialMaoContext = context;
    }

    public String[] getSupportedVersions()
    {
        // Delegates to SubrackMoImpl, so the versions the factory advertises always match the
        // implementation's list.
        return SubrackMoImpl.SUPPORTED_VERSIONS;
    }
}

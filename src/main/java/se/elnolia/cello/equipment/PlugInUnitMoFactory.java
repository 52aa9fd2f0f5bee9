package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.fropxy.PiuFroProxy;
import se.elnolia.cello.equipment.fropxy.SpasSaiMgmntProxy;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This is PIU MO factory class MO will be registered with the MoFactoryMgr.
 * It is used during creation and recover. This class should be used as a
 * Singelton object.
 */
public class PlugInUnitMoFactory extends MoFactoryBase
{

    /**
     * FRO Instance
     */
    private PiuFroProxy proxy = null;

    /**
     * Instance of PIU FRO Indication Handler
     */
    private MaoFroIndicationHandler indicationHandler = null;

    /**
     * Instance of PIU Factory
     */
    private static PlugInUnitMoFactory instance = null;

    /**
     * Factory method to obtain a PlugInUnitMoFactory instance.
     * 
     * @return The PlugInUnitMoFactory instance.
     */
    public static PlugInUnitMoFactory instance(PiuFroProxy proxy)
    {
        // Only the first call builds the factory; later calls ignore their proxy argument, so the
        // first caller fixes the proxy for every MO.
        if (instance == null) {
            instance = new PlugInUnitMoFactory(proxy);
        }
        return instance;

    }

    /**
     * (non-Javadoc)
     * 
     * @see se.elnolia.cello.moframework.MoFactoryInterface#createMo(se.elnolia.cello.moframework.ManagedObject,
     * se.elnolia.cello.moframework.AttrList, java.lang.String,
     * se.elnolia.cello.moframework.ManagedObject, se.elnolia.cello.transaction.Coordinator)
     */
    public ManagedObject createMo(ManagedObject parent, AttrList attributeList,
            String moName, ManagedObject source, Coordinator coordinator)
            throws MoAccessException
    {
        // Every created MO shares this factory's proxy, its single indication handler, and the
        // SPAS SAI proxy instance.
        return PlugInUnitMoImpl.create(parent, attributeList, moName, source,
                coordinator, getMaoContext(), this.proxy, SpasSaiMgmntProxy.instance(), 
                this.indicationHandler);
    }

    /**
     * (non-Javadoc)
     * 
     * @see se.elnolia.cello.moframework.MoFactoryInterface#recoverMo(se.elnolia.cello.moframework.MoData)
     */
    public ManagedObject recoverMo(MoData parameters) throws MoNameAlreadyTakenException
    {
        // Recovery failures other than a name clash are logged and return null. A name clash is
        // rethrown so the framework can handle it.
        try {
            return new PlugInUnitMoImpl(parameters, getMaoContext(), this.proxy,
                    SpasSaiMgmntProxy.instance(), this.indicationHandler);
        }
        catch (MoNameAlreadyTakenException e) {
            throw e;
        }
        catch (MoAccessException e) {
            MessageLog.traceError(getClass(), "Recover failed", e);
            return null;
        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see se.elnolia.cello.moframework.MoFactoryInterface#getMoTypeName()
     */
    public String getMoTypeName()
    {
        return "PlugInUnit";
    }

    /**
     * Getting the indication handler Instance
     * 
     * @return -- instance of MaoFroIndicationHandler
     */
    public MaoFroIndicationHandler getIndicationHandler()
    {
        // The handler is created once in the constructor, so every caller gets the same handler.
        return this.indicationHandler;
    }

    /**
     * Registration of factory
     */
    public void registerFactory()
    {
        // Registers this factory under the type name "PlugInUnit", the same name getMoTypeName
        // returns.
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    /**
     * Private Constructor
     */
    private PlugInUnitMoFactory(PiuFroProxy proxy)
    {
        this.proxy = proxy;
        // The handler is bound to the osa_piu_mi indication class and lives as long as the
        // singleton factory.
        this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(
                osa_piu_mi.class);
    }

}

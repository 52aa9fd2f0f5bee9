/*
 * Creates and recovers PiuDevice managed objects, handing each one the FroProxy given to the
 * constructor and an indication handler created there for piu_Device. createMo passes its
 * arguments to PiuDeviceMoImpl.create, recoverMo rebuilds an object from stored data, and
 * registerFactory registers the factory with MoFactoryMgr under PiuDevice.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * 
 * Creates and recovers
 *   PIUDevice objects. <br> 
 *
 */

public class PiuDeviceMoFactory extends MoFactoryBase {

    private static PiuDeviceMoFactory instance = null;

    private FroProxy proxy = null;

    private MaoFroIndicationHandler indicationHandler = null;

    public ManagedObject createMo( ManagedObject parent,
				   AttrList attrList, String moId,
				   ManagedObject referenceMo, Coordinator coord) throws
				       MoAccessException {
    	// Unlike PfmUnitMoFactory, this factory accepts generic creation and adds only its shared
    	// proxy and handler to the caller's arguments.
    	return PiuDeviceMoImpl.create(parent, attrList, moId, referenceMo, proxy, indicationHandler, coord);
    }

 

    public ManagedObject recoverMo( MoData data ) throws MoNameAlreadyTakenException{
        // Recovery uses the same proxy and handler as creation, so recovered and new objects share
        // them.
        return new PiuDeviceMoImpl( data, proxy , indicationHandler);
    }

    public void registerFactory() {
        MoFactoryMgr.instance().register( this, getMoTypeName() );
    }

    public String getMoTypeName() {
        return "PiuDevice";
    }

    public PiuDeviceMoFactory( FroProxy proxy ) {
        this.proxy = proxy;
        this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(piu_Device.class);
    }

    

}

/*
 * Factory for PfmUnit managed objects, registered with MoFactoryMgr under the type name PfmUnit.
 * Generic creation through createMo is refused. Units are made by createPfmUnits, which adds two
 * under a subrack, or rebuilt from stored data by recoverMo. Each created or recovered object
 * receives the factory's proxy and an indication handler built once in the constructor.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.servloc.ServiceProvider;
import se.elnolia.cello.transaction.Coordinator;

public class PfmUnitMoFactory implements MoFactory {

	private FroProxy proxy = null;
	private MaoFroIndicationHandler indicationHandler = null;


	public ManagedObject createMo(ManagedObject parent, 
			AttrList attrList,  
			String moId, 
			ManagedObject plugInUnitMo,
			Coordinator coord ) 
					throws MoAccessException{
		// Always throws, so a PfmUnit cannot be created through the generic create path with
		// attributes.
		throw new MoCanNotBeCreatedException( "PfmUnit" );
	}

	public void createPfmUnits(ManagedObject parentSubrack, int subrackNumber, Coordinator coordinator)
			throws MoAccessException {

		/* Create 2 PfmUnit MO */
		PfmUnitMoImpl.create(parentSubrack, subrackNumber, 0, 
				1, 
				0, "1", coordinator, proxy, indicationHandler); 
		// Differs from the first call in the two numeric arguments after subrackNumber and in its
		// id, "2" instead of "1".
		PfmUnitMoImpl.create(parentSubrack, subrackNumber, 1, 
				27, 
				0, "2", coordinator, proxy, indicationHandler); 
	}


	public ManagedObject recoverMo(MoData moData)
	throws MoNameAlreadyTakenException {
		return new PfmUnitMoImpl( moData , proxy , indicationHandler );
	}

	public String getMoTypeName() {

		return "PfmUnit";
	}

	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	protected PfmUnitMoFactory(FroProxy proxy) {
		this.proxy = proxy;
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(osa_pfmmi.class);

		// The constructor also records PfmUnit as a plug-in unit MO type name in the upgrade
		// registry obtained from the service locator.
		UpgradeRegistryBase upgradeRegistryBase = (UpgradeRegistryBase) ((ServiceProvider) ServiceLocatorFacade.getRepository()).getService(UpgradeRegistryBase.class);
		upgradeRegistryBase.addPlugInUnitMoTypeName("PfmUnit");
	}

}

package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
  * The MO factory for the Cbu MO. 
  */
public class CbuMoFactory implements MoFactory {

	/**
	  * This function creates a new CbuMo instance
	  */
	public ManagedObject createMo(ManagedObject parent, AttrList initial_attrs, String name, ManagedObject requestor, Coordinator coordinator) throws MoAccessException {
		// Creation is delegated to CbuMoImpl.create, which receives the parent and requesting
		// object.
		return CbuMoImpl.create(parent, initial_attrs, name, requestor, coordinator);
	}

	/**
	  * This function recovers an existing CbuMo instance
	  */
	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		// Rebuilds a CbuMoImpl from its persisted MoData at recovery.
		return new CbuMoImpl(moData);
	}

	/**
	  * Get the name of the mo type handled by this factory
	  */
	public String getMoTypeName() {
		return "Cbu";
	}

	/**
	  * Register factory with the factory manager
	  */
	public void registerFactory() {
		// Registers under the name "Cbu", so create and recover requests for that type reach this
		// factory.
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	/**
	  * The static reference to the singleton
	  */
	private static CbuMoFactory instance = null;

	/**
	  * Static method for accessing singleton
	  */
	public static synchronized CbuMoFactory instance() {
		// Synchronized so concurrent first calls cannot create two factories.
		if (instance == null)
			instance = new CbuMoFactory();
		return instance;
	}

	/**
	  * The private constructor (singleton)
	  */
	private CbuMoFactory() {
	}

}

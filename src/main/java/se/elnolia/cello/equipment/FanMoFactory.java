/*
 * Singleton MO factory for Fan, created on first use. registerFactory records it with MoFactoryMgr
 * under "Fan". createMo passes new MOs to FanMoImpl.create, and recoverMo rebuilds one from
 * persisted MoData through the FanMoImpl constructor.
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

public class FanMoFactory implements MoFactory {
    private static FanMoFactory instance = null;

	/**
	 * Synchronized, so concurrent first calls still create just one factory.
	 */
	public static synchronized FanMoFactory instance() {
		if (instance == null) {
			instance = new FanMoFactory();
		}
		return instance;
	}

	private FanMoFactory() {
	}

	public ManagedObject createMo(ManagedObject parent, AttrList attrs,
            String localName, ManagedObject creatingMo, Coordinator coordinator)
			throws MoAccessException {
		return FanMoImpl.create(parent, attrs, localName, creatingMo,
				coordinator);
	}

	public ManagedObject recoverMo(MoData data)
			throws MoNameAlreadyTakenException {
		return new FanMoImpl(data);
	}

	public String getMoTypeName() {
		return "Fan";
	}

	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());

	}
}

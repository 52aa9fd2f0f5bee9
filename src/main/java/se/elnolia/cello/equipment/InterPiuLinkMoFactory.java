/*
 * Builds InterPiuLink managed objects for the framework's factory manager, both when created
 * inside a transaction and when rebuilt from recovered data. Both paths go to InterPiuLinkMoImpl
 * and hand it the same FroProxy and indication handler, which the constructor fixes once.
 * registerFactory is what enters this factory into MoFactoryMgr under the name InterPiuLink.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class InterPiuLinkMoFactory implements MoFactory {

	private FroProxy genericProxyInstance = null;
	private MaoFroIndicationHandler indicationHandler = null; 
	
	public ManagedObject createMo(ManagedObject parent, AttrList attrs,
			String name, ManagedObject referenceMo, Coordinator c)
			throws MoAccessException {
		return InterPiuLinkMoImpl.create(parent, attrs, name, referenceMo, c, genericProxyInstance, indicationHandler);
	}

	/**
	 * Recovery takes no Coordinator; the object is rebuilt from recoveredMoData plus the factory's
	 * proxy and handler.
	 */
	public ManagedObject recoverMo(MoData recoveredMoData)
			throws MoNameAlreadyTakenException {
		return new InterPiuLinkMoImpl(recoveredMoData, genericProxyInstance, indicationHandler);
	}

	public void registerFactory() {
		MoFactoryMgr mgr = MoFactoryMgr.instance();
		mgr.register(this, "InterPiuLink");
	}
	
	/**
	 * Protected, so instances come from this package or subclasses; the indication handler is
	 * created once per factory from osa_interPiuLink_mi.class and the same reference is passed to
	 * every object it makes.
	 */
	protected InterPiuLinkMoFactory(FroProxy froProxy){
		this.genericProxyInstance = froProxy;
		this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(osa_interPiuLink_mi.class);
	}

}

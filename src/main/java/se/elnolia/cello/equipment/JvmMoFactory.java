/*
 * Singleton factory for the Jvm type that never builds instances on request: createMo always
 * throws MoCanNotBeCreatedException. Instead, recoverMo feeds stored MoData into the single
 * JvmMoImpl instance and returns it, and getMo hands out that same object. registerFactory enrolls
 * the factory with MoFactoryMgr under the name from JvmMoAccess.JVM_TYPE_NAME.
 */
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

public class JvmMoFactory implements SingletonMoFactory {

	private JvmMoFactory() {
	}
		
	/**
	 * Built eagerly when the class loads, so instance() never returns null.
	 */
	static private JvmMoFactory instance = new JvmMoFactory();
	
	public static JvmMoFactory instance() {
		return instance;
	}
	
	public ManagedObject createMo(ManagedObject parent, AttrList admOpers, String instanceId, ManagedObject restore, Coordinator trans) throws MoAccessException {
		throw new MoCanNotBeCreatedException( getMoTypeName() );	
	}
	
	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		JvmMoImpl.instance().recover(data);
		return JvmMoImpl.instance();
	}

	public ManagedObject getMo() {
		return JvmMoImpl.instance();
	}	
		
	public String getMoTypeName() {
		return JvmMoAccess.JVM_TYPE_NAME;
	}
    public void registerFactory() {
    	MoFactoryMgr.instance().register( this, getMoTypeName() );
    }

}

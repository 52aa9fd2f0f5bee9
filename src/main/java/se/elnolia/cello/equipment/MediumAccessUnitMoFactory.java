/*
 * Creates and recovers MediumAccessUnit objects by handing each MediumAccessUnitMoImpl the
 * InitialMaoContext, FroProxy and indication handler held in its fields. createMo checks the
 * transaction, requires a GeneralProcessorUnit parent and checks the identity before constructing,
 * and recoverMo builds from stored MoData with the same three collaborators. The proxy and the
 * handler are fixed at construction, while the context arrives later through setMaoContext. That
 * call should therefore come before any create or recover, because until then both pass a null
 * context.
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

public class MediumAccessUnitMoFactory implements ContextAwareMoFactory {

  protected InitialMaoContext initialMaoContext;

  protected FroProxy proxy = null;
	
  protected MaoFroIndicationHandler indicationHandler = null;
	
	public ManagedObject createMo(ManagedObject parent, AttrList admOpers, String instanceId, ManagedObject restore, Coordinator trans) throws MoAccessException {
		MoGenUtil.checkTransaction( trans );
		MoGenUtil.checkParent( parent, "GeneralProcessorUnit"); 
		// The sibling limit of one applies only when the parent is a GeneralProcessorUnitMo; for
		// any other parent object the count check is skipped.
		if ( parent instanceof GeneralProcessorUnitMo )
		  MoGenUtil.checkNoOfSiblings( parent, "MediumAccessUnit", 1 );
		MoGenUtil.checkIdentity( "MediumAccessUnit", instanceId );
		return new MediumAccessUnitMoImpl( parent, admOpers, instanceId, trans, initialMaoContext, proxy, indicationHandler);
	}
	
	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		return new MediumAccessUnitMoImpl( data, this.initialMaoContext, this.proxy, this.indicationHandler);
	}
		
	public String getMoTypeName() {
		return "MediumAccessUnit";
	}
    
	public void registerFactory() {
    	MoFactoryMgr.instance().register( this, getMoTypeName() );
    }
    
    /**
     * Protected, so instances come from subclasses or this package; the indication handler is
     * built once here by the handler factory singleton, keyed by the ipom_ethmau_mi class loaded
     * on first use.
     */
    protected MediumAccessUnitMoFactory(FroProxy proxy) {
      this.proxy = proxy;
      this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance()
          .create(ipomEthmauMiClass == null
              ? (ipomEthmauMiClass = loadClass("se.elnolia.cello.equipment.ipom_ethmau_mi"))
              : ipomEthmauMiClass);
    }

    public void setMaoContext(InitialMaoContext initialMaoContext) {
      this.initialMaoContext = initialMaoContext;
    }
    static Class ipomEthmauMiClass;
    /**
     * Wraps a ClassNotFoundException as the cause of a NoClassDefFoundError, so the constructor
     * declares no checked exception.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
    }
}

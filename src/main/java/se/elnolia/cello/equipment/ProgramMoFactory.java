/*
 * Creates and recovers Program managed objects. It delegates to a factory registered for the
 * parent MO's type when one exists and falls back to ProgramMoImpl otherwise. Parent-specific
 * factories are stored by type name through register, in a static table shared by every caller.
 * When the class initialises, the eager singleton registers with the MO factory manager under type
 * Program and with the service locator as ProgramMoFactoryBase.
 */
package se.elnolia.cello.equipment;

import java.util.Hashtable;

import se.elnolia.cello.equipment.suaccess.ProgramMoFactorySU_Access;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;

public class ProgramMoFactory implements MoFactory, ProgramMoFactoryBase,
                                          ProgramMoFactorySU_Access {

  /**
   * Keyed by parent MO type name; registering the same name again replaces the earlier factory.
   */
  private static Hashtable programFactories = new Hashtable();
  private static ProgramMoFactory instance = new ProgramMoFactory();

  public static ProgramMoFactory instance() {
    return instance;
  }

  public ManagedObject createMo(ManagedObject parent, AttrList initAttributes,
      String identity, ManagedObject loadModuleMo, Coordinator coordinator)
      throws MoAccessException {
    MoFactory factory = (MoFactory) programFactories.get(parent.getType());
    if (factory == null) {
      return ProgramMoImpl.create(parent, initAttributes, identity,
          loadModuleMo, coordinator);
    } else {
      return factory.createMo(parent, initAttributes, identity, loadModuleMo, coordinator);
    }
  }

  public String[] getSupportedVersions() {
    return ProgramMoImpl.SUPPORTED_VERSIONS;
  }

  public MoFactory getTrueMoFactoryForProgram(String parentMoTypeNameForProgram) {
    UpgradeTrace.debug(
        getClass(),
        72,
        "getTrueMoFactoryForProgram(String parentMoTypeNameForProgram)",
        "parentMoTypeNameForProgram: "
            + (parentMoTypeNameForProgram == null ? "null" : parentMoTypeNameForProgram));
    MoFactory factory = (MoFactory) programFactories.get(parentMoTypeNameForProgram);
    // Returns this factory itself when nothing is registered for the parent type, so the result is
    // never null.
    if (factory == null) {
      factory = this;
    }
    UpgradeTrace.debug(
        getClass(),
        72,
        "getTrueMoFactoryForProgram(String parentMoTypeNameForProgram)",
        "parentMoTypeNameForProgram: "
            + (parentMoTypeNameForProgram == null ? "null" : parentMoTypeNameForProgram));
    return factory;
  }

  public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
    String parentAndProgramInstanceName = moData.getLocalDistinguishedName();
    // Derives the parent type from the local distinguished name. For Equipment=1,Slot=3,Program=p,
    // parentName is Equipment=1,Slot=3, parentPath is Equipment=1,Slot and parent is Slot. With no
    // comma, the whole path is the type. With no ,Program= in the name, substring throws
    // StringIndexOutOfBoundsException.
    String parentName = parentAndProgramInstanceName.substring(0, parentAndProgramInstanceName
        .indexOf(",Program="));
    String parentPath = parentName.substring(0, parentName.lastIndexOf("="));
    String parent = parentPath.substring(parentPath.lastIndexOf(",") + 1, parentPath
        .length());
    MoFactory factory = (MoFactory) programFactories.get(parent);
    if (factory == null) {
      return new ProgramMoImpl(moData);
    } else {
      return factory.recoverMo(moData);
    }
  }

  public String getMoTypeName() {
    return "Program";
  }

  /**
   * Runs once, during class initialisation, through the static instance field.
   */
  private ProgramMoFactory() {
    MoFactoryMgr.instance().register(this, getMoTypeName());
    ServiceLocatorFacade.getRepository().addService(this, ProgramMoFactoryBase.class, null);
  }

  /**
   * Fills the table that createMo, recoverMo and getTrueMoFactoryForProgram consult; Hashtable.put
   * throws NullPointerException for a null name or factory.
   */
  public void register(MoFactory factory, String typeName) {
    programFactories.put(typeName, factory);
  }
}

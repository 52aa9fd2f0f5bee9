/* Plain stand-in for what the node's platform and other subsystems set up besides the equipment
   mopplet: the factories of their MO types, the ManagedElement=1 and its ManagedElementData=1, and
   the services the mopplet looks up; once the mopplet has started, the factory of the foreign
   Program MOs. Settings (system properties, read at install):
   node.isIDL1_IDL2 (default false), node.autoConfigurationAllowed (default false); the service
   controller reads node.serviceInProgress, the proxy selector sudom.<n>, when asked. */
package standin;

import se.elnolia.cello.equipment.AutoCreateFanMoAccess;
import se.elnolia.cello.equipment.ProgramMoFactoryBase;
import se.elnolia.cello.equipment.UpgradeRegistryBase;
import se.elnolia.cello.equipment.eqaccess.MO_HandlerFactoryAccess;
import se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess;
import se.elnolia.cello.equipment.eqaccess.ServiceControllerAccess;
import se.elnolia.cello.equipment.intma.AutoCreateMosAccess;
import se.elnolia.cello.equipment.intma.PlugNPlayHelperAccess;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.ProxySelectorEquInterface;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.swmanagement.LoadModuleMoImpl;
import se.elnolia.cello.swmanagement.PiuTypeMoImpl;
import se.elnolia.cello.swmanagement.SwAllocationMoImpl;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class Foreign {

    private Foreign() {
    }

    /** Sets everything up (once, before the mopplet loads). */
    public static void install() {
        register(new ForeignMoFactory.Singleton("ManagedElement", "", ManagedElement::new, ManagedElement::new));
        register(new ForeignMoFactory.Singleton("ManagedElementData", "ManagedElement",
                ManagedElementData::new, ManagedElementData::new));
        register(new ForeignMoFactory("PiuType", null, PiuTypeMoImpl::new, PiuTypeMoImpl::new));
        register(new ForeignMoFactory("LoadModule", null, LoadModuleMoImpl::new, LoadModuleMoImpl::new));
        register(new ForeignMoFactory("SwAllocation", null, SwAllocationMoImpl::new, SwAllocationMoImpl::new));
        register(new ForeignMoFactory("SwitchCoreUnit", "PlugInUnit", SwitchCoreUnit::new, SwitchCoreUnit::new));
        register(new ForeignMoFactory("TimingUnit", null, TimingUnit::new, TimingUnit::new));
        register(new ForeignMoFactory("ExchangeTerminal", null, ExchangeTerminal::new, ExchangeTerminal::new));
        register(new ForeignMoFactory("SwitchModule", null, SwitchModule::new, SwitchModule::new));
        register(new ForeignMoFactory("ReliableProgramUniter", null, ReliableProgramUniter::new,
                ReliableProgramUniter::new));
        register(new ForeignMoFactory("FastEthernet", "GeneralProcessorUnit", FastEthernet::new, FastEthernet::new));
        register(new ForeignMoFactory("IpAccessHostGpb", null, IpAccessHostGpb::new, IpAccessHostGpb::new));

        CoordinatorImpl c = CoordinatorImpl.begin();
        try {
            AttrListImpl attrs = new AttrListImpl();
            attrs.addElement("isIDL1_IDL2", Boolean.valueOf(Boolean.getBoolean("node.isIDL1_IDL2")));
            ManagedObject me = MoFactoryMgr.instance().lookup("ManagedElement").createMo(null, attrs, "1", null, c);
            attrs = new AttrListImpl();
            attrs.addElement("autoConfigurationAllowed",
                    Boolean.valueOf(Boolean.getBoolean("node.autoConfigurationAllowed")));
            MoFactoryMgr.instance().lookup("ManagedElementData").createMo(me, attrs, "1", null, c);
            c.commit();
        } catch (MoAccessException e) {
            c.rollback();
            throw new IllegalStateException("ManagedElement=1 could not be created: " + e.getMessage(), e);
        }

        AutoConfiguration autoConfiguration = new AutoConfiguration();
        addService(new UpgradeRegistry(), UpgradeRegistryBase.class);
        addService(new ServiceController(), ServiceControllerAccess.class);
        addService(new ProgramHandlers(), ProgramHandlerFactoryAccess.class);
        addService(new MoHandlers(), MO_HandlerFactoryAccess.class);
        addService(autoConfiguration, AutoCreateMosAccess.class);
        addService(autoConfiguration, AutoCreateFanMoAccess.class);
        addService(new PlugNPlayHelper(), PlugNPlayHelperAccess.class);
        addService(new ProxySelector(), ProxySelectorEquInterface.class);
    }

    /**
     * What the other subsystems do once the mopplet has started: the timing subsystem registers the
     * factory of its Program MOs for their parent type.
     */
    public static void start() {
        ((ProgramMoFactoryBase) ServiceLocatorFacade.getRepository().getService(ProgramMoFactoryBase.class)).register(
                new ForeignMoFactory("Program", "TimingUnit", ForeignProgram::new, ForeignProgram::new), "TimingUnit");
    }

    private static void register(ForeignMoFactory f) {
        MoFactoryMgr.instance().register(f, f.getType());
    }

    private static void addService(Object service, Class c) {
        ServiceLocatorFacade.getRepository().addService(service, c, null);
    }
}

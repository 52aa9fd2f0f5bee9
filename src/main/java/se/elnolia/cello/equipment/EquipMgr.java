package se.elnolia.cello.equipment;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import se.elnolia.cello.equipment.fropxy.NssPiuMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaFanPgmMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaJvmMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaSlotMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaSrMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaXpMgmntProxy;
import se.elnolia.cello.equipment.fropxy.SpasSaiMgmntProxy;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.mao.MaRevisionWriter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.MoppletExtended;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;

/**
**             Equipment mopplet. Registers the equipment MO factories together with
**             their FRO proxies and subscribes the proxies to their services.
**
*/
public class EquipMgr implements MoppletExtended
{

    /**
     * Collection of FRO proxies
     */
    public Collection proxies = new  Vector();

    /**
     * Generic Slot proxy
     */
    public FroProxy slotGenericProxy = null;

    /**
     * Generic PfmUnit proxy
     */
    public FroProxy pfmUnitGenericProxy = null;
    

    // Interface names for manager specific proxy
    private static final String IF_PM_OSA_PLUGINUNIT = "se.elnolia.cello.equipment.osa_pluginunit";
    /**
     * Each PM interface name is passed to startProxy in start().
     */
    private static final String IF_PM_SPAS_PLUGINUNIT = "se.elnolia.cello.equipment.spas_plugin_unit";
    private static final String PM_IPOM_ETHMAU = "se.elnolia.cello.equipment.ipom_EthMauPm";

    /**
     * Lazily loaded classes used for the service and proxy lookups
     */
    static Class piuMoExtendClass;

    /**
     * Each Class field is resolved on first use by loadClass and cached; the check-then-assign is
     * not synchronized.
     */
    static Class osaEquipmentMiClass;

    static Class spasPlugInUnitMiClass;

    static Class ipomEthMauMiClass;

    static Class piuDeviceClass;

    static Class osaInterPiuLinkMiClass;

    static Class osaPfmMiClass;

    static Class osaCfuMiClass;

    static Class osaAppMiClass;

    static Class osaSlotMiClass;

    static Class osaSrMiClass;

    static Class osaPiuMiClass;

    /**
     * The PiuMoExtend service is registered at construction, ahead of init().
     */
    public EquipMgr()
    {
     	//Register the PiuMoExtend service with the Repository
        ServiceLocatorFacade.getRepository().addService(new PiuMoExtendImpl(),piuMoExtendClass== null? (piuMoExtendClass = loadClass("se.elnolia.cello.equipment.PiuMoExtend")):piuMoExtendClass, null);
    }


    /**
    **
    ** Registration of Mo Factories for all Equipment Mos along with
    ** their specific and generic proxies
    */
    public void init()
    {


       //Equipment Proxy
       FroProxy equipmentProxy = FroProxyFactoryImpl.getProxy(osaEquipmentMiClass==null?(osaEquipmentMiClass = loadClass("se.elnolia.cello.equipment.osa_equ_equipment_mi")):osaEquipmentMiClass, "Equipment");

       // Register Equipment MO Factory
       EquipmentMoFactory.instance();
       // Proxies added to this collection are subscribed in start(); slot and PfmUnit generic
       // proxies are kept out and subscribed in finish().
       proxies.add(equipmentProxy);

       //PlugInUnit Proxy from spas scheme
        FroProxy plugInUnitProxy = FroProxyFactoryImpl.getProxy(spasPlugInUnitMiClass==null?(spasPlugInUnitMiClass=loadClass("se.elnolia.cello.equipment.spas_equ_PlugInUnit_mi")):spasPlugInUnitMiClass, "PlugInUnit");
        proxies.add(plugInUnitProxy);

        //Program MO factory
        ProgramMoFactory.instance();

       // Jvm Mo registration

        { //JVM MO
            // Singleton factories are created through instance(); some also need registerFactory()
            // to be reachable.
            JvmMoFactory.instance().registerFactory();
        }

        //GeneralProcessorUnit MO
        GeneralProcessorUnitMoFactory.instance().registerFactory();


        //Fan MO
        FanMoFactory.instance().registerFactory();

        //CBU MO registration
        CbuMoFactory.instance().registerFactory();



       //Medium Access Unit
        FroProxy ipomEthMauInstanceProxy = FroProxyFactoryImpl.getProxy(ipomEthMauMiClass==null?(ipomEthMauMiClass=loadClass("se.elnolia.cello.equipment.ipom_ethmau_mi")):ipomEthMauMiClass, "MediumAccessUnit");
        // Proxy-backed factories receive their proxy before it is subscribed in start().
        new MediumAccessUnitMoFactory(ipomEthMauInstanceProxy).registerFactory();
        proxies.add(ipomEthMauInstanceProxy);

        //Subrack Product Type
        SubrackProdTypeMoFactory.instance().registerFactory();

        //Shelf MO registration
        ShelfMoFactory.instance().registerFactory();


        //PIU Device
        FroProxy piuDeviceInstanceProxy = FroProxyFactoryImpl.getProxy(piuDeviceClass==null?(piuDeviceClass=loadClass("se.elnolia.cello.equipment.piu_Device")):piuDeviceClass, "PiuDevice");
        new PiuDeviceMoFactory(piuDeviceInstanceProxy).registerFactory();
        proxies.add(piuDeviceInstanceProxy);


      //InterPiuLINK   Specific proxy
      FroProxy interPiuLinkInstanceProxy = FroProxyFactoryImpl.getProxy(osaInterPiuLinkMiClass==null?(osaInterPiuLinkMiClass=loadClass("se.elnolia.cello.equipment.osa_interPiuLink_mi")):osaInterPiuLinkMiClass, "InterPiuLink");
      new InterPiuLinkMoFactory(interPiuLinkInstanceProxy).registerFactory();
      proxies.add(interPiuLinkInstanceProxy);

       //PfmUnit generic proxy
      pfmUnitGenericProxy =FroProxyFactoryImpl.getProxy(osaPfmMiClass==null?(osaPfmMiClass=loadClass("se.elnolia.cello.equipment.osa_pfmmi")):osaPfmMiClass, "PfmUnit");
      new PfmUnitMoFactory(pfmUnitGenericProxy).registerFactory();

       //CaxFanUnit
        FroProxy caxFanUnitInstanceProxy = FroProxyFactoryImpl.getProxy(osaCfuMiClass==null?(osaCfuMiClass=loadClass("se.elnolia.cello.equipment.osa_cfu_mi")):osaCfuMiClass, "CaxFanUnit");
        new CaxFanUnitMoExtendFactory(caxFanUnitInstanceProxy).registerFactory();
        proxies.add(caxFanUnitInstanceProxy);

        // App Unit Proxy
        FroProxy appProxy = FroProxyFactoryImpl.getProxy(osaAppMiClass==null?(osaAppMiClass=loadClass("se.elnolia.cello.equipment.osa_app_mi")):osaAppMiClass, "AppUnit");
        new AppUnitMoFactory(appProxy).registerFactory();
        proxies.add(appProxy);

        //Slot Generic proxy
        slotGenericProxy=FroProxyFactoryImpl.getProxy(osaSlotMiClass==null?(osaSlotMiClass=loadClass("se.elnolia.cello.equipment.osa_slot_mi")):osaSlotMiClass , "Slot");
        // The slot factory is kept so the Subrack factory below can be built with it; it must be
        // created first.
        SlotMoFactory slotMoFactory = new SlotMoFactory(slotGenericProxy);
        slotMoFactory.registerFactory();

        // Subrack Mos and Proxy
        {
            FroProxy subrackProxy = FroProxyFactoryImpl.getProxy(osaSrMiClass==null?(osaSrMiClass=loadClass("se.elnolia.cello.equipment.osa_srmi")):osaSrMiClass, "Subrack" );
            new SubrackMoFactory(subrackProxy, slotMoFactory).registerFactory();
            proxies.add(subrackProxy);
        }

        // PlugInUnit Mo and FRO WrapperProxy (PiuFroProxyDelegator)
        {
            FroProxy piuFroProxy = FroProxyFactoryImpl.getProxy(osaPiuMiClass==null?(osaPiuMiClass=loadClass("se.elnolia.cello.equipment.osa_piu_mi")):osaPiuMiClass, "PlugInUnit");
            // The PlugInUnit factory is a delegator singleton wrapping the raw proxy; later calls
            // to instance(null) get this same one.
            PiuFroProxyDelegator.instance(piuFroProxy).registerFactory();
            proxies.add(piuFroProxy);
        }

        //Instantiating the data instances for MO Impls
        
        EquipmentMoImpl.instance();
        JvmMoImpl.instance();
        // Alarm definitions and FRO alarm mappings are set up at the end of init(), after every
        // factory is registered.
        GeneratedAlarmDefinitions.init(AlarmManager.getDefinitionRepository());
        FroAlarmMappings.initiate();
        
    }


    /** registration of MO Data for the Equipment and Jvm MOs.
     * Also subscription of the FRO proxies and start of the PM proxies
     */
    public void start()
    {
        // Runs after init(): MoData registration needs the EquipmentMoImpl and JvmMoImpl instances
        // created there.
        MaRevisionWriter.writeRevision(this);
        // Equipment registration
        EquipmentMoImpl.instance().registerData();

        // Jvm registration
        JvmMoImpl.instance().registerData();

        //FRO Proxy subscription
        SpasSaiMgmntProxy.instance().subscribeService();
        NssPiuMgmntProxy.instance().subscribeService();
        OsaFanPgmMgmntProxy.instance().subscribeService();
        OsaSrMgmntProxy.instance().subscribeService();

        OsaJvmMgmntProxy.instance().subscribeService();

        // Subscribe all registered proxies
        Iterator subscribeProxies = proxies.iterator();
        while (subscribeProxies.hasNext())
            ((FroProxy)subscribeProxies.next()).subscribeService();

        // The delegator is fetched without a proxy here, relying on it having been created with
        // one in init().
        PiuFroProxyDelegator.instance(null).subscribeService();

        final PmAppPortal pmPortal = PmAppPortalImpl.create();
        pmPortal.startProxy("PlugInUnit", new String[]{IF_PM_OSA_PLUGINUNIT,IF_PM_SPAS_PLUGINUNIT});
        pmPortal.startProxy("MediumAccessUnit", new String[]{PM_IPOM_ETHMAU});
    }

    /**Subscription of the remaining FRO proxies
    */
    public void finish()
    {
        // Generic slot and PfmUnit proxies are subscribed only in this last phase; both fields
        // stay null unless init() has run.
        OsaXpMgmntProxy.instance().subscribeService();
        OsaSlotMgmntProxy.instance().subscribeService();
        pfmUnitGenericProxy.subscribeService();

        //Slot generic proxy
        slotGenericProxy.subscribeService();
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError with the original cause attached, so callers
     * need no checked exception.
     */
    static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			 NoClassDefFoundError error = new NoClassDefFoundError();
		        error.initCause(e);
		        throw error;
		} 
	}
}

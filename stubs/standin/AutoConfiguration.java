/* Plain stand-in for the software management's auto-configuration services (AutoCreateMosAccess
   and AutoCreateFanMoAccess). A board reported in a slot (or a fan unit reporting its product)
   gets the PiuType whose productData has that product number and revision (among the PiuTypes
   of the unit's SwAllocations, if it has any): a PlugInUnit is created in an empty slot through
   the PlugInUnit factory, or the unit's PiuType is changed; an unchanged unit has its MO and
   program configuration brought up to date. Each run is one transaction and prints
   "auto configuration: <what> <LDN> [piuType=<LDN>]"; no matching PiuType raises the unit's
   auto-configuration alarm. Nothing happens while ManagedElementData disallows auto-configuration. */
package standin;

import se.elnolia.cello.equipment.AutoCreateFanMoAccess;
import se.elnolia.cello.equipment.FanMoInternal;
import se.elnolia.cello.equipment.PlugInUnitMoImpl;
import se.elnolia.cello.equipment.SlotMoInternal;
import se.elnolia.cello.equipment.intma.AutoCreateMosAccess;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.intma.SwAllocationAccess;
import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.managedelement.ManagedElementDataMo;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;
import se.elnolia.cello.transaction.Status;

public class AutoConfiguration implements AutoCreateMosAccess, AutoCreateFanMoAccess {

    /** A board with this product is in the slot. */
    public void create(String productNumber, String productRevision, String serialNumber, SlotMoInternal slot)
            throws Exception {
        if (!allowed()) {
            print("not allowed", slot, null);
            return;
        }
        CoordinatorImpl c = CoordinatorImpl.begin();
        try {
            ManagedObject[] swAllocations = slot.getSwAllocations(c);
            ManagedObject piuType = findPiuType(productNumber, productRevision, swAllocations, c);
            if (piuType == null) {
                c.rollback();
                print("no PiuType for " + productNumber + " " + productRevision + " in", slot, null);
                slot.raiseAutoConfigurationAlarm(new AdditionalInfo[0]);
                return;
            }
            if (swAllocations.length > 0) {
                slot.updateActiveSwAllocation(findSwAllocationWithPiuType(piuType, swAllocations, c), c);
            }
            MoIterator children = slot.getChildren();
            ManagedObject unit = children.hasMoreElements() ? children.nextMo() : null;
            String what;
            if (unit == null) {
                AttrListImpl attrs = new AttrListImpl();
                attrs.addElement("piuType", piuType);
                unit = MoFactoryMgr.instance().lookup("PlugInUnit").createMo(slot, attrs,
                        slot.getNamingAttributeValue(), null, c);
                what = "created";
            } else if (!(unit instanceof PlugInUnitMoImpl)) {
                c.rollback();
                print("occupied by something else than a PlugInUnit:", unit, null);
                return;
            } else if (!sameMo(((PlugInUnitMoImpl) unit).getPiuType(c), piuType)) {
                ((PlugInUnitMoImpl) unit).changePiuType(piuType, c);
                ((PlugInUnitMoImpl) unit).actionReconfigureProgramPrepare(c);
                what = "changed";
            } else {
                ((PlugInUnitMoImpl) unit).updateMoConfiguration(c);
                ((PlugInUnitMoImpl) unit).actionReconfigureProgramPrepare(c);
                what = "updated";
            }
            c.commit();
            print(what, unit, piuType);
            slot.clearAutoConfigurationAlarm();
        } catch (Exception e) {
            failed(c, slot, e);
            throw e;
        }
    }

    /** The fan unit (Fan or PfmUnit) reports this product. */
    public void create(String productNumber, String productRevision, String serialNumber, FanMoInternal fan)
            throws Exception {
        ManagedObject unit = fan instanceof ManagedObject ? (ManagedObject) fan : null;
        if (!allowed()) {
            print("not allowed", unit, null);
            return;
        }
        CoordinatorImpl c = CoordinatorImpl.begin();
        try {
            ManagedObject piuType = findPiuType(productNumber, productRevision, fan.getSwAllocations(c), c);
            if (piuType == null) {
                c.rollback();
                print("no PiuType for " + productNumber + " " + productRevision + " in", unit, null);
                fan.raiseAutoConfigurationAlarm(new AdditionalInfo[0]);
                return;
            }
            String what;
            if (!sameMo(fan.getPiuType(c), piuType)) {
                fan.setPiuType(piuType, c);
                what = "changed";
            } else {
                fan.actionReconfigureProgramPrepare(c);
                what = "updated";
            }
            c.commit();
            print(what, unit, piuType);
            fan.clearAutoConfigurationAlarm();
        } catch (Exception e) {
            failed(c, unit, e);
            throw e;
        }
    }

    /** The first SwAllocation whose repertoireList names the PiuType (null if none). */
    public ManagedObject findSwAllocationWithPiuType(ManagedObject piuType, ManagedObject[] swAllocations,
            Coordinator c) throws MoAccessException {
        for (int i = 0; swAllocations != null && i < swAllocations.length; i++) {
            if (swAllocations[i] instanceof SwAllocationAccess) {
                ManagedObject[] repertoires = ((SwAllocationAccess) swAllocations[i]).getRepertoireList(c);
                for (int j = 0; j < repertoires.length; j++) {
                    if (sameMo(repertoires[j], piuType)) {
                        return swAllocations[i];
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------

    private ManagedObject findPiuType(String productNumber, String productRevision, ManagedObject[] swAllocations,
            Coordinator c) throws MoAccessException {
        String number = MoAttributeValidator.formatProductNumber(productNumber);
        MoIterator it = MoRepository.instance().lookupType("PiuType");
        while (it != null && it.hasMoreElements()) {
            ManagedObject mo = it.nextMo();
            if (mo instanceof PiuTypeAccess) {
                PiuTypeAccess piuType = (PiuTypeAccess) mo;
                if (number.equals(MoAttributeValidator.formatProductNumber(piuType.getProductNumber(c)))
                        && productRevision.trim().equals(piuType.getProductRevision(c).trim())
                        && (swAllocations.length == 0 || findSwAllocationWithPiuType(mo, swAllocations, c) != null)) {
                    return mo;
                }
            }
        }
        return null;
    }

    private static boolean allowed() throws MoAccessException {
        ManagedObject data = ((SingletonMoFactory) MoFactoryMgr.instance().lookup("ManagedElementData")).getMo();
        return data instanceof ManagedElementDataMo && ((ManagedElementDataMo) data).getAutoConfigurationAllowed(null);
    }

    private static boolean sameMo(ManagedObject a, ManagedObject b) {
        return a == b || (a != null && b != null
                && a.getLocalDistinguishedName().equals(b.getLocalDistinguishedName()));
    }

    private static void failed(CoordinatorImpl c, ManagedObject unit, Exception e) {
        if (c.getStatus() != Status.NO_TRANSACTION) {
            c.rollback();
        }
        print("failed", unit, null);
        System.out.println("auto configuration: " + e.getClass().getName() + ": " + e.getMessage());
        System.out.flush();
    }

    private static void print(String what, ManagedObject mo, ManagedObject piuType) {
        System.out.println("auto configuration: " + what + " " + (mo == null ? "null" : mo.getLocalDistinguishedName())
                + (piuType == null ? "" : " piuType=" + piuType.getLocalDistinguishedName()));
        System.out.flush();
    }
}

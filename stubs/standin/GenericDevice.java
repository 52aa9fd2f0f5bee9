/* A plain stand-in for the hardware side's generic FRO services: the services behind the project's
 * *_mi bundles (PlugInUnit, Slot, Subrack, PfmUnit, CaxFanUnit, MediumAccessUnit, AppUnit,
 * InterPiuLink, PiuDevice, Equipment, SAI). Each keeps its FRO instances and their values by tag:
 * a create gets a new id from Device.newId() and stores the values sent, a set stores, a get
 * answers every value asked for (the stored one, else a default of the right kind), a delete drops
 * the instance, an action answers success and prints its line (Device.print). It also sends the
 * generic indications: parameter changes and faults. */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.IllegalParameterValueException;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class GenericDevice {

    /** Result code of a request for an instance id the service does not have. */
    private static final int RESULT_NO_SUCH_INSTANCE = 2;
    /** Result code of reading a repair delivery note that was never written (PlugInUnit). */
    private static final int RESULT_NOTE_NOT_EXISTS = 25;

    private static final String PIU_SERVICE = "CelloPlugInUnit";
    private static final int PIU_WRITE_NOTE = 61;
    private static final int PIU_READ_NOTE = 62;
    private static final String BUNDLES = "se.elnolia.cello.equipment.";

    // Parameter kinds
    private static final char S = 'S';
    private static final char U = 'U';
    private static final char STR = 'T';
    private static final char STRUCT = 'R';

    private static GenericDevice instance = null;

    private final Map<String, Service> services = new LinkedHashMap<String, Service>();

    public static synchronized GenericDevice instance() {
        if (instance == null) {
            instance = new GenericDevice();
        }
        return instance;
    }

    private GenericDevice() {
        String[] product = { "productName", "productNumber", "productRevision", "serialNumber",
                "productionDate" };

        add(new Service(PIU_SERVICE, "osa_piu_mi", "PlugInUnit",
                new Attr[] { s("clientRefType"), u("slotFroId"), s("administrativeState"), s("role"),
                        struct("productData", STR, "productNumber", "productRevision", "productName",
                                "productionDate", "serialNumber"),
                        s("piuGroupNumber"), s("allowedSeqRestarts"), s("operationalState"),
                        s("availabilityStatus"), s("hwTestStatus"), str("hwTestResult"),
                        s("minimumHdVolumeDFreespace"), s("greenLed"), s("yellowLed"), s("redLed"),
                        s("operationalIndicator"), s("faultIndicator"), s("maintenanceIndicator"),
                        s("statusIndicator"), s("signatureValidationService"),
                        struct("diskData", S, "hdVolumeDFreespace", "hdVolumePFreespace", "hdVolumeDSize",
                                "hdVolumePSize"),
                        u("shutDownTimer"), u("switchAtLockValue"), u("switchAtLockResult") },
                new Attr[] { s("restartRank"), s("restartReason"), str("restartInfo"), str("deliveryNote") }));

        add(new Service("CelloSlot", "osa_slot_mi", "Slot",
                new Attr[] { u("clientRef"), u("srInstanceId"), u("slotNumber"), u("slotState"),
                        u("asciportnumber"), u("integratedHardware"), struct("productData", STR, product),
                        struct("fruProductData", STR, "fruProductName", "fruProductNumber",
                                "fruProductRevision", "fruSerialNumber", "fruProductionDate") },
                new Attr[0]));

        add(new Service("CelloSubrack", "osa_srmi", "Subrack",
                new Attr[] { u("subrackNumber"), s("numberOfDenibDevices"),
                        struct("administrativeProductData", STR, "admProductNumber", "admProductRevision",
                                "admProductName", "admProductionDate", "admProductInfo"),
                        struct("boardPositions", U, "cmxbPositionA", "cmxbPositionB", "scuPositionA",
                                "scuPositionB", "tuPositionA", "tuPositionB"),
                        u("numberOfSlots"), u("maxPowerDissipation"), u("transmissionType"),
                        u("fanConfiguration"), struct("operationalProductData", STR, product),
                        str("subrackPosition"), str("cabinetPosition"),
                        struct("powerMeasurements", S, "currentLeft", "currentRight", "distributedPower",
                                "voltageLeft", "voltageRight") },
                new Attr[0]));

        add(new Service("OSA_PFMMI_SERVICE_NAME", "osa_pfmmi", "PfmUnit",
                new Attr[] { s("subrackNumber"), s("connectedToScx"), s("position"),
                        s("administrativeState"), s("maintenanceIndicator"), s("operationalState"),
                        s("availabilityStatus"), struct("operationalProductData", STR, product),
                        struct("administrativeProductData", STR, "administrativeProductName",
                                "administrativeProductNumber", "administrativeProductRevision") },
                new Attr[0]));

        add(new Service("OSA_CFUMI_SERVICE_NAME", "osa_cfu_mi", "CaxFanUnit",
                new Attr[] { s("administrativeState"), s("subrackNumber"), str("position", "Left"),
                        s("connectedToBoard"), s("maintenanceIndicator"), s("operationalState"),
                        struct("operationalProductData", STR, "operationalProductData_productName",
                                "operationalProductData_productNumber", "operationalProductData_productRevision",
                                "operationalProductData_serialNumber", "operationalProductData_productionDate") },
                new Attr[0]));

        add(new Service("IPOM_ETHMAUMI_SERVICE_NAME", "ipom_ethmau_mi", "MediumAccessUnit",
                new Attr[] { s("mauPiuId"), s("operationalState"), s("availabilityStatus"), s("linkSpeed"),
                        s("duplexMode"), s("operationalMode"), str("macAddress") },
                new Attr[0]));

        add(new Service("OSA_APPMI_SERVICE_NAME", "osa_app_mi", "AppUnit",
                new Attr[] { s("subrackNumber"), s("position"), s("connectedToScx"), s("administrativeState"),
                        s("maintenanceIndicator"), s("operationalState"),
                        struct("operationalProductData", STR, product) },
                new Attr[0]));

        add(new Service("OsaInterPiuLinkResource", "osa_interPiuLink_mi", "InterPiuLink",
                new Attr[] { s("administrativeState"), s("primarySlotFroId"), s("secondarySlotFroId"),
                        s("availabilityStatus"), s("operationalState") },
                new Attr[0]));

        add(new Service("OsaDeviceResource", "piu_Device", "PiuDevice",
                new Attr[] { s("PiuFroId"), s("administrativeState"), s("availabilityStatus"),
                        s("operationalState"), s("deviceId") },
                new Attr[] { s("restartRank"), s("restartReason"), str("restartInfo") }));

        add(new Service("OSA_EQUIPMENTMI_SERVICE_NAME", "osa_equ_equipment_mi", "Equipment",
                new Attr[0], new Attr[0]));

        add(new Service("SRI_SERVICE", "spas_equ_PlugInUnit_mi", "PlugInUnit", new Attr[0], new Attr[0]));
    }

    /* ------------------------------------------------------------------------------------------
     * Requests of the generic proxies. Parameters are in tagged form: named by their decimal tag.
     * The device keeps the ones sent and answers the ones kept: nothing changes a parameter once
     * made, and the proxy's tag conversion builds new ones both ways.
     * A request inside a transaction is undone if the transaction rolls back.
     * ------------------------------------------------------------------------------------------ */

    /**
     * A new instance of the service with the values sent; answers its id (non-zero).
     */
    public int create(String service, Coordinator c, List<Parameter> tagged) throws MoAccessException {
        final Service sv = service(service);
        final Instance inst;
        synchronized (this) {
            inst = new Instance(Device.instance().newId());
            store(inst, tagged);
            sv.instances.put(Integer.valueOf(inst.froId), inst);
        }
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                synchronized (GenericDevice.this) {
                    if (sv.instances.get(Integer.valueOf(inst.froId)) == inst) {
                        sv.instances.remove(Integer.valueOf(inst.froId));
                    }
                }
            }
        });
        return inst.froId;
    }

    /**
     * Stores the values sent. On the PlugInUnit service a lock or unlock (administrativeState 0
     * or 1 sent with switchAtLockValue) is confirmed with a parameter-change indication carrying
     * switchAtLockValue (as sent) and switchAtLockResult 1.
     */
    public void set(String service, Coordinator c, int froId, List<Parameter> tagged) throws MoAccessException {
        Service sv = service(service);
        synchronized (this) {
            Instance inst = find(sv, froId);
            keepForRollback(c, inst);
            store(inst, tagged);
        }
        if (sv.name.equals(PIU_SERVICE)) {
            Parameter adm = byTag(tagged, sv.tagOf("administrativeState"));
            Parameter switchValue = byTag(tagged, sv.tagOf("switchAtLockValue"));
            if (adm instanceof SignedIntParameter && switchValue instanceof UnsignedIntParameter) {
                int admState = ((SignedIntParameter) adm).getValue();
                if (admState == 0 || admState == 1) {
                    List<Parameter> ind = new ArrayList<Parameter>();
                    ind.add(unsigned(tagName(sv, "switchAtLockValue"),
                            ((UnsignedIntParameter) switchValue).getValue()));
                    ind.add(unsigned(tagName(sv, "switchAtLockResult"), 1));
                    send(sv, froId, ind);
                }
            }
        }
    }

    /**
     * The values of the tags asked for, or of every attribute of the service when tags is null:
     * each one the value last stored, else a default of its kind (0, "", a struct with every
     * member). A tag the service has no attribute for answers a signed 0.
     */
    public synchronized List<Parameter> get(String service, int froId, List<Integer> tags)
            throws MoAccessException {
        Service sv = service(service);
        Instance inst = find(sv, froId);
        List<Parameter> result = new ArrayList<Parameter>();
        if (tags == null) {
            List<Integer> all = new ArrayList<Integer>();
            for (Attr a : sv.attrs) {
                int tag = sv.tagOf(a.name);
                if (tag >= 0) {
                    all.add(Integer.valueOf(tag));
                }
            }
            for (Integer tag : inst.values.keySet()) {
                if (!all.contains(tag)) {
                    all.add(tag);
                }
            }
            tags = all;
        }
        for (Integer tag : tags) {
            result.add(valueOf(sv, inst, tag.intValue()));
        }
        return result;
    }

    /**
     * Drops the instance; inside a transaction at its commit, so that the instance still answers
     * the rest of the transaction (SubrackMoImpl.delete reads its attributes after the delete).
     */
    public void delete(String service, Coordinator c, final int froId) throws MoAccessException {
        final Service sv = service(service);
        synchronized (this) {
            find(sv, froId);
        }
        CoordinatorImpl.onCommit(c, () -> {
            synchronized (this) {
                sv.instances.remove(Integer.valueOf(froId));
            }
        });
    }

    /**
     * Every action succeeds and prints "device: <service> action <number> <FRO id> <parameters>".
     * PlugInUnit action 61 keeps the repair delivery note sent
     * (deliveryNote); action 62 answers it under deliveryNote, or fails with code 25 when no note
     * was written.
     */
    public synchronized List<Parameter> action(String service, Coordinator c, int froId, int action,
            List<Parameter> tagged) throws MoAccessException {
        Service sv = service(service);
        Instance inst = find(sv, froId);
        StringBuilder named = new StringBuilder();
        for (int i = 0; tagged != null && i < tagged.size(); i++) {
            String tag = tagged.get(i).getName();
            String name = sv.dictionary().getName(Integer.parseInt(tag));
            named.append(' ').append(name == null ? tag : name).append(tagged.get(i).toString().substring(tag.length()));
        }
        Device.print(sv.name + " action " + action, froId, named.toString().trim());
        List<Parameter> result = new ArrayList<Parameter>();
        if (sv.name.equals(PIU_SERVICE)) {
            int noteTag = sv.tagOf("deliveryNote");
            if (action == PIU_WRITE_NOTE) {
                Parameter note = byTag(tagged, noteTag);
                keepForRollback(c, inst);
                inst.note = note instanceof StringParameter ? ((StringParameter) note).getValue() : "";
            } else if (action == PIU_READ_NOTE) {
                if (inst.note == null) {
                    throw new FroRequestFailedException(sv.moType, sv.name,
                            "No repair delivery note written for instance " + froId, RESULT_NOTE_NOT_EXISTS);
                }
                result.add(new StringParameter(Integer.toString(noteTag), inst.note));
            }
        }
        return result;
    }

    /* ------------------------------------------------------------------------------------------
     * Indications (the host's "ind" command)
     * ------------------------------------------------------------------------------------------ */

    /**
     * Sends a parameter-change indication for the FRO instance that mo registered for
     * (MaoFroIndicationHandler.registerForNotifications), with the values converted to the
     * parameter kinds of that service: signed and unsigned integers, strings, and structs written
     * {member=value;...} (members not given keep their current value). The instance keeps the
     * values sent.
     */
    public void indicate(ManagedObject mo, Map<String, String> params) {
        Registration reg = registrationOf(mo, params.keySet());
        List<Parameter> tagged = put(reg.handler.getServiceName(), reg.froId, params);
        reg.handler.indicate(new MaoFroGenericParameterChdInd(reg.froId, tagged));
    }

    /**
     * Glue for the device: the values (written as for indicate) converted to tagged parameters and
     * kept by the instance of that service, if it has one; nothing is sent.
     */
    public synchronized List<Parameter> put(String service, int froId, Map<String, String> params) {
        Service sv = services.get(service);
        Instance inst = sv.instances.get(Integer.valueOf(froId));
        List<Parameter> tagged = new ArrayList<Parameter>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            tagged.add(parse(sv, inst, e.getKey(), e.getValue()));
        }
        if (inst != null) {
            store(inst, tagged);
        }
        return tagged;
    }

    /** Glue for the device: the live instance ids of a service, in creation order. */
    public synchronized List<Integer> instanceIds(String service) {
        Service sv = services.get(service);
        return sv == null ? new ArrayList<Integer>() : new ArrayList<Integer>(sv.instances.keySet());
    }

    /**
     * A generic fault (ceased false) or its ceasing (ceased true) of the FRO instance mo
     * registered for: raised or ceased through the FRO alarm mapping of that service and fault id.
     */
    public void fault(ManagedObject mo, int faultId, boolean ceased) {
        Registration reg = registrationOf(mo, new ArrayList<String>());
        reg.handler.fault(reg.froId, faultId, ceased);
    }

    /* ------------------------------------------------------------------------------------------
     * Helpers
     * ------------------------------------------------------------------------------------------ */

    private void add(Service sv) {
        services.put(sv.name, sv);
    }

    private Service service(String name) throws FroNotAccessibleException {
        Service sv = services.get(name);
        if (sv == null) {
            throw new FroNotAccessibleException(name, "The device offers no FRO service " + name);
        }
        return sv;
    }

    private Instance find(Service sv, int froId) throws FroRequestFailedException {
        Instance inst = sv.instances.get(Integer.valueOf(froId));
        if (inst == null) {
            throw new FroRequestFailedException(sv.moType, sv.name,
                    "No FRO instance " + froId + " in service " + sv.name, RESULT_NO_SUCH_INSTANCE);
        }
        return inst;
    }

    /**
     * Registers the restore of the instance's current values with the transaction.
     */
    private void keepForRollback(Coordinator c, final Instance inst) {
        if (!(c instanceof CoordinatorImpl)) {
            return;
        }
        final Map<Integer, Parameter> values = new LinkedHashMap<Integer, Parameter>(inst.values);
        final String note = inst.note;
        CoordinatorImpl.onRollback(c, new Runnable() {
            public void run() {
                synchronized (GenericDevice.this) {
                    inst.values.clear();
                    inst.values.putAll(values);
                    inst.note = note;
                }
            }
        });
    }

    /**
     * Stores the values; a struct is merged member by member into a new one in place of the stored
     * one.
     */
    private static void store(Instance inst, Collection<Parameter> tagged) {
        for (Parameter p : tagged) {
            Integer tag = Integer.valueOf(p.getName());
            Parameter old = inst.values.get(tag);
            if (p instanceof StructParameter && old instanceof StructParameter) {
                Map<String, Parameter> members = new LinkedHashMap<String, Parameter>();
                StructParameter o = (StructParameter) old;
                for (int i = 0; i < o.size(); i++) {
                    members.put(o.get(i).getName(), o.get(i));
                }
                StructParameter n = (StructParameter) p;
                for (int i = 0; i < n.size(); i++) {
                    members.put(n.get(i).getName(), n.get(i));
                }
                StructParameter merged = new StructParameter(p.getName());
                for (Parameter m : members.values()) {
                    merged.add(m);
                }
                inst.values.put(tag, merged);
            } else {
                inst.values.put(tag, p);
            }
        }
    }

    /**
     * The current value of a tag: the stored one (a struct completed with defaults for the members
     * it lacks), else the default.
     */
    private static Parameter valueOf(Service sv, Instance inst, int tag) {
        Parameter stored = inst == null ? null : inst.values.get(Integer.valueOf(tag));
        Attr attr = sv.attrOfTag(tag);
        if (stored == null) {
            return defaultOf(sv, attr, Integer.toString(tag));
        }
        if (!(stored instanceof StructParameter) || attr == null || attr.kind != STRUCT) {
            return stored;
        }
        StructParameter from = (StructParameter) stored;
        StructParameter result = new StructParameter(from.getName());
        List<String> done = new ArrayList<String>();
        for (Attr m : attr.members) {
            String memberTag = Integer.toString(sv.tagOf(m.name));
            Parameter p = from.get(memberTag);
            result.add(p == null ? defaultOf(sv, m, memberTag) : p);
            done.add(memberTag);
        }
        for (int i = 0; i < from.size(); i++) {
            if (!done.contains(from.get(i).getName())) {
                result.add(from.get(i));
            }
        }
        return result;
    }

    private static Parameter defaultOf(Service sv, Attr attr, String tagName) {
        if (attr == null) {
            return new SignedIntParameter(tagName, 0);
        }
        switch (attr.kind) {
        case U:
            return unsigned(tagName, 0);
        case STR:
            return new StringParameter(tagName, attr.defaultText);
        case STRUCT:
            StructParameter struct = new StructParameter(tagName);
            for (Attr m : attr.members) {
                struct.add(defaultOf(sv, m, Integer.toString(sv.tagOf(m.name))));
            }
            return struct;
        default:
            return new SignedIntParameter(tagName, 0);
        }
    }

    /**
     * One indicated value, converted to the kind of that attribute of the service.
     */
    private static Parameter parse(Service sv, Instance inst, String name, String text) {
        int tag = sv.tagOf(name);
        if (tag < 0) {
            throw new IllegalArgumentException("The FRO service " + sv.name + " has no parameter " + name);
        }
        Attr attr = sv.attrOf(name);
        if (attr != null && attr.kind == STRUCT) {
            StructParameter current = (StructParameter) valueOf(sv, inst, tag);
            Map<String, Parameter> members = new LinkedHashMap<String, Parameter>();
            for (int i = 0; i < current.size(); i++) {
                members.put(current.get(i).getName(), current.get(i));
            }
            String body = text.trim();
            if (body.startsWith("{") && body.endsWith("}")) {
                body = body.substring(1, body.length() - 1);
            }
            for (String item : body.split(";")) {
                if (item.trim().length() == 0) {
                    continue;
                }
                int eq = item.indexOf('=');
                if (eq < 0) {
                    throw new IllegalArgumentException("Bad struct member \"" + item + "\" of " + name);
                }
                String memberName = item.substring(0, eq).trim();
                Attr member = attr.member(memberName);
                if (member == null) {
                    member = attr.member(name + "_" + memberName);
                }
                if (member == null) {
                    throw new IllegalArgumentException("The struct " + name + " has no member " + memberName);
                }
                String memberTag = Integer.toString(sv.tagOf(member.name));
                members.put(memberTag, convert(member.kind, memberTag, item.substring(eq + 1), member.name));
            }
            StructParameter struct = new StructParameter(Integer.toString(tag));
            for (Parameter m : members.values()) {
                struct.add(m);
            }
            return struct;
        }
        char kind = attr != null ? attr.kind : (isInteger(text) ? S : STR);
        return convert(kind, Integer.toString(tag), text, name);
    }

    private static Parameter convert(char kind, String tagName, String text, String name) {
        String value = text.trim();
        try {
            switch (kind) {
            case S:
                return new SignedIntParameter(tagName, Integer.parseInt(value));
            case U:
                return new UnsignedIntParameter(tagName, Long.parseLong(value));
            default:
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return new StringParameter(tagName, value);
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad value \"" + text + "\" for the integer parameter " + name);
        } catch (IllegalParameterValueException e) {
            throw new IllegalArgumentException("Bad value \"" + text + "\" for the unsigned parameter " + name);
        }
    }

    private static boolean isInteger(String text) {
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Where mo registered for generic indications: among the handlers (in the order they were
     * made), the first registration whose service has all the given parameters, else the first
     * registration.
     */
    private Registration registrationOf(ManagedObject mo, Collection<String> names) {
        List<Registration> found = new ArrayList<Registration>();
        for (MaoFroIndicationHandlerFactoryImpl.Handler h : MaoFroIndicationHandlerFactoryImpl.instance().handlers()) {
            Map subscriptions = h.getSubscriptions();
            synchronized (subscriptions) {
                for (Object o : subscriptions.entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    if (e.getValue() == mo && services.containsKey(h.getServiceName())) {
                        found.add(new Registration(h, ((Integer) e.getKey()).intValue()));
                    }
                }
            }
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException(mo.getLocalDistinguishedName()
                    + " is registered for the indications of no generic FRO service");
        }
        for (Registration r : found) {
            Service sv = services.get(r.handler.getServiceName());
            boolean all = true;
            for (String name : names) {
                all = all && sv.tagOf(name) >= 0;
            }
            if (all) {
                return r;
            }
        }
        return found.get(0);
    }

    private void send(Service sv, int froId, List<Parameter> tagged) {
        MaoFroIndicationHandlerFactoryImpl.Handler h = (MaoFroIndicationHandlerFactoryImpl.Handler)
                MaoFroIndicationHandlerFactoryImpl.instance().create(sv.name, sv.serviceId());
        h.indicate(new MaoFroGenericParameterChdInd(froId, tagged));
    }

    private static Parameter byTag(Collection<Parameter> tagged, int tag) {
        String name = Integer.toString(tag);
        for (Parameter p : tagged) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    private static String tagName(Service sv, String name) {
        return Integer.toString(sv.tagOf(name));
    }

    private static Parameter unsigned(String name, long value) {
        try {
            return new UnsignedIntParameter(name, value);
        } catch (IllegalParameterValueException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    private static Attr s(String name) {
        return new Attr(name, S, "", null);
    }

    private static Attr u(String name) {
        return new Attr(name, U, "", null);
    }

    private static Attr str(String name) {
        return new Attr(name, STR, "", null);
    }

    private static Attr str(String name, String defaultText) {
        return new Attr(name, STR, defaultText, null);
    }

    private static Attr struct(String name, char memberKind, String... memberNames) {
        Attr[] members = new Attr[memberNames.length];
        for (int i = 0; i < memberNames.length; i++) {
            members[i] = new Attr(memberNames[i], memberKind, "", null);
        }
        return new Attr(name, STRUCT, "", members);
    }

    /** One attribute (or action parameter) of a service: name, kind, default text, members. */
    private static class Attr {
        final String name;
        final char kind;
        final String defaultText;
        final Attr[] members;

        Attr(String name, char kind, String defaultText, Attr[] members) {
            this.name = name;
            this.kind = kind;
            this.defaultText = defaultText;
            this.members = members == null ? new Attr[0] : members;
        }

        Attr member(String memberName) {
            for (Attr m : members) {
                if (m.name.equals(memberName)) {
                    return m;
                }
            }
            return null;
        }
    }

    /** One generic FRO service: its attributes, its bundle's tags and its instances. */
    private static class Service {
        final String name;
        final String bundleClass;
        final String moType;
        final Attr[] attrs;
        final Attr[] actionParams;
        final Map<Integer, Instance> instances = new LinkedHashMap<Integer, Instance>();
        private TagNameDictionary dictionary = null;
        private ResourceBundle bundle = null;

        Service(String name, String bundle, String moType, Attr[] attrs, Attr[] actionParams) {
            this.name = name;
            this.bundleClass = BUNDLES + bundle;
            this.moType = moType;
            this.attrs = attrs;
            this.actionParams = actionParams;
        }

        synchronized ResourceBundle bundle() {
            if (bundle == null) {
                try {
                    bundle = (ResourceBundle) Class.forName(bundleClass).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No bundle " + bundleClass + " for the FRO service " + name, e);
                }
            }
            return bundle;
        }

        synchronized TagNameDictionary dictionary() {
            if (dictionary == null) {
                dictionary = TagNameDictionaries.create(bundle());
            }
            return dictionary;
        }

        int serviceId() {
            return Integer.parseInt(bundle().getString("froType").trim(), 16);
        }

        int tagOf(String attrName) {
            return dictionary().getTag(attrName);
        }

        Attr attrOf(String attrName) {
            for (Attr a : attrs) {
                if (a.name.equals(attrName)) {
                    return a;
                }
            }
            for (Attr a : actionParams) {
                if (a.name.equals(attrName)) {
                    return a;
                }
            }
            return null;
        }

        Attr attrOfTag(int tag) {
            String attrName = dictionary().getName(tag);
            return attrName == null ? null : attrOf(attrName);
        }
    }

    /** One FRO instance: its id and its values by tag (plus the PlugInUnit repair note). */
    private static class Instance {
        final int froId;
        final Map<Integer, Parameter> values = new LinkedHashMap<Integer, Parameter>();
        String note = null;

        Instance(int froId) {
            this.froId = froId;
        }
    }

    /** Where an MO registered: the service's handler and the instance id. */
    private static class Registration {
        final MaoFroIndicationHandlerFactoryImpl.Handler handler;
        final int froId;

        Registration(MaoFroIndicationHandlerFactoryImpl.Handler handler, int froId) {
            this.handler = handler;
            this.froId = froId;
        }
    }
}

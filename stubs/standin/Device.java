/* Device: a plain stand-in for the hardware side. It offers the FRO services the proxies look up
   (with the protocol versions it speaks), answers each request of the specific proxies
   (se.elnolia.cello.equipment.fropxy) with the reply signal number and layout the caller reads,
   keeps every FRO instance's values, and sends an indication when asked (indicate).
   Rules: a create gets a new non-zero id and the success code; a set stores the values of that
   instance; a get answers what was stored (0 or "" for what never was); a delete drops the
   instance; an action or restart answers success and prints "device: <request> <FRO id>
   <parameters>"; a request for an unknown instance answers the service's failure code. Send-only
   requests get no answer. The host's "ind <LDN> name=value" feeds what no request sets (feed). */
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;
import enea.ose.system.UnlinkedSignal;

import se.elnolia.cello.common.fropxy.CmaPortManager;
import se.elnolia.cello.common.fropxy.PnpSignalPortManager;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;

public class Device {
    private static final String PIU = "CelloPlugInUnit";
    private static final String SLOT = "CelloSlot";
    private static final String SR = "CelloSubrack";
    private static final String XP = "CelloXpResource";
    private static final String PGM = "CelloPgmResource";
    private static final String FAN_PGM = "CelloFanPgmResource";
    private static final String JVM = "OSA_JVMFRO_SERVICE_NAME";
    private static final String SAI = "SRI_SERVICE";
    private static final String NSS = "NssPiuFro";

    /** Service name, then the protocol versions offered (the PlugInUnit one: device.piu.pv). */
    private static final String[][] OFFERS = {
        { PIU },
        { SLOT, "R3A", "R2A" },
        { SR, "R5A", "R4A" },
        { XP, "R4A" },
        { PGM, "R5A", "R4A" },
        { FAN_PGM, "R1A" },
        { JVM, "R1A" },
        { SAI, "R1A" },
        { NSS, "R1A" },
        { "OSA_EQUIPMENTMI_SERVICE_NAME", "R1A" },
        { "OSA_APPMI_SERVICE_NAME", "R1A" },
        { "OSA_CFUMI_SERVICE_NAME", "R1A" },
        { "OSA_PFMMI_SERVICE_NAME", "R2A" },
        { "OsaInterPiuLinkResource", "R1A" },
        { "OsaDeviceResource", "R1A" },
        { "IPOM_ETHMAUMI_SERVICE_NAME", "R2A", "R1A" },
        { "OSA_PIU_PM_SERVICE", "R1A" },
        { "SPAS_PLUGINUNITPMI_PM_SERVICE", "R1A" },
        { "IPOM_ETHMAU_PM_SERVICE", "R1A" },
    };

    /** Indication class (in equipment.fropxy), the service sending it, its payload in wire order. */
    private static final String[][] INDICATIONS = {
        { "OsaPiu2OperStatePropagation", PIU, "U32 U16 U16" },
        { "OsaPiuAutoLockInd", PIU, "U32" },
        { "OsaPiuSwitchReadyInd", PIU, "U16 U32 U16" },
        { "OsaSlotNotifyInd", SLOT, "U32 s25 s8 s13 s9 s14" },
        { "OsaSrFaultInd", SR, "U32 U32" },
        { "OsaSrFaultCeasedInd", SR, "U32 U32" },
        { "OsaSrNotifyInd", SR, "U32 s25 s8 s13 s9 s14" },
        { "OsaXpFaultInd", XP, "U32 U32" },
        { "OsaXpFaultCeasedInd", XP, "U32 U32" },
        { "OsaXpFanAlarmInd", XP, "U32 U32" },
        { "OsaXpFanAlarmCeasedInd", XP, "U32 U32" },
        { "OsaXpAutoLockInd", XP, "U32" },
        { "OsaXpNotifyInd", XP, "U32 s25 s8 s13 s5 s9 s14" },
        { "OsaXpOperationalStatePropagation", XP, "U32 U16" },
        { "SpasSaiFroFaultInd", SAI, "U32 U32" },
        { "SpasSaiFroFaultCeasedInd", SAI, "U32 U32" },
        { "NssPiuFroFaultInd", NSS, "U32 U32" },
        { "NssPiuFroFaultCeasedInd", NSS, "U32 U32" },
    };

    private static final String INDICATION_PACKAGE = "se.elnolia.cello.equipment.fropxy.";

    /** The five product strings and their field widths. */
    private static final String[] PRODUCT = { "productNumber", "productRevision", "productName",
        "productionDate", "serialNumber" };
    private static final int[] PRODUCT_WIDTH = { 25, 8, 13, 9, 14 };

    private static final int OK = 1;
    private static final int PIU_UNKNOWN = 5;
    private static final int PIU_WRITE_OK = 21;
    private static final int PIU_WRITE_NO_ACCESS = 23;
    private static final int PIU_READ_OK = 24;
    private static final int PIU_READ_NONE = 25;
    private static final int PIU_READ_NO_ACCESS = 26;
    private static final int SLOT_UNKNOWN = 4;
    private static final int SR_UNKNOWN = 4;
    private static final int XP_UNKNOWN = 4;
    private static final int PGM_UNKNOWN = 5;
    private static final int FAN_PGM_UNKNOWN = 4;
    private static final int SAI_UNKNOWN = 2;
    private static final int JVM_OK = 123;
    private static final int JVM_GET_ATTR_OK = 125;

    private static Device instance;

    private int lastId;
    /** service -> froId -> values (creation order). */
    private final Map<String, Map<Integer, Map<String, Object>>> fros =
        new HashMap<String, Map<Integer, Map<String, Object>>>();
    private final Map<String, Object> jvm = new HashMap<String, Object>();
    /** "service froId counter" -> PM counter value. */
    private final Map<String, Long> pm = new HashMap<String, Long>();
    private final Map<String, OseProcess> processes = new HashMap<String, OseProcess>();

    public static synchronized Device instance() {
        if (instance == null) {
            instance = new Device();
        }
        return instance;
    }

    /** The one id counter of the device, shared by every FRO, specific and generic. */
    public synchronized int newId() {
        return ++lastId;
    }

    public String[] offeredVersions(String service) {
        for (String[] offer : OFFERS) {
            if (offer[0].equals(service)) {
                if (offer[0].equals(PIU)) {
                    return new String[] { System.getProperty("device.piu.pv", "R11A") };
                }
                String[] versions = new String[offer.length - 1];
                System.arraycopy(offer, 1, versions, 0, versions.length);
                return versions;
            }
        }
        return new String[0];
    }

    /** A PM counter of an instance: the value fed, 0 until then. */
    public synchronized long pmCounter(String service, int froId, String counter) {
        Long v = pm.get(service + " " + froId + " " + counter);
        return v == null ? 0 : v.longValue();
    }

    /** Glue for the host's "ind <LDN> name=value ...": takes from params what the device keeps
        itself: the MO's PM counters (of the PM bundles started for its type), the Jvm FRO's
        values, and the values of the specific FRO record with the MO's id. The rest is left for
        the generic FROs. Digits give an Integer, anything else (or quoted) a String. */
    public synchronized void feed(ManagedObject mo, Map<String, String> params, Coordinator c) throws MoAccessException {
        int id = mo instanceof FroInfo ? ((FroInfo) mo).getFroId(c) : 0;
        Map<String, Object> f = mo.getType().equals("Jvm") ? jvm : fro(id);
        for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, String> e = it.next();
            Object value = Node.value(e.getValue());
            String service = null;
            for (ResourceBundle b : PmAppPortalImpl.bundlesFor(mo.getType())) {
                if (service == null && e.getKey().startsWith("pm") && b.containsKey(e.getKey())) {
                    service = b.getString("serviceName");
                }
            }
            if (service != null && value instanceof Number) {
                pm.put(service + " " + id + " " + e.getKey(), Long.valueOf(((Number) value).longValue()));
            } else if (f != null) {
                f.put(e.getKey(), value);
            } else {
                continue;
            }
            it.remove();
        }
    }

    /** Glue for the signal layer: the device's process of a service, null if it is not offered. */
    public synchronized OseProcess process(String service) {
        if (offeredVersions(service).length == 0) {
            return null;
        }
        OseProcess p = processes.get(service);
        if (p == null) {
            p = new OseProcess(0x20001 + processes.size());
            processes.put(service, p);
        }
        return p;
    }

    /** Sends an indication built from its fields (wire order) to its observers. */
    public void indicate(String indicationClassSimpleName, String[] fields) {
        String[] spec = null;
        for (String[] s : INDICATIONS) {
            if (s[0].equals(indicationClassSimpleName)) {
                spec = s;
            }
        }
        if (spec == null) {
            throw new IllegalArgumentException("unknown indication: " + indicationClassSimpleName);
        }
        String[] layout = spec[2].split(" ");
        if (fields.length != layout.length) {
            throw new IllegalArgumentException(spec[0] + " takes " + layout.length + " fields: " + spec[2]);
        }
        Reply payload = new Reply(0);
        try {
            for (int i = 0; i < layout.length; i++) {
                encodeField(payload, layout[i], fields[i]);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
        UnlinkedSignal ind;
        try {
            ind = (UnlinkedSignal) Class.forName(INDICATION_PACKAGE + spec[0]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unknown indication: " + indicationClassSimpleName);
        }
        synchronized (this) {
            absorb(spec[0], fields);
        }
        if (spec[0].equals("OsaSlotNotifyInd")) {
            // one board in one slot: the slot's generic FRO (slotState 2, occupied) has it too
            Map<String, String> board = new LinkedHashMap<String, String>();
            board.put("slotState", "2");
            StringBuilder product = new StringBuilder();
            for (int k = 0; k < PRODUCT.length; k++) {
                product.append(k == 0 ? "{" : ";").append(PRODUCT[k]).append('=').append(fields[k + 1]);
            }
            board.put("productData", product.append('}').toString());
            GenericDevice.instance().put("CelloSlot", (int) Long.parseLong(fields[0]), board);
        }
        ind.decode(payload.out.toByteArray(), process(spec[1]));
        CmaPortManager.deliver(ind);
        PnpSignalPortManager.instance().addSignalToQueue(ind);
    }

    /** Glue for the signal layer: answers a request, or null when none is due. The signal numbers
        tell the services apart. */
    public synchronized Signal handle(int sigNo, byte[] payload) {
        try {
            return answer(sigNo, new SignalInputStream(payload));
        } catch (IOException e) {
            // a request that does not decode is dropped
            return null;
        }
    }

    private Signal answer(int sigNo, SignalInputStream in) throws IOException {
        Map<String, Object> f;
        long tx;
        int id;
        switch (sigNo) {
        // ---------- PlugInUnit (CelloPlugInUnit) ----------
        case 65869: // OsaPiuCreateReq
            in.readU32(); // clientRef
            tx = in.readU32();
            f = new HashMap<String, Object>();
            f.put("slotId", u32(in));
            f.put("admState", in.readU16());
            f.put("role", in.readU16());
            readProduct(in, f, "");
            f.put("piuGroupNumber", in.readU16());
            f.put("allowedSeqRestarts", u32(in));
            return rsp7(65870, tx, OK, add(PIU, f));
        case 65871: // delete (txId, piuId)
            in.readU32();
            id = u32(in);
            return rsp(65872, remove(PIU, id) ? OK : PIU_UNKNOWN, id);
        case 65877: // OsaPiuSetAdmStateReq; a lock or unlock is confirmed with a SwitchReadyInd
            in.readU32();
            id = u32(in);
            f = fro(PIU, id);
            int adm = in.readU16();
            put(f, "admState", adm);
            in.readU32(); // shutDownTimer
            int switchAtLock = in.readU16();
            if (f != null && adm != 2) {
                indicate("OsaPiuSwitchReadyInd", new String[] { "1", String.valueOf(id), String.valueOf(switchAtLock) });
            }
            return rsp(65878, f != null ? OK : PIU_UNKNOWN, id);
        case 66853: // OsaPiuSetAllowedRestartsReq
            in.readU32();
            id = u32(in);
            f = fro(PIU, id);
            put(f, "allowedSeqRestarts", u32(in));
            return rsp(66854, f != null ? OK : PIU_UNKNOWN, id);
        case 66539: // OsaPiuSetGroupNumberReq
            in.readU32();
            id = u32(in);
            f = fro(PIU, id);
            put(f, "piuGroupNumber", in.readU16());
            return rsp(66540, f != null ? OK : PIU_UNKNOWN, id);
        case 67755: // OsaPiuSetDiskLimitReq: the id comes before txId
            id = u32(in);
            in.readU32();
            f = fro(PIU, id);
            put(f, "dVolFreeLim", u32(in));
            return new Reply(67756).u16(f != null ? OK : PIU_UNKNOWN).signal();
        case 66856: // get disk data (piuId)
            id = u32(in);
            f = fro(PIU, id);
            return new Reply(66857).u16(f != null ? OK : PIU_UNKNOWN).u32(id).u32(i(f, "freeSpaceD"))
                .u32(i(f, "freeSpaceP")).u32(i(f, "totalSizeD")).u32(i(f, "totalSizeP")).signal();
        case 67457: // get attributes (txId, piuId)
            in.readU32();
            return piuAttributes(u32(in));
        case 67455: // hardware test result (txId, piuId)
            in.readU32();
            id = u32(in);
            f = fro(PIU, id);
            String text = s(f, "hwTestResult");
            int[] chars = new int[text.length()];
            for (int k = 0; k < chars.length; k++) {
                chars[k] = text.charAt(k);
            }
            return new Reply(67456).u16(f != null ? OK : PIU_UNKNOWN).u32(id).u32(chars.length).u8s(chars).signal();
        case 66693: // OsaPiuSetAttributesReq
            in.readU32();
            id = u32(in);
            f = fro(PIU, id);
            if (f == null) {
                return rsp(66694, PIU_UNKNOWN, id);
            }
            f.put("admState", in.readU16());
            readProduct(in, f, "");
            f.put("piuGroupNumber", in.readU16());
            f.put("allowedSeqRestarts", u32(in));
            f.put("role", in.readU16());
            return rsp(66694, OK, id);
        case 67810: // OsaPiuOperatorWriteReq
            id = u32(in);
            f = fro(PIU, id);
            put(f, "deliveryNote", in.readString());
            return new Reply(67811).u8(f != null ? PIU_WRITE_OK : PIU_WRITE_NO_ACCESS).signal();
        case 67812: // OsaPiuOperatorReadReq
            id = u32(in);
            f = fro(PIU, id);
            int read = f == null ? PIU_READ_NO_ACCESS : f.get("deliveryNote") == null ? PIU_READ_NONE : PIU_READ_OK;
            return new Reply(67813).u8(read).str(s(f, "deliveryNote")).signal();
        case 67763: // OsaPiu3RestartReq
            id = u32(in);
            print("OsaPiu3RestartReq", id, "restartReason=" + in.readU16() + " restartRank=" + in.readU32()
                + " restartInfo=" + in.readString());
            return new Reply(67764).u16(fro(PIU, id) != null ? OK : PIU_UNKNOWN).signal();
        case 67040: // OsaPiu2RestartReq
            id = u32(in);
            print("OsaPiu2RestartReq", id, "cause=" + in.readU16() + " rank=" + in.readU32());
            return new Reply(67764).u16(fro(PIU, id) != null ? OK : PIU_UNKNOWN).signal();
        case 66783: // load measurement (piuId)
            id = u32(in);
            f = fro(PIU, id);
            return new Reply(66784).u16(f != null ? OK : PIU_UNKNOWN).u32(id).u32(i(f, "load")).signal();

        // ---------- Slot (CelloSlot) ----------
        case 66035: // OsaSlotCreateReq
            in.readU32(); // clientRef
            tx = in.readU32();
            f = new HashMap<String, Object>();
            f.put("srId", u32(in));
            f.put("slotNumber", in.readU16());
            return rsp7(66036, tx, OK, add(SLOT, f));
        case 66037: // delete (txId, slotId)
            in.readU32();
            id = u32(in);
            return rsp(66038, remove(SLOT, id) ? OK : SLOT_UNKNOWN, id);
        case 66033: // resource id list
            return idList(66034, SLOT, 0);
        case 66039: // get attributes (txId, slotId)
            in.readU32();
            id = u32(in);
            f = fro(SLOT, id);
            Reply slot = new Reply(66040).u16(f != null ? OK : SLOT_UNKNOWN).u32(id).u32(i(f, "srId"))
                .u16(i(f, "slotNumber")).u32(i(f, "used"));
            return writeProduct(slot, f, "").signal();
        case 68303: // get APN (txId, slotId)
            in.readU32();
            id = u32(in);
            f = fro(SLOT, id);
            return new Reply(68304).u16(f != null ? OK : SLOT_UNKNOWN).u32(id).u16(i(f, "apn")).signal();

        // ---------- Subrack (CelloSubrack) ----------
        case 68402: // OsaSr2CreateReq
            in.readU32();
            f = new HashMap<String, Object>();
            f.put("smn", in.readU16());
            readProduct(in, f, "adm");
            f.put("numberOfSlots", u32(in));
            f.put("maxPowerDissipation", u32(in));
            f.put("transmissionType", u32(in));
            f.put("fanConfiguration", u32(in));
            f.put("nrOfDenibDevices", u32(in));
            f.put("positions", readPairs(in));
            return rsp(66044, OK, add(SR, f));
        case 68401: // OsaSr2SetAttributesReq
            in.readU32();
            id = u32(in);
            f = fro(SR, id);
            if (f == null) {
                return rsp(66698, SR_UNKNOWN, id);
            }
            readProduct(in, f, "adm");
            f.put("numberOfSlots", u32(in));
            f.put("maxPowerDissipation", u32(in));
            f.put("fanConfiguration", u32(in));
            f.put("nrOfDenibDevices", u32(in));
            f.put("transmissionType", u32(in));
            f.put("positions", readPairs(in));
            return rsp(66698, OK, id);
        case 66051: // delete (srInstanceId, srResourceId)
            in.readU32();
            id = u32(in);
            return rsp(66052, remove(SR, id) ? OK : SR_UNKNOWN, id);
        case 66045: // get attributes (srInstanceId, srResourceId)
            in.readU32();
            id = u32(in);
            f = fro(SR, id);
            Reply sr = new Reply(68406).u16(f != null ? OK : SR_UNKNOWN).u32(id).u16(i(f, "smn"));
            writeProduct(sr, f, "adm");
            writeProduct(sr, f, "oper");
            sr.u32(i(f, "numberOfSlots")).u32(i(f, "maxPowerDissipation")).u32(i(f, "transmissionType"))
                .u32(i(f, "fanConfiguration")).u32(i(f, "nrOfDenibDevices")).u32(i(f, "currentLeft"))
                .u32(i(f, "currentRight")).u32(i(f, "distributedPower")).u32(i(f, "voltageLeft"))
                .u32(i(f, "voltageRight"));
            int[] pairs = ints(f, "positions");
            sr.u32(pairs.length / 2);
            for (int k = 0; k < pairs.length; k++) {
                sr.u32(pairs[k]);
            }
            return sr.signal();

        // ---------- Fan (CelloXpResource) ----------
        case 66834: // OsaXpCreateReq
            in.readU32();
            f = new HashMap<String, Object>();
            f.put("fanNumber", u32(in));
            f.put("scuId", u32(in));
            f.put("optScuId", u32(in));
            readXpProduct(in, f);
            f.put("hdlcAddress", u32(in));
            f.put("admState", in.readU16());
            f.put("highTempLimit", (int) in.readS16());
            f.put("criticalTempLimit", (int) in.readS16());
            return rsp(66835, OK, add(XP, f));
        case 66836: // delete (txId, xpId)
            in.readU32();
            id = u32(in);
            return rsp(66837, remove(XP, id) ? OK : XP_UNKNOWN, id);
        case 66838: // set adm state (txId, xpId, admState)
            in.readU32();
            id = u32(in);
            f = fro(XP, id);
            put(f, "admState", in.readU16());
            return rsp(66839, f != null ? OK : XP_UNKNOWN, id);
        case 66840: // get attributes (txId, xpId)
            in.readU32();
            id = u32(in);
            f = fro(XP, id);
            return new Reply(66841).u16(f != null ? OK : XP_UNKNOWN).u32(id).u32(i(f, "scuId")).u32(i(f, "optScuId"))
                .fixed(s(f, "admProductNumber"), 25).fixed(s(f, "admProductRevision"), 8)
                .fixed(s(f, "admProductName"), 13).fixed(s(f, "admProductType"), 5)
                .fixed(s(f, "opProductNumber", "admProductNumber"), 25)
                .fixed(s(f, "opProductRevision", "admProductRevision"), 8)
                .fixed(s(f, "opProductName", "admProductName"), 13)
                .fixed(s(f, "opProductType", "admProductType"), 5)
                .fixed(s(f, "opProductDate"), 9).fixed(s(f, "opSerialNumber"), 14)
                .u32(i(f, "hdlcAddress")).u16(i(f, "admState")).u16(i(f, "operState")).u16(i(f, "availStatus"))
                .u32(i(f, "fanNumber")).s16(i(f, "highTempLimit")).s16(i(f, "criticalTempLimit"))
                .u8(i(f, "yellowLed")).str(s(f, "position")).signal();
        case 66844: // OsaXpSetAttributesReq
            in.readU32();
            id = u32(in);
            f = fro(XP, id);
            if (f == null) {
                return rsp(66845, XP_UNKNOWN, id);
            }
            f.put("admState", in.readU16());
            readXpProduct(in, f);
            f.put("hdlcAddress", u32(in));
            f.put("highTempLimit", (int) in.readS16());
            f.put("criticalTempLimit", (int) in.readS16());
            return rsp(66845, OK, id);
        case 66842: // OsaXpRestartReq: send only
            print("OsaXpRestartReq", u32(in), "cause=" + in.readU16());
            return null;
        case 66832: // resource id list: id + 8 bytes each
            return idList(66833, XP, 8);

        // ---------- Program under a PlugInUnit (CelloPgmResource) ----------
        case 68157: // OsaPgm3CreateReq
            in.readU32(); // clientRef
            f = new HashMap<String, Object>();
            f.put("restartCounterLimit", in.readS32());
            f.put("restartTimer", in.readS32());
            tx = in.readS32();
            f.put("loadClass", in.readU16());
            long instances = in.readU32();
            f.put("piuId", u32(in));
            f.put("heapSize", u32(in));
            f.put("poolSize", u32(in));
            f.put("loadModuleType", in.readU16());
            f.put("productNumber", fixed(in, 25));
            f.put("productRevision", fixed(in, 8));
            f.put("funcId", fixed(in, 41));
            f.put("loadPath", fixed(in, 101));
            f.put("deviceLoaderName", fixed(in, 81));
            f.put("deviceLoaderInformation", fixed(in, 256));
            if (instances * 12 > in.available()) {
                throw new IOException("program instances beyond the signal");
            }
            int[] triples = new int[(int) instances * 3];
            for (int k = 0; k < triples.length; k++) {
                triples[k] = u32(in);
            }
            f.put("programInstances", triples);
            return rsp7(65992, tx, OK, add(PGM, f));
        case 66005: // get attributes (txId, pgmId)
            in.readU32();
            id = u32(in);
            f = fro(PGM, id);
            int[] inst = ints(f, "programInstances");
            Reply pgm = new Reply(68159).u16(f != null ? OK : PGM_UNKNOWN).u32(id).u32(i(f, "piuId"))
                .u16(i(f, "startState")).u32(i(f, "heapSize")).u32(i(f, "poolSize")).s32(i(f, "restartTimer"))
                .s32(i(f, "restartCounterLimit")).u16(i(f, "operState")).u16(i(f, "loadModuleType"))
                .u32(inst.length / 3).fixed(s(f, "funcId"), 41).fixed(s(f, "loadPath"), 101)
                .fixed(s(f, "deviceLoaderName"), 81).fixed(s(f, "deviceLoaderInformation"), 256);
            for (int k = 0; k < inst.length; k++) {
                pgm.u32(inst[k]);
            }
            return pgm.signal();
        case 66056: // delete (txId, pgmId)
            in.readU32();
            id = u32(in);
            return rsp(66057, remove(PGM, id) ? OK : PGM_UNKNOWN, id);
        case 66086: // OsaPgmSetStartStateReq
            return setPgm(in, 66087, "startState", false);
        case 67358: // OsaPgmSetHeapSizeReq
            return setPgm(in, 67359, "heapSize", true);
        case 67360: // OsaPgmSetPoolSizeReq
            return setPgm(in, 67361, "poolSize", true);
        case 66549: // OsaPgmSetRestartTimerReq
            return setPgm(in, 66550, "restartTimer", true);
        case 66551: // OsaPgmSetRestartCounterLimitReq
            return setPgm(in, 66552, "restartCounterLimit", true);
        case 66553: // restart (pgmId)
            id = u32(in);
            print("OsaPgmRestartReq", id, "");
            return rsp(69050, fro(PGM, id) != null ? OK : PGM_UNKNOWN, id);
        case 66679: // start immediate: send only
            print("OsaPgmStartImmediateReq", u32(in), "");
            return null;
        case 66680: // stop immediate: send only
            print("OsaPgmStopImmediateReq", u32(in), "");
            return null;
        case 66898: // upgrade (oldId, newId, method)
            int oldId = u32(in);
            id = u32(in);
            int upgrade = fro(PGM, oldId) != null && fro(PGM, id) != null ? OK : PGM_UNKNOWN;
            return new Reply(66899).u16(upgrade).u32(oldId).u32(id).signal();

        // ---------- Program under a Fan or PfmUnit (CelloFanPgmResource) ----------
        case 66886: // OsaFanPgmCreateReq
            in.readU32();
            f = new HashMap<String, Object>();
            f.put("parentId", u32(in));
            f.put("productNumber", fixed(in, 25));
            f.put("productRevision", fixed(in, 8));
            f.put("loadPath", in.readString());
            return rsp(66887, OK, add(FAN_PGM, f));
        case 66890: // get attributes (txId, id): the parent's id comes first
            in.readU32();
            id = u32(in);
            f = fro(FAN_PGM, id);
            return new Reply(66891).u16(f != null ? OK : FAN_PGM_UNKNOWN).u32(i(f, "parentId")).u32(id)
                .u16(i(f, "startState")).u16(i(f, "operState")).signal();
        case 66888: // delete (txId, id)
            in.readU32();
            id = u32(in);
            return rsp(66889, remove(FAN_PGM, id) ? OK : FAN_PGM_UNKNOWN, id);
        case 66892: // OsaFanPgmSetStartStateReq
            in.readU32();
            id = u32(in);
            f = fro(FAN_PGM, id);
            put(f, "startState", in.readU16());
            return rsp(66893, f != null ? OK : FAN_PGM_UNKNOWN, id);
        case 66894: // restart: send only
            print("OsaFanPgmRestartReq", u32(in), "");
            return null;
        case 66884: // resource id list
            return idList(66885, FAN_PGM, 0);

        // ---------- Jvm (OSA_JVMFRO_SERVICE_NAME), one FRO without an id ----------
        case 66610: // OsaJvmSetClasspathReq
            in.readU32();
            jvm.put("classpath", in.readString());
            return new Reply(66611).u16(JVM_OK).signal();
        case 66612: // OsaJvmSetOptionReq
            in.readU32();
            jvm.put("option", in.readString());
            return new Reply(66613).u16(JVM_OK).signal();
        case 66614: // OsaJvmSetMainReq
            in.readU32();
            jvm.put("main", in.readString());
            return new Reply(66615).u16(JVM_OK).signal();
        case 66616: // get attributes (txId, flag): flag 1 answers the running values, 0 the ones set
            in.readU32();
            String run = in.readU32() == 1 ? "running " : "";
            String cp = s(jvm, run + "classpath");
            String option = s(jvm, run + "option");
            // offsets count from the first byte after the offsets
            return new Reply(66617).u16(JVM_GET_ATTR_OK).u32(jvmPiuId()).u32(i(jvm, "rpuId"))
                .u32(0).u32(cp.length() + 1).u32(cp.length() + 1 + option.length() + 1)
                .str(cp).str(option).str(s(jvm, run + "main")).signal();
        case 66618: // reload: the values set become the running ones (the caller in use does not wait)
            for (String key : new String[] { "classpath", "option", "main" }) {
                jvm.put("running " + key, s(jvm, key));
            }
            return new Reply(66619).u16(JVM_OK).signal();

        // ---------- SAI part of a PlugInUnit (SRI_SERVICE) ----------
        case 231168: // SpasSaiFroCreateReq
            in.readU32();
            f = new HashMap<String, Object>();
            f.put("smn", in.readU16());
            f.put("apn", in.readU16());
            f.put("admState", in.readU16());
            return rsp(231169, OK, add(SAI, f));
        case 231170: // delete (txId, saiId)
            in.readU32();
            return new Reply(231171).u16(remove(SAI, u32(in)) ? OK : SAI_UNKNOWN).signal();
        case 231172: // set adm state (txId, saiId, admState)
            in.readU32();
            f = fro(SAI, u32(in));
            put(f, "admState", in.readU16());
            return new Reply(231173).u16(f != null ? OK : SAI_UNKNOWN).signal();
        case 231174: // get attributes (txId, saiId)
            in.readU32();
            f = fro(SAI, u32(in));
            return new Reply(231175).u16(f != null ? OK : SAI_UNKNOWN).u16(i(f, "smn")).u16(i(f, "apn"))
                .u16(i(f, "admState")).u16(i(f, "operState")).u16(i(f, "availStatus")).signal();
        case 231176: // notification subscription: send only
        case 645120: // NssPiuFro notification subscription: send only
            return null;
        default:
            return null;
        }
    }

    /** The line of a restart or action request: "device: <request> <FRO id> <parameters>". */
    static void print(String request, long froId, String parameters) {
        System.out.println(("device: " + request + " " + froId + " " + parameters).trim());
    }

    private Signal piuAttributes(int id) throws IOException {
        Map<String, Object> f = fro(PIU, id);
        String pv = offeredVersions(PIU)[0];
        int sigNo = rank(pv) < rank("R6A") ? 67458 : rank(pv) < rank("R9A") ? 68443 : 68758;
        Reply r = new Reply(sigNo).u16(f != null ? OK : PIU_UNKNOWN).u32(id).u32(i(f, "slotId")).u16(i(f, "role"));
        writeProduct(r, f, "");
        r.u16(i(f, "admState")).u16(i(f, "operState")).u16(i(f, "piuGroupNumber")).u16(i(f, "availStatus"))
            .u32(i(f, "allowedSeqRestarts")).u32(i(f, "hwTestStatus")).u32(i(f, "dVolFreeLim"))
            .u8(i(f, "greenLed")).u8(i(f, "yellowLed")).u8(i(f, "redLed"));
        if (sigNo != 67458) {
            r.u8(i(f, "faultIndicator")).u8(i(f, "maintenanceIndicator")).u8(i(f, "operationalIndicator"))
                .u8(i(f, "statusIndicator"));
        }
        if (sigNo == 68758) {
            r.u8(i(f, "signatureValidationService"));
        }
        return r.signal();
    }

    /** A program set request: U32 txId, U32 pgmId, then the value (U16, or 32 bits when wide).
        Every answer is U16 result, U32 pgmId. */
    private Signal setPgm(SignalInputStream in, int replyNo, String key, boolean wide) throws IOException {
        in.readU32();
        int id = u32(in);
        Map<String, Object> f = fro(PGM, id);
        put(f, key, wide ? in.readS32() : in.readU16());
        return rsp(replyNo, f != null ? OK : PGM_UNKNOWN, id);
    }

    /** The Jvm runs on the first PlugInUnit the device knows (0 when there is none). */
    private int jvmPiuId() {
        Map<Integer, Map<String, Object>> pius = fros.get(PIU);
        if (pius == null || pius.isEmpty()) {
            List<Integer> generic = GenericDevice.instance().instanceIds(PIU);
            return generic.isEmpty() ? 0 : generic.get(0).intValue();
        }
        return pius.keySet().iterator().next().intValue();
    }

    /** What an indication tells about an instance the device keeps becomes its state. */
    private void absorb(String name, String[] v) {
        if (name.equals("OsaPiu2OperStatePropagation")) {
            Map<String, Object> f = fro(PIU, (int) Long.parseLong(v[0]));
            put(f, "operState", Integer.valueOf(v[1]));
            put(f, "availStatus", Integer.valueOf(v[2]));
        } else if (name.equals("OsaPiuAutoLockInd")) {
            put(fro(PIU, (int) Long.parseLong(v[0])), "admState", 0);
        } else if (name.equals("OsaXpAutoLockInd")) {
            put(fro(XP, (int) Long.parseLong(v[0])), "admState", 0);
        } else if (name.equals("OsaXpOperationalStatePropagation")) {
            put(fro(XP, (int) Long.parseLong(v[0])), "operState", Integer.valueOf(v[1]));
        } else if (name.equals("OsaXpNotifyInd")) {
            Map<String, Object> f = fro(XP, (int) Long.parseLong(v[0]));
            String[] keys = { "opProductNumber", "opProductRevision", "opProductName", "opProductType",
                "opProductDate", "opSerialNumber" };
            for (int k = 0; k < keys.length; k++) {
                put(f, keys[k], v[k + 1]);
            }
        } else if (name.equals("OsaSlotNotifyInd") || name.equals("OsaSrNotifyInd")) {
            boolean slot = name.equals("OsaSlotNotifyInd");
            Map<String, Object> f = fro(slot ? SLOT : SR, (int) Long.parseLong(v[0]));
            // the notify indications carry the date before the serial number, as PRODUCT does
            for (int k = 0; k < PRODUCT.length; k++) {
                put(f, slot ? PRODUCT[k] : "oper" + cap(PRODUCT[k]), v[k + 1]);
            }
        }
    }

    private static void encodeField(Reply r, String kind, String value) throws IOException {
        if (kind.charAt(0) == 's') {
            int width = Integer.parseInt(kind.substring(1));
            if (value.length() > width - 1) {
                throw new IOException("\"" + value + "\" is longer than " + (width - 1) + " characters");
            }
            r.fixed(value, width);
            return;
        }
        int bits = Integer.parseInt(kind.substring(1));
        long v;
        try {
            v = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IOException("not a number: " + value);
        }
        if (v < 0 || v >= (1L << bits)) {
            throw new IOException(value + " does not fit " + kind);
        }
        if (bits == 16) {
            r.u16((int) v);
        } else {
            r.u32(v);
        }
    }

    // ---------- instance store ----------

    private int add(String service, Map<String, Object> values) {
        int id = newId();
        Map<Integer, Map<String, Object>> all = fros.get(service);
        if (all == null) {
            all = new LinkedHashMap<Integer, Map<String, Object>>();
            fros.put(service, all);
        }
        all.put(Integer.valueOf(id), values);
        return id;
    }

    private Map<String, Object> fro(String service, int id) {
        Map<Integer, Map<String, Object>> all = fros.get(service);
        return all == null ? null : all.get(Integer.valueOf(id));
    }

    /** The specific FRO record with that id, whatever its service (ids are unique). */
    private Map<String, Object> fro(int id) {
        for (Map<Integer, Map<String, Object>> all : fros.values()) {
            if (all.containsKey(Integer.valueOf(id))) {
                return all.get(Integer.valueOf(id));
            }
        }
        return null;
    }

    private boolean remove(String service, int id) {
        Map<Integer, Map<String, Object>> all = fros.get(service);
        return all != null && all.remove(Integer.valueOf(id)) != null;
    }

    private Signal idList(int replyNo, String service, int padding) throws IOException {
        Map<Integer, Map<String, Object>> all = fros.get(service);
        List<Integer> ids = all == null ? new ArrayList<Integer>() : new ArrayList<Integer>(all.keySet());
        Reply r = new Reply(replyNo).u16(OK).u32(ids.size());
        for (Integer id : ids) {
            r.u32(id.intValue()).u8s(new int[padding]);
        }
        return r.signal();
    }

    private static void put(Map<String, Object> f, String key, Object value) {
        if (f != null) {
            f.put(key, value);
        }
    }

    private static int i(Map<String, Object> f, String key) {
        Object v = f == null ? null : f.get(key);
        return v instanceof Integer ? ((Integer) v).intValue() : 0;
    }

    private static String s(Map<String, Object> f, String key) {
        Object v = f == null ? null : f.get(key);
        return v instanceof String ? (String) v : "";
    }

    private static int[] ints(Map<String, Object> f, String key) {
        Object v = f == null ? null : f.get(key);
        return v instanceof int[] ? (int[]) v : new int[0];
    }

    /** The value of key, or of fallbackKey when key never was set. */
    private static String s(Map<String, Object> f, String key, String fallbackKey) {
        return f != null && f.get(key) instanceof String ? (String) f.get(key) : s(f, fallbackKey);
    }

    // ---------- wire helpers ----------

    private static int u32(SignalInputStream in) throws IOException {
        return (int) in.readU32();
    }

    /** A string in a field of width bytes (NUL and zero padding included). */
    private static String fixed(SignalInputStream in, int width) throws IOException {
        String v = in.readString();
        in.skip(width - v.length() - 1);
        return v;
    }

    private static void readProduct(SignalInputStream in, Map<String, Object> f, String prefix) throws IOException {
        for (int k = 0; k < PRODUCT.length; k++) {
            f.put(prefix.isEmpty() ? PRODUCT[k] : prefix + cap(PRODUCT[k]), fixed(in, PRODUCT_WIDTH[k]));
        }
    }

    /** The five product strings; "oper" ones that never were set repeat the "adm" ones. */
    private static Reply writeProduct(Reply r, Map<String, Object> f, String prefix) throws IOException {
        for (int k = 0; k < PRODUCT.length; k++) {
            String key = prefix.isEmpty() ? PRODUCT[k] : prefix + cap(PRODUCT[k]);
            r.fixed(prefix.equals("oper") ? s(f, key, "adm" + cap(PRODUCT[k])) : s(f, key), PRODUCT_WIDTH[k]);
        }
        return r;
    }

    private static void readXpProduct(SignalInputStream in, Map<String, Object> f) throws IOException {
        f.put("admProductNumber", fixed(in, 25));
        f.put("admProductRevision", fixed(in, 8));
        f.put("admProductName", fixed(in, 13));
        f.put("admProductType", fixed(in, 5));
    }

    private static int[] readPairs(SignalInputStream in) throws IOException {
        long n = in.readU32();
        if (n * 8 > in.available()) {
            throw new IOException("positions beyond the signal");
        }
        int[] pairs = new int[(int) n * 2];
        for (int k = 0; k < pairs.length; k++) {
            pairs[k] = u32(in);
        }
        return pairs;
    }

    private static String cap(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** Orders protocol versions: R6A < R8A < R10A < R11A. */
    private static int rank(String pv) {
        int k = 1;
        while (k < pv.length() && Character.isDigit(pv.charAt(k))) {
            k++;
        }
        int number = k > 1 ? Integer.parseInt(pv.substring(1, k)) : 0;
        int letter = k < pv.length() ? pv.charAt(k) - 'A' : 0;
        return number * 26 + letter;
    }

    private static Signal rsp(int sigNo, int result, int froId) throws IOException {
        return new Reply(sigNo).u16(result).u32(froId).signal();
    }

    private static Signal rsp7(int sigNo, long txId, int result, int froId) throws IOException {
        return new Reply(sigNo).u32(txId).u16(result).u32(froId).signal();
    }

    /** A reply being written: its signal number and payload. */
    private static final class Reply {
        private final int sigNo;
        private final SignalOutputStream out = new SignalOutputStream();

        Reply(int sigNo) {
            this.sigNo = sigNo;
        }

        Reply u8(int v) throws IOException {
            out.writeU8Array(new int[] { v });
            return this;
        }

        Reply u8s(int[] v) throws IOException {
            out.writeU8Array(v);
            return this;
        }

        Reply u16(int v) throws IOException {
            out.writeU16(v);
            return this;
        }

        Reply s16(int v) throws IOException {
            out.writeS16((short) v);
            return this;
        }

        Reply u32(long v) throws IOException {
            out.writeU32(v);
            return this;
        }

        Reply s32(int v) throws IOException {
            out.writeS32(v);
            return this;
        }

        Reply str(String v) throws IOException {
            out.writeString(v);
            return this;
        }

        Reply fixed(String v, int width) throws IOException {
            String cut = v.length() > width - 1 ? v.substring(0, width - 1) : v;
            out.writeString(cut);
            out.writeU8Array(new int[width - cut.length() - 1]);
            return this;
        }

        Signal signal() {
            return new Signal(sigNo, out.toByteArray());
        }
    }
}

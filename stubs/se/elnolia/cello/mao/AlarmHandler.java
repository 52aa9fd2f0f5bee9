/*
 * Stand-in for the platform's AlarmHandler: maps FRO faults to alarms. A FRO-specific mapping
 * ties (fault indication signal, fault id) and (ceased indication signal, fault id) of an MO type
 * to an alarm; a generic mapping ties (generic FRO service id, fault id) to an alarm. A fault
 * raises the mapped alarm on the MO through AlarmManager, its ceasing ceases it; a fault without
 * a mapping does nothing.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.moframework.ManagedObject;

public class AlarmHandler {

    private static final List<int[]> MAPPINGS = new ArrayList<int[]>();
    private static final List<String> MAPPING_TYPES = new ArrayList<String>();
    private static final List<int[]> GENERIC_MAPPINGS = new ArrayList<int[]>();

    private AlarmHandler() {
    }

    public static synchronized void registerAlarmMapping(int alarmId, int faultId, int faultIndSigNo,
            int faultCeasedIndSigNo, String moType) {
        MAPPINGS.add(new int[] {alarmId, faultId, faultIndSigNo, faultCeasedIndSigNo});
        MAPPING_TYPES.add(moType);
    }

    public static synchronized void registerGenericAlarmMapping(int alarmId, int faultId, int serviceId) {
        GENERIC_MAPPINGS.add(new int[] {alarmId, faultId, serviceId});
    }

    public static void faultRaised(int faultIndSigNo, int faultId, ManagedObject mo) {
        int alarm = lookup(2, faultIndSigNo, faultId, mo);
        if (alarm >= 0) {
            AlarmManager.getReporter().raiseAlarm(alarm, mo, "", "", null, null, false, "");
        }
    }

    public static void faultCeased(int faultCeasedIndSigNo, int faultId, ManagedObject mo) {
        int alarm = lookup(3, faultCeasedIndSigNo, faultId, mo);
        if (alarm >= 0) {
            AlarmManager.getReporter().ceaseAlarm(alarm, mo);
        }
    }

    public static void genericFaultRaised(int serviceId, int faultId, ManagedObject mo) {
        int alarm = lookupGeneric(serviceId, faultId);
        if (alarm >= 0) {
            AlarmManager.getReporter().raiseAlarm(alarm, mo, "", "", null, null, false, "");
        }
    }

    public static void genericFaultCeased(int serviceId, int faultId, ManagedObject mo) {
        int alarm = lookupGeneric(serviceId, faultId);
        if (alarm >= 0) {
            AlarmManager.getReporter().ceaseAlarm(alarm, mo);
        }
    }

    /** The alarm mapped to (signal in column sigColumn, faultId) for the MO's type; -1 if none. */
    private static synchronized int lookup(int sigColumn, int sigNo, int faultId, ManagedObject mo) {
        for (int i = 0; i < MAPPINGS.size(); i++) {
            int[] m = MAPPINGS.get(i);
            if (m[sigColumn] == sigNo && m[1] == faultId && MAPPING_TYPES.get(i).equals(mo.getType())) {
                return m[0];
            }
        }
        return -1;
    }

    private static synchronized int lookupGeneric(int serviceId, int faultId) {
        for (int[] m : GENERIC_MAPPINGS) {
            if (m[2] == serviceId && m[1] == faultId) {
                return m[0];
            }
        }
        return -1;
    }
}

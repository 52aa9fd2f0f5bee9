/*
 * Stand-in for the platform's AlarmManager: keeps the alarm and event definitions and the active
 * alarms. A raise prints "alarm raised: <LDN> <alarm name>" (followed by the extra text, if any);
 * a cease of an active alarm prints "alarm ceased: <LDN> <alarm name>". The name is the text of
 * the registered definition ("alarm <id>" without one). An alarm is active per alarm id and MO
 * (by LDN) from its raise to its cease; raising an active alarm again prints nothing, ceasing an
 * alarm that is not active prints nothing.
 */
package se.elnolia.cello.faultmanagement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;

public class AlarmManager {

    private static final Reporter REPORTER = new Reporter();
    private static final DefinitionRepository DEFINITIONS = new DefinitionRepository();

    private AlarmManager() {
    }

    public static Reporter getReporter() {
        return REPORTER;
    }

    public static DefinitionRepository getDefinitionRepository() {
        return DEFINITIONS;
    }

    /** Raises and ceases alarms. */
    public static class Reporter {

        private final Map<String, ActiveAlarm> active = new LinkedHashMap<String, ActiveAlarm>();

        Reporter() {
        }

        public synchronized void raiseAlarm(int alarmId, ManagedObject mo, String specificProblem,
                String additionalText, AdditionalInfo[] info, Object correlated, boolean manualCease,
                String extra) {
            String ldn = ldn(mo);
            String key = key(alarmId, ldn);
            if (active.containsKey(key)) {
                return;
            }
            active.put(key, new ActiveAlarm(alarmId, ldn, DEFINITIONS.alarmName(alarmId)));
            StringBuilder line = new StringBuilder("alarm raised: ").append(ldn).append(' ')
                    .append(DEFINITIONS.alarmName(alarmId));
            appendText(line, specificProblem);
            appendText(line, additionalText);
            appendText(line, extra);
            System.out.println(line);
        }

        public synchronized void ceaseAlarm(int alarmId, ManagedObject mo) {
            String ldn = ldn(mo);
            if (active.remove(key(alarmId, ldn)) != null) {
                System.out.println("alarm ceased: " + ldn + " " + DEFINITIONS.alarmName(alarmId));
            }
        }

        /** The active alarm, null when the alarm is not raised on the MO. */
        public synchronized Object getActiveAlarm(int alarmId, ManagedObject mo) {
            return active.get(key(alarmId, ldn(mo)));
        }

        private static void appendText(StringBuilder line, String text) {
            if (text != null && text.length() > 0) {
                line.append(' ').append(text);
            }
        }

        private static String key(int alarmId, String ldn) {
            return alarmId + "@" + ldn;
        }

        private static String ldn(ManagedObject mo) {
            return mo == null ? "null" : mo.getLocalDistinguishedName();
        }
    }

    /** The alarm and event definitions, by id. */
    public static class DefinitionRepository {

        private final Map<Integer, String> alarms = new HashMap<Integer, String>();
        private final Map<Integer, String> events = new HashMap<Integer, String>();

        DefinitionRepository() {
        }

        public synchronized void registerEventDef(int id, String text) {
            events.put(Integer.valueOf(id), text);
        }

        /** eventType, probableCause and severity are kept with the text only as given. */
        public synchronized void registerAlarmDef(int id, String text, String eventType, String probableCause,
                String severity) {
            alarms.put(Integer.valueOf(id), text);
        }

        synchronized String alarmName(int id) {
            String name = alarms.get(Integer.valueOf(id));
            return name != null ? name : "alarm " + id;
        }
    }

    /** An alarm raised on an MO. */
    private static final class ActiveAlarm {

        private final int alarmId;
        private final String ldn;
        private final String name;

        ActiveAlarm(int alarmId, String ldn, String name) {
            this.alarmId = alarmId;
            this.ldn = ldn;
            this.name = name;
        }

        public String toString() {
            return name + " (" + alarmId + ") on " + ldn;
        }
    }
}

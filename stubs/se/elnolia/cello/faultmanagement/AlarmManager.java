/*
 * Stand-in for the platform's AlarmManager: keeps the alarm definitions and the active alarms
 * (event definitions are not kept: no event is sent on the host). A raise prints
 * "alarm raised: <LDN> <alarm name>" (followed by the given texts that are not empty);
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

        /** The active alarms: alarm id and LDN -> alarm name. */
        private final Map<String, String> active = new LinkedHashMap<String, String>();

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
            String name = DEFINITIONS.alarmName(alarmId);
            active.put(key, name);
            StringBuilder line = new StringBuilder("alarm raised: ").append(ldn).append(' ').append(name);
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

        /** The active alarm (its name), null when the alarm is not raised on the MO. */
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

    /** The alarm definitions, by id. */
    public static class DefinitionRepository {

        private final Map<Integer, String> alarms = new HashMap<Integer, String>();

        DefinitionRepository() {
        }

        public void registerEventDef(int id, String text) {
        }

        /** Only the text is kept: it names the alarm; eventType, probableCause and severity are not used. */
        public synchronized void registerAlarmDef(int id, String text, String eventType, String probableCause,
                String severity) {
            alarms.put(Integer.valueOf(id), text);
        }

        synchronized String alarmName(int id) {
            String name = alarms.get(Integer.valueOf(id));
            return name != null ? name : "alarm " + id;
        }
    }
}

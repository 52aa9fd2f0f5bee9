/*
 * Stand-in for the platform's PriJavaProxyFactory: gives the proxy that reads the node's system
 * parameters. Values come from a settings table: a value set with setSystemParameter, else the
 * system property "pri.<key>", else the default below. A key in none of them is not found; a
 * value that is not a whole number is of the wrong type.
 *
 * Defaults: 73 (node mode / backplane type) = 0, master node: an EVO subrack (transmission type 4)
 * gets PfmUnits, which the operator can not delete; 64 (RNC type) = 0, not applicable.
 */
package se.elnolia.cello.pri;

import java.util.HashMap;
import java.util.Map;

public class PriJavaProxyFactory {

    private static final Map<Long, String> DEFAULTS = new HashMap<Long, String>();
    private static final Map<Long, String> SETTINGS = new HashMap<Long, String>();

    static {
        DEFAULTS.put(Long.valueOf(73L), "0");
        DEFAULTS.put(Long.valueOf(64L), "0");
    }

    private PriJavaProxyFactory() {
    }

    public static PriJavaProxy createPriJavaProxy() throws PriProcessNotFoundException {
        return new PriJavaProxy() {
            public LongSystemParameter getLongSystemParameter(long key)
                    throws WrongSystemParameterTypeException, SystemParameterNotFoundException {
                String raw = lookup(key);
                if (raw == null) {
                    throw new SystemParameterNotFoundException("system parameter " + key + " not found");
                }
                final long value;
                try {
                    value = Long.parseLong(raw.trim());
                } catch (NumberFormatException e) {
                    throw new WrongSystemParameterTypeException("system parameter " + key + " is not a long: " + raw);
                }
                return new LongSystemParameter() {
                    public boolean isValid() {
                        return true;
                    }

                    public long getValue() {
                        return value;
                    }
                };
            }
        };
    }

    /** Sets a system parameter (null removes the setting, so the property or default applies again). */
    public static synchronized void setSystemParameter(long key, String value) {
        if (value == null) {
            SETTINGS.remove(Long.valueOf(key));
        } else {
            SETTINGS.put(Long.valueOf(key), value);
        }
    }

    private static synchronized String lookup(long key) {
        String v = SETTINGS.get(Long.valueOf(key));
        if (v == null) {
            v = System.getProperty("pri." + key);
        }
        if (v == null) {
            v = DEFAULTS.get(Long.valueOf(key));
        }
        return v;
    }
}

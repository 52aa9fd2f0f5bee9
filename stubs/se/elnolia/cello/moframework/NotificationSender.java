/* Stand-in for the platform's NotificationSender: prints attribute-value-change notifications,
   one line per attribute: "notification: <LDN> <attr>=<value>"; those sent within a transaction
   when it commits, none when it rolls back. */
package se.elnolia.cello.moframework;

import java.lang.reflect.Array;
import java.util.Collection;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class NotificationSender {

    private static final NotificationSender INSTANCE = new NotificationSender();

    private NotificationSender() {
    }

    public static NotificationSender instance() {
        return INSTANCE;
    }

    public void pushAVC(ManagedObject mo, String[] names, Object[] values) {
        pushAVC(mo, names, values, null);
    }

    public void pushAVC(ManagedObject mo, String[] names, Object[] values, Coordinator c) {
        String ldn = mo == null ? "null" : mo.getLocalDistinguishedName();
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            Object value = values != null && i < values.length ? values[i] : null;
            lines.append("notification: ").append(ldn).append(' ').append(names[i]).append('=')
                    .append(format(value)).append(System.lineSeparator());
        }
        CoordinatorImpl.onCommit(c, () -> print(lines.toString()));
    }

    private static void print(String text) {
        System.out.print(text);
        System.out.flush();
    }

    /**
     * A value as text: null -> null; an MO -> its LDN; a Struct -> {name=value;...}; arrays and
     * collections -> the elements joined by ";"; an Attribute -> its value; else String.valueOf.
     */
    public static String format(Object v) {
        if (v == null) {
            return "null";
        }
        if (v instanceof Attribute) {
            return format(((Attribute) v).value());
        }
        if (v instanceof ManagedObject) {
            return ((ManagedObject) v).getLocalDistinguishedName();
        }
        if (v instanceof Struct) {
            Struct s = (Struct) v;
            String[] names = s.getNames();
            Object[] values = s.getValues();
            StringBuilder text = new StringBuilder("{");
            for (int i = 0; i < names.length; i++) {
                text.append(i == 0 ? "" : ";").append(names[i]).append('=').append(format(values[i]));
            }
            return text.append('}').toString();
        }
        if (v.getClass().isArray()) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < Array.getLength(v); i++) {
                text.append(i == 0 ? "" : ";").append(format(Array.get(v, i)));
            }
            return text.toString();
        }
        if (v instanceof Collection) {
            StringBuilder text = new StringBuilder();
            for (Object o : (Collection<?>) v) {
                text.append(text.length() == 0 ? "" : ";").append(format(o));
            }
            return text.toString();
        }
        return String.valueOf(v);
    }
}

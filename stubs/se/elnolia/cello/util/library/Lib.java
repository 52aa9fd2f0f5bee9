/* Stand-in for the platform's Lib: string helpers for traces and product data matching. */
package se.elnolia.cello.util.library;

import java.lang.reflect.Array;
import java.util.Collection;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.Struct;

public class Lib {

    private Lib() {
    }

    /**
     * Readable text for traces: arrays and collections as [a, b], an AttrList as
     * [name=value, ...], an MO as its LDN, a Struct as {name=value;...}, else String.valueOf.
     */
    public static String toString(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof ManagedObject || o instanceof Struct) {
            return NotificationSender.format(o);
        }
        if (o instanceof AttrList) {
            AttrList list = (AttrList) o;
            StringBuilder text = new StringBuilder("[");
            for (int i = 0; i < list.size(); i++) {
                text.append(i == 0 ? "" : ", ").append(list.getName(i)).append('=').append(toString(list.getValue(i)));
            }
            return text.append(']').toString();
        }
        if (o.getClass().isArray()) {
            StringBuilder text = new StringBuilder("[");
            for (int i = 0; i < Array.getLength(o); i++) {
                text.append(i == 0 ? "" : ", ").append(toString(Array.get(o, i)));
            }
            return text.append(']').toString();
        }
        if (o instanceof Collection) {
            StringBuilder text = new StringBuilder("[");
            for (Object e : (Collection<?>) o) {
                text.append(text.length() == 1 ? "" : ", ").append(toString(e));
            }
            return text.append(']').toString();
        }
        return String.valueOf(o);
    }

    /**
     * The string made easy to match: without white space, in upper case ("roj 119 2104/1" gives
     * "ROJ1192104/1"); null stays null.
     */
    public static String optimize(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!Character.isWhitespace(ch)) {
                text.append(Character.toUpperCase(ch));
            }
        }
        return text.toString();
    }
}

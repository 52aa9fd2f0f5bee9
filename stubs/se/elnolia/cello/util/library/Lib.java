/* Stand-in for the platform's Lib: string helpers for traces and product data matching. */
package se.elnolia.cello.util.library;

import se.elnolia.cello.moframework.NotificationSender;

public class Lib {

    private Lib() {
    }

    /** Readable text for traces, as NotificationSender.format gives it. */
    public static String toString(Object o) {
        return NotificationSender.format(o);
    }

    /**
     * The string made easy to match: without white space, in upper case ("abc 101 01/1" gives
     * "ABC10101/1"); null stays null.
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

/*
 * Stand-in for the platform's Revision: a protocol or product revision such as R9A, R10A or R1A01,
 * compared part by part (letters, number, letters, number), so R10A > R9A > R8A.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

public class Revision {

    private final String revision;

    public Revision(String rev) {
        this.revision = rev == null ? "" : rev.trim();
    }

    /** Negative, zero or positive as this revision is lower than, equal to or higher than other. */
    public int compareTo(String other) {
        List<Object> mine = split(revision);
        List<Object> theirs = split(other == null ? "" : other.trim());
        int n = Math.min(mine.size(), theirs.size());
        for (int i = 0; i < n; i++) {
            Object a = mine.get(i);
            Object b = theirs.get(i);
            int c;
            if (a instanceof Long && b instanceof Long) {
                c = ((Long) a).compareTo((Long) b);
            } else if (a instanceof String && b instanceof String) {
                String sa = (String) a;
                String sb = (String) b;
                // Letter parts: a longer part is a later one (Z < AA), else alphabetical.
                c = sa.length() != sb.length() ? sa.length() - sb.length() : sa.compareTo(sb);
            } else {
                c = String.valueOf(a).compareTo(String.valueOf(b));
            }
            if (c != 0) {
                return c < 0 ? -1 : 1;
            }
        }
        return Integer.compare(mine.size(), theirs.size());
    }

    public String toString() {
        return revision;
    }

    private static List<Object> split(String s) {
        List<Object> parts = new ArrayList<Object>();
        String u = s.toUpperCase();
        int i = 0;
        while (i < u.length()) {
            int start = i;
            if (Character.isDigit(u.charAt(i))) {
                while (i < u.length() && Character.isDigit(u.charAt(i))) {
                    i++;
                }
                String digits = u.substring(start, i);
                parts.add(Long.valueOf(digits.length() > 18 ? digits.substring(0, 18) : digits));
            } else if (Character.isLetter(u.charAt(i))) {
                while (i < u.length() && Character.isLetter(u.charAt(i))) {
                    i++;
                }
                parts.add(u.substring(start, i));
            } else {
                i++;
            }
        }
        return parts;
    }
}

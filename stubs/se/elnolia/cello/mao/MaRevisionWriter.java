/*
 * Stand-in for the platform's MaRevisionWriter: records the revision of a management adapter
 * (mopplet), taken from its package's implementation version.
 */
package se.elnolia.cello.mao;

import java.util.LinkedHashMap;
import java.util.Map;

public class MaRevisionWriter {

    private static final Map<String, String> REVISIONS = new LinkedHashMap<String, String>();

    private MaRevisionWriter() {
    }

    public static void writeRevision(Object ma) {
        if (ma == null) {
            return;
        }
        Package p = ma.getClass().getPackage();
        String rev = p == null ? null : p.getImplementationVersion();
        synchronized (REVISIONS) {
            REVISIONS.put(ma.getClass().getName(), rev == null ? "unknown" : rev);
        }
    }

    static String revisionOf(String maClassName) {
        synchronized (REVISIONS) {
            return REVISIONS.get(maClassName);
        }
    }
}

/*
 * Stand-in for the platform's MaRevisionWriter: records the revision of a management adapter
 * (mopplet). Nothing on the host reads the recorded revisions, so this stand-in keeps none.
 */
package se.elnolia.cello.mao;

public class MaRevisionWriter {

    private MaRevisionWriter() {
    }

    public static void writeRevision(Object ma) {
    }
}

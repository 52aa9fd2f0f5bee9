/* Stand-in for the platform's OseProcess: the handle of a process, a signal destination. */
package enea.ose.system;

public class OseProcess {
    private final int pid;

    /** Glue: the stand-in device hands out its processes by pid. */
    public OseProcess(int pid) {
        this.pid = pid;
    }

    public int getPID() {
        return pid;
    }

    public String toString() {
        return "OseProcess(" + pid + ")";
    }
}

/* Stand-in for the platform's InSignal: a signal as received from a signal port. */
package enea.ose.system;

public class InSignal extends Signal {

    public InSignal(int sigNo) {
        super(sigNo);
    }
}

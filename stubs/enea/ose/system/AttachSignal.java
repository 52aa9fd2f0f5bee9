/* Stand-in for the platform's AttachSignal: delivered instead of a reply when the peer process
   dies. The stand-in device's processes never die, so nothing sends one. */
package enea.ose.system;

public class AttachSignal extends Signal {

    public AttachSignal() {
        super(0);
    }
}

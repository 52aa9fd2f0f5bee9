/* Plain stand-in for the software management's plug-and-play helper (PlugNPlayHelperAccess):
   supervises a PiuType whose load module files are not installed yet ("plug and play: supervise
   <LDN>"); when the PiuType's lmFilesInstallState becomes INSTALLED and that transaction commits,
   the listeners start their auto-configuration again. */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.equipment.PlugNPlayListener;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.intma.PlugNPlayHelperAccess;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class PlugNPlayHelper implements PlugNPlayHelperAccess {

    /** The listeners waiting for each PiuType (by LDN). */
    private final Map<String, List<PlugNPlayListener>> waiting = new LinkedHashMap<String, List<PlugNPlayListener>>();

    public void supervisePiuType(PiuTypeAccess fType, PlugNPlayListener callback) {
        System.out.println("plug and play: supervise " + (fType == null ? "null" : fType.getLocalDistinguishedName()));
        System.out.flush();
        if (fType == null || callback == null) {
            return;
        }
        synchronized (this) {
            List<PlugNPlayListener> listeners = waiting.get(fType.getLocalDistinguishedName());
            if (listeners == null) {
                listeners = new ArrayList<PlugNPlayListener>();
                waiting.put(fType.getLocalDistinguishedName(), listeners);
            }
            if (!listeners.contains(callback)) {
                listeners.add(callback);
            }
        }
    }

    /** The PiuType is installed: once c commits (at once without a transaction) its listeners are told. */
    public void installed(final ManagedObject piuType, Coordinator c) {
        CoordinatorImpl.onCommit(c, () -> {
            List<PlugNPlayListener> listeners;
            synchronized (this) {
                listeners = waiting.remove(piuType.getLocalDistinguishedName());
            }
            for (int i = 0; listeners != null && i < listeners.size(); i++) {
                listeners.get(i).startAutoConfiguration();
            }
        });
    }
}

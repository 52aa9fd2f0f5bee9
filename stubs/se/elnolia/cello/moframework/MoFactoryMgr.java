/* Stand-in for the platform's MoFactoryMgr: the MoFactory registered for each MO type. */
package se.elnolia.cello.moframework;

import java.util.HashMap;
import java.util.Map;

public class MoFactoryMgr {

    private static final MoFactoryMgr INSTANCE = new MoFactoryMgr();

    private final Map<String, MoFactory> factories = new HashMap<String, MoFactory>();

    private MoFactoryMgr() {
    }

    public static MoFactoryMgr instance() {
        return INSTANCE;
    }

    /** Registers f for the type (replacing an earlier one); a context-aware factory gets the context. */
    public void register(MoFactory f, String type) {
        if (f == null || type == null) {
            throw new IllegalArgumentException("a factory needs a type name");
        }
        if (f instanceof ContextAwareMoFactory) {
            ((ContextAwareMoFactory) f).setMaoContext(MaoContextImpl.instance());
        }
        synchronized (factories) {
            factories.put(type, f);
        }
    }

    public MoFactory lookup(String type) {
        synchronized (factories) {
            return factories.get(type);
        }
    }
}

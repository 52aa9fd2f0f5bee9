/* Stand-in for the platform's ManagedObjectBase: name, type, parent, children and LDN of an MO;
   registers it in the MoRepository. */
package se.elnolia.cello.moframework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import se.elnolia.cello.transaction.Coordinator;

public abstract class ManagedObjectBase implements ManagedObject {

    /** getAttribute calls in progress on this thread, to stop a getter that asks back. */
    private static final ThreadLocal<Set<String>> READING = new ThreadLocal<Set<String>>() {
        protected Set<String> initialValue() {
            return new HashSet<String>();
        }
    };

    private final String type;
    private final String name;
    private final String ldn;
    private final String parentLdn;
    private ManagedObject parent;
    private InitialMaoContext maoContext;

    /**
     * A new MO under parent: LDN = parent LDN + "," + type + "=" + name. A rollback of c
     * unregisters it.
     */
    public ManagedObjectBase(ManagedObject parent, String type, String name, Coordinator c)
            throws MoNameAlreadyTakenException {
        this.parent = parent;
        this.type = type;
        this.name = name;
        this.parentLdn = parent == null ? null : parent.getLocalDistinguishedName();
        this.ldn = (parentLdn == null ? "" : parentLdn + ",") + type + "=" + name;
        MoRepository.instance().add(this, ldn, c);
    }

    /** An MO recovered under its LDN; type and name come from the last RDN. */
    public ManagedObjectBase(String ldn) throws MoNameAlreadyTakenException {
        int comma = ldn.lastIndexOf(',');
        String rdn = ldn.substring(comma + 1);
        int eq = rdn.indexOf('=');
        this.type = eq < 0 ? rdn : rdn.substring(0, eq);
        this.name = eq < 0 ? "" : rdn.substring(eq + 1);
        this.parentLdn = comma < 0 ? null : ldn.substring(0, comma);
        this.parent = parentLdn == null ? null : MoRepository.instance().lookup(parentLdn);
        this.ldn = ldn;
        MoRepository.instance().add(this, ldn, null);
    }

    public String getType() {
        return type;
    }

    /** The parent; one that was not live when this MO was made is looked up by its LDN. */
    public ManagedObject getParent() {
        if (parent == null && parentLdn != null) {
            parent = MoRepository.instance().lookup(parentLdn);
        }
        return parent;
    }

    public MoIterator getChildren() {
        return new MoListIterator(MoRepository.instance().children(this));
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public String getFullDistinguishedName() {
        return ldn;
    }

    public String getNamingAttributeValue() {
        return name;
    }

    /**
     * <type>Id gives the name; any other attribute is read through the MO's public
     * get<Attribute>(Coordinator) method.
     */
    public Object getAttribute(String attr, Coordinator c) throws MoAccessException {
        if (attr == null) {
            throw new NoSuchAttributeException(attr, getType());
        }
        if (attr.equalsIgnoreCase(getType() + "Id")) {
            return getNamingAttributeValue();
        }
        Method getter = null;
        for (Method m : getClass().getMethods()) {
            if (m.getName().equalsIgnoreCase("get" + attr) && m.getParameterCount() == 1
                    && m.getParameterTypes()[0] == Coordinator.class && m.getReturnType() != void.class) {
                getter = m;
                break;
            }
        }
        String key = System.identityHashCode(this) + "/" + attr.toLowerCase();
        Set<String> reading = READING.get();
        if (getter == null || !reading.add(key)) {
            throw new NoSuchAttributeException(attr, getType());
        }
        try {
            getter.setAccessible(true);
            return getter.invoke(this, c);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof MoAccessException) {
                throw (MoAccessException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new SoftwareErrorException(cause);
        } catch (IllegalAccessException e) {
            throw new SoftwareErrorException(e);
        } finally {
            reading.remove(key);
        }
    }

    /** Unregisters the MO (it must have no live children); a rollback of c registers it again. */
    public void delete(Coordinator c) throws MoAccessException {
        MoIterator children = getChildren();
        if (children.size() > 0) {
            MoHasChildrenException e = new MoHasChildrenException("MO has children");
            e.addVariableValue("mo", ldn);
            e.addVariableValue("child", children.nextMo());
            throw e;
        }
        MoRepository.instance().remove(this, c);
    }

    public InitialMaoContext getMaoContext() {
        return maoContext != null ? maoContext : MaoContextImpl.instance();
    }

    protected void setMaoContext(InitialMaoContext ctx) {
        maoContext = ctx;
    }

    public String toString() {
        return ldn;
    }
}

/*
 * Stand-in for the platform's CelloMao: the base class of MAO-framework MOs. Type, name, parent,
 * children, LDN and getAttribute come from ManagedObjectBase. Attribute writes that a subclass
 * does not handle itself go to its public accessors: attribute "fooBar" is written by
 * setFooBar(value, Coordinator); an attribute without one gives NoSuchAttributeException, a value
 * that fits no setter WrongAttributeTypeException. getAttributes reads each name through
 * getAttribute.
 */
package se.elnolia.cello.mao;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationSubscriber;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.SoftwareErrorException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;

public abstract class CelloMao extends ManagedObjectBase implements ManagedObject, MaoFroIndicationSubscriber {

    /** PM counter types for PmRequestContext.getPmAttribute: an Integer, an Integer[]. */
    protected static final int INTEGER_PM_TYPE = 1;
    protected static final int INTEGER_ARRAY_PM_TYPE = 2;

    protected PmAppPortal myPmAppPortal = PmAppPortalImpl.create();

    public CelloMao(ManagedObject parent, String type, String name, Coordinator c)
            throws MoNameAlreadyTakenException {
        super(parent, type, name, c);
    }

    public CelloMao(ManagedObject parent, String type, String name, Coordinator c, InitialMaoContext ctx)
            throws MoNameAlreadyTakenException {
        super(parent, type, name, c);
        if (ctx != null) {
            setMaoContext(ctx);
        }
    }

    public CelloMao(String ldn) throws MoNameAlreadyTakenException {
        super(ldn);
    }

    public CelloMao(String ldn, InitialMaoContext ctx) throws MoNameAlreadyTakenException {
        super(ldn);
        if (ctx != null) {
            setMaoContext(ctx);
        }
    }

    /** Nothing to keep: PmRequestContextImpl reads the PM counters without a handler. */
    public void setPmHandler(MaoPmStrategyForReqContext h) {
    }

    /** Parameter changes of the MO's FRO; subclasses that care override this. */
    public void parameterChanged(MaoFroGenericParameterChdInd ind) {
    }

    public Object[] getAttributes(String[] names, Coordinator c) throws MoAccessException {
        Object[] values = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = getAttribute(names[i], c);
        }
        return values;
    }

    public void setAttribute(String name, Object value, Coordinator c) throws MoAccessException {
        Method m = setter(name, value);
        if (m == null) {
            if (setter(name, ANY) != null) {
                throw new WrongAttributeTypeException(name, getType());
            }
            throw new NoSuchAttributeException(name, getType());
        }
        call(m, new Object[] {value, c});
    }

    public void setAttributes(String[] names, Object[] values, Coordinator c) throws MoAccessException {
        if (values == null || names.length != values.length) {
            throw new WrongAttributeTypeException("values", getType());
        }
        for (int i = 0; i < names.length; i++) {
            setAttribute(names[i], values[i], c);
        }
    }

    // ---------------------------------------------------------------------------------------

    private static final Object ANY = new Object();

    /** The public setter set+Name(value, Coordinator) that value fits (ANY: whatever the type). */
    private Method setter(String name, Object value) {
        if (name == null || name.length() == 0) {
            return null;
        }
        String wanted = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        Method[] methods = getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (!m.getName().equalsIgnoreCase(wanted)) {
                continue;
            }
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 2 && p[1] == Coordinator.class && (value == ANY || fits(value, p[0]))) {
                return m;
            }
        }
        return null;
    }

    private Object call(Method m, Object[] args) throws MoAccessException {
        try {
            m.setAccessible(true);
            return m.invoke(this, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof MoAccessException) {
                throw (MoAccessException) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new SoftwareErrorException(t);
        } catch (IllegalAccessException e) {
            throw new SoftwareErrorException(e);
        }
    }

    private static boolean fits(Object value, Class<?> t) {
        if (value == null) {
            return !t.isPrimitive();
        }
        return t.isInstance(value) || (t == int.class && value instanceof Integer);
    }
}

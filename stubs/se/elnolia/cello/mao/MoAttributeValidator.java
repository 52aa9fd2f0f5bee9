/*
 * Stand-in for the platform's MoAttributeValidator: the checks made when an MO is created or set
 * (transaction, identity, parent type, sibling count, mandatory attributes, Java type, integer
 * range, string length, reference type, enum values, no attribute left over). The checkAndGet
 * methods take the attribute they read out of the list, so that checkOtherAttributes finds only
 * the ones nobody read.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.IllegalParentException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Status;

public class MoAttributeValidator {

    private MoAttributeValidator() {
    }

    /** The operation needs a live transaction. */
    public static void checkTransaction(Coordinator c) throws MoAccessException {
        if (c == null || c.getStatus() == Status.NO_TRANSACTION) {
            throw new TransactionRequiredException("operation requires an active transaction");
        }
    }

    /** The name of a new MO: not empty, no RDN separators, no surrounding blanks. */
    public static void checkIdentity(String moType, String name) throws MoAccessException {
        if (name == null || name.length() == 0) {
            throw new IllegalAttributeValueException("the name of the MO is empty", moType + "Id", moType);
        }
        if (name.indexOf(',') >= 0 || name.indexOf('=') >= 0 || !name.trim().equals(name)) {
            throw new IllegalAttributeValueException("illegal MO name '" + name + "'", moType + "Id", moType);
        }
    }

    public static void checkParent(ManagedObject parent, String parentType) throws MoAccessException {
        checkParents(parent, new String[] {parentType});
    }

    public static void checkParents(ManagedObject parent, String[] parentTypes) throws MoAccessException {
        String got = parent == null ? null : parent.getType();
        if (got != null && parentTypes != null) {
            for (int i = 0; i < parentTypes.length; i++) {
                if (got.equals(parentTypes[i])) {
                    return;
                }
            }
        }
        throw new IllegalParentException("the parent must be of type " + join(parentTypes)
                + ", not " + (parent == null ? "none" : parent.getLocalDistinguishedName()));
    }

    /** Fails when the parent already has max children of the type. */
    public static void checkNoOfSiblings(ManagedObject parent, String moType, int max) throws MoAccessException {
        int n = 0;
        if (parent != null) {
            MoIterator it = parent.getChildren();
            while (it != null && it.hasMoreElements()) {
                ManagedObject child = (ManagedObject) it.nextElement();
                if (child != null && moType.equals(child.getType())) {
                    n++;
                }
            }
        }
        if (n >= max) {
            throw new MoCanNotBeCreatedException("at most " + max + " " + moType + " MO(s) allowed under "
                    + (parent == null ? "the root" : parent.getLocalDistinguishedName()));
        }
    }

    /** Every attribute the create needs has been taken out; anything left is unknown. */
    public static void checkOtherAttributes(AttrList attrs, String moType) throws MoAccessException {
        if (attrs != null && attrs.size() > 0) {
            throw new NoSuchAttributeException(attrs.getName(0), moType);
        }
    }

    public static void checkStringWithLength(String value, String attr, String moType, int max, int min)
            throws MoAccessException {
        if (value == null) {
            throw new WrongAttributeTypeException(attr, moType);
        }
        if (value.length() < min || value.length() > max) {
            throw new ValueOutOfRangeException(attr, moType, "length of " + attr + " is " + value.length()
                    + ", allowed " + min + ".." + max);
        }
    }

    public static void checkIntegerAttribute(String attr, int value, int min, int max, String moType)
            throws MoAccessException {
        if (value < min || value > max) {
            throw new ValueOutOfRangeException(attr, moType, attr + " is " + value + ", allowed " + min + ".." + max);
        }
    }

    public static int checkAndGetIntegerAttribute(String attr, AttrList attrs, boolean mandatory, int def,
            int min, int max, String moType) throws MoAccessException {
        int idx = find(attr, attrs, mandatory, moType);
        if (idx < 0) {
            return def;
        }
        Object v = attrs.getValue(idx);
        if (!(v instanceof Integer)) {
            throw new WrongAttributeTypeException(attr, moType);
        }
        int value = ((Integer) v).intValue();
        checkIntegerAttribute(attr, value, min, max, moType);
        attrs.removeElementAt(idx);
        return value;
    }

    public static boolean checkAndGetBooleanAttribute(String attr, AttrList attrs, boolean mandatory, boolean def,
            String moType) throws MoAccessException {
        int idx = find(attr, attrs, mandatory, moType);
        if (idx < 0) {
            return def;
        }
        Object v = attrs.getValue(idx);
        if (!(v instanceof Boolean)) {
            throw new WrongAttributeTypeException(attr, moType);
        }
        attrs.removeElementAt(idx);
        return ((Boolean) v).booleanValue();
    }

    public static String checkAndGetStringAttributeWithLength(String attr, AttrList attrs, boolean mandatory,
            String def, String moType, int max, int min) throws MoAccessException {
        int idx = find(attr, attrs, mandatory, moType);
        if (idx < 0) {
            return def;
        }
        Object v = attrs.getValue(idx);
        if (!(v instanceof String)) {
            throw new WrongAttributeTypeException(attr, moType);
        }
        checkStringWithLength((String) v, attr, moType, max, min);
        attrs.removeElementAt(idx);
        return (String) v;
    }

    /** Any MO; null when the optional reference is absent or null. */
    public static ManagedObject checkAndGetReferenceAttribute(String attr, AttrList attrs, boolean mandatory,
            String moType) throws MoAccessException {
        return checkAndGetReference(attr, attrs, mandatory, moType, null, null);
    }

    /** The MO's class (or one of its supertypes) must be named in allowedClassNames. */
    public static ManagedObject checkAndGetReferenceAttribute(String attr, AttrList attrs, boolean mandatory,
            String[] allowedClassNames, String moType) throws MoAccessException {
        return checkAndGetReference(attr, attrs, mandatory, moType, allowedClassNames, null);
    }

    /** The MO must be an instance of allowedClass. */
    public static ManagedObject checkAndGetReferenceAttribute(String attr, AttrList attrs, boolean mandatory,
            Class allowedClass, String moType) throws MoAccessException {
        return checkAndGetReference(attr, attrs, mandatory, moType, null, allowedClass);
    }

    public static void checkEnumAttribute(String attr, int value, int[] allowed, String moType)
            throws MoAccessException {
        if (allowed != null) {
            for (int i = 0; i < allowed.length; i++) {
                if (allowed[i] == value) {
                    return;
                }
            }
        }
        throw new ValueOutOfRangeException(attr, moType, attr + " is " + value + ", allowed " + join(allowed));
    }

    /** The product number without blanks ("CXC 132 0784" gives "CXC1320784"); null stays null. */
    public static String formatProductNumber(String pn) {
        if (pn == null) {
            return null;
        }
        return pn.replaceAll("\\s", "");
    }

    /** The transaction id, 0 without a transaction. */
    public static int getTransactionId(Coordinator c) {
        return c == null ? 0 : c.getTransactionID();
    }

    // ---------------------------------------------------------------------------------------

    /** Index of attr, or -1 when it is absent (or present with a null value) and optional. */
    private static int find(String attr, AttrList attrs, boolean mandatory, String moType)
            throws MoAccessException {
        int idx = attrs == null ? -1 : attrs.indexOf(attr);
        if (idx >= 0 && attrs.getValue(idx) == null && !mandatory) {
            attrs.removeElementAt(idx);
            idx = -1;
        }
        if (idx < 0 || attrs.getValue(idx) == null) {
            if (mandatory) {
                throw new AttrMissingAtCreateException(attr, moType);
            }
            return -1;
        }
        return idx;
    }

    private static ManagedObject checkAndGetReference(String attr, AttrList attrs, boolean mandatory,
            String moType, String[] classNames, Class cls) throws MoAccessException {
        int idx = find(attr, attrs, mandatory, moType);
        if (idx < 0) {
            return null;
        }
        Object v = attrs.getValue(idx);
        ManagedObject mo;
        if (v instanceof ManagedObject) {
            mo = (ManagedObject) v;
        } else if (v instanceof String) {
            mo = MoRepository.instance().lookup((String) v);
            if (mo == null) {
                throw new InvalidReferenceException(attr, null);
            }
        } else {
            throw new WrongAttributeTypeException(attr, moType);
        }
        if (cls != null && !cls.isInstance(mo)) {
            throw new InvalidReferenceException(attr, mo);
        }
        if (classNames != null && !isOfClass(mo.getClass(), classNames)) {
            throw new InvalidReferenceException(attr, mo);
        }
        attrs.removeElementAt(idx);
        return mo;
    }

    static boolean isOfClass(Class c, String[] names) {
        for (Class k = c; k != null; k = k.getSuperclass()) {
            if (contains(names, k.getName())) {
                return true;
            }
            Class[] ifs = k.getInterfaces();
            for (int i = 0; i < ifs.length; i++) {
                if (isOfClass(ifs[i], names)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) {
                return true;
            }
        }
        return false;
    }

    private static String join(String[] a) {
        if (a == null) {
            return "[]";
        }
        return "[" + String.join(", ", a) + "]";
    }

    private static String join(int[] a) {
        if (a == null) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < a.length; i++) {
            sb.append(i > 0 ? ", " : "").append(a[i]);
        }
        return sb.append(']').toString();
    }
}

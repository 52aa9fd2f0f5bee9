/*
 * Stand-in for the platform's MoGenUtil: the checks used by generated MO code. Same rules as
 * MoAttributeValidator; checkAndGetAttributeType leaves the list as it is (generated code checks
 * the allowed names through SetRequestContextImpl instead).
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class MoGenUtil {

    private MoGenUtil() {
    }

    public static void checkTransaction(Coordinator c) throws MoAccessException {
        MoAttributeValidator.checkTransaction(c);
    }

    public static void checkIdentity(String moType, String name) throws MoAccessException {
        MoAttributeValidator.checkIdentity(moType, name);
    }

    public static void checkParent(ManagedObject parent, String parentType) throws MoAccessException {
        MoAttributeValidator.checkParent(parent, parentType);
    }

    public static void checkNoOfSiblings(ManagedObject parent, String moType, int max) throws MoAccessException {
        MoAttributeValidator.checkNoOfSiblings(parent, moType, max);
    }

    public static void checkStringWithLength(String value, String attr, int max, int min, String moType)
            throws MoAccessException {
        MoAttributeValidator.checkStringWithLength(value, attr, moType, max, min);
    }

    /** The value of attr if it is of the type, null if attr is absent. */
    public static Object checkAndGetAttributeType(String attr, AttrList attrs, Class type, String moType)
            throws MoAccessException {
        int idx = attrs == null ? -1 : attrs.indexOf(attr);
        if (idx < 0) {
            return null;
        }
        Object v = attrs.getValue(idx);
        if (v != null && type != null && !type.isInstance(v)) {
            throw new WrongAttributeTypeException(attr, moType);
        }
        return v;
    }

    public static void checkEnumAttribute(String attr, int value, int[] allowed, String moType)
            throws MoAccessException {
        MoAttributeValidator.checkEnumAttribute(attr, value, allowed, moType);
    }
}

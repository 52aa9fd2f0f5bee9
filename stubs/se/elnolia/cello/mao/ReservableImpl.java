/*
 * Stand-in for the platform's ReservableImpl: keeps the reservedBy attribute of a reservable MO,
 * either a SequenceAttribute of ReferenceAttribute elements (many reservers) or a single
 * ReferenceAttribute (one reserver). Rules: a reserver is recorded once (reserving again is a
 * no-op); a single reservation held by another MO is refused (MoReservedByOtherUserException);
 * releasing by an MO that holds no reservation is refused (MoNotReservedByUserException). Every
 * change joins the transaction through MoData.handleTransaction, so a rollback undoes it.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.transaction.Coordinator;

public class ReservableImpl {

    private static final String ELEMENT_NAME = "reservedBy";

    private ReservableImpl() {
    }

    /** attr names a SequenceAttribute of data. */
    public static void reserve(ManagedObject user, Coordinator c, MoData data, String attr)
            throws MoAccessException {
        reserve(user, c, data.getType(), data, sequence(data, attr));
    }

    /** attr names a SequenceAttribute of data. */
    public static void release(ManagedObject user, Coordinator c, MoData data, String attr)
            throws MoAccessException {
        release(user, c, data.getType(), data, sequence(data, attr));
    }

    public static SequenceAttribute reserve(ManagedObject user, Coordinator c, String moType, MoData data,
            SequenceAttribute reservedBy) throws MoAccessException {
        if (user == null) {
            throw new InvalidReferenceException(ELEMENT_NAME, null);
        }
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        if (indexOf(user, reservedBy.getValue(c), c) < 0) {
            reservedBy.addElement(new ReferenceAttribute(ELEMENT_NAME, true, user));
        }
        return reservedBy;
    }

    public static SequenceAttribute release(ManagedObject user, Coordinator c, String moType, MoData data,
            SequenceAttribute reservedBy) throws MoAccessException {
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        Attribute[] elements = reservedBy.getValue(c);
        int idx = indexOf(user, elements, c);
        if (idx < 0) {
            throw notReserved(user, data);
        }
        reservedBy.removeElement(elements[idx]);
        return reservedBy;
    }

    /** allowed: class names the reserver (or one of its supertypes) must have; null allows any MO. */
    public static ReferenceAttribute reserve(ManagedObject user, Coordinator c, String moType, MoData data,
            ReferenceAttribute reservedBy, String[] allowed) throws MoAccessException {
        if (user == null) {
            throw new InvalidReferenceException(ELEMENT_NAME, null);
        }
        if (allowed != null && !MoAttributeValidator.isOfClass(user.getClass(), allowed)) {
            throw new InvalidReferenceException(ELEMENT_NAME, user);
        }
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        ManagedObject current = reservedBy.getValue(c);
        if (sameMo(current, user)) {
            return reservedBy;
        }
        if (current != null) {
            throw new MoReservedByOtherUserException(user.getType(), moType);
        }
        reservedBy.setValue(user);
        return reservedBy;
    }

    public static ReferenceAttribute release(ManagedObject user, Coordinator c, String moType, MoData data,
            ReferenceAttribute reservedBy, String[] allowed) throws MoAccessException {
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        if (user == null || !sameMo(reservedBy.getValue(c), user)) {
            throw notReserved(user, data);
        }
        reservedBy.setValue(null);
        return reservedBy;
    }

    /** The reserving MOs, in reservation order. */
    public static ManagedObject[] retrieveRefArrayFromSequence(SequenceAttribute seq, Coordinator c)
            throws MoAccessException {
        if (seq == null) {
            return new ManagedObject[0];
        }
        Attribute[] elements = seq.getValue(c);
        List<ManagedObject> mos = new ArrayList<ManagedObject>();
        for (int i = 0; i < elements.length; i++) {
            ManagedObject mo = referenced(elements[i], c);
            if (mo != null) {
                mos.add(mo);
            }
        }
        return mos.toArray(new ManagedObject[mos.size()]);
    }

    /** user if it holds a reservation in reservedBy, else null. */
    public static ManagedObject findReserver(ManagedObject user, Coordinator c, MoData data,
            SequenceAttribute reservedBy) throws MoAccessException {
        data.handleTransaction(c, MoData.READ_ACCESS);
        return indexOf(user, reservedBy.getValue(c), c) >= 0 ? user : null;
    }

    /** The number of reservers whose class name is type. */
    public static int noOfReservers(SequenceAttribute seq, String type, Coordinator c) throws MoAccessException {
        ManagedObject[] mos = retrieveRefArrayFromSequence(seq, c);
        int n = 0;
        for (int i = 0; i < mos.length; i++) {
            if (mos[i].getClass().getName().equals(type)) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------------------------------

    private static SequenceAttribute sequence(MoData data, String attr) throws MoAccessException {
        Attribute a = data.getAttribute(attr);
        if (!(a instanceof SequenceAttribute)) {
            throw new NoSuchAttributeException(attr, data.getType());
        }
        return (SequenceAttribute) a;
    }

    private static int indexOf(ManagedObject user, Attribute[] elements, Coordinator c) throws MoAccessException {
        for (int i = 0; i < elements.length; i++) {
            if (sameMo(referenced(elements[i], c), user)) {
                return i;
            }
        }
        return -1;
    }

    /** The same MO: the same object, or the same LDN (a reference kept across a restart). */
    private static boolean sameMo(ManagedObject a, ManagedObject b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        String la = a.getLocalDistinguishedName();
        return la != null && la.equals(b.getLocalDistinguishedName());
    }

    private static ManagedObject referenced(Attribute a, Coordinator c) throws MoAccessException {
        return a instanceof ReferenceAttribute ? ((ReferenceAttribute) a).getValue(c) : null;
    }

    private static MoNotReservedByUserException notReserved(ManagedObject user, MoData data) {
        return new MoNotReservedByUserException(data.getLocalDistinguishedName()
                + " is not reserved by " + (user == null ? "null" : user.getLocalDistinguishedName()));
    }
}

/* Plain stand-in base of the MOs that other subsystems of the node own (ManagedElement, PiuType,
   LoadModule, ...): each declares its attributes; the values it was created with are kept in a
   MoData (so that a restart recovers them), answered by getAttribute and changed by setAttribute.
   A "reservedBy" attribute makes it reservable; a reserving attribute reserves the MOs it refers to. */
package standin;

import java.util.Iterator;

import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.managedelement.SwAllocationReservable;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.BooleanAttribute;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructAttribute;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.servloc.ServiceProvider;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Holds the attributes that a subclass declares through specs() in one MoData: the first
 * constructor registers each declared attribute with its default, stores the values given at
 * create (refusing unknown or read-only names), then reserves the MOs named by reserving
 * attributes. The MoData constructor rebuilds an MO from stored data and re-registers it as a
 * service under its LDN. getAttribute and setAttribute go through convert, which checks each value
 * against its kind. setAttribute releases, stores and re-reserves, then calls changed and sends an
 * attribute-change notification. delete refuses while users reserve the MO, then releases what it
 * reserves and drops its data.
 */
public abstract class ForeignMo extends ManagedObjectBase {

    protected static final int INT = 1;
    protected static final int BOOL = 2;
    protected static final int STRING = 3;
    protected static final int REF = 4;
    protected static final int STRUCT = 5;
    protected static final int SEQ = 6;

    private static final String RESERVED_BY = "reservedBy";

    /** One declared attribute: kind, default, struct fields (all strings), sequence element kind. */
    protected static final class Spec {
        final String name;
        final int kind;
        final Object def;
        final int elementKind;
        final String[] fields;
        boolean settable = true;
        boolean reserving;

        private Spec(String name, int kind, Object def, int elementKind, String[] fields) {
            this.name = name;
            this.kind = kind;
            this.def = def;
            this.elementKind = elementKind;
            this.fields = fields;
        }

        /** Kept by the MO itself: not given at create, not set. */
        public Spec readOnly() {
            settable = false;
            return this;
        }

        /** A sequence of references whose MOs this MO reserves while it refers to them. */
        public Spec reserving() {
            reserving = true;
            return this;
        }
    }

    protected static Spec integer(String name, int def) {
        return new Spec(name, INT, Integer.valueOf(def), 0, null);
    }

    protected static Spec bool(String name, boolean def) {
        return new Spec(name, BOOL, Boolean.valueOf(def), 0, null);
    }

    protected static Spec string(String name, String def) {
        return new Spec(name, STRING, def, 0, null);
    }

    protected static Spec reference(String name) {
        return new Spec(name, REF, null, 0, null);
    }

    protected static Spec struct(String name, String[] fields) {
        return new Spec(name, STRUCT, null, 0, fields);
    }

    /** A sequence of elementKind values (fields: those of struct elements). */
    protected static Spec sequence(String name, int elementKind, String[] fields) {
        return new Spec(name, SEQ, null, elementKind, fields);
    }

    /** The users of a reservable MO (kept through ReservableImpl). */
    protected static Spec reservedBy() {
        return sequence(RESERVED_BY, REF, null).readOnly();
    }

    protected final MoData data;

    /** A new MO: every declared attribute gets its default, then the given values. */
    protected ForeignMo(ManagedObject parent, String type, String name, AttrList attrs, Coordinator c)
            throws MoAccessException {
        super(parent, type, name, c);
        data = new MoData(getLocalDistinguishedName(), type, true, c);
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        Spec[] specs = specs();
        for (int i = 0; i < specs.length; i++) {
            data.registerPersistentAttr(toAttribute(specs[i], specs[i].name, specs[i].def));
        }
        for (int i = 0; attrs != null && i < attrs.size(); i++) {
            Spec spec = spec(attrs.getName(i));
            if (spec == null || !spec.settable) {
                throw new NoSuchAttributeException(attrs.getName(i), type);
            }
            store(spec, attrs.getValue(i), c);
        }
        for (int i = 0; i < specs.length; i++) {
            if (specs[i].reserving) {
                reserveAll(specs[i], true, c);
            }
        }
        if (service() != null) {
            ServiceLocatorFacade.getRepository().addService(this, service(), c);
        }
    }

    /** An MO rebuilt from its stored data after a restart; as a service it takes the place of the
        object that was registered under the same LDN. */
    protected ForeignMo(MoData data) throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName());
        this.data = data;
        if (service() != null) {
            serveAgain(service());
        }
    }

    /** The declared attributes (a static array: called from the constructor). */
    protected abstract Spec[] specs();

    /** The class this MO is registered under as a service while it lives (none by default). */
    protected Class service() {
        return null;
    }

    /** Told after an attribute was set (not at create). */
    protected void changed(String attr, Coordinator c) throws MoAccessException {
    }

    public Object getAttribute(String name, Coordinator c) throws MoAccessException {
        if (name != null && name.equalsIgnoreCase(getType() + "Id")) {
            return getNamingAttributeValue();
        }
        Spec spec = spec(name);
        if (spec == null) {
            throw new NoSuchAttributeException(name, getType());
        }
        return value(spec, c);
    }

    public void setAttribute(String name, Object value, Coordinator c) throws MoAccessException {
        Spec spec = spec(name);
        if (spec == null) {
            throw new NoSuchAttributeException(name, getType());
        }
        if (!spec.settable) {
            throw new OperationNotAllowedException(spec.name + " can not be set", getType());
        }
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        if (spec.reserving) {
            reserveAll(spec, false, c);
        }
        store(spec, value, c);
        if (spec.reserving) {
            reserveAll(spec, true, c);
        }
        changed(spec.name, c);
        NotificationSender.instance().pushAVC(this, new String[] {spec.name}, new Object[] {value(spec, c)}, c);
    }

    /** Refused while reserved; removes the MO and its data and releases what this MO reserves. */
    public void delete(Coordinator c) throws MoAccessException {
        data.handleTransaction(c, MoData.WRITE_ACCESS);
        ManagedObject[] users = getReservedBy(c);
        if (users.length > 0) {
            throw new MoReservedNotDeletableException(this, users[0]);
        }
        super.delete(c);
        Spec[] specs = specs();
        for (int i = 0; i < specs.length; i++) {
            if (specs[i].reserving) {
                reserveAll(specs[i], false, c);
            }
        }
        data.delete(c);
        if (service() != null) {
            ServiceLocatorFacade.getRepository().removeService(this, service(), c);
        }
    }

    /** Removable: the parent deletes this MO. */
    public void doDelete(Coordinator c) throws MoAccessException {
        delete(c);
    }

    // Reservable, for the MOs that declare reservedBy

    public void reserve(ManagedObject user, Coordinator c) throws MoAccessException {
        ReservableImpl.reserve(user, c, getType(), data, (SequenceAttribute) data.getAttribute(RESERVED_BY));
    }

    public void release(ManagedObject user, Coordinator c) throws MoAccessException {
        ReservableImpl.release(user, c, getType(), data, (SequenceAttribute) data.getAttribute(RESERVED_BY));
    }

    /** The users (none for an MO without reservedBy). */
    public ManagedObject[] getReservedBy(Coordinator c) throws MoAccessException {
        return ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute) data.getAttribute(RESERVED_BY), c);
    }

    private void serveAgain(Class service) {
        ServiceProvider services = ServiceLocatorFacade.getRepository();
        Iterator it = services.getServices(service);
        while (it.hasNext()) {
            Object old = it.next();
            if (old instanceof ManagedObject
                    && getLocalDistinguishedName().equals(((ManagedObject) old).getLocalDistinguishedName())) {
                services.removeService(old, service, null);
            }
        }
        services.addService(this, service, null);
    }

    // Typed reads for the subclasses

    protected int intValue(String name, Coordinator c) throws MoAccessException {
        return ((Integer) getAttribute(name, c)).intValue();
    }

    protected boolean boolValue(String name, Coordinator c) throws MoAccessException {
        return ((Boolean) getAttribute(name, c)).booleanValue();
    }

    protected String stringValue(String name, Coordinator c) throws MoAccessException {
        return (String) getAttribute(name, c);
    }

    protected String field(String struct, String field, Coordinator c) throws MoAccessException {
        return (String) ((Struct) getAttribute(struct, c)).getValue(field);
    }

    // ---------------------------------------------------------------------------------------

    private Spec spec(String name) {
        Spec[] specs = specs();
        for (int i = 0; name != null && i < specs.length; i++) {
            if (specs[i].name.equalsIgnoreCase(name)) {
                return specs[i];
            }
        }
        return null;
    }

    /** Reserves (or releases) for this MO every MO the reserving attribute refers to. */
    private void reserveAll(Spec spec, boolean reserve, Coordinator c) throws MoAccessException {
        ManagedObject[] mos = (ManagedObject[]) value(spec, c);
        for (int i = 0; i < mos.length; i++) {
            reservation(mos[i], reserve, c);
        }
    }

    private void reservation(ManagedObject mo, boolean reserve, Coordinator c) throws MoAccessException {
        if (mo instanceof Reservable) {
            if (reserve) {
                ((Reservable) mo).reserve(this, c);
            } else {
                ((Reservable) mo).release(this, c);
            }
        } else if (mo instanceof SwAllocationReservable) {
            if (reserve) {
                ((SwAllocationReservable) mo).reserve(this, c);
            } else {
                ((SwAllocationReservable) mo).release(this, c);
            }
        } else if (reserve) {
            throw new InvalidReferenceException(getType(), mo);
        }
    }

    private void store(Spec spec, Object value, Coordinator c) throws MoAccessException {
        Attribute a = data.getAttribute(spec.name);
        switch (spec.kind) {
        case INT:
            ((IntegerAttribute) a).setValue(((Integer) convert(spec, INT, value)).intValue());
            break;
        case BOOL:
            ((BooleanAttribute) a).setValue(((Boolean) convert(spec, BOOL, value)).booleanValue());
            break;
        case STRING:
            ((StringAttribute) a).setValue((String) convert(spec, STRING, value));
            break;
        case REF:
            ((ReferenceAttribute) a).setValue((ManagedObject) convert(spec, REF, value));
            break;
        case STRUCT:
            fill(spec, (StructAttribute) a, (Struct) convert(spec, STRUCT, value));
            break;
        default:
            Object[] elements = value == null || "".equals(value) ? new Object[0]
                    : value instanceof Object[] ? (Object[]) value : new Object[] {value};
            Attribute[] attrs = new Attribute[elements.length];
            for (int i = 0; i < elements.length; i++) {
                attrs[i] = toAttribute(spec, "", convert(spec, spec.elementKind, elements[i]));
            }
            ((SequenceAttribute) a).setValue(attrs);
        }
    }

    /** The value checked against the kind (a number or truth value is taken as text too). */
    private Object convert(Spec spec, int kind, Object v) throws MoAccessException {
        switch (kind) {
        case INT:
            if (v instanceof Number && ((Number) v).longValue() == ((Number) v).intValue()) {
                return Integer.valueOf(((Number) v).intValue());
            }
            break;
        case BOOL:
            if (v instanceof Boolean) {
                return v;
            }
            break;
        case STRING:
            if (v == null) {
                return "";
            }
            if (v instanceof String || v instanceof Number || v instanceof Boolean) {
                return String.valueOf(v);
            }
            break;
        case REF:
            if (v == null || v instanceof ManagedObject) {
                return v;
            }
            break;
        default:
            if (v instanceof Struct) {
                String[] names = ((Struct) v).getNames();
                Object[] values = ((Struct) v).getValues();
                Object[] checked = new Object[spec.fields.length];
                for (int i = 0; i < spec.fields.length; i++) {
                    checked[i] = "";
                }
                for (int i = 0; i < names.length; i++) {
                    int f = indexOf(spec.fields, names[i]);
                    if (f < 0) {
                        throw new WrongAttributeTypeException(spec.name, getType());
                    }
                    checked[f] = convert(spec, STRING, values[i]);
                }
                return new StructImpl(spec.fields, checked);
            }
        }
        throw new WrongAttributeTypeException(spec.name, getType());
    }

    /** A new attribute for the value: of the spec's kind, or (name "") of its element kind. */
    private Attribute toAttribute(Spec spec, String name, Object v) throws MoAccessException {
        int kind = name.length() == 0 ? spec.elementKind : spec.kind;
        switch (kind) {
        case INT:
            return new IntegerAttribute(name, true, ((Integer) v).intValue());
        case BOOL:
            return new BooleanAttribute(name, true, ((Boolean) v).booleanValue());
        case STRING:
            return new StringAttribute(name, true, (String) v);
        case REF:
            return new ReferenceAttribute(name, true, (ManagedObject) v);
        case STRUCT:
            StructAttribute s = new StructAttribute(name, true);
            fill(spec, s, (Struct) v);
            return s;
        default:
            return new SequenceAttribute(name, true);
        }
    }

    private static void fill(Spec spec, StructAttribute s, Struct v) throws MoAccessException {
        for (int i = 0; i < spec.fields.length; i++) {
            String value = v == null ? "" : (String) v.getValue(spec.fields[i]);
            s.addElement(new StringAttribute(spec.fields[i], true, value));
        }
    }

    private Object value(Spec spec, Coordinator c) throws MoAccessException {
        Attribute a = data.getAttribute(spec.name);
        if (spec.kind != SEQ) {
            return value(spec, spec.kind, a, c);
        }
        Attribute[] elements = ((SequenceAttribute) a).getValue(c);
        Object[] values;
        switch (spec.elementKind) {
        case INT:
            values = new Integer[elements.length];
            break;
        case BOOL:
            values = new Boolean[elements.length];
            break;
        case STRING:
            values = new String[elements.length];
            break;
        case REF:
            values = new ManagedObject[elements.length];
            break;
        default:
            values = new Struct[elements.length];
        }
        for (int i = 0; i < elements.length; i++) {
            values[i] = value(spec, spec.elementKind, elements[i], c);
        }
        return values;
    }

    private static Object value(Spec spec, int kind, Attribute a, Coordinator c) throws MoAccessException {
        switch (kind) {
        case INT:
            return Integer.valueOf(((IntegerAttribute) a).getValue(c));
        case BOOL:
            return Boolean.valueOf(((BooleanAttribute) a).getValue(c));
        case STRING:
            return ((StringAttribute) a).getValue(c);
        case REF:
            return ((ReferenceAttribute) a).getValue(c);
        default:
            Object[] values = new Object[spec.fields.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = ((StringAttribute) ((StructAttribute) a).getElement(spec.fields[i], c)).getValue(c);
            }
            return new StructImpl(spec.fields, values);
        }
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }
}

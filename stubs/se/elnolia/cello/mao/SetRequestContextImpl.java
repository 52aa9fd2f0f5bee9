/*
 * Stand-in for the platform's SetRequestContextImpl: collects the FRO parameters of a create or
 * set request per proxy (in the order they are added), sends them in one request
 * (FroProxy.create / FroProxy.setAttributes) and collects the attribute value change
 * notifications that go out afterwards through NotificationSender. Parameters and notifications
 * are sent once: what has been sent is cleared.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.transaction.Coordinator;

public class SetRequestContextImpl extends FroData implements SetRequestContext {

    private final Coordinator coordinator;
    /** The attribute names and values of the request. */
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();
    private final Map<FroProxy, ArrayList<Parameter>> parameters = new IdentityHashMap<FroProxy, ArrayList<Parameter>>();
    private final List<String> avcNames = new ArrayList<String>();
    private final List<Object> avcValues = new ArrayList<Object>();
    private int froId;

    /** A context without request attributes, for notifications only. */
    public SetRequestContextImpl() {
        this(null, null, null);
    }

    public SetRequestContextImpl(AttrList attrs, Coordinator c) {
        super(0, null);
        this.coordinator = c;
        for (int i = 0; attrs != null && i < attrs.size(); i++) {
            names.add(attrs.getName(i));
            values.add(attrs.getValue(i));
        }
    }

    public SetRequestContextImpl(String[] attrNames, Object[] attrValues, Coordinator c) {
        super(0, null);
        this.coordinator = c;
        for (int i = 0; attrNames != null && i < attrNames.length; i++) {
            names.add(attrNames[i]);
            values.add(attrValues != null && i < attrValues.length ? attrValues[i] : null);
        }
    }

    public Coordinator getCoordinator() {
        return coordinator;
    }

    /** The FRO instance id the create request got (0 before it is sent). */
    public int getFroId() {
        return froId;
    }

    /** No attribute may be given twice (names compare without case). */
    public void assertNoDuplicateAttributes(String moType) throws MoAccessException {
        for (int i = 0; i < names.size(); i++) {
            for (int j = i + 1; j < names.size(); j++) {
                if (names.get(i) != null && names.get(i).equalsIgnoreCase(names.get(j))) {
                    throw new IllegalAttributeValueException("attribute given more than once",
                            names.get(i), moType);
                }
            }
        }
    }

    /** Every attribute of the request must be one of allowed (names compare without case). */
    public void assertAllowedAttributes(String[] allowed, String moType) throws MoAccessException {
        for (String name : names) {
            boolean ok = false;
            for (int i = 0; allowed != null && i < allowed.length && !ok; i++) {
                ok = allowed[i].equalsIgnoreCase(name);
            }
            if (!ok) {
                throw new NoSuchAttributeException(name, moType);
            }
        }
    }

    public void addParameter(FroProxy proxy, Parameter p) {
        ArrayList<Parameter> list = parameters.get(proxy);
        if (list == null) {
            list = new ArrayList<Parameter>();
            parameters.put(proxy, list);
        }
        list.add(p);
    }

    /** Creates the FRO instance with the parameters added for proxy; this context then holds its id. */
    public SetRequestContextImpl sendCreateRequest(FroProxy proxy) throws MoAccessException {
        ArrayList<Parameter> list = parameters.remove(proxy);
        FroData created = proxy.create(coordinator, list == null ? new ArrayList<Parameter>() : list);
        froId = created == null ? 0 : created.getFroId();
        return this;
    }

    /** Sets the parameters added for proxy on the FRO instance; nothing is sent when there are none. */
    public void sendSetRequest(FroProxy proxy, int froInstance) throws MoAccessException {
        ArrayList<Parameter> list = parameters.get(proxy);
        if (list == null || list.isEmpty()) {
            return;
        }
        proxy.setAttributes(coordinator, froInstance, list);
        parameters.remove(proxy);
    }

    public void addAvcNotification(String attr, Object value) {
        avcNames.add(attr);
        avcValues.add(value);
    }

    /** Sends the collected notifications for mo, if there are any. */
    public void sendAvcNotifications(ManagedObject mo) {
        if (avcNames.isEmpty()) {
            return;
        }
        String[] n = avcNames.toArray(new String[avcNames.size()]);
        Object[] v = avcValues.toArray();
        avcNames.clear();
        avcValues.clear();
        if (coordinator != null) {
            NotificationSender.instance().pushAVC(mo, n, v, coordinator);
        } else {
            NotificationSender.instance().pushAVC(mo, n, v);
        }
    }
}

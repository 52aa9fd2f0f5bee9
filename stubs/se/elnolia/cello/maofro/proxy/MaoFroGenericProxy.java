/* Stand-in for the platform's generic FRO proxy: talks to one FRO service of the device (the
 * service named by a *_mi bundle) with named parameters, which it maps to the bundle's tags on the
 * way out and back to names on the way in. */
package se.elnolia.cello.maofro.proxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.IllegalParameterValueException;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.PmData;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.transaction.Coordinator;
import standin.GenericDevice;

public class MaoFroGenericProxy implements FroProxy {

    private static final String[] PV_KEYS = { "pvFirstWanted", "pvSecondWanted", "pvThirdWanted",
            "pvFourthWanted", "pvFifthWanted", "pvSixthWanted" };

    private final String moType;
    private final String serviceName;
    private final int serviceId;
    private final String[] wantedPvs;
    private final TagNameDictionary dictionary;
    private PVSession session = null;

    MaoFroGenericProxy(ResourceBundle bundle, String moType) {
        this.moType = moType;
        this.serviceName = bundle.getString("serviceName");
        this.serviceId = Integer.parseInt(bundle.getString("froType").trim(), 16);
        List<String> pvs = new ArrayList<String>();
        for (String key : PV_KEYS) {
            if (bundle.containsKey(key)) {
                pvs.add(bundle.getString(key));
            }
        }
        this.wantedPvs = pvs.toArray(new String[pvs.size()]);
        this.dictionary = TagNameDictionaries.create(bundle);
    }

    /**
     * The protocol-version session towards the service, over the bundle's wanted versions (first
     * choice first).
     */
    public synchronized PVSession getPVSession() {
        if (session == null) {
            session = new PVSession(serviceName, wantedPvs, moType, serviceId);
        }
        return session;
    }

    /**
     * Looks the service up and agrees a protocol version. A service that the device does not
     * offer leaves the session unconfirmed; the requests still go to the service by name.
     */
    public void subscribeService() {
        try {
            getPVSession().obtainSession();
        } catch (FroNotAccessibleException e) {
            // not offered: the session stays unconfirmed
        }
    }

    public FroData create(Coordinator c, Collection params) throws MoAccessException {
        int froId = GenericDevice.instance().create(serviceName, c, toTagged(params));
        return new FroData(froId, params);
    }

    public void delete(Coordinator c, int froId, Collection params) throws MoAccessException {
        GenericDevice.instance().delete(serviceName, c, froId);
    }

    public Parameter getAttribute(Coordinator c, int froId, String name) throws MoAccessException {
        return (Parameter) getAttributes(c, froId, Collections.singletonList(name)).get(name);
    }

    public Map getAttributes(Coordinator c, int froId) throws MoAccessException {
        return toNamed(GenericDevice.instance().get(serviceName, froId, null));
    }

    public Map getAttributes(Coordinator c, int froId, Collection names) throws MoAccessException {
        List<Integer> tags = new ArrayList<Integer>();
        for (Object name : names) {
            int tag = dictionary.getTag((String) name);
            if (tag < 0) {
                throw new IllegalParameterValueException("Attribute " + name
                        + " has no tag in the dictionary of " + serviceName);
            }
            tags.add(Integer.valueOf(tag));
        }
        return toNamed(GenericDevice.instance().get(serviceName, froId, tags));
    }

    /**
     * PM counters are read through the PM application portal; the generic service answers an
     * existing instance with no PM data of its own.
     */
    public PmData getPmAttributes(Coordinator c, int froId) throws MoAccessException {
        GenericDevice.instance().get(serviceName, froId, new ArrayList<Integer>());
        return new PmData() {
        };
    }

    public void setAttribute(Coordinator c, int froId, Parameter p) throws MoAccessException {
        setAttributes(c, froId, Collections.singletonList(p));
    }

    public void setAttributes(Coordinator c, int froId, Collection params) throws MoAccessException {
        GenericDevice.instance().set(serviceName, c, froId, toTagged(params));
    }

    public Map actionWithCfm(Coordinator c, int froId, int action, Collection params)
            throws MoAccessException {
        return toNamed(GenericDevice.instance().action(serviceName, c, froId, action, toTagged(params)));
    }

    public void actionWithoutCfm(Coordinator c, int froId, int action, Collection params)
            throws MoAccessException {
        GenericDevice.instance().action(serviceName, c, froId, action, toTagged(params));
    }

    private List<Parameter> toTagged(Collection params) throws MoAccessException {
        List<Parameter> tagged = new ArrayList<Parameter>();
        if (params != null) {
            for (Object p : params) {
                tagged.add(TagNameDictionaries.toTagged((Parameter) p, dictionary));
            }
        }
        return tagged;
    }

    private Map toNamed(List<Parameter> tagged) throws MoAccessException {
        return TagNameDictionaries.toNamed(tagged, dictionary);
    }

    public String toString() {
        return "MaoFroGenericProxy[" + serviceName + " (" + moType + ")]";
    }
}

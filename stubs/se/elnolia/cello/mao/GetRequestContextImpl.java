/*
 * Stand-in for the platform's GetRequestContextImpl: reads the FRO parameters of a get request
 * through the FroProxy it is given (getAttributes(c, froId, names)) and hands them out by name.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public class GetRequestContextImpl implements GetRequestContext {

    private final Coordinator coordinator;
    private final ParameterNames parameterNames = new ParameterNames();
    private final Map<String, Parameter> parameters = new LinkedHashMap<String, Parameter>();

    /** names: the MO attributes asked for; the caller maps them to FRO parameters. */
    public GetRequestContextImpl(String[] names, Coordinator c) {
        this.coordinator = c;
    }

    /** Extra FRO parameter names (the project adds none). */
    public ParameterNames getParameterNames() {
        return parameterNames;
    }

    public void readAttributesFromProxy(FroProxy proxy, int froId, String[] names) throws MoAccessException {
        List<String> wanted = new ArrayList<String>();
        for (int i = 0; names != null && i < names.length; i++) {
            if (!wanted.contains(names[i])) {
                wanted.add(names[i]);
            }
        }
        Map read = proxy.getAttributes(coordinator, froId, wanted);
        if (read == null) {
            return;
        }
        for (Iterator it = read.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Object v = e.getValue();
            if (v instanceof Parameter) {
                String key = e.getKey() instanceof String ? (String) e.getKey() : ((Parameter) v).getName();
                parameters.put(key, (Parameter) v);
            }
        }
    }

    /** The parameter read from the FRO, null if the FRO did not answer it. */
    public Parameter getParameter(String name) {
        return parameters.get(name);
    }
}

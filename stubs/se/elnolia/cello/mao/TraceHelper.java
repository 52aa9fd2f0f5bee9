/* Stand-in for the platform's TraceHelper: text forms of FRO parameter lists and MoData for traces. */
package se.elnolia.cello.mao;

import java.util.Collection;
import java.util.Iterator;

import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.moframework.MoData;

public class TraceHelper {

    private TraceHelper() {
    }

    /** One "name=value" line per parameter. */
    public static String froParamToString(Collection params) {
        if (params == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator it = params.iterator(); it.hasNext();) {
            Object p = it.next();
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(p instanceof Parameter ? paramToString((Parameter) p) : String.valueOf(p));
        }
        return sb.toString();
    }

    public static String modataToString(MoData data) {
        if (data == null) {
            return "null";
        }
        return "MoData " + data.getLocalDistinguishedName() + " (" + data.getType() + ")";
    }

    private static String paramToString(Parameter p) {
        return p.getName() + "=" + valueToString(p);
    }

    private static String valueToString(Parameter p) {
        if (p instanceof SignedIntParameter) {
            return String.valueOf(((SignedIntParameter) p).getValue());
        }
        if (p instanceof UnsignedIntParameter) {
            return String.valueOf(((UnsignedIntParameter) p).getValue());
        }
        if (p instanceof StringParameter) {
            return ((StringParameter) p).getValue();
        }
        StringBuilder sb = new StringBuilder("{");
        if (p instanceof StructParameter) {
            StructParameter s = (StructParameter) p;
            for (int i = 0; i < s.size(); i++) {
                sb.append(i > 0 ? ";" : "").append(paramToString(s.get(i)));
            }
        } else if (p instanceof ArrayParameter) {
            ArrayParameter a = (ArrayParameter) p;
            for (int i = 0; i < a.size(); i++) {
                sb.append(i > 0 ? ";" : "").append(valueToString(a.get(i)));
            }
        } else {
            sb.append(p);
        }
        return sb.append('}').toString();
    }
}

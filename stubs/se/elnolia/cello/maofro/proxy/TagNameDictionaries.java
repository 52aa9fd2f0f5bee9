/* Stand-in for the platform's TagNameDictionaries: builds the tag <-> name dictionary of a FRO
 * service from its *_mi resource bundle, and converts parameters between their named form (as the
 * MOs use them) and their tagged form (as the FRO service gets them). */
package se.elnolia.cello.maofro.proxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.IllegalParameterValueException;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;

public class TagNameDictionaries {

    /**
     * The state attributes every generic FRO service has; a bundle only lists them when it wants
     * another tag for them. All the project's bundles that do list them use these same tags.
     */
    private static final Object[][] COMMON_TAGS = {
        { "administrativeState", Integer.valueOf(1) },
        { "operationalState", Integer.valueOf(2) },
        { "availabilityStatus", Integer.valueOf(3) },
        { "pvAttribute", Integer.valueOf(8) },
        { "errorText", Integer.valueOf(9) }
    };

    private TagNameDictionaries() {
    }

    /**
     * The bundle's entries other than serviceName, froType and the pv...Wanted versions are the
     * attribute names, each with its decimal tag as the value.
     */
    public static TagNameDictionary create(ResourceBundle b) {
        Map<String, Integer> tagByName = new LinkedHashMap<String, Integer>();
        for (Object[] common : COMMON_TAGS) {
            tagByName.put((String) common[0], (Integer) common[1]);
        }
        for (String key : b.keySet()) {
            if (isServiceKey(key)) {
                continue;
            }
            Object value = b.getObject(key);
            if (!(value instanceof String)) {
                continue;
            }
            Integer tag;
            try {
                tag = Integer.valueOf(Integer.parseInt(((String) value).trim()));
            } catch (NumberFormatException e) {
                continue; // not a tag entry
            }
            // A bundle entry wins over a common one with the same name or the same tag.
            tagByName.values().remove(tag);
            tagByName.put(key, tag);
        }
        return new BundleDictionary(tagByName);
    }

    private static boolean isServiceKey(String key) {
        return key.equals("serviceName") || key.equals("froType")
                || (key.startsWith("pv") && key.endsWith("Wanted"));
    }

    /**
     * The tagged form of a named parameter: same kind and value, named by the decimal tag; struct
     * members and array elements are converted too.
     */
    static Parameter toTagged(Parameter p, TagNameDictionary d) throws IllegalParameterValueException {
        int tag = d.getTag(p.getName());
        if (tag < 0) {
            throw new IllegalParameterValueException("Parameter " + p.getName()
                    + " has no tag in the dictionary of the FRO service");
        }
        return rename(p, Integer.toString(tag), d, true);
    }

    /**
     * The named form of a tagged parameter, the reverse of toTagged.
     */
    static Parameter toNamed(Parameter p, TagNameDictionary d) throws IllegalParameterValueException {
        String name = null;
        try {
            name = d.getName(Integer.parseInt(p.getName()));
        } catch (NumberFormatException e) {
            name = null;
        }
        if (name == null) {
            throw new IllegalParameterValueException("Tag " + p.getName()
                    + " is not in the dictionary of the FRO service");
        }
        return rename(p, name, d, false);
    }

    /**
     * Name -> Parameter of tagged parameters, in their order. A tag that the dictionary does not
     * know fails the whole conversion.
     */
    static Map toNamed(List<Parameter> tagged, TagNameDictionary d) throws IllegalParameterValueException {
        Map<String, Parameter> named = new LinkedHashMap<String, Parameter>();
        for (Parameter p : tagged) {
            Parameter n = toNamed(p, d);
            named.put(n.getName(), n);
        }
        return named;
    }

    private static Parameter rename(Parameter p, String newName, TagNameDictionary d, boolean toTags)
            throws IllegalParameterValueException {
        if (p instanceof SignedIntParameter) {
            return new SignedIntParameter(newName, ((SignedIntParameter) p).getValue());
        }
        if (p instanceof UnsignedIntParameter) {
            return new UnsignedIntParameter(newName, ((UnsignedIntParameter) p).getValue());
        }
        if (p instanceof StringParameter) {
            return new StringParameter(newName, ((StringParameter) p).getValue());
        }
        if (p instanceof StructParameter) {
            StructParameter from = (StructParameter) p;
            StructParameter to = new StructParameter(newName);
            for (int i = 0; i < from.size(); i++) {
                to.add(toTags ? toTagged(from.get(i), d) : toNamed(from.get(i), d));
            }
            return to;
        }
        if (p instanceof ArrayParameter) {
            ArrayParameter from = (ArrayParameter) p;
            ArrayParameter to = new ArrayParameter(newName);
            for (int i = 0; i < from.size(); i++) {
                to.add(toTags ? toTagged(from.get(i), d) : toNamed(from.get(i), d));
            }
            return to;
        }
        throw new IllegalParameterValueException("Parameter " + p.getName() + " is of an unknown kind "
                + p.getClass().getName());
    }

    private static class BundleDictionary implements TagNameDictionary {

        private final Map<String, Integer> tagByName;
        private final Map<Integer, String> nameByTag = new HashMap<Integer, String>();

        BundleDictionary(Map<String, Integer> tagByName) {
            this.tagByName = tagByName;
            for (Map.Entry<String, Integer> e : tagByName.entrySet()) {
                nameByTag.put(e.getValue(), e.getKey());
            }
        }

        public int getTag(String name) {
            Integer tag = tagByName.get(name);
            return tag == null ? -1 : tag.intValue();
        }

        public String getName(int tag) {
            return nameByTag.get(Integer.valueOf(tag));
        }

        public String toString() {
            return "TagNameDictionary" + tagByName;
        }
    }
}

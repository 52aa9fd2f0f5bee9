/* Stand-in for the platform's struct FRO parameter: an ordered list of named member parameters. */
package se.elnolia.cello.maofro.framework;

import java.util.ArrayList;
import java.util.List;

public class StructParameter extends Parameter {

    private final List<Parameter> members = new ArrayList<Parameter>();

    public StructParameter(String name) {
        super(name);
    }

    public void add(Parameter p) {
        members.add(p);
    }

    /**
     * The member with that name, or null when the struct has none.
     */
    public Parameter get(String name) {
        for (Parameter p : members) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    public Parameter get(int i) {
        return members.get(i);
    }

    public int size() {
        return members.size();
    }

    public String toString() {
        return getName() + "=" + members;
    }
}

/* Stand-in for the platform's array FRO parameter: an ordered list of element parameters. */
package se.elnolia.cello.maofro.framework;

import java.util.ArrayList;
import java.util.List;

public class ArrayParameter extends Parameter {

    private final List<Parameter> elements = new ArrayList<Parameter>();

    public ArrayParameter(String name) {
        super(name);
    }

    public void add(Parameter p) {
        elements.add(p);
    }

    public Parameter get(int i) {
        return elements.get(i);
    }

    public int size() {
        return elements.size();
    }

    public String toString() {
        return getName() + "=" + elements;
    }
}

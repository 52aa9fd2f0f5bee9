/* Stand-in for the platform's ParameterNames: the FRO parameter names a get request asks for. */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

public class ParameterNames {

    private final List<String> names = new ArrayList<String>();

    ParameterNames() {
    }

    void add(String name) {
        if (name != null && !names.contains(name)) {
            names.add(name);
        }
    }

    List<String> names() {
        return names;
    }
}

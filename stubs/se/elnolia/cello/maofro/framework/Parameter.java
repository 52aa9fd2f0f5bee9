/* Stand-in for the platform's generic FRO parameter: a named value sent to or read from a FRO
 * through the generic FroProxy (base of the signed, unsigned, string, struct and array kinds). */
package se.elnolia.cello.maofro.framework;

public abstract class Parameter {

    private final String name;

    protected Parameter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

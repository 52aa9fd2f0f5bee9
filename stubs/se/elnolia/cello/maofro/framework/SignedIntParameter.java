/* Stand-in for the platform's signed integer FRO parameter (S32 on the wire). */
package se.elnolia.cello.maofro.framework;

public class SignedIntParameter extends Parameter {

    private final int value;

    public SignedIntParameter(String name, int value) {
        super(name);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return getName() + "=" + value;
    }
}

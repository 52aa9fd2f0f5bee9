/* Stand-in for the platform's unsigned integer FRO parameter (U32 on the wire): values outside
 * 0..4294967295 are refused with IllegalParameterValueException. */
package se.elnolia.cello.maofro.framework;

public class UnsignedIntParameter extends Parameter {

    private static final long MAX_VALUE = 0xFFFFFFFFL;

    private final long value;

    public UnsignedIntParameter(String name, long value) throws IllegalParameterValueException {
        super(name);
        if (value < 0 || value > MAX_VALUE) {
            throw new IllegalParameterValueException("Parameter " + name + ": value " + value
                    + " is out of the unsigned range 0.." + MAX_VALUE);
        }
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public String toString() {
        return getName() + "=" + value;
    }
}

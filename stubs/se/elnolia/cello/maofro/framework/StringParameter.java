/* Stand-in for the platform's string FRO parameter; with a maximum length, a longer value is
 * refused with IllegalParameterValueException. A null value is sent as the empty string. */
package se.elnolia.cello.maofro.framework;

public class StringParameter extends Parameter {

    private final String value;

    public StringParameter(String name, String value) {
        super(name);
        this.value = value == null ? "" : value;
    }

    public StringParameter(String name, String value, int maxLen) throws IllegalParameterValueException {
        this(name, value);
        if (this.value.length() > maxLen) {
            throw new IllegalParameterValueException("Parameter " + name + ": \"" + this.value
                    + "\" is longer than " + maxLen + " characters");
        }
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return getName() + "=\"" + value + "\"";
    }
}

/* Stand-in for the platform's MoAccessException: root of the MO operation exceptions; keeps
   name/value variables that the message shows. */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

public class MoAccessException extends Exception {

    private final List<Object[]> variables = new ArrayList<Object[]>();

    public MoAccessException(String msg) {
        super(msg);
    }

    public void addVariableValue(String name, Object value) {
        variables.add(new Object[] { name, value });
    }

    /**
     * The variables as name="value", joined by ", ", in the order they were added.
     */
    public String getVariablesAsString() {
        StringBuilder text = new StringBuilder();
        for (Object[] variable : variables) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(variable[0]).append("=\"").append(NotificationSender.format(variable[1])).append('"');
        }
        return text.toString();
    }

    public String getMessage() {
        String key = super.getMessage();
        String vars = getVariablesAsString();
        if (vars.length() == 0) {
            return key;
        }
        return key == null ? vars : key + ": " + vars;
    }
}

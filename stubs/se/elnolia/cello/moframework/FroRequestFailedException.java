/* Stand-in for the platform's FroRequestFailedException: the FRO answered a request with an
   error result. The result is the last variable, so getVariablesAsString() ends with
   result="<code>". */
package se.elnolia.cello.moframework;

public class FroRequestFailedException extends MoAccessException {

    public FroRequestFailedException(String moType, String fro, String msg, int result) {
        super(msg);
        addVariableValue("moType", moType);
        addVariableValue("fro", fro);
        addVariableValue("result", Integer.valueOf(result));
    }
}

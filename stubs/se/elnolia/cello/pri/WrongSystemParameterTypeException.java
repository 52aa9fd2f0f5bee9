/* Stand-in for the platform's WrongSystemParameterTypeException: the system parameter is not of the type asked for. */
package se.elnolia.cello.pri;

public class WrongSystemParameterTypeException extends Exception {

    public WrongSystemParameterTypeException(String msg) {
        super(msg);
    }
}

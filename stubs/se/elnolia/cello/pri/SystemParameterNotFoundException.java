/* Stand-in for the platform's SystemParameterNotFoundException: no system parameter with that key. */
package se.elnolia.cello.pri;

public class SystemParameterNotFoundException extends Exception {

    public SystemParameterNotFoundException(String msg) {
        super(msg);
    }
}

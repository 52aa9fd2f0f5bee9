/* Stand-in for the platform's PriJavaProxy: reads the node's system parameters. */
package se.elnolia.cello.pri;

public interface PriJavaProxy {

    LongSystemParameter getLongSystemParameter(long key)
            throws WrongSystemParameterTypeException, SystemParameterNotFoundException;
}

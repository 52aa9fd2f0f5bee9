/* Stand-in for the platform's LongSystemParameter: the value of a system parameter of type long. */
package se.elnolia.cello.pri;

public interface LongSystemParameter {

    boolean isValid();

    long getValue();
}

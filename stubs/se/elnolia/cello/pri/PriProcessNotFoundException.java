/* Stand-in for the platform's PriProcessNotFoundException: the process that holds the system parameters is not there. */
package se.elnolia.cello.pri;

public class PriProcessNotFoundException extends Exception {
}

/* Stand-in for the platform's SU_ConditionalException: the currently supported versions can not be given. */
package se.elnolia.cello.managedelement.suaccess;

public class SU_ConditionalException extends Exception {
}

/*
 * Stand-in for the platform's ParameterNames: extra FRO parameter names for a get request. The
 * project adds none (its addParameterNames hooks are empty), so this stand-in holds nothing.
 */
package se.elnolia.cello.mao;

public class ParameterNames {

    ParameterNames() {
    }
}

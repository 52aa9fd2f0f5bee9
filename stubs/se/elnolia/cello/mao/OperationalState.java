/* Stand-in for the platform's OperationalState: marks an MO that exposes operationalState. */
package se.elnolia.cello.mao;

public interface OperationalState {
}

/* Stand-in for the platform's PfmUnitBuildIF: the service interface of the PfmUnit MO. */
package se.elnolia.cello.managedelement;

public interface PfmUnitBuildIF {
}

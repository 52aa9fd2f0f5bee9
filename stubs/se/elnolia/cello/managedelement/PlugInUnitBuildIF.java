/* Stand-in for the platform's PlugInUnitBuildIF: the service interface of the PlugInUnit MO. */
package se.elnolia.cello.managedelement;

public interface PlugInUnitBuildIF {
}

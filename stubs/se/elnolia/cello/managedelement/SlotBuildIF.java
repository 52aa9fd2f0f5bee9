/* Stand-in for the platform's SlotBuildIF: the service interface of the Slot MO. */
package se.elnolia.cello.managedelement;

public interface SlotBuildIF {
}

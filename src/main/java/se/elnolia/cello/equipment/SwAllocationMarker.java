package se.elnolia.cello.equipment;

/**
 * A marker interface that marks the MO:s that can hold SwAllocation 
 */
public interface SwAllocationMarker {
}

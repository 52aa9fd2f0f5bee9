package se.elnolia.cello.equipment;

/**
 * Marker interface
 */

public interface ReliableProgramUniterMarker {
}

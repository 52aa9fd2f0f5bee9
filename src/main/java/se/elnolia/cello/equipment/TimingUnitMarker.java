package se.elnolia.cello.equipment;

/**
 * A marker interface for the Timing unit MO:s 
 */
public interface TimingUnitMarker extends CppBoardMarker
{
}

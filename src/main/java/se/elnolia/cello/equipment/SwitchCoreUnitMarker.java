package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.Reservable;

/**
 * Marker interface for switch core unit MO:s
 */
public interface SwitchCoreUnitMarker extends Reservable, CppBoardMarker
{
	
}

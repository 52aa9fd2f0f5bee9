package se.elnolia.cello.equipment;

/**
 * This interface is a "CPP board marker" for board-level MOs that are part of
 * a CPP magazine.
 */

public interface CppBoardMarker {
    // This interface has no methods or constants
}

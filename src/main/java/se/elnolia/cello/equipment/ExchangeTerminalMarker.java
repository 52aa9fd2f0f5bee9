/*
 * Empty marker interface extending CppBoardMarker, with no members of its own.
 */
package se.elnolia.cello.equipment;

public interface ExchangeTerminalMarker extends CppBoardMarker {

}

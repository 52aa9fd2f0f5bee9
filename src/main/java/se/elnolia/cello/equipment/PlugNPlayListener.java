/*
 * Callback contract for starting automatic configuration; implementors define what happens.
 */
package se.elnolia.cello.equipment;

public interface PlugNPlayListener {

  void startAutoConfiguration();

}

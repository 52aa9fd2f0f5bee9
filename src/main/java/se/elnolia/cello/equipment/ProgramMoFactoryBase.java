/*
 * Lets other code register a Program factory for a given parent MO type.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoFactory;

public interface ProgramMoFactoryBase {
  public abstract void register(MoFactory factory, String moTypeName);
}

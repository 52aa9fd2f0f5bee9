/*
 * Holds the single-asterisk wildcard string for product data fields.
 */
package se.elnolia.cello.equipment;

public interface ProdDataWildcard {
  public final static String Wildcard = "*";
}

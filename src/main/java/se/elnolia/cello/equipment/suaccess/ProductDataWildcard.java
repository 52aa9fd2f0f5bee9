/*
 * Holds a single-asterisk string constant, named as the product data wildcard.
 */
package se.elnolia.cello.equipment.suaccess;

public interface ProductDataWildcard
{
    public static final String SU_Wildcard = "*";
}

/*
 * Integer role codes for a plug-in unit, numbered one to five.
 */
package se.elnolia.cello.equipment;

public interface PiuTypeRole
{
    final public static int MP = 1;

    final public static int BP = 2;

    final public static int OTHERS = 3;

    final public static int CMXB = 4;

	final public static int GP = 5;

}

/*
 * Extends SU_Access alone, adding no members, for the Subrack factory.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;

public interface SubrackMoFactorySU_Access extends SU_Access {
}

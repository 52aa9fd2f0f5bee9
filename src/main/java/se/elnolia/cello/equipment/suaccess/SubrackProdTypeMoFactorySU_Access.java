/*
 * Merges SU_Access with two factory interfaces that create SubrackProdType objects during upgrade.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.SU_Access;

public interface SubrackProdTypeMoFactorySU_Access extends SU_Access,SubrackProdTypeMoFactorySU_Access1,SubrackProdTypeMoFactorySU_Access2 {
}

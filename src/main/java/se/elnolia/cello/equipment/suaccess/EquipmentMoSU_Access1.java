/*
 * Supplies the type-name constant that EquipmentMoSU_Access implementers inherit; its value is
 * "Equipment".
 */
package se.elnolia.cello.equipment.suaccess;

public interface EquipmentMoSU_Access1 {
    // Default type name
    public static final java.lang.String SU_TYPE_NAME = "Equipment";
}

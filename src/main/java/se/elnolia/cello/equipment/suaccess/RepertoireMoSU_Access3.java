package se.elnolia.cello.equipment.suaccess;

/**
 * Access interface for the Repertoire
 */
public interface RepertoireMoSU_Access3{
}

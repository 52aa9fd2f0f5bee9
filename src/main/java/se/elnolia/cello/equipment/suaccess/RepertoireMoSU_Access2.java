package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Repertoire upgrade operations; SU_DOM_KEY is a key string whose value equals its own name.
 */
public interface RepertoireMoSU_Access2{
    public static final String SU_DOM_KEY = "SU_DOM_KEY";
    public static final String EMPTY_STRING = ""; 

    /**
     * This method shall activate a repertoire MO
     * @param repertoirePath The whole path down to but not including this MO
     * @param coordinator The transactional context
     */
    void activateRepertoireMo(String repertoirePath, Coordinator coordinator) throws MoAccessException;

    /**
     * Undoes the reservations that reserveReferencedPiuTypeMos places on the referenced PiuType
     * MOs.
     */
    void clearReferencedPiuTypeMos(Coordinator coordinator) throws MoAccessException;

    /**
     * This method is to retrieve the currently reserved by.
     * 
     * @param coordinator
     *            The transactional context
     * @return List of ManagedObjects.
     * @throws MoAccessException
     */
    ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;

    /**
     * This read method can be used to determine if DOM specific data is needed
     * 
     * @param coordinator
     *            The transactional context
     * @return boolean indicating if DOM specific data is needed
     */
    boolean getSU_DOM_Required(Coordinator coordinator) throws MoAccessException;

    /**
     * This method shall activate all reservations on PiuTypes included in the
     * install
     * 
     * @param coordinator
     *            The transactional context
     */
    void reserveReferencedPiuTypeMos(Coordinator coordinator) throws MoAccessException;

}

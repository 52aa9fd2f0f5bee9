package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The type name is implicitly final because it is declared in an interface.
 */
public interface SubrackMoSU_Access1{
    // Default type name
    public static String SU_TYPE_NAME = "Subrack";

    /**
     * @return The attribute administrativePrductNumber
     * @param crt
     *            The transactional context
     * @throws MoAccessException
     */
    String getAdministrativeProductNumber(Coordinator crt) throws MoAccessException;

    /**
     * @return The attribute administrativeProductRevision
     * @param crt
     *            The transactional context
     * @throws MoAccessException
     */
    String getAdministrativeProductRevision(Coordinator crt) throws MoAccessException;

    /**
     * @return The attribute operationalProductNumber
     * @param crt
     *            The transactional context
     * @throws MoAccessException
     */
    String getOperationalProductNumber(Coordinator crt) throws MoAccessException;

    /**
     * @return The attribute operationalProductRevision
     * @param crt
     *            The transactional context
     * @throws MoAccessException
     */
    String getOperationalProductRevision(Coordinator crt) throws MoAccessException;

    /**
     * This method is to retrieve the currently reserved by.
     * 
     * @return List of ManagedObjects.
     * @throws MoAccessException
     */
    ManagedObject[] getReservedBy(Coordinator crt) throws MoAccessException;

    /**
     * This read method can be used to get the referenced SubrackProdType MO.
     * 
     * @return the SubrackProdType MO.
     * @throws MoAccessException
     */

    ManagedObject getSubrackProdTypeRef(Coordinator crt) throws MoAccessException;

    /**
     * Sets the SubrackProdType reference for software upgrade, in contrast with
     * updateSubrackProdTypeInfoSU, which derives it from the current system state.
     */
    void setSubrackProdTypeForSwUpgrade(SubrackProdTypeMoSU_Access subrackProdTypeMo, Coordinator crt) throws MoAccessException;

    /**
     * Reads the switch module number of this subrack.
     */
    int getSwitchModuleNumber(Coordinator crt) throws MoAccessException;

    /**
     * Updates the reference for the SubrackProdType based on the current state of system
     * 
     * @param crt
     * @throws MoAccessException
     */
    void updateSubrackProdTypeInfoSU(Coordinator crt) throws MoAccessException;

}

/*
 * Read access to a PIU type managed object. Each getter taking a Coordinator reads one attribute
 * within that transaction. The getters taking a Struct pick single fields out of an entry, so the
 * Struct must first come from getMoConfiguration or getProgramConfiguration. Every read can fail
 * with MoAccessException.
 */
package se.elnolia.cello.equipment.intma;

import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * By extending PiuTypeLmFilesInstallStateValue, implementers inherit the INSTALLED constant (2),
 * which callers can compare against the result of getLmFilesInstallState.
 */
public interface PiuTypeAccess extends Reservable,
        PiuTypeLmFilesInstallStateValue, ManagedObject {
    Struct[] getMoConfiguration(Coordinator coordinator)
            throws MoAccessException;

    /**
     * The Struct passed in should be one element of the array from getMoConfiguration; the three
     * MoConfiguration getters each read a different field of it.
     */
    String getMoConfigurationMoIdentity(Struct struct)
            throws MoAccessException;

    String getMoConfigurationHardwareMoTypeName(Struct struct)
            throws MoAccessException;

    String getMoConfigurationHardwaresSubParentLDN(Struct struct)
            throws MoAccessException;

    int getRole(Coordinator coordinator) throws MoAccessException;

    Struct getProductData(Coordinator coordinator)
            throws MoAccessException;

    Struct[] getProgramConfiguration(Coordinator coordinator)
            throws MoAccessException;

    /**
     * The Struct passed in should be one element of the array from getProgramConfiguration, not
     * from getMoConfiguration.
     */
    String getProgramConfigurationTag(Struct struct)
            throws MoAccessException;

    String getProgramConfigurationProgramMoTypeName(Struct struct)
            throws MoAccessException;

    String getProgramConfigurationProgramsSubParentLDN(Struct struct)
            throws MoAccessException;

    int getDefAllowedSeqRestarts(Coordinator coordinator)
            throws MoAccessException;

    /**
     * A result equal to the inherited INSTALLED value, 2, marks the installed state.
     */
    int getLmFilesInstallState(Coordinator coordinator)
            throws MoAccessException;

    String getProductName(Coordinator coordinator) throws MoAccessException;

    String getProductNumber(Coordinator coordinator) throws MoAccessException;

    String getProductRevision(Coordinator coordinator)
            throws MoAccessException;

    String getProductionDate(Coordinator coordinator)
            throws MoAccessException;

}

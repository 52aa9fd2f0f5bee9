/*
 * Extends the internal subrack view with reads of individual attributes, each performed under the
 * given Coordinator, with failures reported as MoAccessException.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 *  Subrack accessors that read their values from the FRO.
 */
public interface SubrackMoImplInterface extends SubrackMoInternal
{

    /**
     * The product identity reads return strings and correspond to the adm-prefixed keys in
     * SubrackMo.
     */
    String getAdmProductNumberFromFro(final Coordinator coordinator) throws MoAccessException;

    String getAdmProductRevisionFromFro(final Coordinator coordinator) throws MoAccessException;

    String getAdmProductNameFromFro(final Coordinator coordinator) throws MoAccessException;

    String getAdmProductDateFromFro(final Coordinator coordinator) throws MoAccessException;

    String getAdmProductInfoFromFro(final Coordinator coordinator) throws MoAccessException;

    /**
     * The slot count, power, transmission type and fan configuration reads return plain int
     * values.
     */
    int getNumberOfSlotsFromFro(final Coordinator coordinator) throws MoAccessException;

    int getMaxPowerDissipationFromFro(final Coordinator coordinator) throws MoAccessException;
    
    int getTransmissionTypeFromFro(final Coordinator coordinator) throws MoAccessException;

    int getFanConfigurationFromFro(final Coordinator coordinator) throws MoAccessException;

    /**
     * The board position reads come in A and B pairs for cmxb, scu and tu, matching the position
     * keys in SubrackMo.
     */
    int getCmxbPositionAFromFro(final Coordinator coordinator) throws MoAccessException;

    int getCmxbPositionBFromFro(final Coordinator coordinator) throws MoAccessException;

    int getScuPositionAFromFro(final Coordinator coordinator) throws MoAccessException;

    int getScuPositionBFromFro(final Coordinator coordinator) throws MoAccessException;

    int getTuPositionAFromFro(final Coordinator coordinator) throws MoAccessException;

    int getTuPositionBFromFro(final Coordinator coordinator) throws MoAccessException;

}

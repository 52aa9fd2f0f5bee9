/*
 * Read-only view of a subrack product type that returns power, transmission, fan and slot figures,
 * product identity strings and board positions. Each is read under a Coordinator, and failures are
 * reported as MoAccessException.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Managed Object interface of type SubrackProdType
 */
public interface SubrackProdTypeBuildIF extends ManagedObject
{
    /**
     * Type name string for this kind of managed object, SubrackProdType.
     */
    public static final String SUBRACK_PROD_TYPE_TYPE_NAME = "SubrackProdType";

    public int getMaxPowerDissipation(final Coordinator coordinator) throws MoAccessException;

    public int getTransmissionType(final Coordinator coordinator) throws MoAccessException;

    public int getFanConfiguration(final Coordinator coordinator) throws MoAccessException;

    public int getDefNumberOfSlots(final Coordinator coordinator) throws MoAccessException;

    /**
     * The product identity strings mirror the productNumber, productRevision, productName,
     * productionDate and productInfo keys defined in SubrackProdTypeMo.
     */
    public String getProductNumber(final Coordinator coordinator) throws MoAccessException;

    public String getProductRevision(final Coordinator coordinator) throws MoAccessException;

    public String getProductName(final Coordinator coordinator) throws MoAccessException;

    public String getProductDate(final Coordinator coordinator) throws MoAccessException;

    public String getProductInfo(final Coordinator coordinator) throws MoAccessException;

    /**
     * Board positions come in A and B pairs; the last pair is named getTubPosition here, while the
     * keys in SubrackProdTypeMo use tuPosition.
     */
    public int getCmxbPositionA(final Coordinator coordinator) throws MoAccessException;

    public int getCmxbPositionB(final Coordinator coordinator) throws MoAccessException;

    public int getScuPositionA(final Coordinator coordinator) throws MoAccessException;

    public int getScuPositionB(final Coordinator coordinator) throws MoAccessException;

    public int getTubPositionA(final Coordinator coordinator) throws MoAccessException;

    public int getTubPositionB(final Coordinator coordinator) throws MoAccessException;
}

/*
 * Declares the operations and string constants for a subrack product type managed object. Every
 * method takes a transaction Coordinator and may throw MoAccessException. reserve and release are
 * given the managed object as an argument. The getters, the matcher and setAttributesForUpgrade
 * name no object, so which object they act on is left to the implementing class.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SubrackProdTypeMoSU_Access1 {
	public static final String SU_TYPE_NAME = "SubrackProdType";

	public static final String SU_PRODUCT_DATA = "productData";

	public static final String SU_MAX_POWER_DISSIPATION = "maxPowerDissipation";

	public static final String SU_DEF_NUMBER_OF_SLOTS = "defNumberOfSlots";

	public static final String SU_FAN_CONFIGURATION = "fanConfiguration";

	public static final String SU_TRANSMISSION_TYPE = "transmissionType";

	/**
	 * Unlike the other field-name values, this one starts with a capital letter.
	 */
	public static final String SU_SUBRACK_PROD_TYPE_ID = "SubrackProdTypeId";

	public static final String SU_BOARD_POSITIONS = "boardPositions";

	public static final String SU_PRODUCT_NUMBER = "productNumber";

	public static final String SU_PRODUCT_REVISION = "productRevision";

	public static final String SU_PRODUCT_NAME = "productName";

	public static final String SU_PRODUCTION_DATE = "productionDate";

	public static final String SU_PRODUCT_INFO = "productInfo";

	/**
	 * The position constants come in A and B pairs for three kinds of unit.
	 */
	public static final String SU_CMXB_POSITION_A = "cmxbPositionA";

	public static final String SU_CMXB_POSITION_B = "cmxbPositionB";

	public static final String SU_SCU_POSITION_A = "scuPositionA";

	public static final String SU_SCU_POSITION_B = "scuPositionB";

	public static final String SU_TU_POSITION_A = "tuPositionA";

	public static final String SU_TU_POSITION_B = "tuPositionB";

	/**
	 * Takes the target object as a parameter; release has the same signature.
	 */
	void reserve(ManagedObject theSubrackProdTypeMo,
			Coordinator theTxCoordinator) throws MoAccessException;

	void release(ManagedObject theSubrackProdTypeMo,
			Coordinator theTxCoordinator) throws MoAccessException;

	/**
	 * Receives the new values as one AttrList rather than one call per attribute.
	 */
	void setAttributesForUpgrade(AttrList theSubrackProdTypeMoAttributes,
			Coordinator theTxCoordinator) throws MoAccessException;

	/**
	 * Returns a yes or no answer for a given product number and revision pair.
	 */
	boolean matchSubrackProdTypeMo(String theProductNumber,
			String theProductRevision, Coordinator theTxCoordinator)
			throws MoAccessException;

	/**
	 * Fan configuration and maximum power dissipation come back as int, while product number and
	 * revision come back as String.
	 */
	int getFanConfiguration(Coordinator theTxCoordinator)
			throws MoAccessException;

	String getProductNumber(Coordinator theTxCoordinator)
			throws MoAccessException;

	String getProductRevision(Coordinator theTxCoordinator)
			throws MoAccessException;

	int getMaxPowerDissipation(Coordinator theTxCoordinator)
			throws MoAccessException;

}

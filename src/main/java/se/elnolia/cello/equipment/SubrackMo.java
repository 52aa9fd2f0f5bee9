/*
 * Combines the managed object, access and model views of a subrack and names its attribute keys as
 * string constants.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.Subrack;
import se.elnolia.cello.moframework.ManagedObject;

public interface SubrackMo extends ManagedObject, SubrackMaoi, Subrack
{
    public static final String SWITCH_MODULE_MO = "switchModule";
    public static final String NUMBER_OF_SLOT = "numberOfSlots";
    public static final String RESERVED_BY = "reservedBy";
	public static final String SWITCH_MODULE_NUMBER = "switchModuleNumber";

    /**
     * The adm-prefixed keys are separate attribute names from the plain product keys below, which
     * spell the same element names that StructOperProductDataImpl handles.
     */
    public static final String ADM_PRODUCT_NUMBER = "admProductNumber";
    public static final String ADM_PRODUCT_REVISION = "admProductRevision";
    public static final String ADM_PRODUCT_NAME = "admProductName";
    public static final String ADM_PRODUCTION_DATE = "admProductionDate";
    public static final String ADM_PRODUCT_INFO = "admProductInfo";

    public static final String PRODUCT_NUMBER = "productNumber";
    public static final String PRODUCT_REVISION = "productRevision";
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCTION_DATE = "productionDate";
    public static final String PRODUCT_INFO = "productInfo";

    public static final String BOARD_POSITIONS = "boardPositions";

    /**
     * Board position keys in A and B pairs; SubrackProdTypeMo defines the same strings for its own
     * position attributes.
     */
    public static final String CMXB_POSITION_A = "cmxbPositionA";
    public static final String CMXB_POSITION_B = "cmxbPositionB";
    public static final String SCU_POSITION_A = "scuPositionA";
    public static final String SCU_POSITION_B = "scuPositionB";

    public static final String TU_POSITION_A = "tuPositionA";
    public static final String TU_POSITION_B = "tuPositionB";

    /**
     * Keys for attributes whose FRO reads return int values in SubrackMoImplInterface.
     */
    public static final String FAN_CONFIGURATION = "fanConfiguration";
    public static final String TRANSMISSION_TYPE = "transmissionType";

}

/*
 * Combines the managed object and model views of a subrack product type with reservation support.
 * It also defines the product type's attribute keys and six integer codes.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.SubrackProdType;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.ManagedObject;

public interface SubrackProdTypeMo extends ManagedObject, SubrackProdType, Reservable
{
    // Constants
    public static final String IDENTITY = "identity";
    /**
     * These key strings are identical to the matching constants in SubrackMo, so both objects use
     * the same attribute names.
     */
    public static final String PRODUCT_NUMBER = "productNumber";
    public static final String PRODUCT_REVISION = "productRevision";
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCTION_DATE = "productionDate";
    public static final String PRODUCT_INFO = "productInfo";
    public static final String CMXB_POSITION_A = "cmxbPositionA";
    public static final String CMXB_POSITION_B = "cmxbPositionB";
	public static final String SCU_POSITION_A = "scuPositionA";
	public static final String SCU_POSITION_B = "scuPositionB";
    public static final String TU_POSITION_A = "tuPositionA";
    public static final String TU_POSITION_B = "tuPositionB";
	
	/**
	 * Six consecutive int codes from 0 to 5, each a distinct value.
	 */
	public static final int NO_CPP_FAN = 0;
	public static final int BFD7422019_ONE = 1;
	public static final int BFD528_ONE = 2;
	public static final int BFD528_TWO = 3;
	public static final int EGEM2_TWO = 4;
	public static final int CAX_TWO = 5;
}

/*
 * Defines the element names, length bounds and defaults of the OperProductData structure and a
 * createStruct factory for it. The five element names and the five defaults are kept in one order,
 * which createStruct also uses for its values.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public abstract class StructOperProductData {
	
	public static final String PRODUCT_NAME = "productName";
	public static final int PRODUCT_NAME_MIN_LENGTH = 1;
	public static final int PRODUCT_NAME_MAX_LENGTH = 12;
	public static final String PRODUCT_NAME_DEFAULT = "";
	public static final String PRODUCT_NUMBER = "productNumber";
	public static final int PRODUCT_NUMBER_MIN_LENGTH = 1;
	public static final int PRODUCT_NUMBER_MAX_LENGTH = 24;
	public static final String PRODUCT_NUMBER_DEFAULT = "";
	public static final String PRODUCT_REVISION = "productRevision";
	public static final int PRODUCT_REVISION_MIN_LENGTH = 1;
	public static final int PRODUCT_REVISION_MAX_LENGTH = 7;
	public static final String PRODUCT_REVISION_DEFAULT = "";
	/**
	 * serialNumber is the only element here with no declared length bound.
	 */
	public static final String SERIAL_NUMBER = "serialNumber";
	public static final String SERIAL_NUMBER_DEFAULT = "";
	public static final String PRODUCTION_DATE = "productionDate";
	/**
	 * productionDate may be 5 to 8 characters, unlike the fixed-length fields of the fault-entry
	 * structure.
	 */
	public static final int PRODUCTION_DATE_MIN_LENGTH = 5;
	public static final int PRODUCTION_DATE_MAX_LENGTH = 8;
	public static final String PRODUCTION_DATE_DEFAULT = "";
	public static final String TYPE_NAME = "OperProductData";
	/**
	 * Index order matters: productName is index 0 and productionDate index 4 in both this array
	 * and ELEMENT_DEFAULTVALUES, and createStruct places its arguments at the same indexes.
	 */
	public static String[] ELEMENT_NAMES = 
	{PRODUCT_NAME, PRODUCT_NUMBER, PRODUCT_REVISION, SERIAL_NUMBER, PRODUCTION_DATE};
	public static Object[] ELEMENT_DEFAULTVALUES = 
	{PRODUCT_NAME_DEFAULT, PRODUCT_NUMBER_DEFAULT, PRODUCT_REVISION_DEFAULT, SERIAL_NUMBER_DEFAULT, PRODUCTION_DATE_DEFAULT};
	
	/**
	 * Builds a new value array on each call and passes it with the shared ELEMENT_NAMES array to
	 * StructImpl; the bounds above are not applied.
	 */
	public static Struct createStruct(String productName, String productNumber, String productRevision, String serialNumber, String productionDate){
		Object values[] = {productName, productNumber, productRevision, serialNumber, productionDate};
		return new StructImpl(ELEMENT_NAMES, values);
	}
	
	

}

/*
 * Defines the element names, length bounds and defaults of the OperFaultEntry structure, and a
 * factory that packs seven strings into a StructImpl. ELEMENT_NAMES and ELEMENT_DEFAULTVALUES list
 * the elements in one fixed order, and createStruct builds its value array in that same order, so
 * name i pairs with value i. The class is abstract and holds only static members, so it is used
 * without instances.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public abstract class StructOperFaultEntry {
	
	/**
	 * countryCode has equal minimum and maximum, so a valid code is exactly 2 characters.
	 */
	public static final String COUNTRY_CODE = "countryCode";
	public static final int COUNTRY_CODE_MIN_LENGTH = 2;
	public static final int COUNTRY_CODE_MAX_LENGTH =2;
	public static final String COUNTRY_CODE_DEFAULT = "";
	public static final String DESCRIPTION_OF_FAULT = "descriptionOfFault";
	public static final int DESCRIPTION_OF_FAULT_MIN_LENGTH = 1;
	public static final int DESCRIPTION_OF_FAULT_MAX_LENGTH = 64;
	public static final String DESCRIPTION_OF_FAULT_DEFAULT = "";
	public static final String PREPARED_BY = "preparedBy";
	public static final int PREPARED_BY_MIN_LENGTH = 1;
	public static final int PREPARED_BY_MAX_LENGTH = 15;
	public static final String PREPARED_BY_DEFAULT = "";
	public static final String REFERENCE = "reference";
	public static final int REFERENCE_MIN_LENGTH = 0;
	public static final int REFERENCE_MAX_LENGTH = 8;
	public static final String REFERENCE_DEFAULT = "";
	public static final String STATE_CODE = "stateCode";
	public static final int STATE_CODE_MIN_LENGTH = 1;
	public static final int STATE_CODE_MAX_LENGTH = 1;
	public static final String STATE_CODE_DEFAULT = "";
	public static final String TIME_DATE = "timeDate";
	/**
	 * timeDate is fixed length: minimum and maximum are both 13 characters.
	 */
	public static final int TIME_DATE_MIN_LENGTH = 13;
	public static final int TIME_DATE_MAX_LENGTH = 13;
	public static final String TIME_DATE_DEFAULT = "";
	public static final String TR_NUMBER = "trNumber";
	public static final int TR_NUMBER_MIN_LENGTH = 0;
	public static final int TR_NUMBER_MAX_LENGTH = 10;
	public static final String TR_NUMBER_DEFAULT = "";
	public static final String TYPE_NAME = "OperFaultEntry";
	/**
	 * The order here must match the parameter order in createStruct and the order of
	 * ELEMENT_DEFAULTVALUES; moving one entry would pair names with the wrong values.
	 */
	public static String[] ELEMENT_NAMES = 
	{COUNTRY_CODE, DESCRIPTION_OF_FAULT, PREPARED_BY, REFERENCE, STATE_CODE, TIME_DATE, TR_NUMBER};
	public static Object[] ELEMENT_DEFAULTVALUES = 
	{COUNTRY_CODE_DEFAULT, DESCRIPTION_OF_FAULT_DEFAULT, PREPARED_BY_DEFAULT, REFERENCE_DEFAULT, STATE_CODE_DEFAULT, TIME_DATE_DEFAULT, TR_NUMBER_DEFAULT};
	
	/**
	 * Wraps the arguments in a fresh array and hands it with ELEMENT_NAMES to StructImpl; none of
	 * the length bounds above is checked here, so for example a 3-character countryCode is passed
	 * on as given.
	 */
	public static Struct createStruct(String countryCode, String descriptionOfFault, String preparedBy, String reference, String stateCode, String timeDate, String trNumber){
		Object values[] = {countryCode, descriptionOfFault, preparedBy, reference, stateCode, timeDate, trNumber};
		return new StructImpl(ELEMENT_NAMES, values);
	}
	
	
	

}

/*
 * Holds an operator's fault entry for a plug-in unit and converts it to and from a
 * semicolon-separated note. The six-field constructor checks each value with rangeCheck, which
 * also puts a single space in place of an empty optional field, then strips semicolons with
 * replaceRestrictedCharacters. getRepairDeliveryNote joins the fields in a fixed order. The text
 * constructor goes the other way: it splits a note into tokens and pairs them by position with
 * attrNames in a Struct that getStruct returns.
 */
package se.elnolia.cello.equipment;

import java.util.StringTokenizer;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.support.debug.MessageLog;

public class OperFaultEntry {

	/**
	 * Set only by the text constructor; entries built from the six fields leave it null.
	 */
	Struct readRepairDelivNoteData;

	private String operPreparedBy;

	private String operCountryCode;

	private String operStateCode;

	private String operDescriptionOfFault;

	private String operTrNumber;

	private String operReference;

	private static final String PREPARED_BY = "preparedBy";

	private static final String COUNTRY_CODE = "countryCode";

	private static final String STATE_CODE = "stateCode";

	private static final String DESC_OF_FAULT = "descriptionOfFault";

	private static final String TR_NO = "trNumber";

	private static final String REFERENCE = "reference";

	private static final String TIME_DATE = "timeDate";

	/**
	 * Position i names token i of a parsed note. The first six follow the order
	 * getRepairDeliveryNote writes, and timeDate is the seventh slot.
	 */
	private static final String[] attrNames = { PREPARED_BY, COUNTRY_CODE,
			STATE_CODE, DESC_OF_FAULT, TR_NO, REFERENCE, TIME_DATE };

	private static final String TYPE_NAME = "PlugInUnit";

	private static final int NO_OF_VALUES = 7;

	private static final String FAULT_ENTRY_DELIMITER = ";";

	private static final char NOTE_DELIMITER = ';';

	private static final int PIU_OPER_PREPARED_BY_MIN_LENGTH = 1;

	private static final int PIU_OPER_PREPARED_BY_MAX_LENGTH = 15;

	private static final int PIU_OPER_COUNTRY_CODE_LENGTH = 2;

	private static final String PIU_OPER_STATE_CODE_R = "R";

	private static final String PIU_OPER_STATE_CODE_S = "S";

	private static final String PIU_OPER_STATE_CODE_T = "T";

	private static final int PIU_OPER_DESC_OF_FAULT_MIN_LENGTH = 1;

	private static final int PIU_OPER_DESC_OF_FAULT_MAX_LENGTH = 64;

	private static final int PIU_OPER_TR_NO_MAX_LENGTH = 10;

	private static final int PIU_OPER_REFERENCE_MAX_LENGTH = 8;

	/**
	 * Creates an entry from the given fields, checking their ranges and
	 * removing delimiter characters
	 */
	public OperFaultEntry(String operPreparedBy, String operCountryCode,
			String operStateCode, String operDescriptionOfFault,
			String operTrNumber, String operReference) throws MoAccessException {
		this.operPreparedBy = operPreparedBy;
		this.operCountryCode = operCountryCode;
		this.operStateCode = operStateCode;
		this.operDescriptionOfFault = operDescriptionOfFault;
		this.operTrNumber = operTrNumber;
		this.operReference = operReference;

		// The check runs before delimiter removal, so lengths are measured on the raw values. It
		// also turns a null optional field into a space, so removeDelimiters never receives null.
		rangeCheck();

		replaceRestrictedCharacters();
	}

	public OperFaultEntry(String readRepairDelivData) {
		String[] noteData = new String[NO_OF_VALUES];
		int i = 0;

		// StringTokenizer skips empty tokens between adjacent semicolons, so each field keeps its
		// position only when every field is non-empty. Example: "ab;SE;R;fan; ; " gives six tokens
		// and leaves the timeDate slot null.
		StringTokenizer tk = new StringTokenizer(readRepairDelivData,
				FAULT_ENTRY_DELIMITER);
		// An eighth token overruns the array; the exception is logged and the tokens already
		// stored are kept.
		try {
			while (tk.hasMoreTokens())
				noteData[i++] = tk.nextToken();

		} catch (ArrayIndexOutOfBoundsException e) {
			MessageLog.traceError(getClass(), "Read Reapir Deliver Note Failed", e);
		}
		this.readRepairDelivNoteData = new StructImpl(getFieldNames(), noteData);
	}

	public Struct getStruct() {
		return readRepairDelivNoteData;
	}

	private String[] getFieldNames() {
		return attrNames;
	}

	/**
	 * Writes the six fields in attrNames order, without timeDate and with no trailing semicolon.
	 * Example: fields ab, SE, R, fan, null, null become "ab;SE;R;fan; ; ".
	 */
	public String getRepairDeliveryNote() {
		StringBuffer temp = new StringBuffer();
		temp.append(operPreparedBy).append(FAULT_ENTRY_DELIMITER);
		temp.append(operCountryCode).append(FAULT_ENTRY_DELIMITER);
		temp.append(operStateCode).append(FAULT_ENTRY_DELIMITER);
		temp.append(operDescriptionOfFault).append(FAULT_ENTRY_DELIMITER);
		temp.append(operTrNumber).append(FAULT_ENTRY_DELIMITER);
		temp.append(operReference);

		return temp.toString();
	}

	/*
	 * check for length and acceptible string for the set paramters
	 */
	private void rangeCheck() throws MoAccessException {
		if ((operPreparedBy == null)
				|| (operPreparedBy.length() < PIU_OPER_PREPARED_BY_MIN_LENGTH)
				|| (operPreparedBy.length() > PIU_OPER_PREPARED_BY_MAX_LENGTH)) {
			throw new ValueOutOfRangeException(PREPARED_BY, TYPE_NAME);
		}
		if ((operCountryCode == null)
				|| (operCountryCode.length() != PIU_OPER_COUNTRY_CODE_LENGTH))
			throw new ValueOutOfRangeException(COUNTRY_CODE, TYPE_NAME);

		// The state code must equal R, S or T exactly; equals is case-sensitive, so r is rejected.
		if ((operStateCode == null)
				|| (!(operStateCode.equals(PIU_OPER_STATE_CODE_R)
						|| operStateCode.equals(PIU_OPER_STATE_CODE_S) || operStateCode
						.equals(PIU_OPER_STATE_CODE_T))))
			throw new ValueOutOfRangeException(STATE_CODE, TYPE_NAME);
		if ((operDescriptionOfFault == null)
				|| (operDescriptionOfFault.length() < PIU_OPER_DESC_OF_FAULT_MIN_LENGTH)
				|| (operDescriptionOfFault.length() > PIU_OPER_DESC_OF_FAULT_MAX_LENGTH)) {
			throw new ValueOutOfRangeException(DESC_OF_FAULT, TYPE_NAME);
		}
		// trNumber and reference are optional; null or empty becomes " " so the joined note keeps
		// a token in that position for the tokenizer.
		if (operTrNumber != null
				&& operTrNumber.length() > PIU_OPER_TR_NO_MAX_LENGTH) {
			throw new ValueOutOfRangeException(TR_NO, TYPE_NAME);
		} else if (operTrNumber == null
				|| removeDelimiters(operTrNumber).length() == 0) {
			// Example: trNumber ";;" has length 2, within the limit of ten, but strips to an empty
			// string, so it becomes a space.
			operTrNumber = " ";
		}
		if (operReference != null
				&& operReference.length() > PIU_OPER_REFERENCE_MAX_LENGTH) {
			throw new ValueOutOfRangeException(REFERENCE, TYPE_NAME);
		} else if (operReference == null
				|| removeDelimiters(operReference).length() == 0) {
			operReference = " ";
		}
	}

	/*
	 * Restricted Character Check
	 */

	private void replaceRestrictedCharacters() {
		operPreparedBy = removeDelimiters(operPreparedBy);

		operCountryCode = removeDelimiters(operCountryCode);

		operStateCode = removeDelimiters(operStateCode);

		operDescriptionOfFault = removeDelimiters(operDescriptionOfFault);

		operTrNumber = removeDelimiters(operTrNumber);

		operReference = removeDelimiters(operReference);
	}

	/**
	 * Copies every character except the semicolon, so the result is never longer than the input; a
	 * null argument throws NullPointerException at str.length().
	 */
	private String removeDelimiters(String str) {
		StringBuffer buffer = new StringBuffer();
		for (int index = 0; index < str.length(); index++) {
			if (str.charAt(index) != NOTE_DELIMITER)
				buffer.append(str.charAt(index));
		}
		return buffer.toString();

	}
}

/*
 * Holds six integer board positions (cmxb, scu and tu, each A and B) and moves them between
 * framework formats. The first constructor reads them from a "boardPositions" struct in an
 * attribute list, type-checks and range-checks them, then removes that entry from the list. The
 * second constructor reads them from a StructAttribute through a transaction coordinator.
 * getAsStruct and getAsStructAttribute turn them back into framework objects, and the getters,
 * getAsStructAttribute and getMember all look values up by member name.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructAttribute;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class BoardTypePositions {

	/**
	 * Every position starts at 0, and the first constructor leaves a field at 0 when its member is
	 * absent from the incoming struct.
	 */
	private int myCmxbPositionA = 0;
	private int myCmxbPositionB = 0;
	private int myScuPositionA = 0;
	private int myScuPositionB = 0;
	private int myTuPositionA = 0;
	private int myTuPositionB = 0;

	/**
	 * The order matters: getAsStruct builds its values array in this same order, and
	 * getAsStructAttribute walks this array to create one element per name.
	 */
	private static String[] structNames = { "cmxbPositionA", "cmxbPositionB",
					"scuPositionA", "scuPositionB", "tuPositionA", "tuPositionB" };

	private static String TYPE_NAME = "BoardTypePosition";



	/**
	 * If the list has no "boardPositions" entry, this returns at once, leaving all six positions
	 * at 0 and the list unchanged.
	 */
	public BoardTypePositions(AttrList attr, int maxPositionValue)
	    throws MoAccessException {
        //Check if struct boardPositions is present in the list,
        //else just return.
        int position = attr.indexOf("boardPositions");
        if (position == -1)
            return;
		// A "boardPositions" value that is present but not a Struct is rejected before any member
		// is read.
		if (!(attr.getValue(position) instanceof Struct)) {
			throw new WrongAttributeTypeException("boardPositions", TYPE_NAME);
		}

		Struct boardPositions = (Struct) attr.getValue(position);

		Object tmp = null;

		// Check members
		if ((tmp = checkIfMemberExistInStruct(boardPositions, "cmxbPositionA")) != null) {
			// checkIfMemberExistInStruct returns null for a missing member, so the field keeps its
			// default; a present member must be an Integer or WrongAttributeTypeException is
			// thrown.
			myCmxbPositionA = checkIfTypeIsInteger(tmp, "cmxbPositionA");
			MoAttributeValidator.checkIntegerAttribute("cmxbPositionA",
							myCmxbPositionA, 0, maxPositionValue, TYPE_NAME);
		}

		if ((tmp = checkIfMemberExistInStruct(boardPositions, "cmxbPositionB")) != null) {
			myCmxbPositionB = checkIfTypeIsInteger(tmp, "cmxbPositionB");
		}

		if ((tmp = checkIfMemberExistInStruct(boardPositions, "scuPositionA")) != null) {
			myScuPositionA = checkIfTypeIsInteger(tmp, "scuPositionA");
		}

		if ((tmp = checkIfMemberExistInStruct(boardPositions, "scuPositionB")) != null) {
			myScuPositionB = checkIfTypeIsInteger(tmp, "scuPositionB");
		}

		if ((tmp = checkIfMemberExistInStruct(boardPositions, "tuPositionA")) != null) {
			myTuPositionA = checkIfTypeIsInteger(tmp, "tuPositionA");
		}

		if ((tmp = checkIfMemberExistInStruct(boardPositions, "tuPositionB")) != null) {
			myTuPositionB = checkIfTypeIsInteger(tmp, "tuPositionB");
		}

		// Verify values in range.
		MoAttributeValidator.checkIntegerAttribute("cmxbPositionA", myCmxbPositionA, 0, maxPositionValue, TYPE_NAME);
		// All six values go through the check with bounds 0 and maxPositionValue, including
		// members that were absent and defaulted to 0.
		MoAttributeValidator.checkIntegerAttribute("cmxbPositionB", myCmxbPositionB, 0, maxPositionValue, TYPE_NAME);
		MoAttributeValidator.checkIntegerAttribute("scuPositionA", myScuPositionA, 0, maxPositionValue, TYPE_NAME);
		MoAttributeValidator.checkIntegerAttribute("scuPositionB", myScuPositionB, 0, maxPositionValue, TYPE_NAME);
		MoAttributeValidator.checkIntegerAttribute("tuPositionA", myTuPositionA, 0, maxPositionValue, TYPE_NAME);
		MoAttributeValidator.checkIntegerAttribute("tuPositionB", myTuPositionB, 0, maxPositionValue, TYPE_NAME);


        // The entry is removed only after every check has passed, so a thrown exception leaves
        // "boardPositions" in the caller's list.
        attr.removeElementAt(position);

	}

	/**
	 * The casts assume each of the six elements read through the coordinator is an
	 * IntegerAttribute.
	 */
	public BoardTypePositions(StructAttribute boardPositions, Coordinator coord)
	    throws MoAccessException {

		myCmxbPositionA =	((IntegerAttribute)boardPositions.getElement("cmxbPositionA", coord)).getValue(coord);
		myCmxbPositionB = ((IntegerAttribute)boardPositions.getElement("cmxbPositionB", coord)).getValue(coord);
		myScuPositionA = ((IntegerAttribute)boardPositions.getElement("scuPositionA", coord)).getValue(coord);
		myScuPositionB = ((IntegerAttribute)boardPositions.getElement("scuPositionB", coord)).getValue(coord);
		myTuPositionA = ((IntegerAttribute)boardPositions.getElement("tuPositionA", coord)).getValue(coord);
		myTuPositionB = ((IntegerAttribute)boardPositions.getElement("tuPositionB", coord)).getValue(coord);

	}

	public Struct getAsStruct() {
		// Each int is boxed in the structNames order, so StructImpl pairs cmxbPositionA with the
		// first value, and so on.
		Object[] values = { new Integer(myCmxbPositionA), new Integer(myCmxbPositionB),
							new Integer(myScuPositionA), new Integer(myScuPositionB),
							new Integer(myTuPositionA), new Integer(myTuPositionB) };

		return new StructImpl(structNames, values);
	}

	public StructAttribute getAsStructAttribute() {
		// The result is named "boardPositions", the same name the list constructor looks for.
		StructAttribute tmp = new StructAttribute("boardPositions", false);
		IntegerAttribute intAttr = null;
		for (int i = 0; i < structNames.length; ++i) {
				// Each element takes its value from getMember, so a name here with no matching
				// branch there would yield 0.
				intAttr = new IntegerAttribute(structNames[i], false, getMember(structNames[i]));
				tmp.addElement(intAttr);
			}
		return tmp;
	}

	/**
	 * @return Returns the myCmxbPositionA.
	 */
	public int getCmxbPositionA() {
		// Each getter goes through getMember by name rather than reading its field directly.
		return getMember("cmxbPositionA");
	}
	/**
	 * @return Returns the myCmxbPositionB.
	 */
	public int getCmxbPositionB() {
		return getMember("cmxbPositionB");
	}

	/**
	 * @return Returns the myScuPositionA.
	 */
	public int getScuPositionA() {
		return getMember("scuPositionA");
	}
	/**
	 * @return Returns the myScuPositionB.
	 */
	public int getScuPositionB() {
		return getMember("scuPositionB");
	}
	/**
	 * @return Returns the myTuPositionA.
	 */
	public int getTuPositionA() {
		return getMember("tuPositionA");
	}
	/**
	 * @return Returns the myTuPositionB.
	 */
	public int getTuPositionB() {
		return getMember("tuPositionB");
	}



		/**
	 * @return all values
	 */
	public String toString() {

		// The text starts with a newline and puts each member on its own tab-indented line.
		return "\n" +
			"\tcmxbPositionA: " + myCmxbPositionA + "\n" +
			"\tcmxbPositionB: " + myCmxbPositionB + "\n" +
			"\tscuPositionA: " + myScuPositionA + "\n" +
			"\tscuPositionB: " + myScuPositionB + "\n" +
			"\ttuPositionA: " + myTuPositionA + "\n" +
			"\ttuPositionB: " + myTuPositionB;
	}

		/**
		 * Returns null when the lookup throws any of the three caught exceptions, and callers
		 * treat null as an absent member.
		 */
		private Object checkIfMemberExistInStruct(Struct struct, String member) {
		Object obj = null;
		try {
		    obj = struct.getValue(member);
		}
		catch (se.elnolia.cello.moframework.NoSuchFieldException noSuchAttribute) {
		    //Nothing to do;
		}
		catch (NotHandledAttributeTypeException notHandled) {
		    //Nothing to do;
		}
		catch (MoNotFoundException moNotFoun) {
		    //Nothing to do.
		}

		return obj;
	}

	private int checkIfTypeIsInteger(Object obj, String member)
	    throws WrongAttributeTypeException {
		// A null value also fails this instanceof test, so it produces the same exception.
		if (!(obj instanceof Integer)) {
			throw new WrongAttributeTypeException(member, TYPE_NAME);
		}
		return ((Integer) obj).intValue();
	}

	/**
	 * Maps a member name to its field with exact string matches, and an unknown name returns 0.
	 */
	private int getMember(String member) {
		int value = 0;

		if (member.equals("cmxbPositionA")) {
			value = myCmxbPositionA;
		} else if(member.equals("cmxbPositionB")) {
			value = myCmxbPositionB;
		} else if(member.equals("scuPositionA")) {
			value = myScuPositionA;
		} else if(member.equals("scuPositionB")) {
			value = myScuPositionB;
		} else if(member.equals("tuPositionA")) {
			value = myTuPositionA;
		} else if(member.equals("tuPositionB")) {
			value = myTuPositionB;
		}

		return value;
	}

}

/*
 * Implements the Shelf managed object, whose persistent attributes live in an MoData handler. The
 * static create validates an attribute list and builds a new instance; the MoData constructor
 * rebuilds one from recovered data and checks that its revision and all seven attributes are
 * present. Every attribute read or write first calls data.handleTransaction with the coordinator
 * for read or write access, and the single-value getters and setters funnel into getAttributes and
 * setAttributes. The positionRef attribute follows the Reservable protocol: the shelf reserves the
 * referenced object when it is set and releases it when it is replaced, cleared or the shelf is
 * deleted. Other objects that reserve this shelf are recorded in reservedBy, and deletion is
 * refused while that list is non-empty.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class ShelfMoImpl extends ManagedObjectBase implements ShelfMo {

	/**
	 * Handler holding every stored attribute value; assigned by both constructors and used by all
	 * accessors, reserve, release and delete.
	 */
	private MoData data;

	/**
	 * VERTICAL and HORIZONTAL act as the minimum and maximum for boardOrientation in both create
	 * and setAttributes, so only 0 and 1 are accepted.
	 */
	private static final int VERTICAL = 0;
	private static final int HORIZONTAL = 1;
	/**
	 * Length bounds for content; the validator calls take the maximum before the minimum.
	 */
	private static final int CONTENT_MIN_LENGTH = 0;
	private static final int CONTENT_MAX_LENGTH = 36;
	/**
	 * Length bounds for position, which create accepts with up to 3 characters.
	 */
	private static final int POSITION_MIN_LENGTH = 0;
	private static final int POSITION_MAX_LENGTH = 3;


	/**
	 * Revision stamped on newly created data and asserted by the recovery constructor.
	 */
	private static final int MO_DATA_REVISION_7 = 7000; 
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_7;

	// cached class objects used for attribute type checks
	static Class stringClass;
	/**
	 * Filled lazily by setAttributes on first use and then compared with exact class equality
	 * against each value's runtime class.
	 */
	static Class integerClass;

	/**
	 * Checks run in a fixed order: transaction, name, a parent of type Equipment, then each
	 * attribute as optional with a default. Any check that fails throws before an instance exists.
	 */
	public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList, String name, ManagedObject reference, Coordinator coordinator)
	throws MoAccessException {

		// check transaction, name, parent 
		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkIdentity("Shelf", name);
		MoAttributeValidator.checkParent(parent, "Equipment");

		// userLabel
		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attrList, 
				false, "", "Shelf", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		// NUMBER OF POSTIONS
		int noOfPositions  = MoAttributeValidator.checkAndGetIntegerAttribute("noOfPositions",
				attrList, false, NO_OF_POSITIONS_DEFAULT, NO_OF_POSITIONS_MIN, NO_OF_POSITIONS_MAX, "Shelf");

		// CONTENT
		String content = MoAttributeValidator.checkAndGetStringAttributeWithLength("content", attrList, 
				false, "", "Shelf", CONTENT_MAX_LENGTH, CONTENT_MIN_LENGTH);

		// POSITION REF
		ManagedObject positionRef = MoAttributeValidator.checkAndGetReferenceAttribute(
				"positionRef", attrList, false, "Shelf");

		// POSITION
		String position = MoAttributeValidator.checkAndGetStringAttributeWithLength("position", attrList, 
				false, "", "Shelf", POSITION_MAX_LENGTH, POSITION_MIN_LENGTH);

		// BOARD ORIENTATION
		int boardOrientation  = MoAttributeValidator.checkAndGetIntegerAttribute("boardOrientation",
				attrList, false, BOARD_ORIENTATION_DEFAULT, VERTICAL, HORIZONTAL, "Shelf");

		// Runs after every known attribute has been read from the list, so it sees the list in its
		// final state.
		MoAttributeValidator.checkOtherAttributes(attrList, "Shelf");

		return new ShelfMoImpl(parent, name, userLabel, noOfPositions, content, positionRef, position, 
				boardOrientation, coordinator);
	}

	/**
	 * ShelfMo constructor creating a ShelfMo with the given attributes.
	 * The positionRef, if given, is reserved by this MO.
	 * The ShelfMo's attributes are written to the data handler with the current transaction context.
	 * 
	 * @param parent The parent MO
	 * @param name The name of the MO
	 * @param userLabel String with no specified format.
	 * @exception MoAccessException If the ShelfMo attributes fails integrity checks
	 */
	private ShelfMoImpl(ManagedObject parent, String name, String userLabel, int noOfPositions, String content, 
			ManagedObject positionRef, String position, int boardOrientation, Coordinator coordinator) 
	throws MoAccessException {

		// set name etc
		super(parent, "Shelf", name, coordinator);

		// create data handler for the Shelf
		data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);

		// reserve positionRef
		if(positionRef != null) {
			// A non-null positionRef must implement Reservable; otherwise the constructor throws
			// after the base object and MoData have already been created.
			if(positionRef instanceof Reservable) {
				((Reservable)positionRef).reserve(this, coordinator);
			} else {
				throw new WrongAttributeTypeException("positionRef", "Shelf");
			}
		}

		// register attributes in the data handler
		data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
		// The boolean passed to each attribute is true for five attributes and false for position
		// and reservedBy.
		data.registerPersistentAttr(new ReferenceAttribute("positionRef", true, positionRef));
		data.registerPersistentAttr(new IntegerAttribute("boardOrientation", true, boardOrientation));
		data.registerPersistentAttr(new StringAttribute("content", true, content));
		data.registerPersistentAttr(new IntegerAttribute("noOfPositions", true, noOfPositions));
		// position is stored here but setAttributes offers no branch for it, so it can only be
		// given at creation.
		data.registerPersistentAttr(new StringAttribute("position", false, position));
		data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));

		// revision at MO creation
		data.setRevision(MO_DATA_REVISION_LATEST);

		// write to data handler
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
	}

	/**
	 * Rebuilds a shelf from recovered data without a coordinator, using only the local
	 * distinguished name for the base object.
	 */
	public ShelfMoImpl(MoData data) 
	throws MoNameAlreadyTakenException {
		super(data.getLocalDistinguishedName());
		this.data = data;
		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		// The helper checks the stored revision first, then the presence of each registered
		// attribute name.
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute("userLabel");
		helper.assertAttribute("reservedBy");
		helper.assertAttribute("positionRef");
		helper.assertAttribute("boardOrientation");
		helper.assertAttribute("content");
		helper.assertAttribute("noOfPositions");
		helper.assertAttribute("position");
	}

	/**
	 * The steps run in order: take the write lock, refuse if reserved, release positionRef, delete
	 * the base object, then delete the data. A reserved shelf therefore throws before anything is
	 * released.
	 */
	public void delete(Coordinator coordinator) 
	throws MoAccessException {

		// notify transaction handler, make write lock
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// check if not reserved
		if(((ManagedObject[]) getAttribute("reservedBy", coordinator)).length != 0) {
			throw new MoReservedNotDeletableException("Shelf");
		}

		// unreserve any ref
		ManagedObject positionRef = (ManagedObject) getAttribute("positionRef", coordinator);
		// The cast to Reservable relies on create and setAttributes having stored only Reservable
		// objects or null.
		if(positionRef != null) {
			((Reservable)positionRef).release(this, coordinator);
		}

		// The base object is deleted before the MoData, so the data is still readable while it
		// runs.
		super.delete(coordinator);

		// delete data
		data.delete(coordinator);
	}

	public String getUserLabel(Coordinator coordinator) 
	throws MoAccessException {
		// Reads the attribute object directly instead of going through getAttributes.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((StringAttribute)data.getAttribute("userLabel")).getValue(coordinator);
	}

	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException {
		// MO get read lock by calling getAttribute
		return (ManagedObject[]) getAttribute("reservedBy", coordinator);
	}

	public int getBoardOrientation(Coordinator coordinator) 
	throws MoAccessException {
		// MO get read lock by calling getAttribute
		return (Integer) getAttribute("boardOrientation", coordinator);
	}

	public String getContent(Coordinator coordinator) 
	throws MoAccessException {
		// MO get read lock by calling getAttribute
		return (String) getAttribute("content", coordinator);
	}

	public int getNoOfPositions(Coordinator coordinator) 
	throws MoAccessException {
		// MO get read lock by calling getAttribute
		return (Integer) getAttribute("noOfPositions", coordinator);
	}

	public String getPosition(Coordinator coordinator) 
	throws MoAccessException {
		// MO get read lock by calling getAttribute
		return (String) getAttribute("position", coordinator);
	}

	public ManagedObject getPositionRef(Coordinator coordinator) 
	throws MoAccessException {
		// MO get read lock by calling getAttribute
		return (ManagedObject) getAttribute("positionRef", coordinator);
	}

	/**
	 * ShelfId is not stored in data; getAttributes answers it with the base class's naming
	 * attribute value.
	 */
	public String getShelfId(Coordinator coordinator) throws MoAccessException {
		// MO get read lock by calling getAttribute
		return (String) getAttribute("ShelfId", coordinator);
	}

	/**
	 * Wraps a single name in a one-element array and returns its only result; an unknown name
	 * throws NoSuchAttributeException.
	 */
	public Object getAttribute(String attribute, Coordinator coordinator) 
	throws MoAccessException, NoSuchAttributeException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return getAttributes(new String[] { attribute }, coordinator)[0];
	}

	/**
	 * Names are matched case-insensitively, and results keep the positions of the request. For
	 * example, {"content","ShelfId"} yields the stored content string followed by the naming
	 * value. An empty array returns an empty array, and an unknown name throws at once, discarding
	 * values already gathered.
	 */
	public Object[] getAttributes(String attributes[], Coordinator coordinator) 
	throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		int i;
		Object[] attrVals=new Object[attributes.length];


		for (i = 0; i<attributes.length;i++) {
			if(attributes[i].equalsIgnoreCase("userLabel")) {
				StringAttribute userLabel =
					(StringAttribute)data.getAttribute("userLabel");
				attrVals[i] = userLabel.getValue(coordinator);
			} else if(attributes[i].equalsIgnoreCase("reservedBy")) {
				SequenceAttribute reservedBy =
					(SequenceAttribute)data.getAttribute("reservedBy");
				// The stored sequence of reservers is converted into a ManagedObject array, which
				// delete tests for length zero.
				attrVals[i] = ReservableImpl.retrieveRefArrayFromSequence(reservedBy, coordinator);
			} else if (attributes[i].equalsIgnoreCase("ShelfId")) {
				attrVals[i] = super.getNamingAttributeValue();
			} else if(attributes[i].equalsIgnoreCase("boardOrientation")) {
				IntegerAttribute boardOrientation =
					(IntegerAttribute)data.getAttribute("boardOrientation");
				// Integer values are boxed so they fit the Object array.
				attrVals[i] = new Integer(boardOrientation.getValue(coordinator));
			} else if(attributes[i].equalsIgnoreCase("content")) {
				StringAttribute content =
					(StringAttribute)data.getAttribute("content");
				attrVals[i] = content.getValue(coordinator);
			} else if(attributes[i].equalsIgnoreCase("noOfPositions")) {
				IntegerAttribute noOfPositions =
					(IntegerAttribute)data.getAttribute("noOfPositions");
				attrVals[i] = new Integer(noOfPositions.getValue(coordinator));
			} else if(attributes[i].equalsIgnoreCase("position")) {
				StringAttribute position =
					(StringAttribute)data.getAttribute("position");
				attrVals[i] = position.getValue(coordinator);
			} else if(attributes[i].equalsIgnoreCase("positionRef")) {
				ReferenceAttribute positionRef =
					(ReferenceAttribute)data.getAttribute("positionRef");
				attrVals[i] = positionRef.getValue(coordinator);
			} else {
				// Thrown for any name without a branch above, which includes names that differ
				// from these only by more than case.
				throw new NoSuchAttributeException(attributes[i], "Shelf");
			} 
		}
		return attrVals;
	}

	// various sets

	public void setUserLabel(String userLabel, Coordinator coordinator) 
	throws MoAccessException {
		// MO get write lock
		setAttribute("userLabel", userLabel, coordinator);
	}

	public void setBoardOrientation(int boardOrientation, Coordinator coordinator) 
	throws MoAccessException {
		// MO get write lock
		setAttribute("boardOrientation", new Integer(boardOrientation), coordinator);
	}

	public void setContent(String content, Coordinator coordinator) 
	throws MoAccessException {
		// MO get write lock
		setAttribute("content", content, coordinator);
	}

	public void setNoOfPositions(int noOfPositions, Coordinator coordinator) 
	throws MoAccessException {
		// MO get write lock
		setAttribute("noOfPositions", new Integer(noOfPositions), coordinator);
	}

	public void setPositionRef(ManagedObject positionRef, Coordinator coordinator) 
	throws MoAccessException {
		// MO get write lock
		setAttribute("positionRef", positionRef, coordinator);
	}

	public void setAttribute(String attribute, Object value, Coordinator coordinator) 
	throws MoAccessException {

		// MO get write lock
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// Delegates with one-element arrays, so the type and range checks of setAttributes apply.
		setAttributes(new String[] { attribute } , new Object[] { value }, coordinator);
	}

	/**
	 * Names and values are paired by index, and pairs are handled in order. If pair i fails its
	 * check, pairs before it have already been written to their attribute objects when the
	 * exception is thrown.
	 */
	public void setAttributes(String attribute[], Object value[], Coordinator coordinator) 
	throws MoAccessException {

		int i;
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		for (i = 0; i<attribute.length; i++) {
			if (attribute[i].equalsIgnoreCase("userLabel")) {
				// The value's exact class must be String; the cached class object is looked up the
				// first time it is needed.
				if (value[i].getClass().equals(stringClass!=null ? stringClass : (stringClass=classForName("java.lang.String")))) {
					// Applies the same length bounds that create uses for userLabel.
					MoAttributeValidator.checkStringWithLength((String)value[i], "userLabel", "Shelf", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
					StringAttribute userLabel =
						(StringAttribute)data.getAttribute("userLabel");
					userLabel.setValue((String)value[i]);
				} else {
					throw new WrongAttributeTypeException("userLabel", "Shelf");
				} } else if (attribute[i].equalsIgnoreCase("content")) {
					if (value[i].getClass().equals(stringClass!=null ? stringClass : (stringClass=classForName("java.lang.String")))) {
						MoAttributeValidator.checkStringWithLength((String)value[i], "content", "Shelf", CONTENT_MAX_LENGTH, CONTENT_MIN_LENGTH);
						StringAttribute content =
							(StringAttribute)data.getAttribute("content");
						content.setValue((String)value[i]);
					} else {
						throw new WrongAttributeTypeException("content", "Shelf");
					} } else if (attribute[i].equalsIgnoreCase("noOfPositions")) {
						if (value[i].getClass().equals(integerClass!=null ? integerClass : (integerClass=classForName("java.lang.Integer")))) {
							int noOfPositions = ((Integer) value[i]).intValue();
							// Applies the same bounds that create uses for noOfPositions.
							MoAttributeValidator.checkIntegerAttribute("noOfPositions", noOfPositions, NO_OF_POSITIONS_MIN, NO_OF_POSITIONS_MAX, "Shelf");
							IntegerAttribute noOfPositionsAttr =
								(IntegerAttribute)data.getAttribute("noOfPositions");
							noOfPositionsAttr.setValue(noOfPositions);
						} else {
							throw new WrongAttributeTypeException("noOfPositions", "Shelf");
						} } else if (attribute[i].equalsIgnoreCase("boardOrientation")) {
							if (value[i].getClass().equals(integerClass!=null ? integerClass : (integerClass=classForName("java.lang.Integer")))) {
								int boardOrientation = ((Integer) value[i]).intValue();
								// Range check with VERTICAL=0 and HORIZONTAL=1; for example, a
								// value of 2 is rejected.
								MoAttributeValidator.checkIntegerAttribute("boardOrientation", boardOrientation, VERTICAL, HORIZONTAL, "Shelf");
								IntegerAttribute boardOrientationAttr =
									(IntegerAttribute)data.getAttribute("boardOrientation");
								boardOrientationAttr.setValue(boardOrientation);
							} else {
								throw new WrongAttributeTypeException("boardOrientation", "Shelf");
							} } else if (attribute[i].equalsIgnoreCase("positionRef")) {
								// Null is accepted and clears the reference, releasing any
								// previous one.
								if (value[i] == null  || value[i] instanceof Reservable) {
									// Reads the current reference through getAttribute, which also
									// requests read access.
									ManagedObject oldPositionRef = (ManagedObject) getAttribute("positionRef", coordinator);
									ManagedObject newPositionRef = (ManagedObject) value[i];
									// When a new reference is given, it is reserved before the old
									// one is released. If reserve throws, the old reservation and
									// the stored reference stay as they were.
									if(newPositionRef == null) {
										if(oldPositionRef != null) { 
											((Reservable)oldPositionRef).release(this, coordinator);
										}
									} else {
										((Reservable)newPositionRef).reserve(this, coordinator);
										if(oldPositionRef != null) {
											((Reservable)oldPositionRef).release(this, coordinator);    
										}
									}
									ReferenceAttribute positionRef =
										(ReferenceAttribute)data.getAttribute("positionRef");
									positionRef.setValue(newPositionRef);
								} else {
									throw new WrongAttributeTypeException("positionRef", "Shelf");
								} } else {
									// Only userLabel, content, noOfPositions, boardOrientation and
									// positionRef can be set here; position, reservedBy and
									// ShelfId all end up in this branch.
									throw new NoSuchAttributeException(attribute[i], "Shelf");
								} 
		}
	}

	// push an AttributeValueChangedNotification 
	private void sendNotification(String attr, Object newValue, Coordinator context) {
		String[] attrKey={attr};
		Object[] newValues={newValue};
		// Sends one attribute and its new value as a single-element change notification.
		NotificationSender.instance().pushAVC(this, attrKey, newValues, context);
	}

	// Reservable

	public void reserve(ManagedObject mo, Coordinator coordinator) 
	throws MoAccessException {
		// MO get write lock
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// Adds mo to this shelf's reservedBy sequence, which makes delete refuse until the
		// matching release.
		ReservableImpl.reserve(mo, coordinator, data, "reservedBy");
	}

	public void release(ManagedObject mo, Coordinator coordinator)
	throws MoAccessException {
		// MO get write lock
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// Removes mo from reservedBy under the write lock.
		ReservableImpl.release(mo, coordinator, data, "reservedBy");
	}

	public String getType() {
		// The same type string is passed to the base class and to MoData in the creating
		// constructor.
		return "Shelf";
	}

	// loads a class by name, turning a missing class into a NoClassDefFoundError
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Wraps the ClassNotFoundException as the cause of an unchecked error, so
			// setAttributes needs no checked-exception handling for the lookup.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}

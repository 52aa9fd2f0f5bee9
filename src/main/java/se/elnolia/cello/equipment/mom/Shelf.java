/*
 * Declares the Shelf managed-object interface: string constants naming its attributes, with length
 * or value bounds and defaults beside them, plus one accessor per readable or writable attribute.
 * Every getter and setter takes a Coordinator as its last argument and may throw
 * MoAccessException.
 */
package se.elnolia.cello.equipment.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Shelf {
	
	/**
	 * SHELF_ID names the identifying attribute; unlike the other names it has no getter or setter
	 * here.
	 */
	public static final String SHELF_ID = "ShelfId";
	/**
	 * reservedBy is read-only through this interface and is returned as an array of ManagedObject,
	 * so it can hold several references.
	 */
	public static final String RESERVED_BY = "reservedBy";
	public static final String USER_LABEL = "userLabel";
	/**
	 * These bounds pair with the name above: userLabel may be 0 to 128 characters, and the empty
	 * default sits at the lower bound.
	 */
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	public static final String BOARD_ORIENTATION = "boardOrientation";
	public static final int BOARD_ORIENTATION_DEFAULT = 0;
	public static final String CONTENT = "content";
	public static final int CONTENT_MIN_LENGTH = 0;
	public static final int CONTENT_MAX_LENGTH = 36;
	public static final String CONTENT_DEFAULT = "";
	/**
	 * noOfPositions ranges 0..20 and defaults to its lower bound, 0.
	 */
	public static final String NO_OF_POSITIONS = "noOfPositions";
	public static final int NO_OF_POSITIONS_MIN = 0;
	public static final int NO_OF_POSITIONS_MAX = 20;
	public static final int NO_OF_POSITIONS_DEFAULT = 0;
	/**
	 * position carries a length bound of 0 to 3 characters but has only a getter, so it cannot be
	 * set through Shelf.
	 */
	public static final String POSITION = "position";
	public static final int POSITION_MIN_LENGTH = 0;
	public static final int POSITION_MAX_LENGTH = 3;
	public static final String POSITION_DEFAULT = "";
	public static final String POSITION_REF = "positionRef";
	/**
	 * The default for positionRef is a null reference rather than an object.
	 */
	public static final ManagedObject POSITION_REF_DEFAULT = null;
	public static final String TYPE_NAME = "Shelf";
	
	public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;	
	public String getUserLabel(Coordinator coordinator) throws MoAccessException;	
	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;	
	public int getBoardOrientation(Coordinator coordinator) throws MoAccessException;	
	public void setBoardOrientation(int boardOrientation, Coordinator coordinator) throws MoAccessException;	
	public String getContent(Coordinator coordinator) throws MoAccessException;	
	public void setContent(String content, Coordinator coordinator) throws MoAccessException;	
	public int getNoOfPositions(Coordinator coordinator) throws MoAccessException;	
	public void setNoOfPositions(int noOfPositions, Coordinator coordinator) throws MoAccessException;	
	public String getPosition(Coordinator coordinator) throws MoAccessException;	
	public ManagedObject getPositionRef(Coordinator coordinator) throws MoAccessException;	
	public void setPositionRef(ManagedObject positionRef, Coordinator coordinator) throws MoAccessException;	
	
}
